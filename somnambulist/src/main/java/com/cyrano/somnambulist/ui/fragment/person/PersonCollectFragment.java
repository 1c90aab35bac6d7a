/*
 * Shows one kind of the member's saved items (article, video or image, chosen by the argument
 * given to newInstance) in a paged list with pull-to-refresh. initView reads that type and builds
 * only the matching adapter, so exactly one adapter field is non-null, and most later methods find
 * the active list by null checks. Refresh and load-more ask the presenter for a page. Results come
 * back through showCollectData, getCollectDataError and closeAnimation, which replace or append
 * rows, update totalPage and switch load-more on or off. Page 1 is requested again each time the
 * fragment becomes visible.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.CollectArticleListBean;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MemberCollectListResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.person.PersonCollectContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonCollectPresenter;
import com.cyrano.somnambulist.ui.adapter.person.PersonCollectArticleAdapter;
import com.cyrano.somnambulist.ui.adapter.person.PersonCollectImageAdapter;
import com.cyrano.somnambulist.ui.adapter.person.PersonCollectVideoAdapter;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.MagazineArticleSingleActivity;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

public class PersonCollectFragment extends BaseFragment implements
        PersonCollectContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the type and initView reads it back.
     */
    private static final String EXTRA_TYPE = "fragmentType";
    /**
     * The TYPE_ constants serve both as the argument to newInstance and as the content type sent
     * with every presenter request; any other value leaves all three adapters null.
     */
    public static final String TYPE_ARTICLE = "文章";
    public static final String TYPE_VIDEO = "视频";
    public static final String TYPE_IMAGE = "图片";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initData with this fragment as its view; all of its results arrive through the
     * PersonCollectContract.View callbacks below.
     */
    private PersonCollectPresenter mPaperPresenter;
    private PersonCollectArticleAdapter articleAdapter = null;
    private PersonCollectVideoAdapter videoAdapter = null;
    private PersonCollectImageAdapter imageAdapter = null;
    private String contentType = null;
    /**
     * pageNumber is the last page requested and starts at 1; totalPage comes from the last
     * response's page info and stays 1 until one arrives, so load-more is blocked before the first
     * result.
     */
    private int pageNumber = 1;
    private int totalPage = 1;


    public PersonCollectFragment() {
    }

    /**
     * Use this instead of the empty constructor so the type is kept in the arguments bundle;
     * without it contentType stays null and no adapter is set.
     */
    public static PersonCollectFragment newInstance(String type) {
        PersonCollectFragment personCollectFragment = new PersonCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        personCollectFragment.setArguments(bundle);
        return personCollectFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_list;
    }

    @Override
    protected void initData() {
        // Must run before any refresh, because onLoadMore and onRefresh call the presenter without
        // a null check.
        mPaperPresenter = new PersonCollectPresenter(this);
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            contentType = getArguments().getString(EXTRA_TYPE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only one adapter is created, with no initial data; the other two stay null, which is how
        // the callbacks below tell which list is active.
        if (TYPE_ARTICLE.equals(contentType)) {
            articleAdapter = new PersonCollectArticleAdapter(null);
            mRecyclerView.setAdapter(articleAdapter);
        } else if (TYPE_VIDEO.equals(contentType)) {
            videoAdapter = new PersonCollectVideoAdapter(null);
            mRecyclerView.setAdapter(videoAdapter);
        } else if (TYPE_IMAGE.equals(contentType)) {
            imageAdapter = new PersonCollectImageAdapter(null);
            mRecyclerView.setAdapter(imageAdapter);
        } else {
            // An unknown type is only logged, and the list is left without an adapter;
            // onSupportVisible still starts refreshes as long as contentType is non-empty.
            try {
                throw new Exception("该收藏类型未定义：" + contentType);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until showCollectData learns there is more than one page.
        mRefreshLayout.setEnableLoadMore(false);
        if (null != articleAdapter) {
            articleAdapter.setOnItemClickListener(this);
        }

        if (null != videoAdapter) {
            videoAdapter.setOnItemClickListener(this);
        }

        if (null != imageAdapter) {
            imageAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void showCollectData(MemberCollectListResult ret) {
        // Page 1 replaces the list, as after a refresh, and later pages append to it; e.g. with
        // totalPage 3, a load-more that raised pageNumber to 2 appends page 2's rows.
        if (this.pageNumber == 1) {
            if (null != articleAdapter) {
                articleAdapter.setNewData(ret.getCollectList());
            }
            if (null != videoAdapter) {
                videoAdapter.setNewData(ret.getCollectList());
            }
            if (null != imageAdapter) {
                imageAdapter.setNewData(ret.getCollectList());
            }
        } else {
            if (null != articleAdapter) {
                articleAdapter.addData(ret.getCollectList());
                articleAdapter.notifyDataSetChanged();
            }
            if (null != videoAdapter) {
                videoAdapter.addData(ret.getCollectList());
            }
            if (null != imageAdapter) {
                imageAdapter.addData(ret.getCollectList());
            }
        }

        // A response without page info keeps the previous totalPage.
        final PageInfo pageInfo = ret.getPage_info();
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
        }
        //设置是否加载更多
        if (mRefreshLayout != null) {
            // E.g. after page 2 of 3 load-more stays on; after page 3 it is turned off.
            mRefreshLayout.setEnableLoadMore(pageNumber < totalPage);
        }

        if (null != mStatusView) {
            // On page 1 the status view reflects the list in this response; later pages keep the
            // rows gathered from earlier pages on screen.
            if (this.pageNumber == 1 && (ret.getCollectList() == null || ret.getCollectList().size() == 0)) {
                mStatusView.showEmpty();
            } else {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void getCollectDataError(boolean isNetWorkError, int page, String msg) {
        // Nothing is changed if the host activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Any failure rolls the page back; e.g. a failed page 3 sets pageNumber to 2,
        // so the next load-more asks for page 3 again.
        if (isNetWorkError) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
        }
        //请求失败，页码回退到上一页
        if (page > 1) {
            pageNumber = page - 1;
        }

        if (null != mStatusView) {
            // Unlike showCollectData, this picks empty or content from the rows the active adapter
            // already holds, so earlier pages stay on screen after a failed load-more.
            if (TYPE_ARTICLE.equals(contentType)) {
                if (articleAdapter.getData().size() == 0) {
                    mStatusView.showEmpty();
                } else {
                    mStatusView.showContent();
                }
            } else if (TYPE_VIDEO.equals(contentType)) {
                if (videoAdapter.getData().size() == 0) {
                    mStatusView.showEmpty();
                } else {
                    mStatusView.showContent();
                }
            } else if (TYPE_IMAGE.equals(contentType)) {
                if (imageAdapter.getData().size() == 0) {
                    mStatusView.showEmpty();
                } else {
                    mStatusView.showContent();
                }
            }
        }
    }

    @Override
    public void closeAnimation() {
        // Stops whichever indicator is running; onLoadMore also calls it when no further page
        // exists.
        if (null != mRefreshLayout) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Only article items navigate; clicks in the video and image lists do nothing here.
        if (adapter instanceof PersonCollectArticleAdapter) {
            PersonCollectArticleAdapter collectArticleAdapter = (PersonCollectArticleAdapter) adapter;
            // position indexes the adapter's current data list.
            MemberCollectListResult.CollectListBean collectArticlesBean = collectArticleAdapter.getData().get(position);
            String moduleId = collectArticlesBean.getModuleId();

            // The item's module id chooses the destination. The newspaper and special module ids
            // open the same screen with a different first argument, the read module id opens a
            // single magazine article, and any other id opens the generic news detail.
            if (AppInfoManager.getNewspaperModuleId().equals(moduleId)) {
                NavigationManager.gotoNewspaperSpecialArticleActivity(getActivity(), "newspaper",
                        collectArticlesBean.getResourceType(), collectArticlesBean.getArticleId(),
                        collectArticlesBean.getSpecialId(), collectArticlesBean.getModuleId());
            } else if (AppInfoManager.getSpecialModuleId().equals(moduleId)) {
                NavigationManager.gotoNewspaperSpecialArticleActivity(getActivity(), "special",
                        collectArticlesBean.getResourceType(), collectArticlesBean.getArticleId(),
                        collectArticlesBean.getSpecialId(), collectArticlesBean.getModuleId());
            } else if (TextUtils.equals(collectArticlesBean.getModuleId(),
                    AppInfoManager.getReadModuleId())) {
                // The volume argument below is read back from this new bean, on which only the
                // resource id and article id are set.
                MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean bean = new MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean();
                bean.setResource_id(collectArticlesBean.getResource_id());
                bean.setMagazine_article_id(collectArticlesBean.getArticleId());
                NavigationManager.gotoMagazineSingleActivity(getActivity(),
                        collectArticlesBean.getItem_name(), bean, null, bean.getVolume());
            } else {
                NavigationManager.gotoNewsArticleDetailActivity(getActivity(), collectArticlesBean.getModuleId(),
                        collectArticlesBean.getClassId(), collectArticlesBean.getArticleId());
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // At or past the last page no request is made: pageNumber is pinned to totalPage, the
        // indicator is stopped, a toast is shown and load-more is disabled.
        if (pageNumber >= totalPage) {
            pageNumber = totalPage;
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据");
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        // The page number moves forward before the request; getCollectDataError moves it back on a
        // failure.
        pageNumber++;
        mPaperPresenter.getCollectData(pageNumber, contentType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so showCollectData replaces the list instead of
        // appending to it.
        pageNumber = 1;
        mStatusView.showContent();
        mPaperPresenter.getCollectData(pageNumber, contentType);
    }

    /**
     * Copies id, title, volume, publish time and magazine name from a CollectArticleListBean item
     * into an ArticleInfoBean and starts MagazineArticleSingleActivity with it, also passing name,
     * publish time and volume as separate extras.
     */
    private void goMagazineArticle(CollectArticleListBean.ArticleListBean collectVideoBean) {
        Intent intent = new Intent(getActivity(), MagazineArticleSingleActivity.class);
        MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean data = new MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean();
        data.setMagazine_article_id(collectVideoBean.getArticle_id());
        data.setTitle(collectVideoBean.getTitle());
        data.setVolume(collectVideoBean.getItem_volume());
        data.setPublishTime(collectVideoBean.getPub_date());
        data.setMagazineName(collectVideoBean.getItem_name());
        intent.putExtra("data", data);
        intent.putExtra("magazineName", collectVideoBean.getItem_name());
        intent.putExtra("publishTime", collectVideoBean.getPub_date());
        intent.putExtra("volume", collectVideoBean.getItem_volume());
        getActivity().startActivity(intent);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible and its views, presenter and type are all
        // present, autoRefresh starts the refresh indicator, which leads to onRefresh and a reload
        // of page 1.
        if (mRefreshLayout != null && mPaperPresenter != null
                && mStatusView != null
                && !TextUtils.isEmpty(contentType)) {
            mRefreshLayout.autoRefresh();
        }
    }
}
