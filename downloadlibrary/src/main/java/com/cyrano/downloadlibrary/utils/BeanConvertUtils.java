/*
 * Converts a magazine article into the same type 2 MessageEvent that DownloadTaskHelper posts for
 * magazine files.
 */
package com.cyrano.downloadlibrary.utils;

import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.callback.MessageEvent;

/**
 * 下载库的数据转换
 */
public class BeanConvertUtils {

    public static MessageEvent bean2Message(MagazineArticle article) {
        MessageEvent event = new MessageEvent((short) 2);
        event.setId(article.getId());
        event.setParentId(article.getSub_id());
        // The url field carries the article's local audio path, which stays null until its
        // download completes.
        event.setUrl(article.getAudio());
        return event;
    }
}
