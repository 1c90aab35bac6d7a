/*
 * Shows one contribution's detail (title, publish time, HTML body and image list) for the id
 * passed in the intent, and offers edit, submit and delete actions whose buttons depend on whether
 * the caller passed FROM_DRAFT or FROM_HISTORY. initData reads the id and origin, initView and
 * initListener shape the buttons from that origin, and start asks ContributeDetailPresenter for
 * the detail. The presenter answers through updateContent, which stores the bean that every action
 * needs, or through getDataError. Submit and delete report back through operateItemSuccess, which
 * closes the screen, or operateItemError, which shows a toast.
 */
package com.cyrano.somnambulist.ui_custom.activity.person;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.contribute.ArticleInfoBean;
import com.cyrano.somnambulist.mvp.contract.person.ContributeDetailContract;
import com.cyrano.somnambulist.mvp.presenter.person.ContributeDetailPresenter;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.person.ContributeDetailImgAdapter;
import com.cyrano.somnambulist.ui_custom.dialog.DisclaimerDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class ContributeDetailActivity extends BaseActivity implements ContributeDetailContract.View, View.OnClickListener, DisclaimerDialogFragment.CommitListener {

    /**
     * EXTRA_ID carries the id sent to the presenter, and EXTRA_FROM must equal FROM_DRAFT or
     * FROM_HISTORY; any other value leaves the layout's default visibility and wires only the
     * back, delete and function buttons.
     */
    public static final String EXTRA_ID = "listId";
    public static final String EXTRA_FROM = "contentFrom";
    //用于草稿箱跳转过来
    public static final String FROM_DRAFT = "fromDraft";
    //用于历史投稿页面跳转过来
    public static final String FROM_HISTORY = "fromHistory";

    private ContributeDetailPresenter presenter;

    @BindView(R.id.group_base)
    Group groupBase;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_single_delete)
    TextView tvSingleDelete;
    @BindView(R.id.group_edit_more)
    Group groupEditMore;
    @BindView(R.id.group_edit_single)
    Group groupEditSingle;

    private ContributeDetailImgAdapter adapter;

    /**
     * Both are read once in initData and are null when the extra is missing, in which case every
     * FROM_DRAFT/FROM_HISTORY check fails.
     */
    private String contentId;
    private String fromWhere;

    //详情内容bean
    private ArticleInfoBean articleInfoBean;

    @Override
    protected int getResId() {
        return R.layout.activity_contribute_detail;
    }

    @Override
    protected void initData() {
        // The presenter is created only if none exists yet, but the view is attached on every
        // initData call.
        if (presenter == null) {
            presenter = new ContributeDetailPresenter();
        }
        presenter.attachView(this);
        contentId = getIntent().getStringExtra(EXTRA_ID);
        fromWhere = getIntent().getStringExtra(EXTRA_FROM);
    }

    @Override
    protected void initView() {
        // The progress bar stays visible until updateContent or getDataError hides it.
        showProgress(true);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // This branch reads fromWhere, so initData must have run before initView. For history the
        // delete groups start hidden and are chosen later in updateContent from the audit value.
        if (FROM_DRAFT.equals(fromWhere)) {
            //草稿箱跳转过来
            tvEdit.setText("编辑");
            tvEdit.setVisibility(View.VISIBLE);
            tvFunction.setText("提交");
            groupEditSingle.setVisibility(View.GONE);
            groupEditMore.setVisibility(View.VISIBLE);
            //都显示
            groupBase.setVisibility(View.VISIBLE);
        } else if (FROM_HISTORY.equals(fromWhere)) {
            tvEdit.setVisibility(View.GONE);
            tvFunction.setText("编辑");
            groupEditSingle.setVisibility(View.GONE);
            groupEditMore.setVisibility(View.GONE);
            groupBase.setVisibility(View.VISIBLE);
        }
    }

    private void showProgress(boolean isShow) {
        if (progressBar == null) return;
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void start() {
        presenter.getContributeDetail(contentId);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        // tvEdit gets a listener only for drafts, where it is shown; tvSingleDelete gets one only
        // for history. tvDelete and tvFunction are wired in every case.
        if (FROM_DRAFT.equals(fromWhere)) {
            tvEdit.setOnClickListener(this);
        } else if (FROM_HISTORY.equals(fromWhere)) {
            tvSingleDelete.setOnClickListener(this);
        }

        tvDelete.setOnClickListener(this);
        tvFunction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        FhfxUtil.preventQuickClicks(v);
        switch (v.getId()) {
            case R.id.img_back:
                //返回键
                finish();
                break;
            case R.id.tv_edit:
                // A tap before the detail has loaded is ignored, because the editor needs the bean
                // that only updateContent supplies.
                if (articleInfoBean == null) return;
                //编辑
                NavigationManager.gotoContributeActivity(ContributeDetailActivity.this, articleInfoBean);
                break;
            case R.id.tv_function:
                //提交或编辑
                clickFunctionItem();
                break;
            case R.id.tv_delete:
            // Both delete buttons share one path; which of them is visible depends on the origin
            // and, for history, on the audit value.
            case R.id.tv_single_delete:
                //删除第二、第三状态都在这里
                clickDeleteItem();
                break;
            default:
                break;
        }
    }

    /**
     * For a draft the function button submits; for history it opens the editor with the loaded
     * bean, the same as tv_edit does.
     */
    private void clickFunctionItem() {
        //分两种情况
        if (FROM_DRAFT.equals(fromWhere)) {
            //草稿跳过来时，提交
            commitToServer();
        } else if (FROM_HISTORY.equals(fromWhere)) {
            //历史跳过来时，编辑
            if (articleInfoBean == null) return;
            //编辑
            NavigationManager.gotoContributeActivity(ContributeDetailActivity.this, articleInfoBean);
        }
    }

    /**
     * Submission first shows DisclaimerDialogFragment; its CommitListener callback, the public
     * overload below, sends the request. Nothing happens before the detail has loaded.
     */
    private void commitToServer() {
        if (articleInfoBean == null) return;
        DisclaimerDialogFragment.newInstance()
                .setCommitListener(this)
                .show(getSupportFragmentManager(), "DisclaimerDialogFragment");
    }

    /**
     * 提交文章
     */
    @Override
    public void commitToServer(String checked1, String checked2, String checked3, String map) {
        // Relies on articleInfoBean being set: the dialog that calls back here is shown only after
        // the null check in the private commitToServer.
        showProgress(true);
        presenter.commitToServer(articleInfoBean.getList_id(), checked1, checked2, checked3, map);
    }

    /**
     * Delete sends the list id of the loaded bean, not the contentId taken from the intent.
     */
    private void clickDeleteItem() {
        if (articleInfoBean == null) return;
        showProgress(true);
        presenter.deleteItem(articleInfoBean.getList_id());
    }

    @Override
    public void updateContent(ArticleInfoBean bean) {
        // Callbacks that arrive while the activity is finishing are dropped, so no views are
        // touched during teardown.
        if (isFinishing()) return;
        showProgress(false);
        articleInfoBean = bean;
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getPublish_time());
        String content = bean.getContent();
        // An empty or null body becomes an empty string; otherwise the HTML is rendered into
        // styled text.
        tvContent.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        // For history the audit value picks the buttons. "0" hides all three groups, "1" shows
        // groupBase and groupEditSingle, and "2" shows groupBase and groupEditMore. Any other
        // value keeps initView's state, with groupBase visible and both edit groups hidden.
        if (FROM_HISTORY.equals(fromWhere)) {
            String is_audit = bean.getIs_audit();
            if ("0".equals(is_audit)) {
                groupEditSingle.setVisibility(View.GONE);
                groupEditMore.setVisibility(View.GONE);
                //都不显示
                groupBase.setVisibility(View.GONE);
            } else if ("1".equals(is_audit)) {
                groupEditSingle.setVisibility(View.VISIBLE);
                groupEditMore.setVisibility(View.GONE);
                //都显示
                groupBase.setVisibility(View.VISIBLE);
            } else if ("2".equals(is_audit)) {
                groupEditSingle.setVisibility(View.GONE);
                groupEditMore.setVisibility(View.VISIBLE);
                //都显示
                groupBase.setVisibility(View.VISIBLE);
            }
        }

        List<ArticleInfoBean.ImageListBean> imageList = bean.getImage_list();
        // With no images no adapter is set and the list stays blank; a later load that has images
        // builds a fresh adapter.
        if (imageList == null || imageList.isEmpty()) return;
        adapter = new ContributeDetailImgAdapter(imageList);
        rcvList.setAdapter(adapter);
    }

    @Override
    public void getDataError(boolean isNetWorkError, String errorMsg) {
        if (isFinishing()) return;
        // A failed load only hides the progress bar and leaves the screen as it is.
        showProgress(false);
    }

    @Override
    public void operateItemSuccess(String msg) {
        if (isFinishing()) return;
        showProgress(false);
        // A successful submit or delete closes the detail screen; msg is not shown.
        finish();
    }

    @Override
    public void operateItemError(boolean isNetWorkError, String msg) {
        if (isFinishing()) return;
        showProgress(false);
        // Network failures show a fixed text; other failures show the message passed in.
        if (isNetWorkError) {
            ToastStaticUtils.showShortMessage("操作失败");
        } else {
            ToastStaticUtils.showShortMessage(msg);
        }
    }
}
