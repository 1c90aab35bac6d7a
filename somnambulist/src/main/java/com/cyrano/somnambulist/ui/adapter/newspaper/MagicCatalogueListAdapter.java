/*
 * Shows a newspaper catalogue as a list of pages, each with its own nested list of article rows,
 * and handles taps on those rows from the outer adapter. convert builds a new
 * CatalogArticleListAdapter for every page and registers this adapter as its item and child click
 * listener. Both click handlers therefore get the inner adapter and read the tapped article from
 * it. Both adapters share one CustomMusicControl: the inner adapter reads it to colour the playing
 * article and pick its icon, and the outer adapter drives it when the play button is tapped.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.NewspaperAudioEvent;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;
import java.util.Locale;

public class MagicCatalogueListAdapter extends BaseQuickAdapter<CatalogInfoBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Catalogue modes. The chosen value is only forwarded as the third argument of
     * NewspaperAudioEvent when audio has to be requested.
     */
    public static final int CATALOG_NORMAL = 0;
    public static final int CATALOG_DOWNLOAD = 1;
    private int catalogType = CATALOG_NORMAL;
    /**
     * Can be null. Every use in both adapters checks it before calling into it.
     */
    private final CustomMusicControl musicControl;

    public MagicCatalogueListAdapter(List<CatalogInfoBean> data, CustomMusicControl musicControl, int type) {
        super(R.layout.layout_newspaper_catalogue_list_item, data);
        this.musicControl = musicControl;
        this.catalogType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, CatalogInfoBean item) {
        TextView title = helper.getView(R.id.mcFtagmentTitle);
        // The page named "公告" shows only its name. Any other page shows "number: name", so page 3
        // named "要闻" becomes "3: 要闻".
        if ("公告".equals(item.getPage_name())) {
            title.setText(item.getPage_name());
        } else {
            title.setText(String.format(Locale.CHINA, "%s: %s", item.getPage_number(), item.getPage_name()));
        }
        List<NewspaperArticleListBean> article_list = item.getArticle_list();
        RecyclerView rv_list = helper.getView(R.id.rcv_list);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps the previous page's articles.
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));//linearlayout
        CatalogArticleListAdapter catalogArticleListAdapter = new CatalogArticleListAdapter(article_list, musicControl);
        rv_list.setAdapter(catalogArticleListAdapter);
        // Stops the inner list from taking part in nested scrolling, so scrolling is handled by
        // the outer list.
        rv_list.setNestedScrollingEnabled(false);//禁止RecyclerView的滑动
        // Because this adapter is the listener, clicks arrive with the inner adapter as the
        // adapter argument. This is why both handlers check instanceof before reading the item.
        catalogArticleListAdapter.setOnItemClickListener(this);
        catalogArticleListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventQuickClicks(view);
        if (adapter instanceof CatalogArticleListAdapter) {
            NewspaperArticleListBean item = ((CatalogArticleListAdapter) adapter).getItem(position);
            if (item == null) return;
            // Only a user_read_auth of exactly "1" opens the article. Any other value, including
            // null, goes to the login/permission check.
            if ("1".equals(item.getUser_read_auth())) {
                NavigationManager.gotoNewspaperSpecialArticleActivity(mContext, "newspaper", item.getResource_type(),
                        item.getArticle_id(), "", item.getModule_id());
            } else
                AppInfoManager.checkLoginToPermission();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventQuickClicks(view);

        if (adapter instanceof CatalogArticleListAdapter) {
            NewspaperArticleListBean item = ((CatalogArticleListAdapter) adapter).getItem(position);
            if (item == null) return;
            //控制播放暂停
            if (R.id.palyCtrlBtn == view.getId()) {
                if ("1".equals(item.getUser_read_auth())) {
                    if (musicControl != null && musicControl.getAudioControl() != null) {
                        // If this article is already the audio control's source, the tap toggles
                        // pause or resume. Otherwise the article's audio has to be found in the
                        // queue or requested.
                        if (musicControl.getAudioControl().getIsPlaySource(item.getArticle_id())) {
                            if (musicControl.getAudioControl().audioIsPlaying()) {
                                musicControl.getAudioControl().audioPause();
                            } else {
                                musicControl.CustomViewControlStart(false);
                                // A stored position other than 0 resumes from that point. Position
                                // 0 is treated as not started, and playback starts fresh.
                                if (musicControl.getAudioControl().getPlayPosition() != 0) {
                                    musicControl.getAudioControl().audioStart(musicControl.getAudioControl().getPlayPosition());
                                } else {
                                    musicControl.getAudioControl().audioStart();
                                }

                                // Shows the name of the chapter that the audio control reports as
                                // current after starting.
                                musicControl.audioPlayName(musicControl.getAudioControl().getCurrentPlayChapter().getChapter_name());
                            }
                        } else {
                            // The network is checked only when switching to a different article,
                            // not when pausing or resuming the current one.
                            if (!NetworkUtils.isConnected()) {
                                ToastStaticUtils.showShortMessage("请检查网络连接");
                                return;
                            }
                            List<ReadListResult.DataBean.ListBean.Chapter> audioInformation = musicControl.getAudioControl().getAudioInformation();
                            // With no queue loaded, the tap itself does not start playback. It
                            // posts event code 5 with the article id and catalogType, then
                            // returns.
                            if (audioInformation == null || audioInformation.isEmpty()) {
                                //获取音频数据初始化播放
                                EventBusUtils.sendNewsAudioEvent(new NewspaperAudioEvent(5, item.getArticle_id(), catalogType));
                                return;
                            }
                            //查找音频队列中有无指定播放资源
                            boolean have = false;
                            // Linear scan that matches the article id against each chapter id, and
                            // starts at the first match. For a queue [A, B, C], tapping B calls
                            // audioStart(1).
                            for (int i = 0; i < audioInformation.size(); i++) {
                                if (item.getArticle_id().equals(audioInformation.get(i).getChapter_id())) {
                                    have = true;
                                    musicControl.CustomViewControlStart(false);
                                    musicControl.getAudioControl().audioStart(i);
                                    break;
                                }
                            }
                            //未找到资源时重新请求音频信息
                            if (!have) {
                                // The article is not in the loaded queue, so the same request as
                                // for an empty queue is sent.
                                EventBusUtils.sendNewsAudioEvent(new NewspaperAudioEvent(5, item.getArticle_id(), catalogType));
                            }
                        }
                    }
                } else {
                    // When the reader lacks access, the control's CustomViewControlStart(false) is
                    // called only while it reports playing, then the permission check runs.
                    if (musicControl != null && musicControl.isPlaying()) {
                        musicControl.CustomViewControlStart(false);
                    }
                    AppInfoManager.checkLoginToPermission();
                }
            }
        }
    }


    /**
     * Binds one page's article rows. The play button is registered as a child click, so its taps
     * reach the outer adapter's onItemChildClick.
     */
    public static class CatalogArticleListAdapter extends BaseQuickAdapter<NewspaperArticleListBean, BaseViewHolder> {
        private final CustomMusicControl musicControl;

        public CatalogArticleListAdapter(List<NewspaperArticleListBean> data, CustomMusicControl musicControl) {
            super(R.layout.layout_newspaper_catalogue_itemview_ftagment_list_item, data);
            this.musicControl = musicControl;
        }

        @Override
        protected void convert(BaseViewHolder helper, NewspaperArticleListBean item) {

            TextView introTitle = helper.getView(R.id.tv_intro_title);
            TextView palyTitle = helper.getView(R.id.palyTitleText);
            TextView viceTitle = helper.getView(R.id.tv_vice_title);
            ImageView btnCtrlButton = helper.getView(R.id.palyCtrlBtn);
            View view = helper.getView(R.id.viewline);
            helper.addOnClickListener(R.id.palyCtrlBtn);
            //修改分割线显示隐藏
            view.setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // Colours are reset to the defaults first because views are recycled. The access
            // branches below then overwrite them.
            introTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorText1));
            palyTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorTitle1));
            viceTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorText1));
            //有副标题显示,没有隐藏
            viceTitle.setVisibility(TextUtils.isEmpty(item.getVicetitle()) || "无".equals(item.getVicetitle()) ? View.GONE : View.VISIBLE);
            viceTitle.setText(Html.fromHtml(item.getVicetitle() == null ? "" : item.getVicetitle()));
            //有引题显示,否则隐藏
            introTitle.setVisibility(TextUtils.isEmpty(item.getIntrotitle()) ? View.GONE : View.VISIBLE);
            introTitle.setText(Html.fromHtml(item.getIntrotitle() == null ? "" : item.getIntrotitle()));
            palyTitle.setText(Html.fromHtml(item.getTitle()));
            //设置点击按钮播放状态
            btnCtrlButton.setVisibility("1".equals(item.getHas_audio()) ? View.VISIBLE : View.INVISIBLE);

            if (!"1".equals(item.getUser_read_auth())) {
                //非会员权限设置灰色显示
                introTitle.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                palyTitle.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                viceTitle.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                btnCtrlButton.setBackgroundResource(R.mipmap.catalogue_play_icon_btn);
            } else {
                //会员权限设置
                //如果点击项是正在播放的就改变颜色
                if (musicControl != null && musicControl.getAudioControl() != null &&
                        musicControl.getAudioControl().audioIsPlaying() && musicControl.getAudioControl().getIsPlaySource(item.getArticle_id())) {
                    // Reached only while audio is playing and this article is its source. A paused
                    // current article goes to the else branch and gets the play icon.
                    introTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorTitle2));
                    palyTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorTitle2));
                    viceTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorTitle2));
                    btnCtrlButton.setBackgroundResource(R.mipmap.catalogue_pause_icon_btn);
                } else {
                    introTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorText1));
                    palyTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorTitle1));
                    viceTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorText1));
                    btnCtrlButton.setBackgroundResource(R.mipmap.catalogue_play_icon_btn);
                }
            }
        }
    }
}
