/*
 * Lets a user ask to join a discussion group. The user_group_status argument picks the visible
 * panel: 0 shows the apply panel, 2 shows the success panel, and any other value keeps the
 * layout's own visibility. Tapping the apply panel sends the group id to WaitingApplyPresenter.
 * Its success callback switches to the success panel through the handler, and its failure callback
 * shows a toast.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.prefecture.contract.WaitingApplyContract;
import com.cyrano.zgjsb.prefecture.presenter.WaitingApplyPresenter;

public class WaitingApplyFragment extends Fragment implements WaitingApplyContract.View{

    private RelativeLayout applycommun;
    private RelativeLayout applysuccess;
    private TextView applyclick;
    private View rootView;

    private int user_group_status;
    private int group_id;
    private final int APPLY_SUCCESS = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_waiting_apply,container,false);
        initView(rootView);
        initEven();
        return rootView;
    }

    private void initView(View v) {
        // Both arguments are parsed with Integer.parseInt, so a missing or non-numeric value
        // throws NumberFormatException while the view is being created.
        user_group_status =Integer.parseInt(getArguments().getString("user_group_status"));
        group_id =Integer.parseInt(getArguments().getString("group_id"));
        applycommun = (RelativeLayout) v.findViewById(R.id.applycommun);
        applysuccess = (RelativeLayout) v.findViewById(R.id.applysuccess);
        applyclick = (TextView) v.findViewById(R.id.tx_apply_2);
        judgeUI(user_group_status);
    }

    private void initEven() {
        // setFlags replaces the paint's whole flag set with the underline flag instead of adding
        // it to the existing flags.
        applyclick.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        applycommun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
    }

    private void apply() {
        // Each tap builds a new presenter and sends a new request. Nothing here blocks repeated
        // taps while a request is pending.
        WaitingApplyPresenter waitingApplyPresenter = new WaitingApplyPresenter(this);
        waitingApplyPresenter.setWaitingApplyRequest(group_id);
    }

    private void judgeUI(int user_group_status) {
        switch (user_group_status){
            case 0:
                applycommun.setVisibility(View.VISIBLE);
                applysuccess.setVisibility(View.GONE);
                break;
            case 2:
                applycommun.setVisibility(View.GONE);
                applysuccess.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The handler is bound to the looper of the thread that constructed the fragment, so judgeUI
     * runs there whichever thread calls getWaitingApplySuccess.
     */
    private Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case APPLY_SUCCESS:
                    // Status 2 is the value judgeUI treats as joined, so a success hides the apply
                    // panel and shows the success panel.
                    judgeUI(2);
                    break;
            }
        }
    };
    @Override
    public void getWaitingApplySuccess() {
        mhandler.sendEmptyMessage(APPLY_SUCCESS);
    }

    @Override
    public void getWaitingApplyFail() {
        Toast.makeText(getActivity(),"申请加入讨论组失败",Toast.LENGTH_SHORT).show();
    }


}
