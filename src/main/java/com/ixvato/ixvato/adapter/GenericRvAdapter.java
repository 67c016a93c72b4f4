/*
 * A RecyclerView adapter set up by a layout id, a list and a callback: each holder inflates that
 * layout, and binding hands the row view, the item and its position to the callback, which fills
 * the view. The callback is a Kotlin Function3 returning Unit, so Kotlin lambdas can be passed
 * straight in. The view type is never used, so every row shares one layout.
 */
package com.ixvato.ixvato.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GenericRvAdapter<T> extends RecyclerView.Adapter {
    /**
     * Inflated for every row whatever viewType is.
     */
    private final int layoutResourceId;
    /**
     * Held by reference; the adapter only reads from it, so the cast from List<? extends T> in the
     * constructor only changes how items are typed when read.
     */
    private final List<T> mData;
    @org.jetbrains.annotations.NotNull()
    private final kotlin.jvm.functions.Function3<View, T, java.lang.Integer, kotlin.Unit> init;
    
    @java.lang.Override()
    public int getItemCount() {
        return mData.size();
    }
    
    @java.lang.Override()
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns what createHolder builds, which is always a
        // GenericViewHolder.
        onBindViewHolder((GenericViewHolder) holder, position);
    }
    
    /**
     * Typed overload reached from the raw override; it fetches the item at position and lets the
     * holder run the callback.
     */
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    com.ixvato.ixvato.adapter.GenericRvAdapter.GenericViewHolder<? super T> holder, int position) {
        holder.bindView(mData.get(position), position);
    }
    
    @java.lang.Override()
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function3<View, T, java.lang.Integer, kotlin.Unit> getInit() {
        return init;
    }
    
    /**
     * The callback accepts supertypes of View, T and Integer, so calling it with exactly those
     * types, as the casts allow, matches what it accepts.
     */
    public GenericRvAdapter(int layoutResourceId, @org.jetbrains.annotations.NotNull()
    List<? extends T> mData, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function3<? super View, ? super T, ? super java.lang.Integer, kotlin.Unit> init) {
        super();
        this.layoutResourceId = layoutResourceId;
        this.mData = (List<T>) mData;
        this.init = (kotlin.jvm.functions.Function3<View, T, java.lang.Integer, kotlin.Unit>) init;
    }
    
    @org.jetbrains.annotations.NotNull()
    public com.ixvato.ixvato.adapter.GenericRvAdapter.GenericViewHolder<T> createHolder(@org.jetbrains.annotations.NotNull()
    ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        return new GenericViewHolder<>(view, init);
    }
    
    /**
     * Stores the same callback as the adapter and runs it on its own itemView each time bindView
     * is called.
     */
    public static final class GenericViewHolder<T extends java.lang.Object> extends RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        private final kotlin.jvm.functions.Function3<View, T, java.lang.Integer, kotlin.Unit> init;
        
        /**
         * The position is boxed to Integer when passed to the callback.
         */
        public final void bindView(T item, int position) {
            init.invoke(this.itemView, item, position);
        }
        
        @org.jetbrains.annotations.NotNull()
        public final kotlin.jvm.functions.Function3<View, T, java.lang.Integer, kotlin.Unit> getInit() {
            return init;
        }
        
        public GenericViewHolder(@org.jetbrains.annotations.NotNull()
        View view, @org.jetbrains.annotations.NotNull()
        kotlin.jvm.functions.Function3<? super View, ? super T, ? super java.lang.Integer, kotlin.Unit> init) {
            super(view);
            this.init = (kotlin.jvm.functions.Function3<View, T, java.lang.Integer, kotlin.Unit>) init;
        }
    }
}
