package com.cyrano.somnambulist;

import static org.junit.Assert.assertNotNull;

import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui_custom.activity.push.PushArticleDetailActivity;

import org.junit.Test;

public class StartPushTest extends StartBase {

    @Test
    public void pushArticleOpensFromItsList() {
        login();
        MainActivity main = open(MainActivity.class);
        main.findViewById(id("i_three")).performClick();
        assertNotNull(awaitText(main, "通知公告"));
        click(awaitText(main, "关于开展集邮知识竞赛的通知"));
        PushArticleDetailActivity article = openStarted(PushArticleDetailActivity.class);
        finishPages(article);
        assertNotNull(awaitText(article, "关于开展集邮知识竞赛的通知"));
        assertNotNull(await(article.getWindow().getDecorView(), v -> v.getId() == id("tv_annex_name") && v.isShown()));
    }
}
