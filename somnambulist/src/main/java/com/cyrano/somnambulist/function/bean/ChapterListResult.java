/*
 * Chapters of an audio book.
 */
package com.cyrano.somnambulist.function.bean;

import com.cyrano.somnambulist.function.bean.ReadListResult;

import java.util.List;

/**
 * Paged reply: status and paging come from BaseResult, and chapters come in audio_chapter_list.
 * Each entry reuses the Chapter type nested deep inside ReadListResult, so that class's shape
 * governs every entry.
 */
public class ChapterListResult extends BaseResult {
    private List<ReadListResult.DataBean.ListBean.Chapter> audio_chapter_list;

    public List<ReadListResult.DataBean.ListBean.Chapter> getAudio_chapter_list() {
        return audio_chapter_list;
    }

    public void setAudio_chapter_list(List<ReadListResult.DataBean.ListBean.Chapter> audio_chapter_list) {
        this.audio_chapter_list = audio_chapter_list;
    }
}
