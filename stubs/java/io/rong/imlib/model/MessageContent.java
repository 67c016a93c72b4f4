/**
 * Stand-in for RongCloud IMLib's MessageContent (SDK not served): the body of a message. Subclasses (the SDK's
 * TextMessage/FileMessage/... and the app's own custom messages) give encode(), their JSON form; parcelling is
 * optional here (the stand-in keeps messages in memory and never parcels them).
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private MentionedInfo mentionedInfo;

    public abstract byte[] encode();

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
