/*
 * Base row holder. The adapter builds it with the first item and position, then calls init once to
 * inflate the row and tag it with the holder. After that, the adapter calls bind for this item and
 * again for each later item the recycled row shows.
 */
package com.ixvato.ixvato.widget.quickindex.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.widget.quickindex.adapter.BaseListAdapter;

/**
 * ViewHolder基类
 * 
 */
public abstract class BaseViewHolder<T> {

    public Context context;
    public BaseListAdapter<T> adapter;
    public LayoutInflater inflater;
    public ViewGroup parent;
    public View itemView;
    public T data;
    public int position;

    public BaseViewHolder(Context context, ViewGroup parent, BaseListAdapter<T> adapter, int position, T data) {
        this.context = context;
        this.parent = parent;
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    // 获取视图
    public abstract View createView(Context context, ViewGroup parent, int position, T data);

    // 初始化
    public void init() {
        inflater = LayoutInflater.from(context);
        itemView = createView(context, parent, position, data);
        // The tag is how BaseListAdapter.getView finds this holder again when the row is recycled.
        itemView.setTag(this);
    }

    // 将数据应用到视图
    protected abstract void bindData(T data, int position);

    // 返回视图对象
    public View getView() {
        return itemView;
    }

    // 采用指定数据和指定位置重新绑定
    public void bind(T data, int position) {
        // The fields are overwritten before bindData, so after reuse they match the item the row
        // currently shows.
        this.data = data;
        this.position = position;
        bindData(data, position);
    }
}
