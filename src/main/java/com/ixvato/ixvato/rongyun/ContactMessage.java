/*
 * A custom chat message type that carries a contact card as twelve string fields. obtain builds a
 * card to send. encode writes the fields as a UTF-8 JSON object, and the byte-array constructor
 * reads that object back, so both must use the same keys. Parcel transport reuses the same bytes:
 * writeToParcel stores encode's output and CREATOR rebuilds from it.
 */
package com.ixvato.ixvato.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A contact card sent in a chat: the coach's profile figures, and who sent the card.
 */
@MessageTag(value = "app:ContactMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ContactMessage extends MessageContent {
    /**
     * Every field is a string, figures such as fat and age included, and each is sent as it is.
     */
    private String id;
    private String nick_name;
    private String imgUrl;
    private String sendUserId;
    private String sendUserName;
    private String extra;
    private String people;
    private String fat;
    private String grade;
    private String desc;
    private String sex;
    private String age;

    /**
     * Private, so a card is made either through obtain or from received bytes.
     */
    private ContactMessage() {
    }

    public static ContactMessage obtain(String id, String nick_name, String imgUrl, String sendUserId,
                                        String sendUserName, String extra, String people, String fat,
                                        String grade, String desc, String sex, String age) {
        // No argument is checked, so null values are allowed.
        ContactMessage message = new ContactMessage();
        message.id = id;
        message.nick_name = nick_name;
        message.imgUrl = imgUrl;
        message.sendUserId = sendUserId;
        message.sendUserName = sendUserName;
        message.extra = extra;
        message.people = people;
        message.fat = fat;
        message.grade = grade;
        message.desc = desc;
        message.sex = sex;
        message.age = age;
        return message;
    }

    /**
     * Rebuilds a card from the bytes encode() made.
     */
    public ContactMessage(byte[] data) {
        try {
            // Keys must match the ones encode writes. optString gives an empty string for an
            // absent key, so a field that was null when encoded comes back empty, not null.
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            id = json.optString("id");
            nick_name = json.optString("nick_name");
            imgUrl = json.optString("imgUrl");
            sendUserId = json.optString("sendUserId");
            sendUserName = json.optString("sendUserName");
            extra = json.optString("extra");
            people = json.optString("people");
            fat = json.optString("fat");
            grade = json.optString("grade");
            desc = json.optString("desc");
            sex = json.optString("sex");
            age = json.optString("age");
        } catch (Exception e) {
            // When the bytes are not a JSON object, every field stays null.
            e.printStackTrace();
        }
    }

    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Putting a null value removes the key instead of storing one, so that field decodes
            // as an empty string.
            json.put("id", id);
            json.put("nick_name", nick_name);
            json.put("imgUrl", imgUrl);
            json.put("sendUserId", sendUserId);
            json.put("sendUserName", sendUserName);
            json.put("extra", extra);
            json.put("people", people);
            json.put("fat", fat);
            json.put("grade", grade);
            json.put("desc", desc);
            json.put("sex", sex);
            json.put("age", age);
            // UTF-8 on both sides keeps non-ASCII text such as Chinese nicknames intact.
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            // Returns an empty array on failure. Decoding it fails, which leaves every field null.
            return new byte[0];
        }
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getPeople() {
        return people;
    }

    public String getFat() {
        return fat;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    /**
     * The parcel holds no file descriptors, hence 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds one byte array, the same bytes as the message payload.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<ContactMessage> CREATOR = new Parcelable.Creator<ContactMessage>() {
        @Override
        public ContactMessage createFromParcel(Parcel source) {
            // Reads that array back and decodes it the same way as a received message.
            return new ContactMessage(source.createByteArray());
        }

        @Override
        public ContactMessage[] newArray(int size) {
            // Only allocates the array; its entries start out null.
            return new ContactMessage[size];
        }
    };
}
