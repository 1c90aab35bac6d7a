/*
 * Describes one chapter of an audio item. Gson fills chapter_id, chapter_name, file_size and
 * http_file_name, while id, audioItemId and downloadStatus have no annotation and are normally set
 * in code or through the seven-argument constructor. Being Serializable, an instance keeps its
 * download status when serialized.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description: 听书章节列表数据模型
 * <br/>
 */

public class AudioChapterListItem implements Serializable{
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * It has no annotation, so Gson only fills it from a key named audioItemId; otherwise it stays
     * null until set.
     */
    private String audioItemId;

    /**
     * Gson uses the no-arg constructor, so this initializer runs and a chapter parsed without a
     * downloadStatus key reports 0. Other values carry no meaning defined here.
     */
    private int downloadStatus = 0;
    @SerializedName("chapter_id")
    private String chapterId;
    @SerializedName("chapter_name")
    private String chapterName;
    /**
     * The size is kept as text, so callers comparing or summing sizes must parse it first; a
     * missing key gives null.
     */
    @SerializedName("file_size")
    private String fileSize;
    @SerializedName("http_file_name")
    private String httpFileName;

    public AudioChapterListItem() {
    }

    /**
     * Parameter order differs from field order: audioItemId and downloadStatus come last, after
     * httpFileName. Positional callers must follow this order.
     */
    public AudioChapterListItem(Long id, String chapterId, String chapterName,
            String fileSize, String httpFileName, String audioItemId, int downloadStatus) {
        this.id = id;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.fileSize = fileSize;
        this.httpFileName = httpFileName;
        this.audioItemId = audioItemId;
        this.downloadStatus = downloadStatus;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getHttpFileName() {
        return httpFileName;
    }

    public void setHttpFileName(String httpFileName) {
        this.httpFileName = httpFileName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAudioItemId() {
        return audioItemId;
    }

    public void setAudioItemId(String audioItemId) {
        this.audioItemId = audioItemId;
    }
}
