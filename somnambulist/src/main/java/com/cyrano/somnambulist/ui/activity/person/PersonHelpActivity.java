/*
 * Runs a help screen with two switchable panes: on the left an expandable list of question
 * categories, with each category's answers joined into one text block, and on the right a paged
 * list of the user's feedback entries. The presenter is created and attached in initData. start()
 * then asks it for feedback page 1 and for the question list, and the results come back through
 * updateAdviceList, updateQuestList, getAdviceError, showMessage and closeAnimation. The page and
 * totalPage fields are shared by the refresh and load-more listeners and those callbacks. page
 * moves forward before a request and moves back when that request fails.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.classic.common.MultipleStatusView;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Level0Item;
import com.cyrano.somnambulist.function.bean.Level1Item;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.PersonAdviceListResultBean;
import com.cyrano.somnambulist.function.bean.QuestListResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonHelpContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonHelpPresenter;
import com.cyrano.somnambulist.ui.adapter.person.PersonAdviceListAdapter;
import com.cyrano.somnambulist.ui.adapter.person.PersonHelpExpandableAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-帮助与反馈页
 *
 */

public class PersonHelpActivity extends BaseActivity implements PersonHelpContract.View, View.OnClickListener,OnRefreshLoadMoreListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.header_title)
    TextView mHeaderTitle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tab_left)
    OptRoundCardView mTabLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tab_right)
    OptRoundCardView mTabRight;
    /**
     * Pull-to-refresh container of the right pane, which holds the feedback list; load-more is
     * switched on and off here from paging data.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout layAdviceRefresh;
    /**
     * Pull-to-refresh container of the left pane (question list); it only refreshes and never
     * loads more.
     */
    @BindView(R.id.left_refreshLayout)
    SmartRefreshLayout layLeftRefresh;

    /**
     * Empty/content switcher for the feedback list.
     */
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    /**
     * Empty/content switcher for the question list.
     */
    @BindView(R.id.left_status_view)
    MultipleStatusView mLeftStatusView;
    @BindView(R.id.rcv_advice)
    RecyclerView rcvAdvice;//反馈建议列表
    @BindView(R.id.img_back)
    ImageView img_back;//返回按钮
    @BindView(R.id.img_add_advice)
    ImageView addAdvice;//我要反馈按钮

    private PersonHelpPresenter presenter;

    private PersonHelpExpandableAdapter adapter;
    private PersonAdviceListAdapter adviceListAdapter;
    /**
     * Matched in onActivityResult to tell a return from the feedback screen apart from other
     * results.
     */
    private static final int REQUEST_CODE = 17;//跳转到添加建议的 Activity 时的请求码

    //条目页码及多少页
    private int page = 1;//反馈建议列表当前页码
    /**
     * Page count from the last PageInfo received; load-more stays enabled only while page is below
     * it.
     */
    private int totalPage = 1;

    @Override
    protected int getResId() {
        return R.layout.activity_person_help;
    }

    @Override
    protected void initData() {
        // The presenter is created once and reused, but attachView runs on every call.
        if (presenter == null) {
            presenter = new PersonHelpPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        mHeaderTitle.setText("帮助与反馈");
        // Starts with no data; updateQuestList fills it through setNewData.
        adapter = new PersonHelpExpandableAdapter(null);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);

        rcvAdvice.setLayoutManager(new LinearLayoutManager(this));
        adviceListAdapter = new PersonAdviceListAdapter(null);
        rcvAdvice.setAdapter(adviceListAdapter);
        // Load-more stays off until a PageInfo shows that more than one page exists.
        layAdviceRefresh.setEnableRefresh(true);
        layAdviceRefresh.setEnableLoadMore(false);

        layLeftRefresh.setEnableRefresh(true);
        layLeftRefresh.setEnableLoadMore(false);

        // Both panes start out showing content; the callbacks switch a pane to empty when its list
        // has no rows.
        mStatusView.showContent();
        mLeftStatusView.showContent();
    }

    @Override
    public void start() {
        // The two requests are independent, and each result updates only its own pane.
        presenter.getAdviceList(page);//获取反馈建议列表
        presenter.getQuestionList();//获取问题列表
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(this);
        mTabLeft.setOnClickListener(this);
        mTabRight.setOnClickListener(this);
        addAdvice.setOnClickListener(this);//我要反馈按钮

        //右边反馈建议列表的下拉刷新和上拉加载处理
        layAdviceRefresh.setOnRefreshLoadMoreListener(this);

        //左边列表的下拉刷新处理
        layLeftRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Guards against a refresh gesture arriving before the presenter exists.
                if (presenter != null) {
                    presenter.getQuestionList();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back: //返回按钮
                finish();
                break;
            case R.id.tab_left: //切换到左边列表
                switchLayout(true);
                break;
            case R.id.tab_right://切换到右边列表
                switchLayout(false);
                break;
            case R.id.img_add_advice: //我要反馈按钮
                //添加新的建议
                if(TextUtils.isEmpty(AppInfoManager.getUserToken())){ //未登录时不能添加建议
                    ToastStaticUtils.showShortMessage("您还未登录哟~");
                    return;
                }
                Intent intent = new Intent(v.getContext(), PersonFeedbackActivity.class);
                // A RESULT_OK return with this code triggers a reload from page 1 in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }

    }

    /**
     * 切换布局：左边为问题列表，右边为反馈建议列表，同时切换标签的字号、文字颜色和背景色
     */
    private void switchLayout(boolean isLeft) {
        mRecyclerView.setVisibility(isLeft ? View.VISIBLE : View.GONE);
        layAdviceRefresh.setVisibility(isLeft ? View.GONE : View.VISIBLE);
        // Only this view is null-checked here; the others are used directly.
        if (layLeftRefresh != null) {
            layLeftRefresh.setVisibility(isLeft ? View.VISIBLE : View.GONE);
        }

        // The active tab gets 17sp dark text on white, and the inactive tab gets 14sp lighter text
        // on a tinted card.
        mTvLeft.setTextSize(isLeft ? 17 : 14);
        mTvRight.setTextSize(isLeft ? 14 : 17);
        mTvLeft.setTextColor(Color.parseColor(isLeft ? "#333333" : "#666666"));
        mTvRight.setTextColor(Color.parseColor(isLeft ? "#666666" : "#333333"));
        mTabLeft.setCardBackgroundColor(isLeft ? Color.WHITE : Color.parseColor("#ECF2FF"));
        mTabRight.setCardBackgroundColor(isLeft ? Color.parseColor("#ECF2FF") : Color.WHITE);

    }

    @Override
    public void updateAdviceList(List<PersonAdviceListResultBean.OpinionListBean> list, int pageNum, PageInfo pageInfo) {//显示反馈建议列表
        // Callbacks can arrive after the screen is finishing or the views are unbound, so nothing
        // is touched then.
        if(isFinishing()||layAdviceRefresh==null||adviceListAdapter==null||mStatusView==null){
            return;//如果已经销毁了，则直接return;
        }
        if (pageInfo != null) {
            // Uses the field page, not pageNum: with page 2 and 3 total pages load-more stays on,
            // and at page 3 it turns off.
            totalPage = pageInfo.getTotal_page_num();
            layAdviceRefresh.setEnableLoadMore(page < totalPage);
        }

        // Page 1 replaces the whole list, as after a pull-to-refresh or a new submission; any
        // later page is appended.
        if (pageNum == 1) {
            adviceListAdapter.setNewData(list);
        } else {
            adviceListAdapter.addData(list);
        }

        // The empty state follows the adapter's total rows, not just the rows that just arrived.
        if (adviceListAdapter.getData().size() != 0) {
            mStatusView.showContent();
        } else {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void getAdviceError(int code, boolean isRefresh, String msg) {//反馈建议列表获取失败
        if (isFinishing()) { //当Activity销毁
            return;
        }

        LogUtils.e(">>> 获取反馈建议列表失败："+msg);

        // A toast appears only for failures that are not refreshes, only while the feedback pane
        // is visible, and never for the "无资源匹配" message.
        if (!isRefresh) {
            if (layAdviceRefresh != null && layAdviceRefresh.getVisibility() == View.VISIBLE
                    && !"无资源匹配".equals(msg)
                    ) { //“无资源匹配”时不要弹出 Toast 提示
                ToastStaticUtils.showShortMessage(msg);
            }
        }

        // On page 1 the empty view is shown and page is left at 1, so it never drops to 0.
        if (page == 1) {
            if (mStatusView != null) {
                mStatusView.showEmpty(); //显示空白页
                return;
            }
        }
        // Undoes the increment from onLoadMore: if loading page 3 fails, page returns to 2, so the
        // next pull retries page 3.
        page--; //加载失败页码-1
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {//反馈建议列表需要上拉加载
        // page is incremented before the request so updateAdviceList can compare it with
        // totalPage; getAdviceError rolls it back.
        page++;
        presenter.getAdviceList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {//反馈建议列表需要下拉刷新
        // Resetting to 1 makes updateAdviceList replace the list rather than append to it.
        page = 1;
        presenter.getAdviceList(page);

    }

    @Override
    public void closeAnimation() {//关闭动画
        // Stops whichever feedback-pane animation is running, whether refresh or load-more,
        // whatever the outcome of the request.
        if (isFinishing()) { //当Activity销毁
            return;
        }
        if (layAdviceRefresh != null) {
            if (layAdviceRefresh.isRefreshing()) {
                layAdviceRefresh.finishRefresh();
            }
            if (layAdviceRefresh.isLoading()) {
                layAdviceRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void updateQuestList(List<QuestListResponse.Result.ListBean> list) {
        if (isFinishing()) { //当Activity销毁
            return;
        }
        if (layLeftRefresh == null || adapter == null || mLeftStatusView == null) {
            return;
        }

        // Ends the pull animation before anything else, including when the list turns out empty.
        layLeftRefresh.finishRefresh();
        // With a null or empty list the adapter keeps its previous rows, and the status view
        // decides from those.
        if (list != null && list.size() > 0) {

            ArrayList<MultiItemEntity> res = new ArrayList<>();
            //list数组中有 N 条数据。每条数据中，type_name 代表标题。question_list是二级列表，其中的一条数据中的text 是列表的内容文字。可能有多条数据，用换行符拼接后添加到适配器中
            for (int i = 0; i < list.size(); i++) {
                QuestListResponse.Result.ListBean questionMap = list.get(i);//一个问题数据
                String type_name = questionMap.getType_name();//获取问题标题
                List<QuestListResponse.Result.ListBean.QuestionListInfo> question_list = questionMap.getQuestion_list();//获取问题的回答详细信息列表

                Level0Item lv0 = new Level0Item(type_name);//标题

                // A category with no questions is still added, as a header with no expandable
                // child.
                if(question_list!=null&&question_list.size()>0){//question_list 可能为空也可能有多条数据
                    //一条或多条答案回复。
                    StringBuilder answer = new StringBuilder();
                    // Joins the texts with newlines but adds none after the last: "A", "B", "C"
                    // becomes "A\nB\nC", and a single "A" stays "A".
                    for (int j = 0; j < question_list.size(); j++) {
                        QuestListResponse.Result.ListBean.QuestionListInfo info= question_list.get(j);//一条回复
                        if (question_list.size()==1) {//只有一条回复时
                            answer.append(info.getText());
                        } else {
                            if(j== question_list.size()-1){//最后一条
                                answer.append(info.getText());
                            }else {
                                answer.append(info.getText());
                                answer.append("\n"); //多条数据，最后一条不加换行符
                            }
                        }
                    }
                    String answerAll = answer.toString(); //整个回答数据拼成字符串
                    Level1Item lv1 = new Level1Item(answerAll); //回复列表
                    lv0.addSubItem(lv1);
                }
                res.add(lv0);
            }
            adapter.setNewData(res);
        }

        // An empty adapter, either because no data ever arrived or because the first response was
        // empty, shows the empty page.
        if (adapter.getData().size() != 0) {
            if (mLeftStatusView != null) {
                mLeftStatusView.showContent();
            }
        } else {
            if (mLeftStatusView != null) {
                mLeftStatusView.showEmpty();
            }
        }


    }

    @Override
    public void showMessage(String message) {
        if (isFinishing()) { //当Activity销毁
            return;
        }

        // 接口请求完毕，关闭左边列表的刷新动画
        if (layLeftRefresh != null) {
            // This callback is treated as the end of a question-list request, so it stops the left
            // animation and shows the left pane as empty.
            layLeftRefresh.finishRefresh();
        }

        if (mLeftStatusView != null) {
            mLeftStatusView.showEmpty();
        }
        ToastUtils.showShort(message);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the result code and the request code must match; a cancelled feedback screen leaves
        // the list as it is.
        if(resultCode==RESULT_OK && REQUEST_CODE==requestCode){ //成功返回，请求码相同，说明有添加新的建议，需要刷新列表
            if (presenter != null) {
                //获取反馈建议列表
                page = 1;
                // page is reset first so the response replaces the list and the new entry appears
                // at the top of page 1.
                presenter.getAdviceList(page);
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling into this screen.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
