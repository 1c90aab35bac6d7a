// Stand-in for PullToRefreshRecyclerView's listener: a pull down past the limit refreshes, the list's end loads more.
package com.androidkun.callback;

public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
