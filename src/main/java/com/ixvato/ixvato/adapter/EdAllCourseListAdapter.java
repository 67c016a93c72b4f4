/*
 * Lists either exercise courses or sign-up trainings in one RecyclerView and switches between them
 * with a single isCourseMode flag. setCourses and setTrainings each replace their own list, set
 * the mode and refresh the view. The mode then decides which list getItemCount and bindItem read
 * and which layout createItemViewHolder inflates. Both modes share CourseViewHolder, which loads a
 * rounded cover with Glide and attaches an ItemClickListener that opens a details screen with the
 * item's id.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdSignTrainingInfo;
import com.ixvato.ixvato.bean.ExerciseCourseListBean;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.EdAllCourseDetailsActivity;
import com.ixvato.ixvato.view.activity.EdSignUpTrainingDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EdAllCourseListAdapter extends RecyclerView.Adapter  {

    private Context context;
    private LayoutInflater inflater;
    private List<ExerciseCourseListBean.DataBeanX.DataBean> courses;
    private List<EdSignTrainingInfo.DataBean.ListBean> trainings;
    private  boolean isCourseMode;


    public EdAllCourseListAdapter(Context context){
        courses=new ArrayList<>();
        trainings=new ArrayList<>();
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Counts only the current mode's list; with three courses and five trainings this returns
        // 3 in course mode and 5 otherwise.
        if (isCourseMode){
            if (courses==null){
                return 0;
            }
            return courses.size();
        }
        if (trainings==null){
            return 0;
        }
        return trainings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The two modes get different view types, so the RecyclerView never rebinds a holder
        // inflated with one mode's layout while the other mode is showing.
        return isCourseMode ? 1 : 0;
    }

    @NonNull
    public CourseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int i) {
        // The layout follows the current mode rather than the view type passed in; the two agree
        // because getItemViewType reads the same flag.
        if (isCourseMode){
            View courseView =  inflater.inflate(R.layout.rlv_ed_all_course_list_item_layout2,parent,false);
            return new CourseViewHolder(courseView);
        }
        View courseView =inflater.inflate(R.layout.rlv_ed_all_course_list_item_layout,parent,false);
        return new CourseViewHolder(courseView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        this.bindItem((CourseViewHolder) holder,i);
    }

    public void bindItem(@NonNull CourseViewHolder holder, int i) {
        if (isCourseMode){
            holder.bindCourse(courses.get(i));
        }else
            holder.bindTraining(trainings.get(i));
    }

    public void setCourses(List<ExerciseCourseListBean.DataBeanX.DataBean> courses,boolean isCourseMode) {
        this.courses = courses;
        this.isCourseMode=isCourseMode;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return this.createItemViewHolder(parent,i);
    }



    public void setTrainings(List<EdSignTrainingInfo.DataBean.ListBean> trainings,boolean isCourseMode) {
        this.trainings = trainings;
        this.isCourseMode=isCourseMode;
        notifyDataSetChanged();
    }



    public class CourseViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;
        private TextView depView;
        private TextView titleView;
        private TextView timeView;
        private TextView priceView;
        private TextView detailsView;
        private RelativeLayout layout;

        public CourseViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.img_course_list);
            titleView=itemView.findViewById(R.id.tv_course_list_title);
            priceView=itemView.findViewById(R.id.tv_course_price);
            detailsView=itemView.findViewById(R.id.tv_view_details);
            timeView=itemView.findViewById(R.id.tv_video_time);
            layout=itemView.findViewById(R.id.layout_course_list);
            // The department view is looked up only for course-mode holders, and bindCourse writes
            // to it only in that mode.
            if (isCourseMode){
                depView=itemView.findViewById(R.id.tv_dep);
            }
        }

        public  void  bindTraining(EdSignTrainingInfo.DataBean.ListBean bean){
            // The label and the hidden duration are set before the null check, so a recycled row
            // drops course-mode text even for a null bean.
            detailsView.setText("立即预定");
            timeView.setVisibility(View.GONE);
            if (bean==null){
                return;
            }
            // Uses the default background while loading and on failure; the image is
            // center-cropped, then given 4 dp rounded corners on all sides, with a thumbnail at 30
            // percent of the size loaded first and no fade-in.
            com.bumptech.glide.Glide.with(context).load(bean.getImg()).placeholder(R.mipmap.video_bg_default).error(R.mipmap.video_bg_default)
                    .bitmapTransform(new CenterCrop(context),new RoundedCornersTransformation(context, AppUtils.dpToPx(context, 4.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                    .thumbnail(0.3f).dontAnimate().into(imageView);
            titleView.setText(bean.getTitle());
            priceView.setText(bean.getFee());
            // The position is captured now, so a tap looks up whatever item is at that index in
            // the current list.
            layout.setOnClickListener(new ItemClickListener(getAdapterPosition()));
        }


        public  void bindCourse(ExerciseCourseListBean.DataBeanX.DataBean bean){
            detailsView.setText("查看详情");
            timeView.setVisibility(View.VISIBLE);
            // A length_time of 45 yields the duration label, then 45, then the minutes suffix.
            timeView.setText("时长:"+bean.getLength_time()+"分钟");
            if (isCourseMode){
                // Appending an empty string turns whatever getDep returns into its string form.
                depView.setText(bean.getDep()+"");
            }
            if (bean==null){
                return;
            }
            com.bumptech.glide.Glide.with(context).load(bean.getImg_url()).placeholder(R.mipmap.video_bg_default).error(R.mipmap.video_bg_default)
                    .bitmapTransform(new CenterCrop(context),new RoundedCornersTransformation(context, AppUtils.dpToPx(context, 4.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                    .thumbnail(0.3f).dontAnimate().into(imageView);
            titleView.setText(bean.getTitle());
            priceView.setText(bean.getFee());
            layout.setOnClickListener(new ItemClickListener(getAdapterPosition()));
        }
    }


    /**
     * Holds a row index taken at bind time. On click it opens the details screen for the mode in
     * force at that moment and passes the item's id under course_id or ticket_id.
     */
    public class  ItemClickListener implements View.OnClickListener{
        private int position;

        public  ItemClickListener(int position){
            this.position=position;
        }

        @Override
        public void onClick(View view) {
            if (isCourseMode){
                context.startActivity(new Intent(context, EdAllCourseDetailsActivity.class).
                        putExtra("course_id",courses.get(position).getId()));
            }else {
                context.startActivity(new Intent(context, EdSignUpTrainingDetailsActivity.class).
                        putExtra("ticket_id",trainings.get(position).getId()));
            }
        }
    }
}
