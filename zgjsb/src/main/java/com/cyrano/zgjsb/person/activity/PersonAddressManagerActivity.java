/*
 * Lists saved addresses from the local GreenDao database and lets the user add, edit or delete
 * them. Add and edit both open PersonAddressAddActivity with the same request code, and edit also
 * passes the address and a title. A RESULT_OK return, a delete, or a pull to refresh all go
 * through refreshAddressList, which reloads every row from the database. The bottom add button is
 * shown only when at least one address exists; with none, the adapter's empty view offers its own
 * add button.
 */
package com.cyrano.zgjsb.person.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.person.other.UserAddress;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.person.adapter.PersonAddressManagerAdapter;
import com.cyrano.zgjsb.person.contract.PersonAddressManagerContract;
import com.cyrano.zgjsb.person.presenter.PersonAddressManagerPresenter;

import java.util.List;

public class PersonAddressManagerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        PersonAddressManagerContract.View {

    /**
     * One request code serves both add and edit, so onActivityResult handles both the same way.
     */
    private static final int REQUEST_ADDRESS_CHANGE = 1;
    @BindView(R.id.back_image)
    ImageView mBackImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.address_list)
    RecyclerView mAddressRecyclerView;
    @BindView(R.id.button)
    TextView mButton;

    private PersonAddressManagerPresenter mManagerPresenter;
    private PersonAddressManagerAdapter mManagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        mManagerPresenter = new PersonAddressManagerPresenter(this);
        initializeView();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_manager_address);
        mRefreshLayout.setOnRefreshListener(this);
        mAddressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Initial load of every stored row, done on the main thread at startup.
        List<UserAddress> userAddresses = GreenDaoManager.getInstance().getSession().getUserAddressDao().loadAll();
        mManagerAdapter = new PersonAddressManagerAdapter(userAddresses);
        mAddressRecyclerView.setAdapter(mManagerAdapter);
        mManagerAdapter.bindToRecyclerView(mAddressRecyclerView);
        // Inflated without a parent; its add button starts the same add flow as mButton.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_address_manager, null);
        emptyView.findViewById(R.id.address_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PersonAddressManagerActivity.this,
                        PersonAddressAddActivity.class), REQUEST_ADDRESS_CHANGE);
            }
        });
        mManagerAdapter.setEmptyView(emptyView);
        mManagerAdapter.setOnEditClickListener(new PersonAddressManagerAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(UserAddress item) {
                // Passing both extras is what puts the add screen into edit mode; the add screen
                // reads the address back with getSerializableExtra.
                startActivityForResult(new Intent(PersonAddressManagerActivity.this,
                        PersonAddressAddActivity.class)
                                .putExtra(PersonAddressAddActivity.EXTRA_EDIT_ADDRESS, item)
                                .putExtra(PersonAddressAddActivity.EXTRA_TITLE, getString(R.string.title_edit_address)),
                        REQUEST_ADDRESS_CHANGE);
            }
        });
        mManagerAdapter.setDeleteClickListener(new PersonAddressManagerAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(UserAddress item) {
                // Deletes at once with no confirmation, then reloads the whole list from the
                // database.
                GreenDaoManager.getInstance().getSession().getUserAddressDao().delete(item);
                refreshAddressList();
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PersonAddressManagerActivity.this,
                        PersonAddressAddActivity.class), REQUEST_ADDRESS_CHANGE);
            }
        });
        // 没有地址隐藏新建地址按钮
        mButton.setVisibility(mManagerAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads, so leaving the add screen without saving leaves the list as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS_CHANGE:
                    refreshAddressList();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        refreshAddressList();
    }

    /**
     * Shared by pull to refresh, delete and returned results. It replaces the adapter data with a
     * fresh full load rather than patching single rows, syncs the add button with the new count,
     * and ends the refresh spinner, which a pull to refresh leaves running until
     * setRefreshing(false) is called.
     */
    private void refreshAddressList() {
        List<UserAddress> userAddresses = GreenDaoManager.getInstance().getSession().getUserAddressDao().loadAll();
        mManagerAdapter.setNewData(userAddresses);
        mButton.setVisibility(mManagerAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        mRefreshLayout.setRefreshing(false);
    }
}
