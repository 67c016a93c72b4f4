package com.alivc.player;

import android.content.Context;

import com.aliyun.resources.ResourceIds;

/**
 * Stand-in for the Aliyun player SDK's AliyunErrorCode (SDK not served): each code carries the
 * string that describes it, by the ids com.aliyun.resources.ResourceIds keeps. The 40xx numbers
 * are the player's published error codes; the request and download ones have their own ranges.
 */
public enum AliyunErrorCode {
    ALIVC_SUCCESS(0, ResourceIds.StringIds.alivc_success),
    ALIVC_ERR_AUTH_EXPIRED(4002, ResourceIds.StringIds.alivc_err_auth_expried),
    ALIVC_ERROR_NO_INPUTFILE(4004, ResourceIds.StringIds.alivc_err_no_inputfile),
    ALIVC_ERROR_PLAYAUTH_PARSE_FAILED(4012, ResourceIds.StringIds.alivc_err_playauth_parse_failed),
    ALIVC_ERR_NO_NETWORK(4014, ResourceIds.StringIds.alivc_err_no_network),
    ALIVC_ERR_REQUEST_ERROR(4500, ResourceIds.StringIds.alivc_err_request_error),
    ALIVC_ERR_DATA_ERROR(4501, ResourceIds.StringIds.alivc_err_data_error),
    ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR(4502, ResourceIds.StringIds.alivc_err_request_saas_server_error),
    ALIVC_ERR_QEQUEST_MTS_SERVER_ERROR(4503, ResourceIds.StringIds.alivc_err_request_mts_server_error),
    ALIVC_ERR_DOWNLOAD_NO_MATCH(4105, ResourceIds.StringIds.alivc_err_download_no_match),
    ALIVC_ERR_DOWNLOAD_NO_PERMISSION(4106, ResourceIds.StringIds.alivc_err_download_no_permission),
    ALIVC_ERR_DOWNLOAD_NO_ENCRYPT_FILE(4107, ResourceIds.StringIds.alivc_err_download_no_encrypt_file);

    private final int code;
    private final int descriptionId;

    AliyunErrorCode(int code, int descriptionId) {
        this.code = code;
        this.descriptionId = descriptionId;
    }

    public int getCode() {
        return code;
    }

    public String getDescription(Context context) {
        if (context == null) {
            return "";
        }
        return context.getString(descriptionId);
    }
}
