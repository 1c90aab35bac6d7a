/*
 * Shows one official account's profile and its article list. initData reads the account bean from
 * the "data" intent extra and builds the presenter. initView sets up the recycler, its adapter and
 * a separately inflated header, and start() attaches this activity to the presenter, which then
 * calls back into updateView, updateTopSubscribeView, clearData, loadMoreComplete and loadMoreEnd.
 * The follow button goes through follow() to the presenter, and followSuccess or followTopSuccess
 * update whichever header is in use. back() returns the presenter's current account info as the
 * activity result, and event code 29 is both sent after a follow change and handled here as a
 * refresh.
 */
package com.cyrano.somnambulist.ui_custom.activity.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.function.bean.SubscribeArticleListResult;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.mvp.contract.news.NewsSubscribeDetailsContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsSubscribeDetailsPresenter;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.news.NewsSubscribeFollowAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as its own listener for pull-to-refresh, adapter load-more,
 * item clicks and button clicks, so all user input and presenter output meet in this one object.
 */
@BindEventBus
public class NewsSubscribeDetailsActivity extends BaseActivity implements
		BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, View.OnClickListener,
		NewsSubscribeDetailsContract.View, BaseQuickAdapter.OnItemClickListener {

	public static final int REQUEST_CODE_DETAILS = 11;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.status_view)
	MultipleStatusView statusView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.bg_member)
	ImageView bgMember;
	@BindView(R.id.top_back)
	ImageView topBack;
	@BindView(R.id.layout_top)
	RelativeLayout layoutTop;
	@BindView(R.id.tv_name)
	TextView mMemberName;

	@BindView(R.id.tv_attention)
	TextView tvAttention;

	/**
	 * Fixed header from the layout, shown only when an article page comes back empty; when
	 * articles exist it is hidden and topView is used as the adapter header instead.
	 */
	@BindView(R.id.layout_subscribe_top)
	ConstraintLayout layoutSubscribeTop;
	@BindView(R.id.top_name)
	TextView layoutSubscribeTopName;
	@BindView(R.id.top_description)
	TextView layoutSubscribeTopDescription;
	@BindView(R.id.top_avatar)
	ImageView layoutSubscribeTopAvatar;
	@BindView(R.id.tv_top_count_fans)
	TextView layoutSubscribeTopFans;

	private LinearLayoutManager linearLayoutManager;
	private NewsSubscribeFollowAdapter mAdapter;
	/**
	 * Stays null when the intent carries no usable bean; most callbacks check for null before
	 * using it.
	 */
	private NewsSubscribeDetailsContract.Presenter mPresenter = null;
	/**
	 * Last bean passed to either updateView overload; it is handed to the article detail screen in
	 * onItemClick and is null until the profile has loaded.
	 */
	private OfficialInfoBean officialInfoBean;
	private SubscribeListResult.OfficialListBean infoBean;
	/**
	 * Backing list shared with the adapter by reference, so every add or clear here must be
	 * followed by a notify call on the adapter.
	 */
	private List<SubscribeArticleListResult.ArticleListBean> mList = null;

	/**
	 * topView and the four views below are inflated and found in initView, not bound from the
	 * activity layout, so the binding class never touches or clears them.
	 */
	private ConstraintLayout topView;
	private TextView tvName;
	private TextView tvDescription;
	private TextView tvFans;
	private ImageView imgAvatar;


	@Override
	protected int getResId() {
		return R.layout.activity_news_subscribe_details;
	}

	@Override
	public void onBackPressedSupport() {
		back();
	}

	@Override
	protected void initData() {
		// The instanceof test guards the cast; if the extra is missing or of another type,
		// infoBean and mPresenter both stay null.
		if (getIntent() != null && getIntent().getSerializableExtra("data") != null &&
				getIntent().getSerializableExtra("data") instanceof SubscribeListResult.OfficialListBean) {
			infoBean = (SubscribeListResult.OfficialListBean) getIntent().getSerializableExtra("data");
			mPresenter = new NewsSubscribeDetailsPresenter(infoBean);
		}
		changStatusIconColor(false);
	}

	@Override
	protected void initView() {
		linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		mList = new ArrayList<>();
		mAdapter = new NewsSubscribeFollowAdapter(mList);
		recyclerView.setAdapter(mAdapter);
		// The adapter shows this view whenever mList is empty.
		View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
		mAdapter.setEmptyView(view);
		// Inflated with no parent and attachToRoot false, so it stays detached until updateView
		// adds it as an adapter header.
		topView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.layout_top_cppcc_number_message, null, false);
		tvName = topView.findViewById(R.id.name);
		tvDescription = topView.findViewById(R.id.description);
		imgAvatar = topView.findViewById(R.id.avatar);
		tvFans = topView.findViewById(R.id.tv_count_fans);
		refreshLayout.setEnableRefresh(true);
		// Paging is off on the refresh layout because it goes through the adapter's load-more
		// listener set in initListener.
		refreshLayout.setEnableLoadMore(false);
		statusView.showContent();
	}

	@Override
	public void start() {
		// Attaching hands this activity to the presenter, whose callbacks then fill the headers
		// and the list.
		mPresenter.attachView(this);
	}

	@Override
	protected void initListener() {
		tvAttention.setOnClickListener(this);
		topBack.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(this);
		mAdapter.setOnItemClickListener(this);
		mAdapter.setOnLoadMoreListener(this, recyclerView);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (linearLayoutManager != null) {
					// The scroll offset is estimated as firstItem times the first visible row's
					// height minus that row's top, which assumes all rows are equally tall. With
					// rows 200 px tall, firstItem 1 and top -50 the offset is 250, at least one
					// row, so the name appears in the top bar; with firstItem 0 and top -120 it is
					// 120 and the name is hidden.
					int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
					View firstVisibleItemView = linearLayoutManager.findViewByPosition(firstItem);
					int itemHeight = firstVisibleItemView.getHeight();//item 的高度
					int isPosition = (firstItem) * itemHeight - firstVisibleItemView.getTop();
					if(isPosition >= itemHeight){
						mMemberName.setVisibility(View.VISIBLE);
					}else{
						mMemberName.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	@Override
	public void onLoadMoreRequested() {
		if (mPresenter != null) {
			mPresenter.loadMore();
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		if (mPresenter != null) {
			mPresenter.refresh();
			if (mAdapter != null) {
				mAdapter.setEnableLoadMore(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_back:
				back();
				break;
			case R.id.tv_attention:
				follow();
				break;
			default:
				break;
		}
	}

	@Override
	public void loadMoreComplete() {
		// Also stops the pull-to-refresh spinner, so this one callback ends both a refresh and a
		// page load.
		if (refreshLayout != null && refreshLayout.isRefreshing()) {
			refreshLayout.finishRefresh();
		}
		if (mAdapter != null) {
			mAdapter.loadMoreComplete();
		}
	}

	@Override
	public void loadMoreEnd() {
		// Shows the end state and blocks further paging until the next onRefresh enables it again.
		if (mAdapter == null) return;
		mAdapter.loadMoreEnd();
		mAdapter.setEnableLoadMore(false);
	}

	@Override
	public void clearData() {
		if (this.mList != null && mAdapter != null) {
			this.mList.clear();
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void updateView(OfficialInfoBean viewBean) {
		// Returns silently when the bean is missing, the activity is finishing, or the views are
		// already null after unbinding.
		if (viewBean == null || isFinishing() || tvName == null || tvDescription == null || tvFans == null
				|| imgAvatar == null || tvAttention == null || mMemberName == null) {
			return;
		}
		officialInfoBean = viewBean;
		tvName.setText(StringUtils.securityStr(viewBean.getOfficialName()));
		mMemberName.setText(StringUtils.securityStr(viewBean.getOfficialName()));
		tvDescription.setText(StringUtils.securityStr(viewBean.getBriefIntroduction()));
		ImageLoadUtil.loadCircle(viewBean.getOfficialCover(), imgAvatar, R.drawable.news_subscribe_avatar);
		// An empty follow count is shown as "0" so that the parseInt in followSuccess can still
		// adjust it; for example, "" becomes "0" and a follow then makes it "1".
		tvFans.setText(TextUtils.isEmpty(viewBean.getFollowNum()) ? "0" : viewBean.getFollowNum());
		// Only the value 1 counts as followed; any other value shows the follow prompt.
		if (viewBean.getIsFollowOfficial() == 1) {
			tvAttention.setText("已订阅");
		} else {
			tvAttention.setText("+订阅");
		}
	}

	@Override
	public void updateTopSubscribeView(OfficialInfoBean viewBean) {
		if (viewBean == null || isFinishing() || layoutSubscribeTopName == null || layoutSubscribeTopDescription == null ||
				layoutSubscribeTopFans == null|| layoutSubscribeTopAvatar == null || tvAttention == null || mMemberName == null) {
			return;
		}
		// Same as updateView above but writes into the fixed layout header used when the account
		// has no articles.
		officialInfoBean = viewBean;
		layoutSubscribeTopName.setText(StringUtils.securityStr(viewBean.getOfficialName()));
		mMemberName.setText(StringUtils.securityStr(viewBean.getOfficialName()));
		layoutSubscribeTopDescription.setText(StringUtils.securityStr(viewBean.getBriefIntroduction()));
		ImageLoadUtil.loadCircle(viewBean.getOfficialCover(), layoutSubscribeTopAvatar, R.drawable.news_subscribe_avatar);
		layoutSubscribeTopFans.setText(TextUtils.isEmpty(viewBean.getFollowNum()) ? "0" : viewBean.getFollowNum());
		if (viewBean.getIsFollowOfficial() == 1) {
			tvAttention.setText("已订阅");
		} else {
			tvAttention.setText("+订阅");
		}
	}

	@Override
	public void updateView(List<SubscribeArticleListResult.ArticleListBean> list) {
		if (isFinishing() || statusView == null) {
			return;
		}
		// On an empty or null page the fixed header is shown and the adapter is left as it is.
		// Otherwise all headers are removed before topView is added, so loading several pages
		// never stacks the header twice, and the new items are appended to mList.
		if (list == null || list.size() == 0  || mList == null) {
			layoutSubscribeTop.setVisibility(View.VISIBLE);
		} else {
			layoutSubscribeTop.setVisibility(View.GONE);
			mAdapter.removeAllHeaderView();
			mAdapter.addHeaderView(topView);
			mList.addAll(list);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void followSuccess() {
		if (mPresenter == null || mPresenter.getNumberInfo() == null) {
			return;
		}
		// Broadcasts code 29 with the account id; notifyUpdateData below reacts to the same code
		// by refreshing.
		EventBusUtils.sendEvent(new Event<>(29, mPresenter.getNumberInfo().getOfficialId()));
		// Re-enables the button that follow() disabled while the request ran.
		tvAttention.setEnabled(true);
		// The presenter's info already holds the new follow state, so the count is adjusted
		// locally by one instead of being reloaded: "12" becomes "13" on follow and "11" on
		// unfollow. Text that does not parse as an integer is caught and logged, and the count is
		// left unchanged.
		if (mPresenter.getNumberInfo().getIsFollowOfficial() == 1) {
			tvAttention.setText("已订阅");
			try {
				tvFans.setText("" + (Integer.parseInt(tvFans.getText().toString().trim()) + 1));
			} catch (Throwable throwable) {
				LogUtils.e(throwable.getMessage());
			}
		} else {
			tvAttention.setText("+订阅");
			try {
				tvFans.setText("" + (Integer.parseInt(tvFans.getText().toString().trim()) - 1));
			} catch (Throwable throwable) {
				LogUtils.e(throwable.getMessage());
			}
		}
	}

	@Override
	public void followTopSuccess() {
		if (mPresenter == null || mPresenter.getNumberInfo() == null) {
			return;
		}
		EventBusUtils.sendEvent(new Event<>(29, mPresenter.getNumberInfo().getOfficialId()));
		tvAttention.setEnabled(true);
		if (mPresenter.getNumberInfo().getIsFollowOfficial() == 1) {
			tvAttention.setText("已订阅");
			try {
				layoutSubscribeTopFans.setText("" + (Integer.parseInt(layoutSubscribeTopFans.getText().toString().trim()) + 1));
			} catch (Throwable throwable) {
				LogUtils.e(throwable.getMessage());
			}
		} else {
			tvAttention.setText("+订阅");
			try {
				layoutSubscribeTopFans.setText("" + (Integer.parseInt(layoutSubscribeTopFans.getText().toString().trim()) - 1));
			} catch (Throwable throwable) {
				LogUtils.e(throwable.getMessage());
			}
		}
	}

	@Override
	public void followFail() {
		// Only re-enables the button; the label and count keep their previous values.
		tvAttention.setEnabled(true);
	}

	@Override
	public void showMessage(String msg) {
		ToastStaticUtils.showShortMessage(msg);
	}

	private void follow() {
		// Stops here when AppInfoManager.judgeLogin returns false.
		if (!AppInfoManager.judgeLogin(getSupportFragmentManager(), NewsSubscribeDetailsActivity.this)) {
			return;
		}
		if (mPresenter != null) {
			mPresenter.follow();
			// The button stays disabled until followSuccess, followTopSuccess or followFail runs,
			// which blocks repeated requests while one is in flight.
			tvAttention.setEnabled(false);
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The position is checked against mList before use, and FhfxUtil.preventQuickClicks is
		// applied to the clicked view before navigating.
		if (mList != null && position < mList.size() && mList.get(position) != null) {
			FhfxUtil.preventQuickClicks(view);
			SubscribeArticleListResult.ArticleListBean bean = mList.get(position);
			NavigationManager.gotoNewsArticleDetailActivityForSubscribe(NewsSubscribeDetailsActivity.this
					, String.valueOf(bean.getModuleId()), bean.getOfficialId(), bean.getArticleId(), officialInfoBean);
		}
	}


	private void back() {
        // RESULT_OK is returned only when the presenter holds account info, together with the
        // caller's "position" extra (default 0), so the caller can update that one row; otherwise
        // RESULT_CANCELED is returned.
        if (mPresenter != null && mPresenter.getNumberInfo() != null){
            Intent intent = new Intent();
            intent.putExtra("data", mPresenter.getNumberInfo());
            if (getIntent() != null) {
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
            }
            setResult(RESULT_OK, intent);
        }else {
            setResult(RESULT_CANCELED);
        }
        finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void notifyUpdateData(Event<String> stringEvent) {
		// Handles code 29 on the main thread by running the same refresh as a pull-down, unless
		// the activity is finishing.
		if (!isFinishing() && stringEvent.getCode() == 29) {
			onRefresh(refreshLayout);
		}
	}

}
