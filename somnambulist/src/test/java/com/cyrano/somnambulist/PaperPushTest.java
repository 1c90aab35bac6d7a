/*
 * Drives the questionnaire entries of the main screen against the local server. A member is signed
 * in through the person service, opens the satisfaction survey from the list, and then either
 * submits an answer or is refused. A link-type entry is also checked to open a web page. Each
 * answer test reads both the app's toasts and screens and the server's own record through ask, so
 * a success toast with nothing stored still fails.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.WebViewActivity;
import com.cyrano.somnambulist.ui_custom.activity.push.PushQuestionDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PaperPushTest extends StartBase {

    /**
     * Walks from the main screen to the questionnaire list and returns only once the satisfaction
     * survey entry shows, so callers can click it at once. The answered test calls it a second
     * time to revisit the list.
     */
    private MainActivity questionnaires() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(id("i_three")).performClick();
        click(awaitText(main, "问卷调查"));
        assertNotNull(awaitText(main, "读者满意度调查"));
        return main;
    }

    /**
     * The member info is saved before the list is opened so that the detail screen runs as that
     * member. The detail screen is taken from the activity the click started, and it is returned
     * only once its first question shows.
     */
    private PushQuestionDetailActivity openQuestionnaire(String mobile, String password) {
        AppInfoManager.saveMemberInfo(ApiManager.getPersonService()
                .doSmsLogin(ParamFactory.accountPasswordParam(mobile, password)).blockingFirst().getResult().getMember_info());
        click(awaitText(questionnaires(), "读者满意度调查"));
        PushQuestionDetailActivity detail = openStarted(PushQuestionDetailActivity.class);
        assertNotNull(awaitText(detail, "您最喜欢哪个栏目？"));
        return detail;
    }

    @Test
    public void questionnaireIsAnsweredAndSubmitted() throws Exception {
        PushQuestionDetailActivity detail = openQuestionnaire("13800000001", "123456");
        click(awaitText(detail, "邮市"));
        detail.findViewById(id("tv_sure")).performClick();
        // Success needs three things: the success toast within the 5000 ms given to settle, a
        // finishing screen, and the server listing publish 2 as answered.
        assertTrue(settle(() -> "提交成功~".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(detail.isFinishing());
        String held = ask("act=publish.class.questionnaire.list&publish_id=2");
        assertTrue(held, held.contains("\"is_answered\":1"));
        // Opening the same entry again after answering shows a dialog whose text says this survey
        // was already completed.
        click(awaitText(questionnaires(), "读者满意度调查"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("您已完成本次调查")));
    }

    @Test
    public void unansweredQuestionIsRefused() throws Exception {
        // A second account that picks no option, so pressing submit must be refused.
        PushQuestionDetailActivity detail = openQuestionnaire("13800000002", "654321");
        detail.findViewById(id("tv_sure")).performClick();
        // The condition is always false, so settle serves only to let time pass before the toast
        // is read.
        settle(() -> false, 500);
        assertEquals("您还有未完成的题目~", ShadowToast.getTextOfLatestToast());
        // A refused submit keeps the screen open, and the server must not list publish 2 as
        // answered.
        assertFalse(detail.isFinishing());
        String held = ask("act=publish.class.questionnaire.list&publish_id=2");
        assertFalse(held, held.contains("\"is_answered\":1"));
    }

    @Test
    public void linkQuestionnaireOpensInTheWebView() {
        login();
        // The link-type entry starts WebViewActivity, whose WebView must load the survey page
        // served under files on the server's own port.
        click(awaitText(questionnaires(), "集邮爱好者网上调查"));
        WebViewActivity web = openStarted(WebViewActivity.class);
        WebView view = (WebView) await(web.getWindow().getDecorView(), v -> v instanceof WebView);
        assertEquals("http://127.0.0.1:" + server.getPort() + "/files/survey.html", shadowOf(view).getLastLoadedUrl());
    }
}
