/*
 * Callback interface through which audio playback reports its state code, total duration, chapter
 * position and track name.
 */
package com.cyrano.somnambulist.service;

/**
 * 音频播放状态变化的回调
 */
public interface AudioStatesChangeListener {

    void audioStatesChange(String statesCode, String... msg);

    void audioTotalTimeChange(int mediaTotalTime);

    void audioPlayChapterPosition(int position);

    void audioPlayName(String playName);
}
