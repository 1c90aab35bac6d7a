/*
 * Bottom dialog showing one company's cover image and a list of key/value details. The caller sets
 * the id with setCompanyId and then calls show. Each onStart sizes the window and sends a request
 * for that id. The reply is applied only if the dialog has not been dismissed and the id still
 * matches companyId. show resets the dismissed flag and onDismiss sets it.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.VoteCompanyInfoResultBean;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class CompanyInformationDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.rcv_info)
    RecyclerView rcvInfo;


    private CompanyInfoAdapter infoAdapter;


    /**
     * True from dismissal until the next show, so a late reply cannot update views of a dismissed
     * dialog.
     */
    private boolean isDismiss = false;

    /**
     * Read in onStart to start the request, and compared again when the reply arrives.
     */
    private String companyId;

    public CompanyInformationDialogFragment setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public static CompanyInformationDialogFragment newInstance() {
        CompanyInformationDialogFragment fragment = new CompanyInformationDialogFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {

        if (getDialog().getWindow() != null) {
            // A transparent background lets the layout's own shape show through.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        tvClose.setOnClickListener(this);


        rcvInfo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Starts with no data, and showContentInfo fills it once a valid reply arrives.
        infoAdapter = new CompanyInfoAdapter(null);
        rcvInfo.setAdapter(infoAdapter);

    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            // Height is three quarters of the screen height. For example, 2000 px gives 1500 px.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (getResources().getDisplayMetrics().heightPixels * 0.75));
        }

        // Runs on every onStart, so the data is fetched again each time the dialog starts.
        getCompanyInfo(companyId);
    }

    /**
     * 先移除同标签的旧实例，再显示弹出框
     *
     * @param manager FragmentManager
     * @param tag     标签
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // An existing fragment under the same tag is removed first, so repeated show calls do not
        // stack two dialogs.
        Fragment fragmentByTag = manager.findFragmentByTag(tag);
        if (fragmentByTag != null) {
            manager.beginTransaction().remove(fragmentByTag).commit();
        }
        // Reset before showing so that replies to the new request are accepted.
        isDismiss = false;
        super.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        // Only tvClose gets this listener, so any click here closes the dialog.
        dismiss();
    }


    /**
     * 获取企业信息
     *
     * @param id 企业id
     */
    private void getCompanyInfo(String id) {
        LogUtils.e(">>> 获取企业详情，企业id：" + id);
        // The id is logged before the check. An empty id sends no request and leaves the dialog
        // empty.
        if (TextUtils.isEmpty(id)) return;

        ApiManager.getPrefectService()
                .getVoteCompanyInfo(ParamFactory.getVoteCompanyInfoParams(AppInfoManager.getUserId(), id))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<VoteCompanyInfoResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<VoteCompanyInfoResultBean> bean) {
                        if (isDismiss) return;
                        // A reply for an older id is dropped, for example when setCompanyId
                        // changed while the request was in flight.
                        if (!id.equals(companyId)) return;

                        StatusInfo status_info = bean.getResult().getStatus_info();
                        // Only status code 100 leads to display. Any other code shows the server
                        // message as a toast.
                        if (100 == status_info.getStatus_code()) {
                            VoteCompanyInfoResultBean.CompanyInfoBean companyInfo = bean.getResult().getCompanyInfo();
                            showContentInfo(companyInfo);
                        } else {
                            LogUtils.e(">>> 获取企业详情失败：" + status_info.getStatus_message());
                            ToastStaticUtils.showShortMessage(status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures are only logged, with no message shown to the user.
                        LogUtils.e(">>> 获取企业详情失败：" + e.getMessage());
                    }
                });
    }


    /**
     * 显示内容信息
     *
     * @param info
     */
    private void showContentInfo(VoteCompanyInfoResultBean.CompanyInfoBean info) {
        if (info == null) return;

        // The cover loads only when a context exists and the path is non-empty; otherwise the old
        // image stays.
        if (getContext() != null && !TextUtils.isEmpty(info.getIntroduce_cover())) {
            Glide.with(getContext()).load(info.getIntroduce_cover()).into(imgCover);
        }

        List<VoteCompanyInfoResultBean.CompanyInfoBean.UserDefinedBean> user_defined = info.getUser_defined();
        // A missing or empty list returns before setNewData, so any rows already shown remain.
        if (user_defined == null || user_defined.size() == 0) return;
        infoAdapter.setNewData(user_defined);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is set before super so that a reply arriving during dismissal is already
        // ignored.
        isDismiss = true;
        super.onDismiss(dialog);
    }


    /**
     * 加载布局文件
     *
     * @return
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.layout_company_information_dialog;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }


    /**
     * Shows one row per user-defined entry, with its key and value side by side.
     */
    private class CompanyInfoAdapter extends BaseQuickAdapter<VoteCompanyInfoResultBean.CompanyInfoBean.UserDefinedBean, BaseViewHolder> {

        public CompanyInfoAdapter(List<VoteCompanyInfoResultBean.CompanyInfoBean.UserDefinedBean> data) {
            super(R.layout.item_company_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VoteCompanyInfoResultBean.CompanyInfoBean.UserDefinedBean item) {
            TextView tvKey = helper.getView(R.id.tv_key);
            TextView tvVal = helper.getView(R.id.tv_value);
            tvKey.setText(item.getKey());
            tvVal.setText(item.getVal());
        }
    }
}
