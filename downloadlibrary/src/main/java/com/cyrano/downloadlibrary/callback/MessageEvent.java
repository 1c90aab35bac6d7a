/*
 * Carries a short source code plus optional id, parentId and url. The constructors set only
 * source, or source and url, so id and parentId stay null until their setters are called.
 */
package com.cyrano.downloadlibrary.callback;

/**
 * 下载消息：source 1 听书章节下载完成，2 杂志资源下载完成，3 杂志某期全部下载完成，10 加入书架
 */
public class MessageEvent {

    /**
     * Because this is a short, an int literal needs a cast when passed to a constructor, as in new
     * MessageEvent((short) 1).
     */
    private short source;
    private String id;
    private String parentId;
    /**
     * Apart from source, url is the only field that a constructor can set.
     */
    private String url;

    public MessageEvent(short source) {
        this.source = source;
    }

    public MessageEvent(short source, String url) {
        this.source = source;
        this.url = url;
    }

    public short getSource() {
        return source;
    }

    public void setSource(short source) {
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
