/*
 * Delivers the final province, city and area strings once selection completes.
 */
package com.cyrano.somnambulist.function.meetings;

/**
 * 会议城市选择完成的回调
 */
public interface MeetingChoseFinishListener {
    void choseInformation(String province, String city, String area);
}
