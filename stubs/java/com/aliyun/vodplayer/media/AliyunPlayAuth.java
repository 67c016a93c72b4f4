package com.aliyun.vodplayer.media;

/**
 * Stand-in for the Aliyun player SDK's AliyunPlayAuth (SDK not served): a play-auth source (the
 * video id, the Base64 play auth from the server, and the wanted quality), made with its builder.
 */
public class AliyunPlayAuth {

    private String vid;
    private String playAuth;
    private String quality;
    private boolean forceQuality;
    private String format;
    private int isEncripted;
    private String title;

    public static class AliyunPlayAuthBuilder {
        private final AliyunPlayAuth auth = new AliyunPlayAuth();

        public void setVid(String vid) {
            auth.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
            auth.playAuth = playAuth;
        }

        public void setQuality(String quality) {
            auth.quality = quality;
        }

        public void setForceQuality(boolean forceQuality) {
            auth.forceQuality = forceQuality;
        }

        public void setFormat(String format) {
            auth.format = format;
        }

        public void setIsEncripted(int isEncripted) {
            auth.isEncripted = isEncripted;
        }

        public void setTitle(String title) {
            auth.title = title;
        }

        public AliyunPlayAuth build() {
            return auth;
        }
    }

    public String getVideoId() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public String getQuality() {
        return quality;
    }

    public boolean isForceQuality() {
        return forceQuality;
    }

    public String getFormat() {
        return format;
    }

    public int getIsEncripted() {
        return isEncripted;
    }

    public String getTitle() {
        return title;
    }
}
