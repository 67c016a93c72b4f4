/*
 * Parcelable snapshot of download progress (percent, bytes read and total bytes). It lets
 * DownloadService send progress as an Intent extra.
 */
package com.ixvato.ixvato.downfile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Download implements Parcelable {
    /**
     * Stays 0 unless set, as when the total length is unknown.
     */
    private int percent;
    private long bytesRead;
    private long totalBytes;

    public Download() {
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }


    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: int percent, then long bytesRead,
        // then long totalBytes.
        dest.writeInt(this.percent);
        dest.writeLong(this.bytesRead);
        dest.writeLong(this.totalBytes);
    }

    protected Download(Parcel in) {
        this.percent = in.readInt();
        this.bytesRead = in.readLong();
        this.totalBytes = in.readLong();

    }

    /**
     * Android uses this to rebuild the object from an Intent extra.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel source) {
            return new Download(source);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
}
