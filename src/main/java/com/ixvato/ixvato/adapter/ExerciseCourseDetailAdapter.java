/*
 * Lists the extra details of an exercise course as title and value pairs, one row for each
 * ExtendBean.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ExerciseCourseDetailBean;

import java.util.List;

public class ExerciseCourseDetailAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ExerciseCourseDetailBean.DataBean.ExtendBean> {
    public ExerciseCourseDetailAdapter(Context context, int layoutId, List<ExerciseCourseDetailBean.DataBean.ExtendBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ExerciseCourseDetailBean.DataBean.ExtendBean extendBean, int position) {
        // A colon is appended to the title, so each row reads as a label followed by its value.
        holder.setText(R.id.tv_course_detail_title, extendBean.getTitle() + ":");
        holder.setText(R.id.tv_course_detail_content, extendBean.getValue());
    }
}
