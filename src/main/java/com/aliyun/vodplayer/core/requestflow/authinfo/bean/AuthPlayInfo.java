/*
 * Decodes a Base64 play-auth string into JSON and copies its access keys, auth info, region,
 * security token, play domain, customer id and nested video metadata into one holder.
 * getAuthPlayInfo decodes and parses, getInfoFromJson maps the fields, and getTitle chains both to
 * reach the metadata title. A null input or text that does not parse as JSON gives null, not an
 * exception.
 */
package com.aliyun.vodplayer.core.requestflow.authinfo.bean;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.utils.EncodeUtils;
import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONObject;

public class AuthPlayInfo {
	private static final String TAG = "AuthPlayInfo";

	private String mAccessKeyId;
	private String mAccessKeySecret;
	private String mAuthInfo;
	private String mRegion;
	private String mSecurityToken;
	private String mPlayDomain;
	private String mCustomerId;

	private VideoMetaInfo mVideoMeta;

	public String getAccessKeyId() {
		return mAccessKeyId;
	}

	public String getAccessKeySecret() {
		return mAccessKeySecret;
	}

	public String getAuthInfo() {
		return mAuthInfo;
	}

	public String getCustomerId() {
		return mCustomerId;
	}

	public String getPlayDomain() {
		return mPlayDomain;
	}

	public String getRegion() {
		return mRegion;
	}

	public String getSecurityToken() {
		return mSecurityToken;
	}

	public VideoMetaInfo getVideoMeta() {
		return mVideoMeta;
	}

	/**
	 * Returns null for a null auth object, or when the decoded text fails to parse; that exception
	 * is logged by its message and swallowed.
	 */
	public static AuthPlayInfo getAuthPlayInfo(AliyunPlayAuth aliyunPlayAuth) {
		if (aliyunPlayAuth == null) {
			return null;
		}

		String playAuthJson = aliyunPlayAuth.getPlayAuth();
		playAuthJson = EncodeUtils.getDecodeBase64(playAuthJson);
		// The decoded JSON holds access keys and tokens, so its content is not logged
		VcPlayerLog.d(TAG, "playAuthJson decoded");

		AuthPlayInfo authPlayInfo = null;
		try {
			JSONObject jsonObject = new JSONObject(playAuthJson);
			authPlayInfo = getInfoFromJson(jsonObject);
		} catch(Exception e) {
	    	VcPlayerLog.e(TAG, "playAuthJson e = " + e.getMessage());
		}

		return authPlayInfo;
	}

	/**
	 * Each field is read by its exact, case-sensitive JSON key, and the nested "VideoMeta" object
	 * is handed to VideoMetaInfo for its own mapping.
	 */
	public static AuthPlayInfo getInfoFromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		AuthPlayInfo authPlayInfo = new AuthPlayInfo();

		authPlayInfo.mAccessKeyId = JsonUtil.getString(jsonObject, "AccessKeyId");
		authPlayInfo.mAccessKeySecret = JsonUtil.getString(jsonObject, "AccessKeySecret");
		
		authPlayInfo.mAuthInfo = JsonUtil.getString(jsonObject, "AuthInfo");
		authPlayInfo.mRegion = JsonUtil.getString(jsonObject, "Region");
		authPlayInfo.mSecurityToken = JsonUtil.getString(jsonObject, "SecurityToken");
		authPlayInfo.mPlayDomain = JsonUtil.getString(jsonObject, "PlayDomain");
		authPlayInfo.mCustomerId = JsonUtil.getString(jsonObject, "CustomerId");
		authPlayInfo.mSecurityToken = JsonUtil.getString(jsonObject, "SecurityToken");

		authPlayInfo.mVideoMeta = VideoMetaInfo.getInfoFromJson(JsonUtil.getJSONObject(jsonObject, "VideoMeta"));

		return authPlayInfo;
	}

	/**
	 * Decodes and parses the whole auth string again on every call; returns null when the auth is
	 * unusable or carries no video metadata.
	 */
	public static String getTitle(AliyunPlayAuth aliyunPlayAuth) {
		AuthPlayInfo authPlayInfo = getAuthPlayInfo(aliyunPlayAuth);
		if (authPlayInfo == null) {
			return null;
		}

		VideoMetaInfo videoMetaInfo = authPlayInfo.getVideoMeta();
		if (videoMetaInfo != null) {
			return videoMetaInfo.getTitle();
		} else {
			return null;
		}
	}

}
