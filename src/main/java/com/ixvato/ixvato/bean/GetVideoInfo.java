/*
 * Holds the response describing one video: an envelope with code, message and time around a
 * payload that has a request id, a base record for the video and a list of playable streams. The
 * stream list sits two levels down, inside PlayInfoList and then its PlayInfo list, so reaching a
 * play URL means checking data, PlayInfoList and PlayInfo for null in turn. Field names start with
 * capital letters, and most numeric-looking values such as bitrate, duration and frame rate are
 * kept as Strings. Like the other beans, these classes only store and return values.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class GetVideoInfo {

    private int code;
    private DataBean data;
    private String message;
    private int time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean {

        /**
         * Field names keep their capital first letter; a mapper that matches fields by name needs
         * the exact spelling, so renaming one to camelCase would leave it unfilled.
         */
        private PlayInfoListBean PlayInfoList;
        private String RequestId;
        private VideoBaseBean VideoBase;

        public PlayInfoListBean getPlayInfoList() {
            return PlayInfoList;
        }

        public String getRequestId() {
            return RequestId;
        }

        public VideoBaseBean getVideoBase() {
            return VideoBase;
        }

        public void setPlayInfoList(PlayInfoListBean PlayInfoList) {
            this.PlayInfoList = PlayInfoList;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public void setVideoBase(VideoBaseBean VideoBase) {
            this.VideoBase = VideoBase;
        }

        /**
         * Wrapper object whose only content is the stream list, which is why callers go through
         * getPlayInfoList().getPlayInfo() rather than reading a list straight off DataBean.
         */
        public static class PlayInfoListBean {
            /**
             * The getter returns this List itself rather than a copy, and it is null if never set,
             * so loops over it need a null check first.
             */
            private List<PlayInfoBean> PlayInfo;

            public List<PlayInfoBean> getPlayInfo() {
                return PlayInfo;
            }

            public void setPlayInfo(List<PlayInfoBean> PlayInfo) {
                this.PlayInfo = PlayInfo;
            }

            /**
             * One playable stream; several entries can exist for the same video, and choosing
             * among them (for example by Definition or Width and Height) is left to the caller.
             */
            public static class PlayInfoBean {

                /**
                 * Bitrate, Duration and Fps are Strings, so sorting or comparing streams by them
                 * needs parsing first; comparing as text would put "10" before "9".
                 */
                private String Bitrate;
                private String CreationTime;
                private String Definition;
                private String Duration;
                /**
                 * Stored as an int, so an unset value reads as 0, the same as an explicit 0.
                 */
                private int Encrypt;
                private String Format;
                private String Fps;
                private int Height;
                private String JobId;
                private String ModificationTime;
                private String PlayURL;
                private String PreprocessStatus;
                /**
                 * Size is an int, so it holds values only up to Integer.MAX_VALUE.
                 */
                private int Size;
                private String Status;
                private String StreamType;
                private int Width;

                public String getBitrate() {
                    return Bitrate;
                }

                public String getCreationTime() {
                    return CreationTime;
                }

                public String getDefinition() {
                    return Definition;
                }

                public String getDuration() {
                    return Duration;
                }

                public int getEncrypt() {
                    return Encrypt;
                }

                public String getFormat() {
                    return Format;
                }

                public String getFps() {
                    return Fps;
                }

                public int getHeight() {
                    return Height;
                }

                public String getJobId() {
                    return JobId;
                }

                public String getModificationTime() {
                    return ModificationTime;
                }

                public String getPlayURL() {
                    return PlayURL;
                }

                public String getPreprocessStatus() {
                    return PreprocessStatus;
                }

                public int getSize() {
                    return Size;
                }

                public String getStatus() {
                    return Status;
                }

                public String getStreamType() {
                    return StreamType;
                }

                public int getWidth() {
                    return Width;
                }

                public void setBitrate(String Bitrate) {
                    this.Bitrate = Bitrate;
                }

                public void setCreationTime(String CreationTime) {
                    this.CreationTime = CreationTime;
                }

                public void setDefinition(String Definition) {
                    this.Definition = Definition;
                }

                public void setDuration(String Duration) {
                    this.Duration = Duration;
                }

                public void setEncrypt(int Encrypt) {
                    this.Encrypt = Encrypt;
                }

                public void setFormat(String Format) {
                    this.Format = Format;
                }

                public void setFps(String Fps) {
                    this.Fps = Fps;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }

                public void setJobId(String JobId) {
                    this.JobId = JobId;
                }

                public void setModificationTime(String ModificationTime) {
                    this.ModificationTime = ModificationTime;
                }

                public void setPlayURL(String PlayURL) {
                    this.PlayURL = PlayURL;
                }

                public void setPreprocessStatus(String PreprocessStatus) {
                    this.PreprocessStatus = PreprocessStatus;
                }

                public void setSize(int Size) {
                    this.Size = Size;
                }

                public void setStatus(String Status) {
                    this.Status = Status;
                }

                public void setStreamType(String StreamType) {
                    this.StreamType = StreamType;
                }

                public void setWidth(int Width) {
                    this.Width = Width;
                }
            }
        }

        /**
         * Descriptive record for the video as a whole, separate from the stream list; every field
         * here is a String, including Duration, which also appears on each stream.
         */
        public static class VideoBaseBean {

            private String CoverURL;
            /**
             * CreationTime is text in both this class and PlayInfoBean, so ordering by it depends
             * on the string format rather than on a parsed date.
             */
            private String CreationTime;
            private String Duration;
            private String MediaType;
            private String OutputType;
            private String Status;
            private String Title;
            private String TranscodeMode;
            /**
             * Identifier of the video as a String; nothing in this class links it to RequestId or
             * to the streams' JobId.
             */
            private String VideoId;

            public String getCoverURL() {
                return CoverURL;
            }

            public String getCreationTime() {
                return CreationTime;
            }

            public String getDuration() {
                return Duration;
            }

            public String getMediaType() {
                return MediaType;
            }

            public String getOutputType() {
                return OutputType;
            }

            public String getStatus() {
                return Status;
            }

            public String getTitle() {
                return Title;
            }

            public String getTranscodeMode() {
                return TranscodeMode;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setCoverURL(String CoverURL) {
                this.CoverURL = CoverURL;
            }

            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }

            public void setDuration(String Duration) {
                this.Duration = Duration;
            }

            public void setMediaType(String MediaType) {
                this.MediaType = MediaType;
            }

            public void setOutputType(String OutputType) {
                this.OutputType = OutputType;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setTranscodeMode(String TranscodeMode) {
                this.TranscodeMode = TranscodeMode;
            }

            public void setVideoId(String VideoId) {
                this.VideoId = VideoId;
            }
        }
    }
}
