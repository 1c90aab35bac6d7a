/*
 * Holds one page image download as a source url, a file name and a target directory; all three are
 * set once in the constructor, since there are no setters.
 */
package com.cyrano.somnambulist.function.newspaper.service;

/**
 * 一张版面图片的下载任务：地址、保存文件名和保存目录
 */
public class PageImageMission {
    private String url;
    private String saveName;
    private String savePath;

    public PageImageMission(String url, String saveName, String savePath) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }
}
