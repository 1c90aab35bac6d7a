/*
 * Robolectric tests of exchanging goods for credits, run from the find tab through the good's
 * page, its exchange dialog and the order screens. Both tests first empty the stored addresses.
 * The first test then finds none and must add one through the address screens, while the second
 * saves a default address straight into the database. credits reads the reader's usable credits
 * from the test server. Each test compares that balance before and after submitting: it falls by
 * 100 on success and stays the same when the order is refused.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.cyrano.zgjsb.bean.person.other.UserAddress;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.find.activity.FindEnsureOrderActivity;
import com.cyrano.zgjsb.find.activity.FindExchangeActivity;
import com.cyrano.zgjsb.find.activity.FindExchangeDetailsActivity;
import com.cyrano.zgjsb.find.activity.FindGoodDetailsActivity;
import com.cyrano.zgjsb.find.activity.FindOrderDetailsActivity;
import com.cyrano.zgjsb.find.view.FindGoodDetailsDialog;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonAddressAddActivity;
import com.cyrano.zgjsb.person.activity.PersonAddressManagerActivity;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class MemberOrderTest extends AppTest {

    @Test
    public void aGoodIsOrderedToTheDefaultAddressAndListedInTheExchangeRecords() throws Exception {
        // Signing in is required because credits and the order list are both asked for the current
        // user id.
        signIn();
        // Emptying the local address table makes submitting hit the no-address branch, which this
        // test walks first.
        GreenDaoManager.getInstance().getSession().getUserAddressDao().deleteAll();
        int before = credits();
        FindEnsureOrderActivity ensure = ensureOrder("生肖邮票小版张");
        byId(ensure, "submit_order").performClick();
        // Submitting without an address raises a dialog, and its 确定 button leads on to the address
        // manager.
        assertTrue(until(() -> dialogText("您还没有收货地址，请先添加收货地址") != null, 1000));
        dialogText("确定").performClick();
        // managerIntent is kept because it is used three times: to open the manager, to reopen it
        // after saving, and to address the result back to the order screen.
        Intent managerIntent = started(PersonAddressManagerActivity.class);

        PersonAddressManagerActivity manager = open(PersonAddressManagerActivity.class, managerIntent);
        byId(manager, "address_add").performClick();
        PersonAddressAddActivity form = open(PersonAddressAddActivity.class, started(PersonAddressAddActivity.class));
        ((EditText) byId(form, "person_name")).setText("李邮友");
        ((EditText) byId(form, "phone_number")).setText("13800000001");
        ((EditText) byId(form, "address")).setText("和平路8号");
        // tag3 opens a dialog that must be confirmed before the form is saved.
        byId(form, "tag3").performClick();
        assertTrue(until(() -> dialogText("确定") != null, 3000));
        dialogText("确定").performClick();
        settle(100);
        byId(form, "save").performClick();
        // The manager is opened again with the same intent so that its list includes the address
        // just saved.
        manager = open(PersonAddressManagerActivity.class, managerIntent);
        assertTrue(shows(manager, "和平路8号", 3000));
        byId(manager, "address_default").performClick();
        // Robolectric does not pass results between activities on its own. The manager's RESULT_OK
        // is therefore handed to the order screen directly, using the intent that started the
        // manager.
        shadowOf(ensure).receiveResult(managerIntent, Activity.RESULT_OK, null);
        assertTrue(shows(ensure, "收货人：李邮友", 1000));

        byId(ensure, "submit_order").performClick();
        FindOrderDetailsActivity order = open(FindOrderDetailsActivity.class, started(FindOrderDetailsActivity.class));
        // The order details screen must show the same usable balance that was read from the server
        // before ordering.
        assertTrue(shows(order, "可用积分：" + before, 3000));
        byId(order, "submit_order").performClick();
        assertTrue(toasted("兑换成功", 3000));
        // One of this good must take exactly 100 credits off the server balance.
        assertEquals(before - 100, credits());

        // A successful exchange opens the exchange records by itself, and started fails if it goes
        // anywhere else.
        FindExchangeActivity records = open(FindExchangeActivity.class, started(FindExchangeActivity.class));
        assertTrue(shows(records, "生肖邮票小版张", 3000));
        tap(records, "生肖邮票小版张");
        FindExchangeDetailsActivity details = open(FindExchangeDetailsActivity.class, started(FindExchangeDetailsActivity.class));
        assertTrue(shows(details, "收货地址：和平路8号", 3000));
        // The stored order must carry the receiver entered in the address form.
        String held = ask("shop.user.credits.goods.order.list", "user_id", PersonUtil.getCurrentUserId());
        assertTrue(held, held.contains("李邮友"));
    }

    @Test
    public void anOrderBeyondTheReadersCreditsIsRefusedAndTheOrderStays() throws Exception {
        signIn();
        GreenDaoManager.getInstance().getSession().getUserAddressDao().deleteAll();
        UserAddress address = new UserAddress(); // a default address, as the address list sets it
        address.setName("李邮友");
        address.setPhoneNumber("13800000001");
        address.setArea("北京市东城区");
        address.setAddress("和平路8号");
        address.setIsDefault(true);
        // Saved through the DAO, so the order screen finds a default address without going through
        // the address screens.
        GreenDaoManager.getInstance().getSession().getUserAddressDao().save(address);
        int before = credits();
        FindEnsureOrderActivity ensure = ensureOrder("纪念邮册");
        // plus raises the quantity. The total of 600 must be on screen before submitting, and the
        // test expects it to exceed the reader's credits.
        byId(ensure, "plus").performClick();
        assertTrue(shows(ensure, "600", 500));
        byId(ensure, "submit_order").performClick();
        FindOrderDetailsActivity order = open(FindOrderDetailsActivity.class, started(FindOrderDetailsActivity.class));
        byId(order, "submit_order").performClick();
        assertTrue(toasted("积分不足", 3000));
        // A refusal must leave the order screen open with its submit button enabled, and the
        // balance untouched.
        assertFalse(order.isFinishing());
        assertTrue(byId(order, "submit_order").isEnabled());
        assertEquals(before, credits());
    }

    /** From the find tab's goods list through the good's page and its exchange dialog to the order screen. */
    private FindEnsureOrderActivity ensureOrder(String goods) {
        // Switching the bottom navigation to the find tab loads the goods list. The good's name
        // must be shown before it can be tapped.
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_find);
        assertTrue(shows(main, goods, 3000));
        tap(main, goods);
        FindGoodDetailsActivity good = open(FindGoodDetailsActivity.class, started(FindGoodDetailsActivity.class));
        byId(good, "exchange").performClick();
        // The pause lets the exchange dialog be added before it is looked up by its class-name
        // tag.
        settle(200);
        DialogFragment dialog = (DialogFragment) good.getSupportFragmentManager().findFragmentByTag(FindGoodDetailsDialog.class.getName());
        assertNotNull(dialog);
        // dialog_goods_btn sits in the dialog's own window, and clicking it starts the order
        // screen.
        byId(dialog.getDialog().getWindow().getDecorView(), "dialog_goods_btn").performClick();
        return open(FindEnsureOrderActivity.class, started(FindEnsureOrderActivity.class));
    }

    /**
     * Reads the next started intent with nextStarted(2000), asserts its target class, and returns
     * it for opening.
     */
    private Intent started(Class<?> screen) {
        Intent next = nextStarted(2000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Reads the balance from the account info reply. A reply containing "usable_credits":"500"
     * gives 500.
     */
    private static int credits() throws Exception {
        Matcher m = Pattern.compile("\"usable_credits\":\"(\\d+)\"").matcher(ask("member.user.credits.account.info", "user_id", PersonUtil.getCurrentUserId()));
        // If the field is missing the test fails here instead of returning a default balance.
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }
}
