package com.ixvato.ixvato.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.moor.imkf.model.entity.FromToMessage;

/**
 * One kind of row in the customer-service chat list: it makes the row's view and fills it from a
 * message.
 */
public interface ChatRow {

    /**
     * The row kind, an ordinal of ChatRowType.
     */
    int getType();

    /**
     * Returns convertView when it can be reused, else inflates a new row with its holder as tag.
     */
    View createView(LayoutInflater inflater, View convertView);

    void bindView(Context context, ChatRowHolder holder, FromToMessage message, int position);
}
