/*
 * Opens PrefectSortsActivity for several modules by id against the in-process ApiServer and checks
 * the rows each shows. These are the credits shop, with goods, a credit count and a task whose
 * button leads to the profile screen, plus three other lists. One test holds the shop's io work on
 * an RxJava TestScheduler until the screen is destroyed, to check that late replies raise no
 * errors.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrano.somnambulist.ui.activity.PrefectSortsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonInformationActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PersonPrefectureTest extends PersonBase {

    /**
     * Builds the screen visible but does not settle, so each caller waits for its own rows.
     */
    private static Activity module(String name, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrefectSortsActivity.class)
                .putExtra("moduleName", name).putExtra("moduleId", id);
        return Robolectric.buildActivity(PrefectSortsActivity.class, intent).setup().visible().get();
    }

    @Test
    public void creditsShopShowsCreditsAndGoods() throws Exception {
        config();
        login();
        Activity shop = module("积分商城", "22");
        assertTrue(settle(5000, () -> text(shop.getWindow().getDecorView(), "纪念邮册") != null));
        assertTrue(settle(3000, () -> text(shop.getWindow().getDecorView(), "500") != null));
        assertTrue(settle(3000, () -> text(shop.getWindow().getDecorView(), "完善资料") != null));
        ((View) text(shop.getWindow().getDecorView(), "完善资料").getParent()).findViewById(R.id.tv_complete).performClick(); // 去完成
        // tv_complete is looked up within the parent of the task's text, so the button of that
        // task's row is the one pressed. The started activity is read from the application's
        // shadow.
        assertEquals(PersonInformationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void creditsShopLeftBeforeItsRepliesCloses() throws Exception {
        config();
        login();
        TestScheduler held = new TestScheduler(); // the shop's requests wait until the reader has left
        // Schedulers.io() consults RxJavaPlugins on every call, so the handler must be set before
        // the screen is built for its requests to land on the held scheduler.
        RxJavaPlugins.setIoSchedulerHandler(io -> held);
        List<Throwable> crashes = new ArrayList<>(); // on a device these go to the thread's uncaught handler: the app dies
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrefectSortsActivity.class)
                    .putExtra("moduleName", "积分商城").putExtra("moduleId", "22");
            // The whole lifecycle runs to destroy before triggerActions releases the held work, so
            // every reply arrives after the screen is gone.
            Robolectric.buildActivity(PrefectSortsActivity.class, intent).setup().pause().stop().destroy();
            held.triggerActions();
            settle(500, null);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // RxJavaPlugins handlers are global. Without the reset, later tests would keep the
            // held scheduler and the collecting error handler.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void industryNewsTopicsAndVotesListed() throws Exception {
        config();
        String[][] held = {{"1", "2027年生肖邮票即将发行"}, {"8", "邮市年末行情综述"}, {"25", "最佳邮票评选"}}; // the server's rows of each list
        // The module id is the assertion message, so a failure names its module. No login is made
        // before these lists.
        for (String[] list : held) {
            Activity screen = module("专区", list[0]);
            assertTrue(list[0], settle(5000, () -> text(screen.getWindow().getDecorView(), list[1]) != null));
        }
    }
}
