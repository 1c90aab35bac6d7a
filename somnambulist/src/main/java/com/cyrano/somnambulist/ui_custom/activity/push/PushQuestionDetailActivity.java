/*
 * Shows one pushed question and lets the user submit answers to it, acting as the view side of a
 * presenter contract. initData creates and attaches the presenter once, shows the progress bar and
 * reads the publish and question ids from the launching intent. start then asks the presenter for
 * the detail using those ids. The presenter calls updateQuestionDetail to fill the header texts
 * and the answer list. After the confirm button, the adapter's collected answer is sent with the
 * same ids, and each result callback hides the progress bar again.
 */
package com.cyrano.somnambulist.ui_custom.activity.push;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.push.QuestionInfoBean;
import com.cyrano.somnambulist.function.push.QuestionListBean;
import com.cyrano.somnambulist.mvp.contract.push.PushQuestionDetailContract;
import com.cyrano.somnambulist.mvp.presenter.push.PushQuestionDetailPresenter;
import com.cyrano.somnambulist.ui_custom.adapter.push.PushQuestionDetailAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class PushQuestionDetailActivity extends BaseActivity implements PushQuestionDetailContract.View,
        View.OnClickListener {

    /**
     * Intent extra keys the launcher must set. Both ids are read as strings and passed unchanged
     * to every presenter request.
     */
    public static final String EXTRA_QUESTION_ID = "questionId";
    public static final String EXTRA_PUBLISH_ID = "publishId";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_settings)
    ImageView imgSetting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.text)
    TextView tvContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.group_content)
    Group groupContent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.layout_content)
    NestedScrollView scrollView;

    /**
     * Created and attached only once in initData. The null checks in start and sendAnswer skip
     * requests when it has not been made.
     */
    private PushQuestionDetailPresenter presenter;
    private PushQuestionDetailAdapter adapter;

    /**
     * Copied from the intent once. If the launcher omitted an extra, null is what the presenter
     * receives.
     */
    private String publishId;
    private String questionId;

    @Override
    protected int getResId() {
        return R.layout.activity_push_question_detail;
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new PushQuestionDetailPresenter();
            presenter.attachView(this);
        }
        // Shown before any request, so the spinner covers the time until updateQuestionDetail or
        // an error callback hides it.
        showProgress(true);

        this.publishId = getIntent().getStringExtra(EXTRA_PUBLISH_ID);
        this.questionId = getIntent().getStringExtra(EXTRA_QUESTION_ID);
    }

    private void showProgress(boolean b) {
        // The null check lets callbacks that arrive while progressBar is unset return without
        // touching the view.
        if (progressBar == null) return;
        progressBar.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        // INVISIBLE rather than GONE keeps the grouped views' layout space while they stay hidden
        // until data arrives.
        groupContent.setVisibility(View.INVISIBLE);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. The list is supplied later through setNewData in
        // updateQuestionDetail.
        adapter = new PushQuestionDetailAdapter(null);
        rcvList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void start() {
        if (presenter != null) {
            // Uses the ids read in initData, so this must run after it.
            presenter.getQuestionDetail(publishId, questionId);
        }
    }

    @Override
    public void onClick(View v) {
        // Quick-click protection and keyboard hiding run for every clicked view before the switch
        // dispatches.
        FhfxUtil.preventQuickClicks(v);
        FhfxUtil.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sure:
                sendAnswer();
                break;
        }
    }

    private void sendAnswer() {
        // The adapter turns the user's inputs into one string. A null or empty result means
        // nothing is sent and no spinner is shown.
        String result = adapter.commitAnswer();
        if (TextUtils.isEmpty(result)) return;
        if (presenter != null) {
            // The spinner appears only when a request actually goes out. sendSuccess or seenError
            // hides it.
            showProgress(true);
            presenter.sendAnswer(publishId, questionId, result);
        }
    }

    @Override
    public void updateQuestionDetail(QuestionInfoBean questionInfoBean, List<QuestionListBean> list) {
        // Drops results that arrive while the activity is finishing, so views are not updated
        // after finish.
        if (isFinishing()) return;
        showProgress(false);
        groupContent.setVisibility(View.VISIBLE);
        tvTitle.setText(questionInfoBean.getTitle());
        tvFrom.setText(questionInfoBean.getSource_from());
        tvTime.setText(questionInfoBean.getCreate_time());
        tvContent.setText(questionInfoBean.getContent());

        if (adapter != null) adapter.setNewData(list);

        // Posting defers the scroll until the new list content has been laid out. Without this,
        // the scroll view could keep an offset and not start at the title.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * On a failed load groupContent stays invisible, so only the header bar remains on screen.
     */
    @Override
    public void getDataError(boolean isNetError, String errorMsg) {
        //只是查询接口报错了，也不用其它操作
        showProgress(false);
    }

    @Override
    public void sendSuccess() {
        if (isFinishing()) return;
        showProgress(false);
        ToastStaticUtils.showShortMessage("提交成功~");
        // Closes the screen after a successful submit, so the same answer cannot be sent again
        // from it.
        finish();
    }

    @Override
    public void seenError(boolean isNetError, String errorMsg) {
        if (isFinishing()) return;
        showProgress(false);
        // Network failures get a fixed retry message. Other failures show the error text received
        // from the presenter as is.
        if (isNetError) {
            ToastStaticUtils.showShortMessage("提交失败，请稍后再试~");
        } else {
            ToastStaticUtils.showShortMessage(errorMsg);
        }
    }
}
