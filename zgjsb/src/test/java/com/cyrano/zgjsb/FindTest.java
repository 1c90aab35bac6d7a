/*
 * Drives the main screen's find tab against the in-process server. It checks that a signed-in
 * reader's credits label matches the server's account, and that the task, ranking and good-detail
 * screens open. It also checks that a guest is asked to sign in before exchanging and that reading
 * credits can be claimed only once. Each screen the app starts is checked through started(), which
 * takes the next started intent and asserts its class. usableCredits() reads the balance from the
 * server itself, so the screen is compared with the stored value.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cyrano.zgjsb.find.activity.FindGoodDetailsActivity;
import com.cyrano.zgjsb.find.activity.FindRankingActivity;
import com.cyrano.zgjsb.find.activity.FindReadActivity;
import com.cyrano.zgjsb.find.activity.FindReadSuccessActivity;
import com.cyrano.zgjsb.find.activity.FindTaskActivity;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class FindTest extends AppTest {

    @Test
    public void aReaderSeesCreditsTasksRankingAndAGoodToExchange() throws Exception {
        // signIn leaves PersonUtil.memberInfo set, so the tab and the exchange below act for a
        // member rather than a guest.
        signIn();
        MainActivity main = findTab();
        TextView credits = byId(main, "integral");
        // Read from the server rather than the screen, so the label is checked against the stored
        // balance; it is also held in an effectively final local that the lambda below can
        // capture.
        String held = usableCredits();
        assertTrue(until(() -> credits.getText().toString().equals(held), 3000));

        byId(main, "find_task").performClick();
        FindTaskActivity tasks = open(FindTaskActivity.class, started(FindTaskActivity.class));
        assertTrue(shows(tasks, "今日还可完成0次", 3000)); // the 登录 task: signed in today
        tap(tasks, "阅读时长");
        // The reading screen's start is only asserted and never opened, so the next clicks still
        // go to the find tab on main.
        started(FindReadActivity.class);

        // A gap before the next click, the same pause the register flow in AppTest needs between
        // clicks.
        settle(100);
        byId(main, "find_ranking").performClick();
        FindRankingActivity ranking = open(FindRankingActivity.class, started(FindRankingActivity.class));
        TabLayout tabs = byId(ranking, "tab_layout");
        // Each tab's page is searched through the fragment that the pager's adapter returns for
        // the same index.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) byId(ranking, "view_pager")).getAdapter();
        for (int i = 0; i < tabs.getTabCount(); i++) { // 总榜 ranks the credits held, 日榜 those earned today
            String tab = String.valueOf(tabs.getTabAt(i).getText());
            View page = pages.getItem(i).getView();
            assertTrue(until(() -> byText(page, "集邮读者") != null, 3000));
            if (tab.equals("总榜")) assertNotNull(byText(page, held + "积分"));
            // Only the total board may show the held balance, so the two tabs are shown to rank
            // different amounts.
            if (tab.equals("日榜")) assertNull(byText(page, held + "积分"));
        }

        // The good's row is still laid out on main's find tab, so tapping its title starts the
        // details screen.
        tap(main, "纪念邮册");
        FindGoodDetailsActivity good = open(FindGoodDetailsActivity.class, started(FindGoodDetailsActivity.class));
        assertTrue(shows(good, "纪念邮册", 1000));
        byId(good, "exchange").performClick();
        settle(200);
        // A signed-in reader gets the exchange dialog, found by its class name used as the
        // fragment tag, rather than the sign-in prompt the guest test expects.
        assertNotNull(good.getSupportFragmentManager().findFragmentByTag("com.cyrano.zgjsb.find.view.FindGoodDetailsDialog"));
    }

    @Test
    public void aGuestIsAskedToSignInBeforeExchanging() {
        // No signIn here: AppTest's setup clears PersonUtil.memberInfo, so this runs as a guest.
        MainActivity main = findTab();
        assertTrue(shows(main, "纪念邮册", 3000));
        tap(main, "纪念邮册");
        FindGoodDetailsActivity good = open(FindGoodDetailsActivity.class, started(FindGoodDetailsActivity.class));
        byId(good, "exchange").performClick();
        settle(200);
        assertNotNull(dialogText("登录"));
    }

    @Test
    public void readingCreditsAreClaimedOnceADay() throws Exception {
        signIn();
        // Read on the server before the claim, so the check below compares two server readings.
        int before = Integer.parseInt(usableCredits());
        FindReadActivity read = open(FindReadActivity.class);
        assertTrue(shows(read, "阅读10分钟", 3000));
        byId(read, "time_button").performClick();
        // The success screen's start is taken from the queue here, so it cannot be mistaken for a
        // later start.
        started(FindReadSuccessActivity.class);
        // One claim adds exactly 5: with 120 before, the server must now report 125.
        assertEquals(before + 5, Integer.parseInt(usableCredits()));
        settle(100);
        byId(read, "time_button").performClick();
        assertTrue(toasted("暂时不满足积分领取的条件", 3000)); // the server refuses a second claim today
    }

    private static String usableCredits() throws Exception {
        // Takes the first usable_credits value in the account reply, written as a quoted string of
        // digits; a reply without it fails the assertion instead of returning null.
        Matcher m = Pattern.compile("\"usable_credits\":\"(\\d+)\"").matcher(ask("member.user.credits.account.info", "user_id", PersonUtil.getCurrentUserId()));
        assertTrue(m.find());
        return m.group(1);
    }

    private MainActivity findTab() {
        // Opened directly rather than through startApp, so the launcher and its guide are skipped.
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_find);
        settle(300);
        return main;
    }

    private Intent started(Class<?> screen) {
        // The cap is one second; if nothing started, next is null and getComponent throws, which
        // fails the test.
        Intent next = nextStarted(1000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
