/*
 * Adds a business-card entry to the chat plugin panel. A click builds a UserInfo for the signed-in
 * account from UserPrefs and opens ContactDetailActivity with that card and the current
 * conversation. No permission check or result handling happens here.
 */
package com.ixvato.ixvato.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.ContactDetailActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ContactCardPlugin implements IPluginModule{

    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.business_card);
    }

    @Override
    public String obtainTitle(Context context) {
        return "名片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // The card always describes the current account: id, nickname and avatar URL are read from
        // UserPrefs at click time.
        UserInfo info = new UserInfo(UserPrefs.getAccountId(), UserPrefs.getNickName(), Uri.parse(UserPrefs.getHeadUrl()));
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("contact", info);
        intent.putExtra("conversationType", conversationType);
        intent.putExtra("targetId", targetId);
        // Started with startActivity rather than through the extension, so onActivityResult below
        // never receives this screen's result.
        context.startActivity(intent);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


    }
}
