/*
 * Renders a received trip message as text. createView inflates the trip layout once and reuses
 * recycled views. The holder is stored as the view's tag so that bindView, through renderMessage,
 * can cast it back. The message body is JSON, and the shown text is the classifyName of each entry
 * in its details array.
 */
package com.ixvato.ixvato.chat;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvato.ixvato.R;
import com.moor.imkf.model.entity.FromToMessage;
import com.moor.imkf.utils.NullUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripReceivedChatRow extends BaseChatRow {

    public TripReceivedChatRow(int type) {
        super(type);
    }

    @Override
    public int getType() {
        // The value depends on the declaration order of ChatRowType, so reordering that enum
        // changes it.
        return ChatRowType.TRIP_ROW_RECEIVED.ordinal();
    }

    @Override
    public View createView(LayoutInflater inflater, View view) {
        // A recycled view already carries its holder, so it is inflated and tagged only when none
        // is given.
        if (view == null) {
            view = inflater.inflate(R.layout.kf_chat_row_trip_rx, null);
            view.setTag(new TripRxHolder(viewType).initViews(view, true));
        }
        return view;
    }

    @Override
    protected void renderMessage(Context context, ChatRowHolder baseHolder, FromToMessage message, int position) {
        TripRxHolder holder = (TripRxHolder) baseHolder;
        if (message != null) {

            String msgContent = "";

            // The names are joined with no separator, so details
            // [{"classifyName":"A"},{"classifyName":"B"}] gives "AB". If parsing fails partway,
            // the text already joined is kept, and an empty string is kept if nothing was joined.
            try {
                JSONObject msgJson = new JSONObject(message.message);
                JSONArray details = msgJson.getJSONArray("details");
                for (int m = 0; m < details.length(); m++)
                    msgContent += (details.getJSONObject(m).getString("classifyName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }


            holder.getContentText().setText(NullUtil.checkNull(msgContent));
        }
    }

    @Override
    public boolean buildContextMenu(ContextMenu menu, View v, FromToMessage entity) {
        return false;
    }
}
