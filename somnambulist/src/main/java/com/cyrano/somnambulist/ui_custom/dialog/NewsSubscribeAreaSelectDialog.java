/*
 * Shows a popup list of regions so the user can pick one, and passes selectData to the adapter
 * along with the list. The constructor builds the window, sizes it and sets up the list. Tapping a
 * row sends the data source value from setCallback and the tapped region to the callback, then
 * dismiss releases the list, adapter, view and callback through onDestroy. setCallback must be
 * called before any tap, because taps are ignored while no callback is set.
 */
package com.cyrano.somnambulist.ui_custom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.ui_custom.adapter.news.NewsSubscribeAreaSelectAdapter;
import com.cyrano.somnambulist.utils.DimenUtils;

import java.util.List;

public class NewsSubscribeAreaSelectDialog extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView = null;
    private List<Region> mList = null;
    private NewsSubscribeAreaSelectAdapter mAdapter = null;
    private Callback mCallback = null;
    /**
     * Passed back unchanged with each pick; it is set by setCallback and stays 1 otherwise.
     */
    private int mDataSource = 1;
    /**
     * Height cap for the list: 300 dp converted to pixels once, when the class loads.
     */
    private static final int MAX_HEIGHT = DimenUtils.dp2px(300f);

    public NewsSubscribeAreaSelectDialog(Context context, List<Region> list, String selectData) {

        // If the context is null or the list is null or empty, the constructor returns before
        // setting content or size, which leaves an empty popup.
        if (context == null || list == null || list.size() == 0) return;

        this.mList = list;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cppcc_area_select, null);
        //倒三角的宽度
        int invertTriangleWidth = context.getResources().getDimensionPixelSize(R.dimen.invert_triangle_width);

        setContentView(view);
        //约为屏幕宽度的1/4
        setWidth((DimenUtils.getScreenSize().widthPixels - invertTriangleWidth * 3) / 4 + invertTriangleWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        setFocusable(true);
        //点击窗体外部时dismiss
        setOutsideTouchable(true);
        //刷新状态
        update();
        //设置Popwindow的背景
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.mRecyclerView =  view.findViewById(R.id.recycler_view);
        this.mAdapter = new NewsSubscribeAreaSelectAdapter(mList, selectData);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.mRecyclerView.setAdapter(mAdapter);
        this.mRecyclerView.setPadding(0, 0,0,DimenUtils.dp2px(10f));
        this.mAdapter.setOnItemClickListener(this);
        mRecyclerView.setPadding(0, 0, invertTriangleWidth, DimenUtils.dp2px(10f));
        // Runs after layout, when the measured height is known. A list taller than MAX_HEIGHT is
        // clamped to it, and a shorter list keeps its wrap-content height.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView.getHeight() > MAX_HEIGHT) {
                    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                    layoutParams.height = MAX_HEIGHT;
                    mRecyclerView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // These checks drop taps that arrive after onDestroy has nulled the list, or at a position
        // past its end.
        if (mCallback != null && mList != null && position < mList.size() && mList.get(position) != null) {
            mCallback.callback(mDataSource, mList.get(position));
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Releases references before the window closes; after this the popup can't be shown again
        // with its list, since the list and adapter are gone.
        onDestroy();
        super.dismiss();
    }

    public void setCallback(Callback callback, int dataSource) {
        this.mCallback = callback;
        this.mDataSource = dataSource;
    }

    public void onDestroy() {
        mList = null;
        mCallback = null;
        mAdapter = null;
        mRecyclerView = null;
    }

    public interface Callback {
        void callback(int dataSource, Region data);
    }
}
