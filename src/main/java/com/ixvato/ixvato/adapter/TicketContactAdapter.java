/*
 * Builds an editable contact form from ExtendBeans, each giving a title, a current value and a
 * key. The key picks the input type. When editing ends, the trimmed text is posted on the default
 * EventBus as an EdMakeSureOrderContactEvent paired with that key. The beans themselves are not
 * updated here, so a subscriber must collect the values.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdTicketConfirmListInfo;
import com.ixvato.ixvato.bean.eventbus.EdMakeSureOrderContactEvent;
import com.ixvato.ixvato.widget.custom.TextEditTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TicketContactAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<EdTicketConfirmListInfo.DataBean.ExtendBean> {
    public TicketContactAdapter(Context context, int layoutId, List<EdTicketConfirmListInfo.DataBean.ExtendBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, EdTicketConfirmListInfo.DataBean.ExtendBean extendBean, final int position) {
        holder.setText(R.id.tv_title, extendBean.getText());
        final TextEditTextView editText = (TextEditTextView) holder.getView(R.id.et_values);
        // The value is set before the key check, and the name and phone branches set it again, so
        // every key starts with its bean value.
        holder.setText(R.id.et_values, extendBean.getValue());
        // The "phone" key uses the phone input type. All other keys use the text input type.
        if (TextUtils.equals("name", extendBean.getKey())) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            holder.setText(R.id.et_values, extendBean.getValue());
        } else if (TextUtils.equals("phone", extendBean.getKey())) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            holder.setText(R.id.et_values, extendBean.getValue());
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Post the entered value when editing is done
        ((TextEditTextView)holder.getView(R.id.et_values)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the done action posts; other editor actions, such as next, send nothing.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // The key is read from mDatas at the position captured when the row was bound.
                    EventBus.getDefault().post(new EdMakeSureOrderContactEvent(editText.getText().toString().trim(), mDatas.get(position).getKey()));
                }
                // Returning false leaves the action unconsumed, so the default handling of the
                // editor action still runs.
                return false;
            }
        });
        ((TextEditTextView)holder.getView(R.id.et_values)).setOnFinishComposingListener(new TextEditTextView.OnFinishComposingListener() {
            @Override
            public void onFinishComposing() {
                // Posts the same event when the custom view's finish-composing callback fires.
                EventBus.getDefault().post(new EdMakeSureOrderContactEvent(editText.getText().toString().trim(), mDatas.get(position).getKey()));
            }
        });
    }
}
