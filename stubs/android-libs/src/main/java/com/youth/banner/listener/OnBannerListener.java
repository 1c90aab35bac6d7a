// Stand-in for Banner's OnBannerListener (com.youth.banner, 1.4 API): told which page the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
