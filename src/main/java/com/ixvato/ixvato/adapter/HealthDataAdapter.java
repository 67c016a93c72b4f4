/*
 * Shows body-composition readings as cards that use one row layout in either of two modes. The
 * constructor used picks the mode: the plain constructor uses the analysis list, and the one
 * taking compareMode uses the shared list. When compareMode is true, bindHolder fills the card
 * itself. Otherwise it calls HealthViewHolder.bind. Both paths map a lower-cased key to a
 * background image and an icon size in dp. They also reset the value text's colour and size from
 * defaults the holder captured at creation, because recycled holders keep what the last bind set.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.HealthAnalysisInfo;
import com.ixvato.ixvato.bean.ShareNowHealthInfo;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

public class HealthDataAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private HealthItemListener listener;
    /**
     * Used only when compareMode is false. It is filled only by the two-argument constructor.
     */
    private List<HealthAnalysisInfo.DataBean.NowInfoBean> nowInfos;
    /**
     * Used only when compareMode is true. It is filled only by the three-argument constructor.
     */
    private List<ShareNowHealthInfo.DataBean> shareInfos;
    private boolean compareMode = false;

    public HealthDataAdapter(Context context, List<HealthAnalysisInfo.DataBean.NowInfoBean> nowInfos) {
        this.context = context;
        this.nowInfos = nowInfos;
        inflater = LayoutInflater.from(this.context);
    }

    public HealthDataAdapter(Context context, List<ShareNowHealthInfo.DataBean> shareInfos, boolean compareMode) {
        this.context = context;
        this.shareInfos = shareInfos;
        this.compareMode = compareMode;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // The mode flag picks which list is counted, and a null list gives zero rows.
        if (compareMode) {
            if (shareInfos == null) return 0;
            return shareInfos.size();
        } else {
            if (nowInfos == null) return 0;
            return nowInfos.size();
        }
    }

    @NonNull
    public HealthDataAdapter.HealthViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.rlv_item_core_com_data, parent, false);
        return new HealthViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HealthDataAdapter.HealthViewHolder viewHolder = (HealthDataAdapter.HealthViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    public void bindHolder(@NonNull HealthDataAdapter.HealthViewHolder holder, int position) {
        // In compare mode the title and name are set as given, with no empty check, and no click
        // listener is attached.
        if (compareMode) {
            holder.titleView.setText(shareInfos.get(position).getTitle());
            holder.nameView.setText(shareInfos.get(position).getName());
            // The compare icon is hidden here. The non-compare path never changes its visibility.
            holder.compareIcon.setVisibility(View.GONE);
            GradientDrawable shape = new GradientDrawable();
            // The title gets a new rounded background on each bind: a 12 dp corner radius, filled
            // with the item's colour string.
            shape.setCornerRadius(AppUtils.dpToPx(context, 12));
            // Color.parseColor accepts strings such as "#RRGGBB" and throws
            // IllegalArgumentException for text it cannot parse.
            shape.setColor(Color.parseColor(shareInfos.get(position).getColour()));
            holder.titleView.setBackground(shape);
            //动态改变特定数据背景长宽
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.backgroundImage.getLayoutParams();
            // This image is the default for any key whose case does not set resId: bmr, fatrate
            // and any unlisted key.
            int resId = R.mipmap.tizhilv;
            // Matching is case-insensitive because the key is lower-cased first, and the key must
            // not be null. For example, "BoneMass" becomes "bonemass" and selects guliang at 14×18
            // dp.
            String key = shareInfos.get(position).getKey().toLowerCase();
            // Undoes the colour and size that the obesity case may have left on this recycled
            // holder.
            holder.valueView.setTextColor(holder.defaultValueColors);
            // The default was read with getTextSize(), which returns pixels, so it is restored
            // with the pixel unit. The one-argument setTextSize would read it as sp and scale it
            // again.
            holder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultValueSize);
            switch (key) {
                case "bonemass": {
                    resId = R.mipmap.guliang;
                    holder.valueView.setText(AppUtils.formatValue(shareInfos.get(position).getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 14);
                    layoutParams.height = AppUtils.dpToPx(context, 18);
                    break;
                }
                // Unlisted keys set neither the text nor the image size. The value view and image
                // size stay as the layout or the last binding of this recycled holder left them.
                case "bmr": {
                    holder.valueView.setText(AppUtils.formatValue(shareInfos.get(position).getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 13);
                    layoutParams.height = AppUtils.dpToPx(context, 17);
                    break;
                }
                // "bmi" shares the visceral fat layout
                case "bmi":
                case "visceralfat": {
                    resId = R.mipmap.neizangzhifang;
                    holder.valueView.setText(AppUtils.formatValue(shareInfos.get(position).getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 18);
                    layoutParams.height = AppUtils.dpToPx(context, 11);
                    break;
                }
                case "physicalage": {
                    resId = R.mipmap.shenlinianling;
                    // Unlike the other keys, this one is formatted with formatWithStep and a step
                    // of 0.5f.
                    holder.valueView.setText(AppUtils.formatWithStep(shareInfos.get(position).getValData(), 0.5f));
                    layoutParams.width = AppUtils.dpToPx(context, 17);
                    layoutParams.height = AppUtils.dpToPx(context, 15);
                    break;
                }
                case "fatrate": {
                    holder.valueView.setText(AppUtils.formatValue(shareInfos.get(position).getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 13);
                    layoutParams.height = AppUtils.dpToPx(context, 17);
                    break;
                }
                case "subcutaneousfat": {
                    resId = R.mipmap.pixiazhifang;
                    holder.valueView.setText(AppUtils.formatValue(shareInfos.get(position).getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 18);
                    layoutParams.height = AppUtils.dpToPx(context, 14);
                    break;
                }
                case "moisture": {
                    resId = R.mipmap.shuifen;
                    holder.valueView.setText(AppUtils.formatValue(shareInfos.get(position).getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 17);
                    layoutParams.height = AppUtils.dpToPx(context, 17);
                    break;
                }
                case "musclerate": {
                    resId = R.mipmap.jiroulv;
                    holder.valueView.setText(AppUtils.formatValue(shareInfos.get(position).getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 15);
                    layoutParams.height = AppUtils.dpToPx(context, 18);
                    break;
                }
                case "proteinrate": {
                    resId = R.mipmap.danbailv;
                    holder.valueView.setText(AppUtils.formatValue(shareInfos.get(position).getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 17);
                    layoutParams.height = AppUtils.dpToPx(context, 14);
                    break;
                }
                // The raw value is shown without formatting. Text colour and size are set only in
                // this case and are reset to the layout values before the switch.
                case "obesity": {
                    resId = R.mipmap.feipangdengji;
                    holder.valueView.setText(shareInfos.get(position).getValData());
                    holder.valueView.setTextColor(Color.parseColor("#7fd6be"));
                    // The one-argument setTextSize reads its value in sp.
                    holder.valueView.setTextSize(AppUtils.pxToSp(context, 50f));
                    layoutParams.width = AppUtils.dpToPx(context, 12);
                    layoutParams.height = AppUtils.dpToPx(context, 17);
                    break;
                }
            }
            // The width and height were changed on the params object, and they take effect only
            // once they are set back on the view.
            holder.backgroundImage.setLayoutParams(layoutParams);
            // The font is loaded from the assets folder on each bind and applied to the value
            // text.
            Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Medium.otf");
            holder.valueView.setTypeface(type);
            // Glide loads the chosen image, scaled with centerCrop, and shows ic_logo_new if
            // loading fails.
            Glide.with(context).load(resId)
                    .error(R.mipmap.ic_logo_new)
                    .centerCrop()
                    .into(holder.backgroundImage);
        } else {
            // Outside compare mode the holder does all of the filling, including the click
            // listener.
            holder.bind(nowInfos.get(position));
        }
    }

    public void setListener(HealthItemListener listener) {
        this.listener = listener;
    }

    class HealthViewHolder extends RecyclerView.ViewHolder {

        /**
         * Value, name and title text views of one card.
         */
        TextView valueView, nameView, titleView;
        ImageView compareIcon, backgroundImage;
        /**
         * The value view's colour and size from the inflated layout. Every bind restores them
         * before it applies any case.
         */
        ColorStateList defaultValueColors;
        float defaultValueSize;

        public HealthViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_data_composition);
            valueView = (TextView) view.findViewById(R.id.tv_data_amount);
            titleView = (TextView) view.findViewById(R.id.tv_item_core_com_data_levels);
            compareIcon = (ImageView) view.findViewById(R.id.iv_compare_composition);
            backgroundImage = (ImageView) view.findViewById(R.id.iv_data_bg);
            // Read before any bind, so they hold the layout's values and not a previous row's.
            defaultValueColors = valueView.getTextColors();
            defaultValueSize = valueView.getTextSize();
        }

        /**
         * Fills one card from an analysis item. Name and title may be empty, but key and colour
         * must be present, because they are lower-cased and parsed.
         */
        public void bind(HealthAnalysisInfo.DataBean.NowInfoBean infoBean) {
            String name = infoBean.getName();
            String title = infoBean.getTitle();
            // Default image for keys that leave resId unchanged: bmr, fatrate and any unlisted
            // key.
            int resId = R.mipmap.tizhilv;
            // An empty name clears the text.
            if (!TextUtils.isEmpty(name)) {
                nameView.setText(name);
            } else {
                nameView.setText("");
            }
            //动态改变特定数据背景长宽
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroundImage.getLayoutParams();
            // Lower-cased, so "VisceralFat" and "visceralfat" both pick neizangzhifang at 18×11
            // dp.
            String key = infoBean.getKey().toLowerCase();
            // Restores the layout colour and pixel size that the obesity case may have changed on
            // a recycled holder.
            valueView.setTextColor(defaultValueColors);
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValueSize);
            switch (key) {
                case "bonemass": {
                    resId = R.mipmap.guliang;
                    valueView.setText(AppUtils.formatValue(infoBean.getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 14);
                    layoutParams.height = AppUtils.dpToPx(context, 18);
                    break;
                }
                case "bmr": {
                    valueView.setText(AppUtils.formatValue(infoBean.getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 13);
                    layoutParams.height = AppUtils.dpToPx(context, 17);
                    break;
                }
                // "bmi" shares the visceral fat layout
                case "bmi":
                case "visceralfat": {
                    resId = R.mipmap.neizangzhifang;
                    valueView.setText(AppUtils.formatValue(infoBean.getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 18);
                    layoutParams.height = AppUtils.dpToPx(context, 11);
                    break;
                }
                case "physicalage": {
                    resId = R.mipmap.shenlinianling;
                    // Gets the same 0.5f step formatting as the compare path.
                    valueView.setText(AppUtils.formatWithStep(infoBean.getValData(), 0.5f));
                    layoutParams.width = AppUtils.dpToPx(context, 17);
                    layoutParams.height = AppUtils.dpToPx(context, 15);
                    break;
                }
                case "fatrate": {
                    valueView.setText(AppUtils.formatValue(infoBean.getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 13);
                    layoutParams.height = AppUtils.dpToPx(context, 17);
                    break;
                }
                case "subcutaneousfat": {
                    resId = R.mipmap.pixiazhifang;
                    valueView.setText(AppUtils.formatValue(infoBean.getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 18);
                    layoutParams.height = AppUtils.dpToPx(context, 14);
                    break;
                }
                case "moisture": {
                    resId = R.mipmap.shuifen;
                    valueView.setText(AppUtils.formatValue(infoBean.getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 17);
                    layoutParams.height = AppUtils.dpToPx(context, 17);
                    break;
                }
                case "musclerate": {
                    resId = R.mipmap.jiroulv;
                    valueView.setText(AppUtils.formatValue(infoBean.getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 15);
                    layoutParams.height = AppUtils.dpToPx(context, 18);
                    break;
                }
                case "proteinrate": {
                    resId = R.mipmap.danbailv;
                    valueView.setText(AppUtils.formatValue(infoBean.getValData()));
                    layoutParams.width = AppUtils.dpToPx(context, 17);
                    layoutParams.height = AppUtils.dpToPx(context, 14);
                    break;
                }
                case "obesity": {
                    resId = R.mipmap.feipangdengji;
                    valueView.setText(infoBean.getValData());
                    valueView.setTextColor(Color.parseColor("#7fd6be"));
                    valueView.setTextSize(AppUtils.pxToSp(context, 50f));
                    layoutParams.width = AppUtils.dpToPx(context, 12);
                    layoutParams.height = AppUtils.dpToPx(context, 17);
                    break;
                }
            }
            // Reassigning the params applies the new icon width and height.
            backgroundImage.setLayoutParams(layoutParams);
            Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Medium.otf");
            valueView.setTypeface(type);
            // Shows the key's image cropped to the view, and falls back to ic_logo_new on error.
            Glide.with(context).load(resId)
                    .error(R.mipmap.ic_logo_new)
                    .centerCrop()
                    .into(backgroundImage);
            // An empty title likewise clears the text.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            } else {
                titleView.setText("");
            }
            // A new rounded 12 dp background is tinted with the item's colour string. parseColor
            // throws on a string it cannot parse.
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(AppUtils.dpToPx(context, 12));
            shape.setColor(Color.parseColor(infoBean.getColour()));
            titleView.setBackground(shape);

            // The listener is attached only if it was set before this bind, so setListener reaches
            // only rows bound later. The value passed is read from getAdapterPosition() at click time.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Always returns a HealthViewHolder, which is what lets bind cast without checking.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface HealthItemListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
