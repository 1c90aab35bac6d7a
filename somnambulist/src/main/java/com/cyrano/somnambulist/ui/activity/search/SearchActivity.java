/*
 * Runs the search screen: a panel of hot-recommendation and history keyword bubbles sits above a
 * result area that holds a SearchContentFragment. initData attaches the presenter, and start asks
 * it for both lists, which come back through showSearchHotRecommend and updateSearchHistory to
 * rebuild each bubble container. A search from the search button, the keyboard Enter key or a
 * tapped bubble always ends in doSearch, which creates or updates the result fragment, hides the
 * panel and asks the presenter to save the keyword. The back button first returns from results to
 * the panel, and finishes the activity only when the panel is already showing.
 */
package com.cyrano.somnambulist.ui.activity.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.mvp.contract.search.SearchContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchPresenter;
import com.cyrano.somnambulist.ui.fragment.search.SearchContentFragment;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.view.SearchBubbleView;

import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.View, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Intent extra keys read in initData; when absent, the boolean stays false and the module id
     * stays null.
     */
    public static final String EXTRA_FROM_NEWSPAPER = "extraFromNewspaper";
    public static final String EXTRA_MODULE_ID = "extraModuleId";
    /**
     * Tag the result fragment is added under, so doSearch can find it again and reuse it instead
     * of adding a second one.
     */
    private static final String TAG_CONTENT = "thisIsTagOfSearchContentFragment";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lay_search_about)
    ScrollView laySearchAbout;
    @BindView(R.id.text1)
    TextView tvHotRecommend;
    @BindView(R.id.tv_text)
    TextView tvSearchHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.lay_search_hot)
    SearchBubbleView laySearchHot;
    @BindView(R.id.lay_search_history)
    SearchBubbleView laySearchHistory;

    private SearchPresenter presenter;
    /**
     * Both come from the launching intent and are passed on only when the result fragment is first
     * created.
     */
    private boolean toSearchNewspaper;
    private String currentModuleId;

    @Override
    protected int getResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            toSearchNewspaper = getIntent().getBooleanExtra(EXTRA_FROM_NEWSPAPER, false);
            currentModuleId = getIntent().getStringExtra(EXTRA_MODULE_ID);
        }
        // The presenter is created only once, so a repeated initData reattaches the same instance
        // rather than replacing it.
        if (presenter == null) {
            presenter = new SearchPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        // Titles start hidden; showWrapContentAboutView reveals them once the matching list
        // arrives non-empty. The history title and clear button use INVISIBLE so they keep their
        // layout space.
        tvHotRecommend.setVisibility(View.GONE);
        tvSearchHistory.setVisibility(View.INVISIBLE);
        tvClearHistory.setVisibility(View.INVISIBLE);
    }

    @Override
    public void start() {
        // Both requests go through the presenter, so they rely on initData having created and
        // attached it; results return through the view callbacks below.
        presenter.getSearchHotRecommend();
        presenter.getSearchHistory();
    }

    @Override
    protected void initListener() {
        laySearchAbout.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvClearHistory.setOnClickListener(this);
        etSearchInput.setOnEditorActionListener(this);
        laySearchAbout.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // When the panel is GONE a result is on screen, so back hides the keyboard, clears the
            // input and shows the panel again; the result fragment stays in place and is reused by
            // the next search. Only with the panel visible does back finish the activity.
            case R.id.img_back:
                if (laySearchAbout.getVisibility() == View.GONE) {
                    FhfxUtil.hideSoftInput(this);
                    etSearchInput.setText(null);
                    etSearchInput.clearFocus();
                    laySearchAbout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.tv_search:
                // Input is trimmed, so a query of only spaces counts as empty and shows a toast
                // instead of searching.
                String content = etSearchInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("搜索关键字不能为空~");
                } else {
                    FhfxUtil.hideSoftInput(this);
                    doSearch(content);
                }
                break;
            case R.id.tv_clear_history:
                // Passing true with a null keyword asks the presenter to drop the whole history,
                // unlike deleteKeyword, which passes false and a single keyword.
                presenter.deleteSearchKeyword(true, null);
                break;
            // Bubble texts and delete icons get this listener in reSetWrapContentChildViews, with
            // the keyword stored as their tag; a tag that is missing or not a String is ignored.
            case R.id.cloud_text:
                Object clickTag = v.getTag();
                if (clickTag != null && clickTag instanceof String) {
                    clickKeyword((String) clickTag);
                }
                break;
            case R.id.delete:
                Object deleteTag = v.getTag();
                if (deleteTag != null && deleteTag instanceof String) {
                    deleteKeyword((String) deleteTag);
                }
                break;
        }
    }

    /**
     * 发起请求
     */
    private void doSearch(String content) {
        if (etSearchInput != null) {
            etSearchInput.clearFocus();
        }
        synchronized (this) {
            // The first search adds a SearchContentFragment to lay_replace, built from the module
            // id, keyword and newspaper flag; later searches find it by TAG_CONTENT and pass only
            // the new keyword to updateView.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
            if (fragment == null) {
                SearchContentFragment contentFragment = SearchContentFragment.newInstance(currentModuleId, content, toSearchNewspaper);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.lay_replace, contentFragment, TAG_CONTENT)
                        .commit();
            } else if (fragment instanceof SearchContentFragment) {
                ((SearchContentFragment) fragment).updateView(content);
            }
        }
        // Hiding the panel marks the results state that the back button checks for.
        if (laySearchAbout != null && laySearchAbout.getVisibility() == View.VISIBLE) {
            laySearchAbout.setVisibility(View.GONE);
        }
        // Every search, including one from a tapped bubble, goes to the presenter to be saved as
        // history.
        presenter.saveSearchKeyword(content);
    }

    @Override
    public void showSearchHotRecommend(List<String> hotRecommendList) {
        reSetWrapContentChildViews(laySearchHot, hotRecommendList, false);
    }

    @Override
    public void updateSearchHistory(List<String> searchHistoryList) {
        reSetWrapContentChildViews(laySearchHistory, searchHistoryList, true);
    }

    @Override
    public void getDataError(boolean isClearHistory, String msg) {
        // Errors are only logged, and isClearHistory is not used, so a failed request leaves the
        // current bubbles as they were.
        LogUtils.e(msg);
    }



    /**
     * 更新显示热搜记录或搜索历史的布局
     *
     * @param layWrapContentView 需要显示的容器
     * @param data               要显示的数据
     * @param isHistory          是否为历史记录
     */
    private void reSetWrapContentChildViews(final SearchBubbleView layWrapContentView, List<String> data, final boolean isHistory) {
        // The container is emptied first, so each call rebuilds it from data alone; a null or
        // empty list hides the container and its title and stops there.
        if (layWrapContentView == null) return;
        layWrapContentView.removeAllViews();
        if (data == null || data.size() == 0) {
            showWrapContentAboutView(false, isHistory);
            return;
        }
        showWrapContentAboutView(true, isHistory);
        // One margin object of 10dp on every side is shared by all bubbles added below.
        int marginWith = DimenUtils.dp2px(10);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ViewGroup.MarginLayoutParams wrapContentParams = new ViewGroup.MarginLayoutParams(layoutParams);
        wrapContentParams.leftMargin = marginWith;
        wrapContentParams.rightMargin = marginWith;
        wrapContentParams.topMargin = marginWith;
        wrapContentParams.bottomMargin = marginWith;
        for (String aData : data) {
            // The keyword is stored as the tag on both the text and the delete icon, so onClick
            // can tell which entry was tapped or deleted. The icon starts INVISIBLE; the text is
            // one line of at most 30 ems, ellipsized at the end.
            final View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_history, (ViewGroup) layWrapContentView, false);
            TextView cloudText = (TextView) view.findViewById(R.id.cloud_text);
            final ImageView deleteImg = (ImageView) view.findViewById(R.id.delete);
            deleteImg.setVisibility(View.INVISIBLE);
            deleteImg.setTag(aData);
            cloudText.setMaxEms(30);
            cloudText.setLines(1);
            cloudText.setEllipsize(TextUtils.TruncateAt.END);
            cloudText.setTag(aData);
            cloudText.setText(aData);
            cloudText.setOnClickListener(this);
            // Only history bubbles get a long press and a delete click; hot bubbles keep their
            // icon hidden.
            if (isHistory) {
                cloudText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Every delete icon is hidden first, so at most one is ever visible. The
                        // container is then made clickable so a tap on it can dismiss the icon,
                        // and true is returned to consume the long press.
                        for (int i = 0; i < layWrapContentView.getChildCount(); i++) {
                            layWrapContentView.getChildAt(i).findViewById(R.id.delete).setVisibility(View.INVISIBLE);
                        }
                        layWrapContentView.setClickable(true);
                        deleteImg.setVisibility(View.VISIBLE);
                        return true;
                    }
                });
                deleteImg.setOnClickListener(this);
            }
            layWrapContentView.addView(view, wrapContentParams);
        }
        // A tap on the container outside the bubbles hides all delete icons and turns its
        // clickability off again until the next long press.
        layWrapContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layWrapContentView.setClickable(false);
                for (int i = 0; i < layWrapContentView.getChildCount(); i++) {
                    layWrapContentView.getChildAt(i).findViewById(R.id.delete).setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 显示或隐藏 容器的文字标题和容器
     *
     * @param isShow    是否显示
     * @param isHistory 是否为历史记录
     */
    private void showWrapContentAboutView(boolean isShow, boolean isHistory) {
        // History hides its container with GONE but its title and clear button with INVISIBLE; hot
        // keywords use GONE for both title and container.
        if (isHistory) {
            tvSearchHistory.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            tvClearHistory.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            laySearchHistory.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            tvHotRecommend.setVisibility(isShow ? View.VISIBLE : View.GONE);
            laySearchHot.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 删除搜索历史
     *
     * @param keyword 要删除的某条
     */
    private void deleteKeyword(String keyword) {
        // Removes a single history entry; false tells the presenter this is not a full clear.
        presenter.deleteSearchKeyword(false, keyword);
    }

    /**
     * 点击关键字，发起请求
     *
     * @param keyword 点击的关键字
     */
    private void clickKeyword(String keyword) {
        // The tapped keyword is copied into the input so the box shows what was searched.
        etSearchInput.setText(keyword);
        FhfxUtil.hideSoftInput(this);
        doSearch(keyword);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only an Enter key-down event starts a search. actionId is not checked, so IME actions
        // that arrive with a null event do nothing here. Returning false leaves the event
        // unconsumed.
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            FhfxUtil.hideSoftInput(this);
            String content = etSearchInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("搜索关键字不能为空~");
            } else {
                doSearch(content);
            }
        }
        return false;
    }
}
