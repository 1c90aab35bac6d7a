/*
 * Holds the playback state as static fields shared by the whole process: the current article, its
 * chapter list, a playing flag and the index within that list. Broadcast action names are kept
 * here as string constants. Two helpers read the shared state without changing it: one matches an
 * item id against the current article, the other checks that a chapter list is loaded.
 */
package com.cyrano.zgjsb.read.service;

import com.cyrano.zgjsb.bean.read.info.AudioChapterListItem;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;

import java.util.List;

/**
 * desc 播放音频的管理类
 */

public class GlobalAudioManager {
    //发送广播,更新进度条
    public static final String SEND_UPDATE_SEEK_BAR = "SEND_UPDATE_SEEK_BAR";
    //发送广播，更新章节列表
    public static final String SEND_UPDATE_CHAPTER_LIST = "SEND_UPDATE_CHAPTER_LIST";
    //发送广播，小结播放拖动结束
    public static final String SEND_UPDATE_CURRENT_POSITION = "SEND_UPDATE_CURRENT_POSITION";
    //发送广播，定时播放结束
    public static final String SEND_TIMER_STOP = "SEND_TIMER_STOP";
    //接收广播、功能悬浮窗
    public static final String RECEIVE_FLOAT_BUTTON = "RECEIVE_FLOAT_BUTTON";
    public static final String SEND_FLOAT_BUTTON = "SEND_FLOAT_BUTTON";
    //当前播放的文章
    public static AudioListItem audioListItem;
    //当前播放列表
    public static List<AudioChapterListItem> globalAudioChapterList;
    //当前是否在播放
    public static boolean isPlaying = false;
    //当前播放在列表第几个
    public static int position = 0;
    //广播，刷新其他几本栏目
    public static final String REFRESH_END = "childFragmentRefreshEnd";
    //广播，栏目改变
    public static final String CLASS_CHANGE = "personGensChange";


    /**
     * Returns true only when an article is set and its item id equals the given one, so a null
     * argument yields false.
     */
    public static boolean isCurrentItem(String itemId){
        if(audioListItem != null && audioListItem.getItemId().equals(itemId)){
            return true;
        }
        return false;
    }

    public static boolean isPlayListOk(){
        // A null list and an empty list both count as not ready for playback.
        if(globalAudioChapterList != null && globalAudioChapterList.size() > 0){
            return true;
        }
        return false;
    }
}
