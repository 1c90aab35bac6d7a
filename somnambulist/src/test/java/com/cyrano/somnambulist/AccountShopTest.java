/*
 * Robolectric UI tests for the points shop, its exchange records and the free subscription order,
 * each run against the local test server as a signed-in user. A test clicks a view and reads the
 * Intent that the screen started. openNext then builds the next screen from that Intent, and the
 * test waits for the expected text. Data the screens cannot create is set up on the server with
 * plain HTTP calls through ask, which are also used to check what was stored. The inherited
 * config() and login() run before every test, so each one starts signed in.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.apiserver.Seed;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.PrefectSortsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonAddressActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonEditAddressActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonOrderActivity;
import com.cyrano.somnambulist.ui.activity.prefecture.OrderDetailActivity;
import com.cyrano.somnambulist.ui.activity.prefecture.shop.PerfectureConversionDetailsActivity;
import com.cyrano.somnambulist.ui.activity.prefecture.shop.PerfectureConversionRecordActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AccountShopTest extends PersonBase {

    @Before
    public void signedIn() {
        config();
        login();
    }

    /**
     * Asserts that the screen 'from' started last is of the expected class. It then builds that
     * screen from the same Intent so its extras arrive, and gives it 300 ms before returning.
     * Robolectric's getNextStartedActivity removes the Intent from the queue. If nothing was
     * started, next is null and the call fails with an exception instead of an assertion message.
     */
    private static <T extends Activity> T openNext(Activity from, Class<T> screen) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().visible().get();
        settle(300, null);
        return activity;
    }

    /**
     * Sends a GET to the test server's API on server.getPort() with the current user token
     * appended and returns the body as UTF-8. The query is used exactly as given, so callers must
     * URL-encode any non-ASCII values themselves. try-with-resources closes the stream even when
     * the read fails.
     */
    private static String ask(String query) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.getPort() + "/zgjsb_api/v1/?" + query + "&token=" + AppInfoManager.getUserToken());
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * True once any view under the window's decor view matches the text, polling for up to 5000
     * ms.
     */
    private static boolean shows(Activity activity, String text) throws Exception {
        return settle(5000, () -> text(activity.getWindow().getDecorView(), text) != null);
    }

    @Test
    public void exchangedGoodsListedInRecordsWithDetails() throws Exception {
        // Stores a consignee on the server first, because the exchange details screen later checks
        // the consignee line.
        ask("act=member.user.address.set&consignee=" + URLEncoder.encode("张三", "UTF-8") + "&phone=13800000001&address="
                + URLEncoder.encode("东四十条1号", "UTF-8"));
        ask("act=shop.goods.exchange&goods_id=1&total_num=1"); // nothing in this app sends an exchange: made on the server
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle(1000, null);
        ((BottomNavigationView) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_five);
        // The page behind the bottom navigation item loads after the selection. The test waits
        // until tab_integral exists and is shown, because clicking earlier would be a call on a
        // null view.
        assertTrue(settle(5000, () -> main.findViewById(R.id.tab_integral) != null && main.findViewById(R.id.tab_integral).isShown()));
        main.findViewById(R.id.tab_integral).performClick();
        Activity shop = openNext(main, PrefectSortsActivity.class);
        assertTrue(shows(shop, "纪念邮册"));
        assertTrue(shows(shop, "200"));
        shop.findViewById(R.id.tv_conversion_record).performClick();
        Activity records = openNext(shop, PerfectureConversionRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        assertTrue(settle(5000, () -> text(rows, "纪念邮册") != null));
        // The match can be a nested text view. Walking up the parents until the direct child of
        // rows is reached gives the whole row item, and that item is what gets clicked.
        View row = text(rows, "纪念邮册");
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity details = openNext(records, PerfectureConversionDetailsActivity.class);
        // Checked without further polling, relying only on openNext's 300 ms settle.
        assertNotNull(text(details.getWindow().getDecorView(), "商品：纪念邮册"));
        assertNotNull(text(details.getWindow().getDecorView(), "收货人：张三"));
    }

    @Test
    public void freeSubscriptionNeedsAnAddressThenIsOrdered() throws Exception {
        // Opens the module screen directly with moduleName and moduleId extras instead of
        // navigating to it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrefectSortsActivity.class)
                .putExtra("moduleName", "免费订阅").putExtra("moduleId", "17");
        Activity module = Robolectric.buildActivity(PrefectSortsActivity.class, intent).setup().visible().get();
        settle(300, null);
        module.findViewById(R.id.btn_get_free).performClick();
        Intent next = shadowOf(module).getNextStartedActivity();
        // The controller is kept, not just the activity, so the order screen can later be put
        // through pause and resume.
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().visible();
        OrderDetailActivity order = controller.get();
        assertTrue(shows(order, "中国集邮报全年订阅"));
        order.findViewById(R.id.btn_subscribe).performClick();
        // With no consignee chosen, pressing subscribe only produces this toast.
        assertEquals("请您添加收货人信息", toast());

        order.findViewById(R.id.tv_type).performClick();
        Activity addresses = openNext(order, PersonAddressActivity.class);
        assertTrue(shows(addresses, "添加"));
        addresses.findViewById(R.id.tv_add).performClick();
        Activity edit = openNext(addresses, PersonEditAddressActivity.class);
        edit.findViewById(R.id.view_region).performClick();
        // The region picker is a dialog. Confirming it without scrolling keeps its preselected
        // region.
        assertTrue(settle(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) edit.findViewById(R.id.et_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_number)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.et_address)).setText("东四十条1号");
        ((EditText) edit.findViewById(R.id.et_postal_code)).setText("100010");
        edit.findViewById(R.id.tv_save).performClick();
        // The edit screen finishing within 5 s is taken as the sign that the save completed.
        assertTrue(settle(5000, edit::isFinishing));

        // The pause/resume cycle is what the test relies on for the order screen to show the
        // address just saved.
        controller.pause().resume();
        assertTrue(shows(order, "东四十条1号"));
        order.findViewById(R.id.tv_add).performClick();
        // One click on tv_add is expected to turn the shown quantity into 2. That same quantity is
        // later checked as goods_num in the server's order list.
        assertEquals("2", ((TextView) order.findViewById(R.id.tv_text_now_num)).getText().toString());
        order.findViewById(R.id.btn_subscribe).performClick();
        assertTrue(settle(5000, () -> order.getSupportFragmentManager().findFragmentByTag("getSuccessDialog") != null));
        DialogFragment success = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag("getSuccessDialog");
        // A short pause so the dialog fragment has its view before getView() is used.
        settle(300, null);
        success.getView().findViewById(R.id.btn_goto).performClick();
        Activity orders = openNext(order, PersonOrderActivity.class);
        assertTrue(shows(orders, "中国集邮报全年订阅"));
        String held = ask("act=member.user.order.list");
        // The raw response is the assertion message, so a failure prints it. The check matches
        // JSON text, so it depends on goods_num being serialized as a quoted string.
        assertTrue(held, held.contains("\"goods_num\":\"2\"") && held.contains("东四十条1号"));
    }

    @Test
    public void subscriptionWithoutOrderTypesIsRefusedNotCrashed() throws Exception {
        JsonObject goods = new JsonObject();
        goods.addProperty("goods_id", "9");
        goods.addProperty("activity_type", "9");
        goods.addProperty("goods_name", "集邮年鉴订阅");
        goods.add("order_type_list", new JsonArray());
        // act_id is read from goods after this call, so the test depends on Seed.add writing the
        // assigned key into this same object.
        Seed.add(server, "subscribe_goods", "act_id", goods);
        String set = ask("act=member.user.address.set&consignee=" + URLEncoder.encode("李四", "UTF-8") + "&phone=13800000002&address="
                + URLEncoder.encode("西四北大街2号", "UTF-8"));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                    .putExtra("act_id", goods.get("act_id").getAsString()).putExtra("type", "thisIsSubscribeInformation");
            OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().visible().get();
            assertTrue(shows(order, "集邮年鉴订阅"));
            assertTrue(shows(order, "西四北大街2号"));
            order.findViewById(R.id.btn_subscribe).performClick();
            // The goods has an empty order_type_list, so subscribing is expected to end in this
            // toast. The test passing also shows that the activity did not throw.
            assertEquals("未获取到产品信息", toast());
        } finally {
            // Runs whether or not the assertions passed. The dotall, greedy regex keeps the last
            // "addr_id":"digits" in the response; for example {"addr_id":"7"} yields 7. If nothing
            // matches, the whole response is passed unchanged.
            ask("act=member.user.address.operate&operate_type=2&addr_id=" + set.replaceAll("(?s).*\"addr_id\":\"(\\d+)\".*", "$1"));
        }
    }
}
