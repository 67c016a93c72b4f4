/*
 * Base class for chat row renderers. bindView first lets the subclass draw the message body
 * through renderMessage, then loads a sender avatar. The static bindSendStatus helper lets
 * subclasses show the delivery state of outgoing messages. The row type number given to the
 * constructor is kept in viewType, which subclasses pass to the holders they create.
 */
package com.ixvato.ixvato.chat;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.moor.imkf.model.entity.FromToMessage;

public abstract class BaseChatRow implements ChatRow {
    int viewType;

    public BaseChatRow(int type) {
        viewType = type;
    }

    /**
     * Only runs for messages whose userType is "0". A sendState of "false" shows the failure icon,
     * "sending" shows the progress bar, and "true" hides both. Any other value only hides the
     * progress bar and leaves the icon as it was. In every case the icon gets a tag with the
     * message, action OPTION_4 and the position, so retryListener can tell which row was tapped.
     */
    protected static void bindSendStatus(int position, ChatRowHolder holder, FromToMessage entity,
                                         View.OnClickListener retryListener) {
        if (entity != null) {
            if ("0".equals(entity.userType)) {
                String messageSendState = entity.sendState;
                if (messageSendState.equals("false")) {
                    holder.getSendFailureIcon().setImageResource(R.drawable.kf_chat_failure_msgs);

                    holder.getSendFailureIcon().setVisibility(View.VISIBLE);
                    // A holder may have no progress bar, so each branch checks it for null.
                    if (holder.getSendingProgress() != null) {
                        holder.getSendingProgress().setVisibility(View.GONE);
                    }
                } else if (messageSendState.equals("true")) {
                    holder.getSendFailureIcon().setImageResource(0);
                    holder.getSendFailureIcon().setVisibility(View.GONE);
                    if (holder.getSendingProgress() != null) {
                        holder.getSendingProgress().setVisibility(View.GONE);
                    }
                } else if (messageSendState.equals("sending")) {
                    holder.getSendFailureIcon().setImageResource(0);
                    holder.getSendFailureIcon().setVisibility(View.GONE);
                    if (holder.getSendingProgress() != null) {
                        holder.getSendingProgress().setVisibility(View.VISIBLE);
                    }
                } else {
                    if (holder.getSendingProgress() != null) {
                        holder.getSendingProgress().setVisibility(View.GONE);
                    }
                }
                // createWithAction stores this list position in the tag's rowType field.
                ChatRowTag chatRowTag = ChatRowTag.createWithAction(entity, ChatRowTag.Options.OPTION_4, position);
                holder.getSendFailureIcon().setTag(chatRowTag);
                holder.getSendFailureIcon().setOnClickListener(retryListener);
            }
        }
    }

    protected abstract void renderMessage(Context context, ChatRowHolder holder, FromToMessage message, int position);

    /**
     * 构建contextMenu
     */
    public abstract boolean buildContextMenu(ContextMenu menu, View v, FromToMessage entity);

    @Override
    public void bindView(Context context, ChatRowHolder holder, FromToMessage entity, int position) {
        // The body is rendered first. The avatar is then loaded only when the holder has an avatar
        // view, im_icon is non-empty and userType is "1". The load shows the robot placeholder and
        // appends a fixed query suffix to the URL.
        this.renderMessage(context, holder, entity, position);

        String fromUserAvatar = entity.im_icon;
        if (holder.getAvatarView() != null && fromUserAvatar != null && !"".equals(fromUserAvatar)) {

            if ("1".equals(entity.userType)) {
                Glide.with(context).load(fromUserAvatar + "?imageView2/0/w/100/h/100")
                        .placeholder(R.drawable.kf_head_default_robot)
                        .into(holder.getAvatarView());
            }
        }
    }
}
