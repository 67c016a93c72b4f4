/*
 * Holds a fixed table of int constants in the nested StringIds class: one per named error, plus
 * alivc_success and app_name. They are compile-time constants, so javac copies them into any class
 * that uses them. A changed value only takes effect in those callers once they are recompiled.
 */
package com.aliyun.resources;

/**
 * Final and without instance members, this class serves only as a namespace for the nested class.
 */
public final class ResourceIds {

    /**
     * Each of the 46 values here is distinct, so they can all serve as case labels in one switch,
     * and any new entry needs a value not already taken.
     */
    public static final class StringIds {

        /**
         * Declaration order does not follow numeric order, so no code should derive one id from
         * another by adding or subtracting.
         */
        public static final int alivc_err_invalid_inutfile = 0x7f0f00a6;

        public static final int alivc_err_illegalstatus = 0x7f0f00a5;

        public static final int alivc_err_function_denied = 0x7f0f00a4;

        public static final int alivc_err_download_server_invalid_param = 0x7f0f00a3;

        public static final int alivc_err_download_request_saas_server_error = 0x7f0f00a2;

        public static final int alivc_err_download_request_mts_serveer_error = 0x7f0f00a1;

        public static final int alivc_err_download_no_space = 0x7f0f00a0;

        public static final int alivc_err_download_no_permission = 0x7f0f009f;

        public static final int alivc_err_download_no_network = 0x7f0f009e;

        public static final int alivc_err_download_no_match = 0x7f0f009d;

        public static final int alivc_err_download_no_encrypt_file = 0x7f0f009c;

        public static final int alivc_err_download_network_timeout = 0x7f0f009b;

        public static final int alivc_err_download_invalid_url = 0x7f0f009a;

        public static final int alivc_err_download_invalid_inputfile = 0x7f0f0099;

        /**
         * This value, 0x7f0f0091, is lower than every other value in the class, although it is
         * declared in the middle.
         */
        public static final int aliv_err_download_invalid_save_path = 0x7f0f0091;

        public static final int alivc_download_mode_changed = 0x7f0f0093;

        public static final int alivc_err_auth_expried = 0x7f0f0094;

        public static final int alivc_err_download_get_key = 0x7f0f0098;

        public static final int alivc_err_download_already_added = 0x7f0f0097;

        public static final int alivc_err_decode_failed = 0x7f0f0096;

        public static final int alivc_err_data_error = 0x7f0f0095;

        public static final int alivc_err_vencrypted_video_unsuported = 0x7f0f00bc;

        public static final int alivc_err_video_format_unsupported = 0x7f0f00bd;

        /**
         * alivc_success is listed among the error constants but has its own value, 0x7f0f00cc,
         * which is higher than every entry except app_name.
         */
        public static final int alivc_success = 0x7f0f00cc;

        public static final int alivc_err_server_invalid_param = 0x7f0f00ba;

        public static final int alivc_err_request_saas_server_error = 0x7f0f00b9;

        public static final int alivc_err_request_mts_server_error = 0x7f0f00b8;

        public static final int alivc_err_request_error = 0x7f0f00b7;

        public static final int alivc_err_request_data_error = 0x7f0f00b6;

        public static final int alivc_err_read_metadata_failed = 0x7f0f00b5;

        public static final int alivc_err_read_data_failed = 0x7f0f00b4;

        public static final int alivc_err_playauth_parse_failed = 0x7f0f00b3;

        public static final int alivc_err_play_failed = 0x7f0f00b2;

        public static final int alivc_err_no_view = 0x7f0f00b1;

        public static final int alivc_err_no_support_codec = 0x7f0f00b0;

        public static final int alivc_err_no_storage_permission = 0x7f0f00af;

        public static final int alivc_err_no_network = 0x7f0f00ae;

        public static final int alivc_err_no_memory = 0x7f0f00ad;

        public static final int alivc_err_no_inputfile = 0x7f0f00ac;

        public static final int alivc_err_media_unsopproted = 0x7f0f00ab;

        public static final int alivc_err_media_abort = 0x7f0f00aa;

        public static final int alivc_err_loading_timeout = 0x7f0f00a9;

        public static final int alivc_err_loading_failed = 0x7f0f00a8;

        public static final int alivc_err_invalid_param = 0x7f0f00a7;

        public static final int alivc_err_unkown = 0x7f0f00bb;

        /**
         * app_name holds the largest value here, 0x7f0f00d4, and it is the only constant whose
         * name does not begin with alivc or aliv.
         */
        public static final int app_name = 0x7f0f00d4;
    }
}
