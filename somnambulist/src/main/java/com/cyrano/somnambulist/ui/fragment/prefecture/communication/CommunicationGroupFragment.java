/*
 * Bottom dialog that shows a group's members in a five-column grid. getInstance stores the group
 * id under "group_id". initView wires the close button and the grid, then loads the members once
 * for that id. A status of 100 replaces the grid data with user_list; any other status shows the
 * server message, and a network failure shows the throwable's message.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture.communication;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.CommGroupResponse;
import com.cyrano.somnambulist.ui.adapter.prefecture.communication.CommGroupUserAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 交流群详情：群成员列表
 */
public class CommunicationGroupFragment extends BaseDialogFragment {

    /**
     * Created in initView; onNext returns early while it is still null.
     */
    private CommGroupUserAdapter mAdapter;

    /**
     * Stores the id under "group_id", the same key initView reads back.
     */
    public static CommunicationGroupFragment getInstance(String groupId) {
        CommunicationGroupFragment fragment = new CommunicationGroupFragment();
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // dismissAllowingStateLoss lets the close button work even after the host's state has been
        // saved, where a plain dismiss would throw.
        view.findViewById(R.id.img_close).setOnClickListener(v -> dismissAllowingStateLoss());
        RecyclerView recyclerView = view.findViewById(R.id.rcv_group_user);
        // Five members per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAdapter = new CommGroupUserAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // Without arguments, an empty string is sent as the group id.
        loadGroupInfo(getArguments() == null ? "" : getArguments().getString("group_id"));
    }

    private void loadGroupInfo(String groupId) {
        ApiManager.getPrefectService().doGetFolckIdentity(ParamFactory.getFlockIdentity(groupId))
                .compose(new IoMainScheduler<CommGroupResponse>())
                .subscribe(new AdoreSubscriber<CommGroupResponse>() {
                    @Override
                    public void onNext(CommGroupResponse response) {
                        if (mAdapter == null) return;
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            // On success the member list replaces whatever the grid held.
                            mAdapter.setNewData(response.getResult().getUser_list());
                        } else {
                            // Any status other than 100 leaves the grid unchanged and only shows
                            // the server message.
                            ToastStaticUtils.showShortMessage(response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures only show a toast; the grid keeps its current contents.
                        ToastStaticUtils.showShortMessage(t.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_communication_group;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }
}
