/** Stand-in for RongCloud's FileMessage (SDK not served): a local file sent as a message; obtain gives null when the file is missing. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.Charset;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {
    private Uri localPath;
    private String name;
    private long size;
    private String type;

    public static FileMessage obtain(Uri localUrl) {
        if (localUrl == null || localUrl.getPath() == null) return null;
        File file = new File(localUrl.getPath());
        if (!file.isFile()) return null;
        FileMessage message = new FileMessage();
        message.localPath = localUrl;
        message.name = file.getName();
        message.size = file.length();
        return message;
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public byte[] encode() {
        try {
            // Only these four fields are encoded; the SDK class also writes the sender's user
            // info, the extra text and the remote file URL.
            return new JSONObject().put("name", name).put("size", size).put("type", type)
                    .put("localPath", String.valueOf(localPath)).toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
