/*
 * Shows paged article search results for a keyword within one module and opens the chosen article.
 * newInstance packs the keyword, module id and newspaper flag into arguments; initData reads them
 * and builds a SearchArticlePresenter, and lazyLoadData starts the first search through onRefresh.
 * The presenter answers through updateArticles, updateKeyword, getDataError and closeAnimation.
 * The page, totalPage and totalItem counters are shared between those callbacks and the refresh
 * and load-more handlers. refreshData lets a host screen run a new keyword through the same path.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.mvp.contract.search.SearchArticleContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchArticlePresenter;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonUserAuthenticationActivity;
import com.cyrano.somnambulist.ui.adapter.search.SearchArticleAdapter;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * 文章信息搜索的Fragment
 */
public class SearchArticleFragment extends BaseFragment implements SearchArticleContract.View, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * fragment参数
     */
    private static final String KEY = "thisKeyword";
    /**
     * Argument key for the module to search; when it is absent, initData falls back to the news
     * module id.
     */
    public static final String ARG_MODULE_ID = "module_id";
    /**
     * 参数--是否是从报纸中进入到此页面(包括从push中)，影响布局的不同
     */
    public static final String FROM_NEWSPAPER = "fromNewspaper";
    @BindView(R.id.recyclerView)
    RecyclerView rcvArticleList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.tv_search_number)
    TextView searchNumber;
    /**
     * 从外部传入的一个关键字
     */
    private String keyword;
    /**
     * 需要搜索的模块id
     */
    private String currentModuleId;
    /**
     * 内部默认加载第一页数据（进页面）；加载第几页（页面上拉）
     */
    private int page = 1;
    /**
     * 内部从服务端获取的总页数
     */
    private int totalPage = 1;
    /**
     * 内部从服务端获取的总共数量
     */
    private int totalItem = 0;
    /**
     * 内部所带的适配器
     */
    private SearchArticleAdapter articleAdapter;
    /**
     * 控制fragment是否已经初始化后的加载事件、初始化的view可见、对用户可见
     */
    private boolean isVisible = false;
    /**
     * 进入此fragment的页面是否是在其他报纸中进入来的搜索
     */
    private boolean toSearchFromNewspaper;
    private SearchArticlePresenter presenter;

    /**
     * fragment设置值传入
     */
    public static SearchArticleFragment newInstance(String moduleId, String keyword, boolean fromNewspaper) {
        SearchArticleFragment fragment = new SearchArticleFragment();
        Bundle args = new Bundle();
        args.putString(KEY, keyword);
        args.putString(ARG_MODULE_ID, moduleId);
        args.putBoolean(FROM_NEWSPAPER, fromNewspaper);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_article;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the fields keep their defaults, so keyword and currentModuleId are
            // still null when the presenter is built.
            keyword = bundle.getString(KEY, "");
            toSearchFromNewspaper = bundle.getBoolean(FROM_NEWSPAPER, false);
            currentModuleId = bundle.getString(ARG_MODULE_ID, AppInfoManager.getNewsModuleId());
        }

        // The presenter is created once and kept across view re-creation, while attachView runs
        // every time initData does.
        if (null == presenter) {
            presenter = new SearchArticlePresenter(currentModuleId, toSearchFromNewspaper);
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent);

        searchNumber.setVisibility(View.GONE);

        statusView.showContent();

        rcvArticleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter starts with no data; updateArticles fills it.
        articleAdapter = new SearchArticleAdapter(null);
        rcvArticleList.setAdapter(articleAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        articleAdapter.setOnLoadMoreListener(this, rcvArticleList);
        articleAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoadData() {
        closeAnimation();

        // closeAnimation first clears any leftover loading state, then the spinner is turned on so
        // the first search shows progress.
        refreshLayout.setRefreshing(true);

        onRefresh();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1 and clears the counts, so updateArticles replaces the
        // list rather than appending to it.
        page = 1;
        totalPage = 1;
        totalItem = 0;
        searchNumber.setVisibility(View.GONE);

        presenter.searchArticleByKeyword(keyword, page);

        //当在搜索的时候，关闭上拉加载更多
        articleAdapter.removeAllFooterView();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the check so the request asks for the next page. If that
        // passes totalPage it is rolled back: with page 3 of 3, the increment to 4 is undone and
        // no request is made.
        page++;
        if (page > totalPage) {
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            //防止超过过多
            page--;
            return;
        }

        presenter.searchArticleByKeyword(keyword, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The clicked row is cast from the adapter's data, so the adapter must hold only
            // NewspaperArticleListBean items.
            SearchArticleResultBean.NewspaperArticleListBean item = (SearchArticleResultBean.NewspaperArticleListBean) articleAdapter.getData().get(position);

            // Every branch requires login first; the newspaper branch also checks read rights,
            // using the item's user_read_auth, before navigating.
            if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                // The target screen is chosen by comparing the item's module id with each known
                // module id; an item matching none of them does nothing.
                if (AppInfoManager.getNewspaperModuleId().equals(item.getModule_id())) {
                    //新报纸(含推送进入)
                    if (AppInfoManager.judgeLoginAndReadAuth(getChildFragmentManager(), getActivity(), item.getUser_read_auth())) {
                        NavigationManager.gotoNewspaperSpecialArticleActivity(getActivity()
                                , "newspaper"
                                , item.getResource_type()
                                , item.getMagazine_article_id()
                                , ""
                                , item.getModule_id());
                    }

                } else if (AppInfoManager.getSpecialModuleId().equals(item.getModule_id())) {
                    //专辑
                    NavigationManager.gotoNewspaperSpecialArticleActivity(getActivity()
                            , "special"
                            , item.getResource_type()
                            , item.getArticle_id()
                            , item.getSpecial_id()
                            , item.getModule_id());
                } else if (AppInfoManager.getPushModuleId().equals(item.getModule_id())) {
                    //推送
                    NavigationManager.gotoPushArticleDetailActivity(getActivity(), item.getPublish_id(), item.getArticle_id());
                } else if (AppInfoManager.getReadModuleId().equals(item.getModule_id())) {
                    //悦读(期刊)
                    MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean = new MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean();
                    // The read module opens a magazine article through a fresh ArticleInfoBean
                    // that holds only the resource id and article id, passed along with the item's
                    // source and volume.
                    articleInfoBean.setResource_id(item.getResource_id());
                    articleInfoBean.setMagazine_article_id(item.getArticle_id());
                    NavigationManager.gotoMagazineSingleActivity(getActivity(), item.getSource_from(), articleInfoBean, null, item.getItem_volume());
                } else if (AppInfoManager.getNewsModuleId().equals(item.getModule_id())) {
                    //新闻
                    NavigationManager.gotoNewsArticleDetailActivity(getActivity(), item.getModule_id(), item.getClass_id(), item.getArticle_id());
                }

            }
        }

    }

    /**
     * 供外部刷新当前的内容数据
     */
    public void refreshData(String keyword) {
        // An empty keyword is ignored. A different keyword clears paging and the shown list before
        // searching; the same keyword just searches again from page 1.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        if (!keyword.equals(this.keyword)) {
            page = 1;
            totalPage = 1;
            totalItem = 0;
            searchNumber.setVisibility(View.GONE);
            this.keyword = keyword;
            articleAdapter.setNewData(null);
        }
        closeAnimation();

        // The spinner is shown only while the fragment is visible to the user, but the search runs
        // either way.
        if (refreshLayout != null && isVisible) {
            refreshLayout.setRefreshing(true);
        }

        onRefresh();
    }

    @Override
    public void updateKeyword(String keyword) {
        if (articleAdapter != null) {
            articleAdapter.setKeyword(keyword);
        }
    }

    @Override
    public void updateArticles(List<SearchArticleResultBean.NewspaperArticleListBean> newspaperArticleList, PageInfo pageInfo) {
        // The server's page info overrides the local counters, so a later load-more continues from
        // the page actually returned.
        if (pageInfo != null) {
            page = pageInfo.getCurrent_page_num();
            totalPage = pageInfo.getTotal_page_num();
            totalItem = pageInfo.getTotal_item_num();
        }

        if (articleAdapter != null) {
            // Page 1 replaces the list and later pages append. Once the current page reaches the
            // total, as with page 2 of 2, load-more is marked as ended.
            if (page == 1) {
                articleAdapter.setNewData(newspaperArticleList);
            } else {
                articleAdapter.addData(newspaperArticleList);
            }

            if (page >= totalPage) {
                articleAdapter.loadMoreEnd();
            }
        }

        if (statusView != null) {
            // A total of zero shows the empty state and hides the count; otherwise the count is
            // formatted into the search_article_result string and shown as HTML.
            if (totalItem == 0) {
                statusView.showEmpty();
                searchNumber.setVisibility(View.GONE);
            } else {
                statusView.showContent();
                searchNumber.setText(Html.fromHtml(String.format(getResources().getString(R.string.search_article_result), totalItem)));
                searchNumber.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void getDataError(boolean isVisibleToUser, String msg, int nextPage) {
        boolean isFirst = isVisible;

        int preNewPage = nextPage;
        // A failed later page rolls page back by one, so the next load-more asks for the same page
        // again: a failed request for page 3 leaves page at 2. A failed first page leaves it at 1.
        if (preNewPage > 1 && page > 1) {
            page--;
        }

        // Results already shown stay on screen after an error; the empty state appears only when
        // the list holds no items.
        boolean hasData = articleAdapter != null && !articleAdapter.getData().isEmpty();

        //获取数据失败
        if (statusView != null && !hasData) {
            searchNumber.setVisibility(View.GONE);
            statusView.showEmpty();
        }
    }


    @Override
    public void closeAnimation() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a load-more in progress is completed here; the refresh spinner is simply stopped.
        if (articleAdapter != null && articleAdapter.isLoading()) {
            articleAdapter.loadMoreComplete();
        }

    }

    /**
     * 是否认证,判断认证
     */
    private boolean checkCertified(boolean isCertified) {
        // Runs only when certification is required and the user is not certified. The dialog shown
        // depends on the stored validation status, and true is returned after showing it; in every
        // other case false is returned and nothing is shown.
        if (!AppInfoManager.isCertified() && isCertified) {
            boolean isLogin = false;
            String userStatus = AppInfoManager.getPersonSharedPreferences().getUserValidateStatus();
            if (userStatus.equals("0")) {//审核中
                final MeetingsDialog meetingsDialog = new MeetingsDialog(true, getString(R.string.meetings_message_auth_ing));
                meetingsDialog.show(getChildFragmentManager(), meetingsDialog.getClass().getName());
            } else if (userStatus.equals("2")) {//审核失败
                final MeetingsDialog meetingsDialog = new MeetingsDialog(false, getString(R.string.meetings_message_auth_false), 2);
                meetingsDialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                    @Override
                    public void onClick() {
                        // The failed-status dialog opens the authentication screen with the stored
                        // UserAuthInfoBean as the changeBean extra; the other dialog opens it with
                        // no extra.
                        AuthenticationInfoBean.ResultBean.UserAuthInfoBean bean = (AuthenticationInfoBean.ResultBean.UserAuthInfoBean) AppInfoManager.getPersonSharedPreferences().getData("AuthenticationInfoBean", new AuthenticationInfoBean.ResultBean.UserAuthInfoBean());
                        startActivity(new Intent(getActivity(), PersonUserAuthenticationActivity.class).putExtra("changeBean", bean));
                    }
                });
                meetingsDialog.show(getChildFragmentManager(), meetingsDialog.getClass().getName());
            } else {//未认证
                final MeetingsDialog meetingsDialog = new MeetingsDialog(true, getString(R.string.meetings_message_auth_no), 3);
                meetingsDialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                    @Override
                    public void onClick() {
                        startActivity(new Intent(getActivity(), PersonUserAuthenticationActivity.class));
                    }
                });
                meetingsDialog.show(getChildFragmentManager(), meetingsDialog.getClass().getName());
            }

            isLogin = true;
            return isLogin;
        }
        return false;
    }

    /**
     * 校验未登录
     */
    private boolean checkLogin() {
        // An empty token counts as not logged in. The login prompt is shown when an activity is
        // attached, and true is returned.
        if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            if (getActivity() != null) {
                AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity());
            }
            return true;
        }
        return false;
    }
}
