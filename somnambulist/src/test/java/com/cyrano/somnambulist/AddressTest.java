/*
 * One signed-in test of the address editor. It opens the editor directly, confirms the region
 * picker as preset, fills the fields and saves. It then reads the user's address list back through
 * the app's own API client to check the stored area and street.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AddressBean;
import com.cyrano.somnambulist.ui.activity.person.PersonEditAddressActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AddressTest extends PersonBase {

    @Test
    public void regionPickedAndAddressSaved() throws Exception {
        config();
        login();
        Activity activity = Robolectric.buildActivity(PersonEditAddressActivity.class).setup().visible().get();
        settle(300, null);
        activity.findViewById(R.id.view_region).performClick();
        // Waits for both the dialog and its confirm button, so the click below finds a view.
        assertTrue(settle(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null));
        Dialog picker = ShadowDialog.getLatestDialog();
        text(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市  东城区", ((TextView) activity.findViewById(R.id.tv_region)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_number)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.et_address)).setText("东四十条1号");
        ((EditText) activity.findViewById(R.id.et_postal_code)).setText("100010");
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(settle(5000, activity::isFinishing));
        // blockingFirst makes the API call synchronous, so the list is read after the save has
        // finished.
        List<AddressBean> list = ApiManager.getPersonService().getAddressList(ParamFactory.getAddressListParams(
                AppInfoManager.getPersonSharedPreferences().getUserId())).blockingFirst().getResult().getAddress_list();
        // The last entry is taken as the one just saved, which assumes the server appends new
        // addresses. An empty list would throw IndexOutOfBoundsException here.
        AddressBean saved = list.get(list.size() - 1);
        // The area is stored as a code, not as the region text shown on screen.
        assertEquals("110101", saved.getArea());
        assertEquals("东四十条1号", saved.getAddress());
    }
}
