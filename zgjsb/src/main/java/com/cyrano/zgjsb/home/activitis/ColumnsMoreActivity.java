/*
 * Shows a four-column grid of column titles passed in by the opening screen under the "titles"
 * extra, with pull-to-refresh and load-more turned off. The close button leaves without a result.
 * backListener sends a chosen position back with result code 100.
 */
package com.cyrano.zgjsb.home.activitis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.PullToRefreshRecyclerView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.home.adapters.ColumnsMoreAdapter;

import java.util.ArrayList;

public class ColumnsMoreActivity extends BaseActivity {
    @BindView(R.id.columns_more_rv)
    PullToRefreshRecyclerView columns_more_rv;
    @BindView(R.id.close)
    ImageView close;
    private static final int RESULT_CODE = 100;
    private ArrayList<String> titles;
    ColumnsMoreAdapter adapter;
    Intent backIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_columns_more);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    /**
     * The adapter starts on an empty list so the RecyclerView has an adapter before the titles
     * from the intent are applied in initData.
     */
    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        columns_more_rv.setLayoutManager(layoutManager);
        columns_more_rv.displayLastRefreshTime(true);
        columns_more_rv.setLoadingMoreEnabled(false);
        columns_more_rv.setPullRefreshEnabled(false);
        titles = new ArrayList<>();
        adapter = new ColumnsMoreAdapter(titles);
        columns_more_rv.setAdapter(adapter);
    }

    /**
     * Replaces the placeholder list with the intent's titles and redraws the grid;
     * getStringArrayListExtra returns null when the extra is absent.
     */
    private void initData() {
        titles = getIntent().getStringArrayListExtra("titles");
        adapter.setData(titles);
        adapter.notifyDataSetChanged();

    }

    private void initEvent() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Ends the screen with result code 100 and the position, which
     * ColumnsReadActivity.onActivityResult checks before paging its ViewPager to that index.
     */
    public void backListener(int position) {
        backIntent = new Intent();
        Log.e("moremoremore", position + "");
        backIntent.putExtra("position", position);
        setResult(RESULT_CODE, backIntent);
        finish();
    }
}
