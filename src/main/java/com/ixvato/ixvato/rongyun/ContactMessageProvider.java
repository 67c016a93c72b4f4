/*
 * Renders contact-card messages in the chat list and supplies their one-line summary. newView
 * inflates the card layout and keeps its child views in a ViewHolder tag; bindView then fills that
 * holder from the ContactMessage for each row, so views must come from newView before binding.
 * Taps go to the ContactCardClickListener given at construction. The conversation-list summary
 * comes from the Context-taking getSummary.
 */
package com.ixvato.ixvato.rongyun;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Registers this provider for ContactMessage content, with no send-progress indicator and with
 * read state shown.
 */
@ProviderTag(
        messageContent = ContactMessage.class,
        showProgress = false,
        showReadState = true
)
public class ContactMessageProvider extends IContainerItemProvider.MessageProvider<ContactMessage> {


    private static final String TAG = "ContactMessageItemProvider";
    /**
     * May be null; taps are then ignored.
     */
    private ContactCardClickListener listener;
    public ContactMessageProvider(ContactCardClickListener listener) {
        this.listener = listener;
    }
    @Override
    public Spannable getContentSummary(Context context, ContactMessage data) {
        return getSummary(context, data);
    }

    /**
     * Forwards to onContactClicked, which drops position and UIMessage and passes only the view
     * and content on.
     */
    @Override
    public void onItemClick(View view, int position, ContactMessage content, UIMessage message) {
        onContactClicked(view,position,content,message);
    }


    /**
     * Context-free summary used by getContentSummary(ContactMessage); it returns null, so only the
     * Context overload yields text.
     */
    public Spannable getSummary(ContactMessage contactMessage) {

        return null;
    }

    public Spannable getSummary(Context context, ContactMessage contactMessage) {

        // Falls back to a bracketed plugin label from resources when there is no message or its
        // sender id or name is empty. Otherwise the summary is the fixed card label, whichever
        // side sent it.
        if (contactMessage == null
                || TextUtils.isEmpty(contactMessage.getSendUserId())
                || TextUtils.isEmpty(contactMessage.getSendUserName())) {
            return new SpannableString("[" + context.getResources().getString(R.string.rc_plugins_contact) + "]");
        }

        if (contactMessage.getSendUserId().equals(RongIM.getInstance().getCurrentUserId())) {
            return new SpannableString("[名片]");
        } else {
            return new SpannableString("[名片]");
        }
    }

    @Override
    public void bindView(View view, int i, ContactMessage contactMessage, UIMessage message) {
        bindContactView(view, i, contactMessage, message);
    }

    public void bindContactView(View v, int position, ContactMessage data, final UIMessage uiMessage) {
        // The holder was attached by newView; a view not made there gives null here.
        ViewHolder contactMessageViewHolder = (ViewHolder) v.getTag();

        // Each field is reset when empty, so a reused view never shows the previous card's value.
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            // Hands the URL and the default portrait to AsyncImageView; with no URL, only the
            // default portrait is set.
            contactMessageViewHolder.avatar.setAvatar(data.getImgUrl(),R.drawable.rc_default_portrait);
        } else {
            contactMessageViewHolder.avatar.setImageResource(R.drawable.rc_default_portrait);
        }
        // Name text goes through AndroidEmoji.ensure, so emoji in nicknames use the SDK's emoji
        // rendering.
        if (!TextUtils.isEmpty(data.getNick_name())) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(data.getNick_name());
            AndroidEmoji.ensure(spannable);
            contactMessageViewHolder.nameText.setText(spannable);
        } else {
            contactMessageViewHolder.nameText.setText("");
        }
        if (!TextUtils.isEmpty(data.getSex())){
            // Only the exact value "2" shows the female label; any other non-empty value, such as
            // "1" or "0", shows the male label.
            boolean equals = TextUtils.equals("2", data.getSex());
            if (equals) {
                contactMessageViewHolder.sexText.setText("女");
            } else {
                contactMessageViewHolder.sexText.setText("男");
            }
        } else {
            contactMessageViewHolder.sexText.setText("");
        }
        if (!TextUtils.isEmpty(data.getAge())){
            // Age and helper count get a unit suffix: age "25" shows as "25岁", and people "12" as
            // "12人".
            SpannableStringBuilder spannable = new SpannableStringBuilder(data.getAge()+"岁");
            AndroidEmoji.ensure(spannable);
            contactMessageViewHolder.ageText.setText(spannable);
        } else {
            contactMessageViewHolder.ageText.setText("");
        }
        if (!TextUtils.isEmpty(data.getPeople())){
            SpannableStringBuilder spannable = new SpannableStringBuilder(data.getPeople()+"人");
            AndroidEmoji.ensure(spannable);
            contactMessageViewHolder.peopleText.setText(spannable);
        } else {
            contactMessageViewHolder.peopleText.setText("");
        }
        if (!TextUtils.isEmpty(data.getFat())){
            try {
                // Parses the fat value as a double, rounds it to 2 places via AppUtils, then
                // appends "kg". A non-numeric value such as "abc" makes Double.valueOf throw,
                // which is caught and only logged.
                double toScale = AppUtils.roundToScale(Double.valueOf(data.getFat()), 2);
                SpannableStringBuilder spannable = new SpannableStringBuilder(toScale+"kg");
                AndroidEmoji.ensure(spannable);
                contactMessageViewHolder.fatText.setText(spannable);
            }catch (Exception e){
                LogHelper.logError("错误来自融云自定义名片消息!");
            }
        } else {
            contactMessageViewHolder.fatText.setText("");
        }
        // Received messages use the left-hand bubble background; sent ones use the right.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            contactMessageViewHolder.bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            contactMessageViewHolder.bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }

    }

    /**
     * Returns the null from the Context-free getSummary.
     */
    @Override
    public Spannable getContentSummary(ContactMessage contactMessage) {
        return getSummary(contactMessage);
    }




    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent, so the XML layout params of the layout root are not applied at
        // inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_contact_card, null);

        ViewHolder contactMessageViewHolder = new ViewHolder();
        contactMessageViewHolder.avatar = (AsyncImageView) view.findViewById(R.id.rc_img);
        contactMessageViewHolder.nameText = (TextView) view.findViewById(R.id.rc_name);
        contactMessageViewHolder.bubbleLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        contactMessageViewHolder.sexText = (TextView) view.findViewById(R.id.tv_sex);
        contactMessageViewHolder.ageText = (TextView) view.findViewById(R.id.tv_age);
        contactMessageViewHolder.peopleText = (TextView) view.findViewById(R.id.tv_help_people_number);
        contactMessageViewHolder.fatText = (TextView) view.findViewById(R.id.tv_help_reduced_fat_number);
        // Caches the looked-up children on the view so bindContactView reuses them without further
        // findViewById calls.
        view.setTag(contactMessageViewHolder);

        return view;
    }


    /**
     * Passes only the view and the card content to the listener, when one is set.
     */
    public void onContactClicked(View view, int position, ContactMessage message, UIMessage uiMessage) {

        if (listener!=null){
            listener.onContactClick(view,message);
        }

    }

    /**
     * Child views of one card row, created in newView and refilled on every bind.
     */
    private static class ViewHolder {

        AsyncImageView avatar;
        TextView nameText;
        LinearLayout bubbleLayout;
        TextView sexText, ageText, peopleText, fatText;
    }
}
