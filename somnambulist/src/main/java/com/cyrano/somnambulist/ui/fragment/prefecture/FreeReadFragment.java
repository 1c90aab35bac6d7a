/*
 * A SubscribeFreeFragment whose only addition is a factory that stores the activity type in the
 * arguments under ARG_TYPE.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.os.Bundle;

/**
 * 免费阅读活动，type为活动类型
 */
public class FreeReadFragment extends SubscribeFreeFragment {

    public static FreeReadFragment newInstance(int type) {
        FreeReadFragment fragment = new FreeReadFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
}
