/*
 * RecyclerView that takes header and footer views and wraps the given adapter in a
 * HeaderFooterAdapter whenever any are registered. The same two lists are handed to every wrapper
 * it builds.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class MyRecyclerView extends RecyclerView {

    private ArrayList<View> headerViews=new ArrayList<>();
    private ArrayList<View> footerViews=new ArrayList<>();
    private Adapter wrappedAdapter;
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view){
        headerViews.add(view);
        // A wrapper is built here only for the first header or footer added after a plain adapter
        // is set; once wrapped, later views are only appended to the list passed to that wrapper.
        if(wrappedAdapter!=null&&!(wrappedAdapter instanceof HeaderFooterAdapter)){
            wrappedAdapter=new HeaderFooterAdapter(headerViews,footerViews,wrappedAdapter);
            super.setAdapter(wrappedAdapter);
        }
    }
    public void addFooterView(View view){
        footerViews.add(view);
        if(wrappedAdapter!=null&&!(wrappedAdapter instanceof HeaderFooterAdapter)){
            wrappedAdapter=new HeaderFooterAdapter(headerViews,footerViews,wrappedAdapter);
            super.setAdapter(wrappedAdapter);
        }
    }

    @Override
    public void setAdapter(Adapter adapter){
        // Headers and footers added before the adapter are applied here.
        if(headerViews.size()>0||footerViews.size()>0){
            wrappedAdapter=new HeaderFooterAdapter(headerViews,footerViews,adapter);
        }else {
            wrappedAdapter=adapter;
        }
        super.setAdapter(wrappedAdapter);
    }
}
