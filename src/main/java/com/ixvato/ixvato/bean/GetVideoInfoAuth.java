/*
 * Holds what the player needs to start a video: the play auth string and the video meta, of which
 * only the cover URL is kept.
 */
package com.ixvato.ixvato.bean;

/**
 * 视频播放凭证 (api/video/play_auth): 阿里云点播的 PlayAuth 和视频信息
 */
public class GetVideoInfoAuth {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Capitalized field names are kept as they stand, since a parser that maps keys by field
         * name depends on them.
         */
        private String PlayAuth;
        private VideoMetaBean VideoMeta;

        public String getPlayAuth() {
            return PlayAuth;
        }

        public VideoMetaBean getVideoMeta() {
            return VideoMeta;
        }

        public static class VideoMetaBean {
            private String CoverURL;

            public String getCoverURL() {
                return CoverURL;
            }
        }
    }
}
