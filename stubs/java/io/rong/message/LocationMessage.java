/** Stand-in for RongCloud's LocationMessage (SDK not served): a place (latitude, longitude, name) sent from the location plugin. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        message.imgUri = imgUri;
        return message;
    }

    public String getPoi() {
        return poi;
    }

    @Override
    public byte[] encode() {
        try {
            // imgUri is left out; the SDK's LocationMessage also encodes the map thumbnail.
            return new JSONObject().put("latitude", lat).put("longitude", lng).put("poi", poi)
                    .toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
