/*
 * Describes one video file found on the device: its name, thumbnail path, file path, suffix and
 * size, plus a select flag that can be toggled. Everything except select is fixed at construction.
 * The class is Serializable, so it can be passed whole through Java serialization.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;

/**
 * 本机的一个视频文件: 名称、缩略图、文件路径、后缀、大小, 以及是否被选中发送
 */
public class FileVedioBean implements Serializable {
    private String fileName;
    private String fileUrl;
    private String filePath;
    /**
     * The only mutable field, so a list screen can mark or unmark a file for sending.
     */
    private boolean select;
    private String suffix;
    /**
     * A long, so sizes above Integer.MAX_VALUE still fit. The unit is not fixed here.
     */
    private long size;

    public FileVedioBean(String fileName, String fileUrl, String filePath, boolean select, String suffix, long size) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.select = select;
        this.suffix = suffix;
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    /** 缩略图路径 */
    public String getFileUrl() {
        return fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSuffix() {
        return suffix;
    }

    public long getSize() {
        return size;
    }
}
