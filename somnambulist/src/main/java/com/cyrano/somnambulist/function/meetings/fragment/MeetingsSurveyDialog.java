/*
 * Reuses the vote dialog for surveys: getStyle sends 2 instead of 1 both when loading and when
 * submitting, getTitle changes the headings, and the survey listener is adapted onto the vote
 * listener.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

/**
 * 会议调查问卷：与会议表决同一界面，提交类型为调查
 */
public class MeetingsSurveyDialog extends MeetingsVoteDialog {

    @Override
    protected int getStyle() {
        return 2;
    }

    @Override
    protected String getTitle() {
        return "会议调查";
    }

    public void setOnSubmitSurveyListener(OnSubmitSurveyListener listener) {
        setOnSubmitVoteListener(listener::onSubmitSuccess);
    }

    public interface OnSubmitSurveyListener {
        void onSubmitSuccess();
    }
}
