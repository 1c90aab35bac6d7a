/*
 * Hosts the search screen: a keyword box on top and a frame below. The frame first shows a guide
 * fragment and, once a search runs, a results fragment. A search can start from a guide tag tap,
 * the keyboard's search action or the search button. Each path records the keyword through
 * saveKeyword, which adds it to the local history table only when no equal keyword is already
 * stored. The clear icon is visible exactly while the trimmed text is non-empty.
 */
package com.cyrano.zgjsb.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.person.other.SearchHistory;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.SearchHistoryDao;
import com.cyrano.zgjsb.search.fragment.SearchContentFragment;
import com.cyrano.zgjsb.search.fragment.SearchGuideFragment;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.keyword_name)
    EditText mKeywordName;
    @BindView(R.id.back_image)
    ImageView mBackImage;
    @BindView(R.id.search)
    TextView mSearch;
    @BindView(R.id.search_clear)
    ImageView mSearchClear;
    @BindView(R.id.search_frame_layout)
    FrameLayout mSearchFrameLayout;

    /**
     * Null until the first search; doKeywordSearch uses it to decide between creating a results
     * fragment and updating the existing one.
     */
    private SearchContentFragment mContentFragment;

    /**
     * Holds the most recent keyword searched, whether it came from a tag or from the box.
     */
    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        initializeView();
        initializeEvent();
    }

    private void initializeView() {
        // 搜索引导
        SearchGuideFragment guideFragment = new SearchGuideFragment();
        // The guide fragment fills the frame until a search loads another root fragment into the
        // same frame.
        loadRootFragment(R.id.search_frame_layout, guideFragment, false, true);

        guideFragment.setOnTagClickListener(new SearchGuideFragment.OnGuideFragmentTagClickListener() {
            @Override
            public void onTagClick(String keyword) {
                // A tag tap always builds a new results fragment and overwrites mContentFragment,
                // so later typed searches update this newest fragment. Setting the text also fires
                // the text watcher, which shows the clear icon.
                mKeyword = keyword;
                mKeywordName.setText(mKeyword);
                // 打开搜索结果
                mContentFragment = SearchContentFragment.newInstance(mKeyword);
                loadRootFragment(R.id.search_frame_layout, mContentFragment, false, true);

                // 保存搜索历史
                saveKeyword(mKeyword);
            }
        });

        // Hidden at start because the box is empty. After that, the text watcher and the clear
        // button drive the icon.
        mSearchClear.setVisibility(View.GONE);
    }

    private void initializeEvent() {
        mKeywordName.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text of only spaces such as "   " counts as empty and keeps the icon
                // hidden.
                String keyword = s.toString().trim();
                mSearchClear.setVisibility(keyword.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // 软键盘回车搜索
        mKeywordName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH starts a search. Because the listener returns true for
                // every action, all other editor actions are consumed as well.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH://键盘的搜索按钮
                        doKeywordSearch();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按钮搜索
                doKeywordSearch();
            }
        });

        mSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also fires afterTextChanged, which would hide the icon anyway. The
                // shown results and mKeyword stay as they were.
                mKeywordName.setText("");
                mSearchClear.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 搜索内容
     */
    private void doKeywordSearch() {
        // The keyboard is hidden before validation, so it also closes when the input is empty.
        FhfxUtil.hideSoftInput(this);
        mKeyword = mKeywordName.getText().toString().trim();
        // Text that is empty after trimming only shows a toast: no search runs and nothing is
        // saved to history.
        if (mKeyword.length() == 0) {
            Toast.makeText(this, R.string.search_keyword_empty_toast, Toast.LENGTH_SHORT).show();
        } else {
            // The first search creates and loads the results fragment. Later searches pass the new
            // keyword to updateKeyword on that fragment instead of loading another one.
            if (mContentFragment == null) {
                // 打开搜索结果
                mContentFragment = SearchContentFragment.newInstance(mKeyword);
                loadRootFragment(R.id.search_frame_layout, mContentFragment, false, true);
            } else {
                // 搜索结果刷新
                mContentFragment.updateKeyword(mKeyword);
            }

            // 保存搜索历史
            saveKeyword(mKeyword);
        }
    }

    /**
     * Deduplicates by exact keyword. The history table is queried for rows equal to the keyword,
     * and a new row stamped with the current time is saved only when none exist. Repeating a
     * search therefore leaves the existing row and its time untouched.
     */
    private void saveKeyword(String keyword) {
        SearchHistoryDao searchHistoryDao = GreenDaoManager.getInstance().getSession().getSearchHistoryDao();

        List<SearchHistory> list = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.Keyword.eq(keyword)).list();
        if (list.size() == 0) {
            // 数据库中不存在相同的搜索历史
            SearchHistory history = new SearchHistory();
            history.setKeyword(keyword);
            history.setCreateTime(TimeUtils.getNowString());
            searchHistoryDao.save(history);
        }
    }
}
