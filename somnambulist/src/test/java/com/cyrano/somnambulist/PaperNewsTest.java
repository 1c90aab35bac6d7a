/*
 * Tests the news screens: picture galleries, video and live review details, QR scanning and its
 * history, the web view for scanned links, the subscribed-officials tab and the map tab. Detail
 * screens are opened directly with the intent extras a list would pass. Tab tests go through the
 * main screen via newsTab. Server state is checked afterwards with ask. The map test works out
 * where a marker sits on screen and touches it there.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.NewsLiveReviewListResultBean;
import com.cyrano.somnambulist.function.bean.SubscribeArticleDailyListResult;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.PrefectSortsActivity;
import com.cyrano.somnambulist.ui.activity.details.ArticlQrCodeActivity;
import com.cyrano.somnambulist.ui.activity.details.QRCodeWebActivity;
import com.cyrano.somnambulist.ui.activity.news.LiveReviewDetailActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsPictureDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsVideoDetailsActivity;
import com.cyrano.somnambulist.ui.activity.prefecture.ScanCodeReadNewspaperActivity;
import com.cyrano.somnambulist.ui.activity.prefecture.SpecialArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui_custom.activity.news.NewsSubscribeDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class PaperNewsTest extends StartBase {

    /** The list row the news lists hand to the detail screens under "data". */
    private Intent article(Class<?> screen, String id, String type) {
        // Only the id and type are set, so the titles the tests wait for must come from what the
        // screen loads for that id.
        NewsArticleListResultBean.NewspaperNewsTitleBean bean = new NewsArticleListResultBean.NewspaperNewsTitleBean();
        bean.setArticle_id(id);
        bean.setArticle_type(type);
        return new Intent(app, screen).putExtra("data", bean);
    }

    @Test
    public void pictureGalleryIsPagedAndCollected() throws Exception {
        login();
        NewsPictureDetailsActivity gallery = open(NewsPictureDetailsActivity.class, article(NewsPictureDetailsActivity.class, "203", "2"));
        assertNotNull(awaitText(gallery, "图说：邮票上的长城"));
        TextView index = gallery.findViewById(id("tv_index"));
        TextView describe = gallery.findViewById(id("tv_describe"));
        // Index and caption are compared as one string, so a failed assertion shows both at once.
        assertEquals("1/2 八达岭", index.getText() + " " + describe.getText());
        ((ViewPager) gallery.findViewById(id("vp_picture"))).setCurrentItem(1);
        assertEquals("2/2 慕田峪", index.getText() + " " + describe.getText());
        gallery.findViewById(id("img_collect")).performClick();
        // The condition never holds, so this waits the full 1000 ms before the server is asked
        // whether the article is collected.
        settle(() -> false, 1000);
        String held = ask("act=news.class.get.article.info&article_id=203");
        assertTrue(held, held.contains("\"is_collect\":1"));
    }

    @Test
    public void videoDetailPlaysTheServersVideo() {
        login();
        NewsVideoDetailsActivity video = open(NewsVideoDetailsActivity.class, article(NewsVideoDetailsActivity.class, "204", "3"));
        assertNotNull(awaitText(video, "视频：集邮展览现场"));
        VideoView view = video.findViewById(id("vv_video"));
        assertEquals("http://127.0.0.1:" + server.getPort() + "/files/video204.mp4", shadowOf(view).getVideoURIString());
    }

    @Test
    public void liveReviewShowsItsMessages() {
        login();
        NewsLiveReviewListResultBean.NewspaperNewsTitleBean bean = new NewsLiveReviewListResultBean.NewspaperNewsTitleBean();
        bean.setArticle_id("204");
        bean.setTitle("视频：集邮展览现场");
        LiveReviewDetailActivity live = open(LiveReviewDetailActivity.class,
                new Intent(app, LiveReviewDetailActivity.class).putExtra("liveReviewBean", bean));
        assertNotNull(awaitText(live, "视频：集邮展览现场"));
        assertNotNull(awaitText(live, "邮展开幕式现在开始。"));
    }

    /** Opens the QR camera as the news screens do and hands it a scanned text, as the camera's decoder does. */
    private ScanCodeReadNewspaperActivity scan(String text) {
        login();
        ArticlQrCodeActivity camera = open(ArticlQrCodeActivity.class);
        // The success callback gets the text directly, with no camera decode. The camera must
        // finish and start the reading screen.
        camera.onScanQRCodeSuccess(text);
        assertTrue(camera.isFinishing());
        return openStarted(ScanCodeReadNewspaperActivity.class);
    }

    @Test
    public void scannedCodeIsLookedUpAndKept() {
        String title = "2027年生肖邮票即将发行";
        ScanCodeReadNewspaperActivity read = scan("QR101");
        click(awaitText(read, title));
        assertNotNull(awaitText(openStarted(SpecialArticleReadDetailsActivity.class), title));
        PrefectSortsActivity history = open(PrefectSortsActivity.class,
                new Intent(app, PrefectSortsActivity.class).putExtra(PrefectSortsActivity.MODULE_ID, "26"));
        click(awaitText(history, title));
        assertEquals("101", awaitStarted(5000).getStringExtra(SpecialArticleReadDetailsActivity.EXTRA_ID));
    }

    @Test
    public void unknownCodeIsRefused() throws Exception {
        ScanCodeReadNewspaperActivity read = scan("QR999");
        assertNotNull(awaitText(read, "内容不存在"));
        String held = ask("act=newspaper.scan.read.list");
        // The server's scan history must not record a code that found nothing.
        assertTrue(held, !held.contains("QR999"));
    }

    @Test
    public void scannedWebLinkOpensInTheQrWebView() {
        String link = "http://127.0.0.1:" + server.getPort() + "/files/article101.html";
        QRCodeWebActivity web = open(QRCodeWebActivity.class, new Intent(app, QRCodeWebActivity.class).putExtra("html_URL", link));
        // The link must appear as text on the screen and also be the web view's last loaded URL.
        assertNotNull(awaitText(web, link));
        WebView view = (WebView) await(web.getWindow().getDecorView(), v -> v instanceof WebView);
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
    }

    /** The main screen on the news tab of the given name. */
    private MainActivity newsTab(String name) {
        login();
        MainActivity main = open(MainActivity.class);
        assertNotNull(awaitText(main, "要闻"));
        // Only a shown TextView whose text equals the tab name is tapped.
        click(await(main.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown() && name.contentEquals(((TextView) v).getText())));
        return main;
    }

    @Test
    public void subscribedAreaFollowsAnOfficialAndPagesItsDailyList() throws Exception {
        // Nine newer officials that published nothing: the daily list's second page (10 a page) holds 上海市集邮协会 alone.
        for (int i = 0; i < 9; i++) seed("officials", "official_id");
        MainActivity main = newsTab("订阅");
        assertNotNull(awaitText(main, "北京市集邮协会"));
        View follow = awaitText(main, "+订阅");
        click(follow);
        // The button's label must change to 已订阅, and the server's follow list must then name the
        // official.
        assertTrue(settle(() -> awaitText(main, "已订阅") != null, 3000));
        String held = ask("act=member.user.follow.list");
        assertTrue(held, held.contains("北京市集邮协会"));

        while (!(follow instanceof RecyclerView)) follow = (View) follow.getParent();
        // The loop above climbs from the follow button through its parents to the RecyclerView
        // that holds it.
        RecyclerView list = (RecyclerView) follow;
        // Each poll scrolls to the last row so further pages can load. It stops once the footer
        // text 没有更多数据 appears, or after 8000 ms.
        assertTrue(settle(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(list, v -> v instanceof TextView && "没有更多数据".contentEquals(((TextView) v).getText())) != null;
        }, 8000));
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The first page's ten rows plus the second page's single row make 11, so index 10 is that
        // last row.
        assertEquals(11, rows.size());
        assertEquals("上海市集邮协会", ((SubscribeArticleDailyListResult.OfficialListBean) rows.get(10)).getOfficialName());
    }

    @Test
    public void officialPageShowsItsArticles() {
        MainActivity main = newsTab("订阅");
        click(await(main.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && "北京市集邮协会".contentEquals(((TextView) v).getText())));
        NewsSubscribeDetailsActivity official = openStarted(NewsSubscribeDetailsActivity.class);
        assertNotNull(awaitText(official, "北京市集邮协会"));
        assertNotNull(awaitText(official, "集邮文化节开幕"));
    }

    @Test
    public void mapMarkerOpensItsArticles() {
        MainActivity main = newsTab("地图");
        MapView map = (MapView) await(main.getWindow().getDecorView(), v -> v instanceof MapView && v.isShown());
        // The never-true condition just lets 1500 ms pass so the map can lay out before its size
        // is read.
        settle(() -> false, 1500);
        // Beijing's marker, placed by Web Mercator around the map's camera (25.329664, 105.200686, zoom 3.5)
        double size = 256 * map.getResources().getDisplayMetrics().density * Math.pow(2, 3.5);
        // size is the world's width in pixels at zoom 3.5. It is 256 × density × 11.314, about
        // 2896 at density 1. The longitude gap of 11.199314° is 0.03111 of 360°, so x lands about
        // 90 px right of the map's centre.
        float x = (float) ((116.40 - 105.200686) / 360 * size + map.getWidth() / 2.0);
        // Screen y grows downward, so the camera's northing minus Beijing's gives a negative
        // offset. At density 1, (0.0728 − 0.1211) × 2896 is about −140 px, and the 5 px subtracted
        // moves the touch a little higher still.
        float y = (float) ((mercator(25.329664) - mercator(39.90)) * size + map.getHeight() / 2.0) - 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make one tap on the map.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(settle(() -> {
            // The test succeeds once any showing dialog has a visible TextView reading 集邮文化节开幕.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                        && "集邮文化节开幕".contentEquals(((TextView) v).getText())) != null) return true;
            }
            return false;
        }, 5000));
    }

    private static double mercator(double latitude) {
        // The result is ln((1+sinφ)/(1−sinφ))/(4π), the Web Mercator northing as a fraction of the
        // world's height. It is 0 at the equator, about 0.1211 at 39.90 and about 0.0728 at
        // 25.329664.
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
