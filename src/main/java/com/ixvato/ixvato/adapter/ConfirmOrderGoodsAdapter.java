/*
 * Binds each goods item of an order. Mode 1 shows a quantity editor whose buttons and edits do not
 * change the bean; instead they post an EdConfirmOrderEvent on the default EventBus with the new
 * count, the bound position and the item. Mode 2 hides the editor, and any other mode leaves the
 * editor's visibility as the layout or an earlier bind left it. Every mode then loads a rounded
 * cover image and writes the name, price and count, plus a score line for items whose type is not
 * 1.
 */
package com.ixvato.ixvato.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ConfirmOrderInfo;
import com.ixvato.ixvato.bean.eventbus.EdConfirmOrderEvent;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.widget.custom.TextEditTextView;

import java.util.List;

public class ConfirmOrderGoodsAdapter extends CommonAdapter<ConfirmOrderInfo.DataBean.ListBean.GoodsListBean> {

    private int mode;
    private View parentView;

    public ConfirmOrderGoodsAdapter(Context context, int layoutId,
                                    List<ConfirmOrderInfo.DataBean.ListBean.GoodsListBean> datas,
                                    int mode,
                                    View parentView) {
        super(context, layoutId, datas);
        this.mode = mode;
        this.parentView = parentView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(final ViewHolder holder, final ConfirmOrderInfo.DataBean.ListBean.GoodsListBean data, final int position) {

        // The mode comes from the constructor and is the same for every row of this adapter.
        if (mode == 1) {
            holder.getView(R.id.layout_goods_number).setVisibility(View.VISIBLE);
            holder.setText(R.id.et_buy_count, "" + data.getNum());

            // Decrease is enabled with the light icon only when the count is above 1. With num 3
            // it is enabled; with num 1 it shows the gray icon and ignores clicks.
            if (data.getNum() > 1) {
                ((ImageView) holder.getView(R.id.iv_decrease)).setClickable(true);
                ((ImageView) holder.getView(R.id.iv_decrease)).setEnabled(true);
                ((ImageView) holder.getView(R.id.iv_decrease)).setImageResource(R.mipmap.decrease_light);
            } else {
                ((ImageView) holder.getView(R.id.iv_decrease)).setClickable(false);
                ((ImageView) holder.getView(R.id.iv_decrease)).setEnabled(false);
                ((ImageView) holder.getView(R.id.iv_decrease)).setImageResource(R.mipmap.decrease_gray);
            }

            // -
            holder.getView(R.id.iv_decrease).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows num minus 1 and posts it with the flag true. The bean's count is not
                    // changed here, so both the shown and the posted values come from num as it
                    // was at bind time: num 3 gives 2.
                    holder.setText(R.id.et_buy_count, "" + (data.getNum() - 1));

                    // The position sent is the one captured when the row was bound.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EdConfirmOrderEvent(data.getNum() - 1, position, true, data));
                }
            });

            // +
            holder.getView(R.id.iv_increase).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works like decrease but adds 1, and this adapter sets no upper bound: num 3
                    // shows and posts 4.
                    holder.setText(R.id.et_buy_count, "" + (data.getNum() + 1));

                    org.greenrobot.eventbus.EventBus.getDefault().post(new EdConfirmOrderEvent(data.getNum() + 1, position, true, data));
                }
            });

            // 软键盘编辑完毕
            ((TextEditTextView) holder.getView(R.id.et_buy_count)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // Only the Done action is handled; any other action falls through to the false
                    // return.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {

                        // Non-empty text is parsed with Long.valueOf, and text that does not
                        // parse sends nothing; empty text sends 1 with the flag
                        // false.
                        if (!TextUtils.isEmpty(((EditText) holder.getView(R.id.et_buy_count)).getText().toString())) {
                            long count;
                            try {
                                count = Long.valueOf(((EditText) holder.getView(R.id.et_buy_count)).getText().toString()).longValue();
                            } catch (NumberFormatException e) {
                                return false;
                            }
                            // A parsed count is posted unchanged with the flag true, including 0
                            // or negative values that Long.valueOf accepts.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EdConfirmOrderEvent(count, position, true, data));
                        } else {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EdConfirmOrderEvent(1L, position, false, data));
                        }
                    }

                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling for it still runs.
                    return false;
                }
            });

            // 直接点击其他非键盘区域完毕
            ((TextEditTextView) holder.getView(R.id.et_buy_count)).setOnFinishComposingListener(new TextEditTextView.OnFinishComposingListener() {
                @Override
                public void onFinishComposing() {
                    // Same rule as the Done action: the parsed count when non-empty (nothing when it
                    // does not parse), otherwise 1 with the flag false.
                    if (!TextUtils.isEmpty(((EditText) holder.getView(R.id.et_buy_count)).getText().toString())) {
                        long count;
                        try {
                            count = Long.valueOf(((EditText) holder.getView(R.id.et_buy_count)).getText().toString()).longValue();
                        } catch (NumberFormatException e) {
                            return;
                        }
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EdConfirmOrderEvent(count, position, true, data));
                    } else {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EdConfirmOrderEvent(1L, position, false, data));
                    }
                }
            });

            ((TextEditTextView) holder.getView(R.id.et_buy_count)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text that is exactly "0" is replaced with "1", while "00" or "10" pass
                    // unchanged. The nested change to "1" does not match, so the watcher stops
                    // after one step.
                    if (TextUtils.equals("0", s)) {
                        holder.setText(R.id.et_buy_count, "1");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } else if (mode == 2) {
            // Mode 2 hides the whole quantity block, and none of the listeners above are set for
            // it.
            holder.getView(R.id.layout_goods_number).setVisibility(View.GONE);
        }

        // CenterCrop runs before RoundedCornersTransformation, which receives the cropped image.
        com.bumptech.glide.Glide.with(mContext)
                .load(data.getImg())
                .placeholder(R.mipmap.video_bg_default)
                .error(R.mipmap.video_bg_default)
                .bitmapTransform(new CenterCrop(mContext), new jp.wasabeef.glide.transformations.RoundedCornersTransformation(mContext, AppUtils.dpToPx(mContext, 4.0f), 0,
                        jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL))
                .thumbnail(0.3f)
                .into((ImageView) holder.getView(R.id.iv_good_cover));

        holder.setText(R.id.tv_good_name, data.getGoods_name());
        // Price and count are shown through string concatenation as their plain Java text; for
        // example, a num of 2 shows "2".
        holder.setText(R.id.tv_good_price, "" + data.getPrice());
        holder.setText(R.id.tv_good_count, "" + data.getNum());

        // Type 1 hides the score view. Any other type shows "+", then the score, then the points
        // suffix: score 10 gives "+10积分".
        if (data.getType() == 1) {
            holder.getView(R.id.tv_good_score).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_good_score).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_good_score, "+" + data.getScore() + "积分");
        }

    }
}
