/*
 * RecyclerView measured with no practical height limit, so it takes the full height of all its
 * items.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MaxRecyclerView extends RecyclerView {


	public MaxRecyclerView(Context context) {
		super(context);
	}

	public MaxRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		// The shift keeps the size within the 30 bits MeasureSpec leaves beside its mode bits;
		// AT_MOST still lets the content decide the height.
		int heightSpecUse= MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
		super.onMeasure(widthSpec, heightSpecUse);
	}
}
