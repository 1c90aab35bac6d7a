package com.cyrano.somnambulist;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.somnambulist.ui.activity.PrefectSortsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PersonPrefectureTest extends PersonBase {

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
    }

    private static int rows(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return ((RecyclerView) view).getChildCount();
        }
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += rows(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    @Test
    public void industryNewsTopicsAndVotesListed() throws Exception {
        config();
        for (String id : new String[]{"1", "8", "25"}) {
            Activity screen = module("专区", id);
            assertTrue(id, settle(5000, () -> rows(screen.getWindow().getDecorView()) > 0));
        }
    }
}
