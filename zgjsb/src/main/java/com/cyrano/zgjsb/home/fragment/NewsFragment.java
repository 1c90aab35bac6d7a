/*
 * Lists newspaper articles either from the local GreenDao cache or from the network through
 * NewsFragmentPresenter, chosen by the use_cache argument. In cache mode initData queries articles
 * by item_id, and by page number unless it is "0". It then attaches each article's images and
 * shows the result with refresh and load-more turned off. Otherwise initData, onRefresh and
 * onLoadMore choose the presenter call from page_id and father_item_id. The presenter answers
 * through updateNewsInfo or toastNoMore. The load flag marks a pending load-more so those
 * callbacks end the footer state.
 */
package com.cyrano.zgjsb.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.ArticleImageListBeanDao;
import com.cyrano.zgjsb.database.greendao.NewspaperArticleListBeanDao;
import com.cyrano.zgjsb.home.adapters.NewsRecycleViewAdapter;
import com.cyrano.zgjsb.home.contract.NewsFragmentContract;
import com.cyrano.zgjsb.home.presenter.NewsFragmentPresenter;
import com.cyrano.zgjsb.home.views.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements NewsFragmentContract.View,PullToRefreshListener {

    @BindView(R.id.news_rv)
    PullToRefreshRecyclerView news_rv;

    private NewsFragmentPresenter presenter;

    private NewsRecycleViewAdapter adapter;
    private List<NewspaperArticleListBean> data;
    /**
     * All four are read from the arguments in initData. Whether page_id and father_item_id are
     * null decides which request is made.
     */
    private String item_id,page_num,page_id,father_item_id;
    //是否从缓存拿取数据
    private boolean use_cache=false;
    //用于判断是否是加载更多
    private boolean load=false;

    public static NewsFragment newInstance() {

        Bundle args = new Bundle();

        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View root) {
        // Read here rather than in initData because the adapter built below needs it.
        use_cache=getArguments().getBoolean("use_cache");
        presenter=new NewsFragmentPresenter(NewsFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        news_rv.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1));
        news_rv.setLayoutManager(layoutManager);
        data=new ArrayList<>();
        adapter=new NewsRecycleViewAdapter(data,use_cache, getActivity().getSupportFragmentManager());
        news_rv.setAdapter(adapter);
        news_rv.displayLastRefreshTime(true);
        news_rv.setLoadingMoreEnabled(true);
        // Pull refresh stays off until the touch listener in initEvent enables it.
        news_rv.setPullRefreshEnabled(false);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_newspaper_empty, (ViewGroup) news_rv.getParent(), false);
        news_rv.setEmptyView(emptyView);

    }

    @Override
    protected void initData() {
        page_num=getArguments().getString("page_number");
        item_id=getArguments().getString("item_id");
        page_id=getArguments().getString("page_id");
        father_item_id=getArguments().getString("father_item_id");
        if (use_cache){//从缓存取数据
            // A cached list is fixed, so both gestures are turned off even though initView enabled
            // load-more.
            news_rv.setLoadingMoreEnabled(false);
            news_rv.setPullRefreshEnabled(false);
            //页码为0时查询所有页码的
            if (page_num.equals("0")){
                // Page number "0" selects every cached article of item_id regardless of page.
                // page_num must be non-null here or equals throws.
                data=GreenDaoManager.getInstance().getSession().getNewspaperArticleListBeanDao().queryBuilder().where(NewspaperArticleListBeanDao.Properties.Item_id.eq(item_id)).list();
                if (data!=null){
                    for (int i = 0; i < data.size(); i++) {
                        // Makes one image query per article, keyed by its magazine article id, so
                        // N articles cost N extra queries.
                        List<ArticleImageListBean> imgs=GreenDaoManager.getInstance().getSession().getArticleImageListBeanDao().queryBuilder().where(ArticleImageListBeanDao.Properties.Article_id.eq(data.get(i).getMagazine_article_id())).list();
                        data.get(i).setArticle_image_list(imgs);
                    }
                }
                Log.e("ccccc","ccccccclist"+data.size());
            }else {
                //查询该期数，该页码的list
                data=GreenDaoManager.getInstance().getSession().getNewspaperArticleListBeanDao().queryBuilder().where(NewspaperArticleListBeanDao.Properties.Item_id.eq(item_id),NewspaperArticleListBeanDao.Properties.Pdf_page_num.eq(page_num)).list();
                if (data!=null){
                    for (int i = 0; i < data.size(); i++) {
                        List<ArticleImageListBean> imgs=GreenDaoManager.getInstance().getSession().getArticleImageListBeanDao().queryBuilder().where(ArticleImageListBeanDao.Properties.Article_id.eq(data.get(i).getMagazine_article_id())).list();
                        data.get(i).setArticle_image_list(imgs);
                    }
                }
            }
            // The adapter now holds the query result itself, and later updateNewsInfo calls clear
            // and refill this same list.
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }else {//获取新新闻
            // With no page_id and no father_item_id the fixed pair "38796","0" is sent. With
            // father_item_id the first argument is null. With page_id that item and page are
            // requested.
            if (page_id==null){
                if (father_item_id==null){
                    presenter.getAllNewsInfo("38796","0");
                }else {
                    presenter.getAllNewsInfo(null,father_item_id);
                }
            }else {
                presenter.getNewsInfo(item_id,page_id);
            }
        }

    }

    @Override
    protected void initEvent() {
        news_rv.setPullToRefreshListener(this);
        news_rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch posts a 500 ms task. The null check covers the view being unbound
                // before the task runs.
                news_rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (news_rv != null)
                            news_rv.setPullRefreshEnabled(true);
                    }
                }, 500);
                return false;
            }
        });
    }

    @Override
    public void updateNewsInfo(List<NewspaperArticleListBean> mdata) {
        // Refills the existing list object so the adapter keeps a valid reference; mdata replaces
        // whatever was shown before.
        data.clear();
        data.addAll(mdata);

        Log.e("aaaaaaa",""+data.size());
        // The check stops get(0) from running on an empty result.
        if (!data.isEmpty()){
            Log.e("aaaaaaa",data.get(0).getVolume()+data.get(0).getItem_name());
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();

        //如果是加载更多标签
        if (load){
            if (news_rv!=null){
                news_rv.setLoadMoreComplete();
            }
            load=false;
        }

    }

    @Override
    public void toastNoMore() {
        Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
        if (load){
            news_rv.setLoadMoreComplete();
            load=false;
        }
    }

    @Override
    public void onRefresh() {
        if (page_id==null){
            if (father_item_id==null){
                presenter.getAllNewsInfo("38796","0");
            }else {
                presenter.getAllNewsInfo(null,father_item_id);
            }
        }else {
            presenter.getNewsInfo(item_id,page_id);
        }
        // The spinner is stopped after a fixed 1000 ms, not when the presenter answers.
        news_rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (news_rv!=null){
                    news_rv.setRefreshComplete();
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // Uses the same branching as onRefresh but calls the "More" variants when there is no
        // page_id.
        if (page_id==null){
            if (father_item_id==null){
                presenter.getAllNewsInfoMore("38796","0");
            }else {
                presenter.getAllNewsInfoMore(null,father_item_id);
            }
        }else {
            // A single page has nothing further, so the same page is requested again and the
            // no-more toast shows at once.
            presenter.getNewsInfo(item_id,page_id);
            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
        }
        // Marks the pending load so that updateNewsInfo or toastNoMore calls setLoadMoreComplete
        // and resets the flag.
        load=true;
    }
}
