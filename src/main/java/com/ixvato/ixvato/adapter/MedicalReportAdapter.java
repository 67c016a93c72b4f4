/*
 * Lists exam reports as cards showing the report's first image, hospital, a value from the shared
 * account info with a cm suffix, exam time and image count. editMode switches between normal mode,
 * where tapping the entry area reports a selection, and management mode, where a delete icon shows
 * and tapping the delete area reports a removal; both reach their listener with the adapter
 * position. setData and setEditMode redraw every row, while setAccountInfo and the listener
 * setters do not, so they take effect on the next bind.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ExamListInfo;
import com.ixvato.ixvato.listener.ItemChangeListener;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 描述：体验报告
 */
public class MedicalReportAdapter extends RecyclerView.Adapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setData is called, and getItemCount returns 0 while it is null.
     */
    private List<ExamListInfo.DataBean.ListBean> data;

    /**
     * Shared by every row and read inside bind, so it must be set before any row is bound.
     */
    private ExamListInfo.DataBean.AccountInfoBean accountInfo;
    private ItemSelectListener itemClickListener;
    private ItemChangeListener deleteClickListener;
    /**
     * Read at bind time for visibility and again at click time, so a click is judged by the
     * current mode.
     */
    private boolean editMode;


    public MedicalReportAdapter(Context context, android.support.v4.app.FragmentManager fragmentManager) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fragmentManager = fragmentManager;
    }

    @Override

    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    /**
     * Always inflates the same layout; viewType is not used.
     */
    @NonNull
    public MedicalReportViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_medical_report, parent, false);
        return new MedicalReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MedicalReportViewHolder) holder, position);
    }


    public void bindViewHolder(@NonNull MedicalReportViewHolder holder, int position) {
        // A null entry skips bind and keeps whatever a recycled holder showed before, but still
        // gets the current listeners.
        ExamListInfo.DataBean.ListBean bean = data.get(position);
        if (bean != null) {
            holder.bind(bean);
        }
        // Listeners are copied into the holder on every bind, so one set later reaches a row once
        // it is bound again.
        holder.itemClickListener = itemClickListener;
        holder.deleteClickListener = deleteClickListener;

    }

    public void setAccountInfo(ExamListInfo.DataBean.AccountInfoBean accountInfo) {
        this.accountInfo = accountInfo;
    }


    public void setItemClickListener(ItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDeleteClickListener(ItemChangeListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }


    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setData(List<ExamListInfo.DataBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * An inner class, so bind and onClick read the adapter's context, accountInfo and editMode
     * directly.
     */
    class MedicalReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemSelectListener itemClickListener;
        private ItemChangeListener deleteClickListener;
        private ImageView headImage;
        private TextView nameText, weightText, dateText, reportNumText;
        private RelativeLayout intoPageLayout, deleteLayout;
        private ImageView intoIcon, deleteIcon;
        private TextView deleteText;

        public MedicalReportViewHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.img_med_re_user_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_med_re_user_name);
            weightText = (TextView) itemView.findViewById(R.id.tv_med_re_user_weight);
            dateText = (TextView) itemView.findViewById(R.id.tv_med_re_user_date);
            reportNumText = (TextView) itemView.findViewById(R.id.tv_medical_report_num);
            intoPageLayout = (RelativeLayout) itemView.findViewById(R.id.layout_into_page);
            deleteLayout = (RelativeLayout) itemView.findViewById(R.id.layout_manager_delete);
            intoIcon = (ImageView) itemView.findViewById(R.id.iv_into);
            deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);

        }

        public void bind(ExamListInfo.DataBean.ListBean bean) {
            String name = bean.getHospital();
            String weight = accountInfo.getHeight();
            String time = bean.getExaminationTime();
            // getImg must be non-null here, and images.get(0) below also needs at least one image,
            // otherwise it throws IndexOutOfBoundsException.
            String num = String.valueOf(bean.getImg().size());
            List<String> images = bean.getImg();
            boolean isMan = "2".equals(accountInfo.getGender());
            // The cover is center-cropped and then given 4dp rounded corners on all sides with
            // zero margin; the default picture covers loading and failure.
            com.bumptech.glide.Glide.with(context).load(images.get(0)).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CenterCrop(context), new RoundedCornersTransformation(context, AppUtils.dpToPx(context, 4f), 0, RoundedCornersTransformation.CornerType.ALL)}).placeholder(R.mipmap.default_picture).error(R.mipmap.default_picture).dontAnimate().into(headImage);

            // An empty or null field leaves the view's earlier text, which on a recycled holder
            // belongs to another report.
            if (!TextUtils.isEmpty(name)) {
                nameText.setText(name);
            }
            if (!TextUtils.isEmpty(weight)) {
                // A value of "170" shows as "170cm".
                weightText.setText(String.format("%scm", weight));
            }
            if (!TextUtils.isEmpty(time)) {
                dateText.setText(time);
            }
            if (!TextUtils.isEmpty(num)) {
                // num comes from an int, so it is never empty; three images show as "3张".
                reportNumText.setText(String.format("%s张", num));
            }

            // Management mode shows the delete icon and hides the forward arrow with INVISIBLE,
            // which keeps its space so the layout does not shift.
            if (editMode) {
                //管理模式
                deleteIcon.setVisibility(View.VISIBLE);
                deleteText.setVisibility(View.GONE);
                intoIcon.setVisibility(View.INVISIBLE);
                reportNumText.setTextColor(context.getResources().getColor(R.color.blank_bg2));
            } else {
                deleteIcon.setVisibility(View.GONE);
                deleteText.setVisibility(View.GONE);
                intoIcon.setVisibility(View.VISIBLE);
                reportNumText.setTextColor(context.getResources().getColor(R.color.base_title_tv_color12));
            }
            deleteLayout.setOnClickListener(this);
            intoPageLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position, which can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed or laid out.
            switch (v.getId()) {
                case R.id.layout_into_page:
                    // Taps on the entry area do nothing in management mode.
                    if (!editMode) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(getAdapterPosition());
                        }
                    }
                    break;
                case R.id.layout_manager_delete:
                    if (deleteClickListener != null) {
                        // Taps on the delete area only fire in management mode.
                        if (editMode) {
                            deleteClickListener.onItemChanged(getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }

    private android.support.v4.app.FragmentManager fragmentManager;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return  inflateViewHolder(parent,viewType);
    }

    /**
     * Redraws every row so the icons, colours and click rules switch at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

}
