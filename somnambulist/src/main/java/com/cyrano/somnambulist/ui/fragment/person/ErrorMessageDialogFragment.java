/*
 * Shows a message in a small translucent dialog that closes itself after 1.2 seconds. newInstance
 * puts the text into the arguments under "msg". initView reads it back, sets it on the bound
 * TextView and starts a one-shot timer that dismisses the dialog.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import java.util.concurrent.TimeUnit;

public class ErrorMessageDialogFragment extends BaseDialogFragment {

    @BindView(R.id.text)
    TextView text;

    private Subscription dismissSubscription;

    public static ErrorMessageDialogFragment newInstance(String msg) {
        ErrorMessageDialogFragment fragment = new ErrorMessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window wraps its content, so the dialog is only as large as its message.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_black_transparent_corner);
    }

    @Override
    protected void initView(View view) {
        // Text comes from the arguments set in newInstance and passes through
        // StringUtils.securityStr before it is shown.
        text.setText(StringUtils.securityStr(getArguments().getString("msg")));

        // Flowable.just emits once after the 1200 ms delay, and observeOn moves that emission to
        // the main thread. There, dismissAllowingStateLoss closes the dialog even if the fragment
        // state has already been saved.
        Flowable.just(true).delay(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
                dismissSubscription = subscription;
            }
        }).subscribe(new AdoreSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean readLong) {
                super.onNext(readLong);
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (dismissSubscription != null) {
            dismissSubscription.cancel();
            dismissSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_error_message;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }
}
