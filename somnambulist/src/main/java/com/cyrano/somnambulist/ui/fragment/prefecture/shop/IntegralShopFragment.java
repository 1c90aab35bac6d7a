/*
 * Credits shop screen that shows the user's credit balance, the credit task list and a two-column
 * grid of goods. lazyLoadData starts three independent requests with no ordering between them.
 * Each response updates only its own view and is ignored when its result or list is missing. No
 * onError is overridden here, so failures are left to AdoreObserver. onDestroyView destroys the
 * task adapter and clears tvCredits.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.CreditsGoodsListResult;
import com.cyrano.somnambulist.function.bean.Goods;
import com.cyrano.somnambulist.function.bean.UserCreditsAccountInfoResult;
import com.cyrano.somnambulist.function.bean.UserCreditsTaskResult;
import com.cyrano.somnambulist.ui.activity.prefecture.shop.PerfectureConversionRecordActivity;
import com.cyrano.somnambulist.ui.adapter.prefecture.shop.GoodsListAdapter;
import com.cyrano.somnambulist.ui.adapter.prefecture.shop.PerfectureIntegralTaskAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 积分商城：我的积分、积分任务、可兑换商品
 */
public class IntegralShopFragment extends BaseFragment {

    /**
     * Set to null in onDestroyView, which makes a balance response arriving afterwards return
     * without touching the view.
     */
    private TextView tvCredits;
    private PerfectureIntegralTaskAdapter mTaskAdapter;
    private GoodsListAdapter mGoodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_shop;
    }

    @Override
    protected void initView() {
        View view = getView();
        tvCredits = view.findViewById(R.id.tv_credits);
        RecyclerView rcvTask = view.findViewById(R.id.rcv_task);
        rcvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start with empty lists rather than null.
        mTaskAdapter = new PerfectureIntegralTaskAdapter(getContext(), new ArrayList<UserCreditsTaskResult.Task>());
        rcvTask.setAdapter(mTaskAdapter);
        RecyclerView rcvGoods = view.findViewById(R.id.rcv_goods);
        // Goods are laid out two per row.
        rcvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mGoodsAdapter = new GoodsListAdapter(new ArrayList<Goods>());
        rcvGoods.setAdapter(mGoodsAdapter);
        // The conversion record link only opens PerfectureConversionRecordActivity; it carries no
        // extras.
        view.findViewById(R.id.tv_conversion_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PerfectureConversionRecordActivity.class));
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // The account request sets its own threads: work on the io scheduler, results on the main
        // thread.
        ApiManager.getPrefectService().getUserAccountInfo(ParamFactory.getUserAccountInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<UserCreditsAccountInfoResult>>() {
                    @Override
                    public void onNext(BaseResponse<UserCreditsAccountInfoResult> response) {
                        if (tvCredits == null || response.getResult() == null || response.getResult().getUser_info() == null) return;
                        // The balance is formatted into the integral_shop_credits string resource.
                        tvCredits.setText(getString(R.string.integral_shop_credits, response.getResult().getUser_info().getCredits_value()));
                    }
                });
        // Only observeOn is set here, so the thread the request starts on is left to DataProvider.
        DataProvider.getUserCreditsTask()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<UserCreditsTaskResult>>() {
                    @Override
                    public void onNext(BaseResponse<UserCreditsTaskResult> response) {
                        if (mTaskAdapter == null || response.getResult() == null || response.getResult().getTask_list() == null) return;
                        // A response with a null task list is dropped earlier, so this only ever
                        // passes a non-null list.
                        mTaskAdapter.setNewData(response.getResult().getTask_list());
                    }
                });
        // Gson serialises the parameters to a JSON string before sending. The request is fixed to
        // page 1 with 20 items, so no further goods are ever loaded.
        ApiManager.getPrefectService().getShopCreditsList(new Gson().toJson(ParamFactory.getShopCreditsList(1, 20, "1")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<CreditsGoodsListResult>>() {
                    @Override
                    public void onNext(BaseResponse<CreditsGoodsListResult> response) {
                        if (mGoodsAdapter == null || response.getResult() == null || response.getResult().getGoods_list() == null) return;
                        // The goods grid is replaced as a whole, never appended to.
                        mGoodsAdapter.setNewData(response.getResult().getGoods_list());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (mTaskAdapter != null) {
            // The task adapter is destroyed before super.onDestroyView.
            mTaskAdapter.destroy();
        }
        tvCredits = null;
        super.onDestroyView();
    }
}
