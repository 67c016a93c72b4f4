/*
 * Holder that binds views for one chat row in one of two layouts. It is either a robot reply with
 * feedback controls and a result text, or a plain text row with an upload progress bar. initViews
 * picks the layout from its flag and records a type number. The getters look up the content views
 * lazily, because each branch of initViews binds only some of them.
 */
package com.ixvato.ixvato.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class RobotChatRow extends ChatRowHolder {
    private TextView contentText;
    public LinearLayout contentLayout;
    public RelativeLayout robotLayout;
    public RelativeLayout robotResultLayout;

    public LinearLayout uselessLayout;
    public LinearLayout usefulLayout;
    public ImageView uselessIcon;
    public ImageView usefulIcon;

    public TextView uselessText;
    public TextView usefulText;
    public TextView resultText;

    public RobotChatRow(int type) {
        super(type);
    }
    /**
     * Must be called once after inflation; it calls initBaseView before any lookup. With self true
     * it sets type 1 and binds the robot layouts, the feedback icons and texts, and resultText.
     * With self false it binds the text and progress bar and sets type 2.
     */
    public ChatRowHolder initViews(View item, boolean self) {

        super.initBaseView(item);

        if (self) {
            type = 1;
            //机器人类别
            robotLayout = item.findViewById(R.id.chat_rl_robot);
            robotResultLayout = item.findViewById(R.id.chat_rl_robot_result);
            //机器人回复言论，看不懂，看得懂，不进行标记标签的效果作用
            uselessLayout = item.findViewById(R.id.chat_ll_robot_useless);
            usefulLayout = item.findViewById(R.id.chat_ll_robot_useful);
            contentLayout = item.findViewById(R.id.chart_content_lin); //包含上面信息
            //图标
            uselessIcon = item.findViewById(R.id.chat_iv_robot_useless);
            usefulIcon = item.findViewById(R.id.chat_iv_robot_useful);

            uselessText = item.findViewById(R.id.chat_tv_robot_useless);
            usefulText = item.findViewById(R.id.chat_tv_robot_useful);
            resultText = item.findViewById(R.id.chat_tv_robot_result);
        } else {
            this.contentText = (TextView) item.findViewById(R.id.chat_content_tv);
            progressBar = (ProgressBar) item.findViewById(R.id.uploading_pb);
            type = 2;
        }
        return this;
    }

    /**
     * In the robot branch contentText is never bound, so the first call finds it in the base view
     * and caches it.
     */
    public TextView getContentText() {
        if (contentText == null) {
            contentText = (TextView) getBaseView().findViewById(R.id.chat_content_tv);
        }

        return contentText;
    }

    /**
     * Only the robot branch binds contentLayout eagerly. Otherwise it is found and cached on first
     * use.
     */
    public LinearLayout getContentLayout() {
        if (contentLayout == null) {
            contentLayout = (LinearLayout) baseView.findViewById(R.id.chart_content_lin);
        }
        return contentLayout;
    }
}
