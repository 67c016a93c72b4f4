/*
 * Holder for received trip rows. It binds the content text at init time and can look it up again
 * later from the base view.
 */
package com.ixvato.ixvato.chat;

import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class TripRxHolder extends ChatRowHolder {

    private TextView contentText;


    public TripRxHolder(int type) {
        super(type);
    }

    /**
     * 初始化控件
     *
     * @param self 是否是接收的消息
     */
    public ChatRowHolder initViews(View item, boolean self) {
        // Sets type 12 only when self is true; otherwise type is left untouched.
        super.initBaseView(item);

        contentText = (TextView) item.findViewById(R.id.chat_content_tv);
        if (self) {
            type = 12;
        } 
        return this;
    }

    public TextView getContentText() {
        if (contentText == null) {
            contentText = (TextView) getBaseView().findViewById(R.id.chat_content_tv);
        }

        return contentText;
    }
}
