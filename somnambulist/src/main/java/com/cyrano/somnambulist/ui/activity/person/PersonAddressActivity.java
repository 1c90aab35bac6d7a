/*
 * Shows the user's saved addresses and lets them add, edit, delete or mark one as default, while a
 * presenter does all loading and calls back into this view. After start() asks for the list,
 * updateAddressList picks between the empty and content layouts of the status view. The first
 * switch to content wires up pull-to-refresh and builds the RecyclerView; later results only
 * refill mList. Add and edit open PersonEditAddressActivity for a result, and an OK result on
 * either request code reloads the list. Default and delete show a progress dialog that the list
 * update or the error callback later dismisses.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.AddressBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonAddressContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonAddressPresenter;
import com.cyrano.somnambulist.ui.adapter.person.PersonAddressAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonAddressActivity extends BaseActivity implements PersonAddressContract.View,
                                                                    View.OnClickListener,
                                                                    PersonAddressAdapter.ChildItemViewClickListener,
                                                                    OnRefreshListener {

    /**
     * Both request codes lead to the same reload in onActivityResult, so they only need to differ
     * from each other.
     */
    private static final int REQUEST_CODE_ADD = 1;            //添加
    public  static final int REQUEST_CODE_EDIT = 2;           //编辑

    /**
     * Created once in initData and detached in onDestroy; start() and the click handlers assume it
     * already exists.
     */
    private PersonAddressPresenter       presenter;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mStatusView;

    private RecyclerView mRecyclerView = null;
    /**
     * The adapter holds this exact list object, so refreshes clear and refill it instead of
     * replacing it.
     */
    private List<AddressBean> mList = null;

    private PersonAddressAdapter mAdapter = null;
    private ProgressDialog progressDialog;
    /**
     * Stays null until the first non-empty list arrives, which is why every use checks it for
     * null.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Creates the dialog on first show; repeated show or hide calls do nothing, so callers need
     * not track its state.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_address;
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new PersonAddressPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    protected void initView() {
        // Starting in the empty layout means the first non-empty result always goes through the
        // content setup branch; tv_add exists only after showEmpty.
        mStatusView.showEmpty();
        mStatusView.findViewById(R.id.tv_add).setOnClickListener(this);
    }

    @Override
    public void start() {
        presenter.getUserAddressList();
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_add:
            case R.id.tv_add_address:
                // Both add buttons, one in the empty layout and one in the content layout, open
                // the editor with no "address" extra, unlike the edit path.
                ActivityUtils.startActivityForResult(this, new Intent(this, PersonEditAddressActivity.class), REQUEST_CODE_ADD);
                break;
        }
    }

    /**
     * Reloads without showing the progress dialog.
     */
    private void addAfter(){
        if (presenter != null) {
            presenter.getUserAddressList();
        }
    }

    /**
     * Runs only when the view switches into content status, and it copies the list into a fresh
     * mList that later refreshes refill in place.
     */
    private void initRecyclerView(List<AddressBean> list){

        mRecyclerView = mStatusView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置增加或删除条目的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mList = new ArrayList<>();
        mList.addAll(list);

        mAdapter = new PersonAddressAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setChildItemViewClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the list untouched.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CODE_ADD || requestCode == REQUEST_CODE_EDIT) {
                addAfter();
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Detaching before super.onDestroy keeps the presenter from calling into a view that is
        // being torn down.
        if (presenter != null) {
            presenter.detachView();
        }
        showProgressDialog(false);
        super.onDestroy();
    }

    @Override
    public void updateAddressList(List<AddressBean> list) {
        // Skips all work if the bound status view is gone.
        if (mStatusView != null) {
            showProgressDialog(false);
            // A pull-to-refresh spinner is stopped whether the result is empty or not.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }

            if (list == null || list.size() == 0) {
                // 2: empty status
                if (mStatusView.getViewStatus() != 2) {
                    mStatusView.showEmpty();
                    mStatusView.findViewById(R.id.tv_add).setOnClickListener(this);
                }
            }else {
                // 0: content status
                if (mStatusView.getViewStatus() != 0) {
                    mStatusView.showContent();
                    mStatusView.findViewById(R.id.tv_add_address).setOnClickListener(this);
                    refreshLayout = mStatusView.findViewById(R.id.refreshLayout);
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setOnRefreshListener(this);
                    initRecyclerView(list);
                }else {
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
            // If the status view has been made invisible, any list update shows it again.
            if (mStatusView.getVisibility() == View.INVISIBLE) {
                mStatusView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void updateViewEnabledStatus(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    @Override
    public void updateAddressInfoSuccess() {
        // After a successful change the list is reloaded with the dialog showing;
        // updateAddressList dismisses it.
        if (!isFinishing() && presenter !=null) {
            showProgressDialog(true);
            presenter.getUserAddressList();
        }
    }

    @Override
    public void updateAddressInfoError(boolean isInternetError, String error) {
        // Network errors get a fixed message and other errors show the given text. Both dismiss
        // the dialog and stop a running refresh.
        if (!isFinishing()) {
            showProgressDialog(false);
            if (isInternetError) {
                ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
            }else {
                ToastStaticUtils.showShortMessage(error);
            }

            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void defaultViewClick(View view, AddressBean bean) {
        // The dialog stays up until the reload in updateAddressInfoSuccess completes or
        // updateAddressInfoError runs.
        showProgressDialog(true);
        presenter.setDefaultAddress(view, bean.getAddr_id());
    }

    @Override
    public void editViewClick(final View view, AddressBean bean) {
        // Disabling the edit button for one second keeps a double tap from opening two editors.
        updateViewEnabledStatus(view,false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateViewEnabledStatus(view,true);
            }
        },1000);

        // The whole AddressBean goes to the editor under "address", which is what tells an edit
        // apart from an add.
        Intent intent = new Intent(this, PersonEditAddressActivity.class);
        intent.putExtra("address", bean);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    @Override
    public void deleteViewClick(View view, AddressBean bean) {
        // The button is disabled first. A default address (status "1") is refused and the button
        // is re-enabled at once. Otherwise the view and id go to the presenter with the dialog
        // showing.
        view.setEnabled(false);
        if ("1".equals(bean.getStatus())) {
            ToastStaticUtils.showShortMessage("默认地址不能删除~");
            view.setEnabled(true);
        }else {
            showProgressDialog(true);
            presenter.deleteAddress(view, bean.getAddr_id());
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // A pull-to-refresh reloads without the dialog; the spinner ends in updateAddressList or
        // updateAddressInfoError.
        if (presenter != null) {
            presenter.getUserAddressList();
        }
    }
}
