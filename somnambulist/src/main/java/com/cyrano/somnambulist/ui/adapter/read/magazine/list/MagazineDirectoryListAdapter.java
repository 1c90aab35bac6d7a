/*
 * Renders a magazine's table of contents as a two-level list: each outer row is a catalog section
 * with its own nested RecyclerView, driven by the private MagazineArticleListAdapter with one row
 * per article. The nested adapter stamps each title and play icon with the outer index, the inner
 * index and the article bean as view tags, and routes their taps to this adapter's onClick.
 * onClick reads those tags to pause, resume or start audio through whichever host fragment was
 * passed to the constructor, or to open the article. The host keeps play highlighting in step
 * through setLastPlayPosition and stopLastPlayPosition, and calls destroy to drop the host and
 * child references.
 */
package com.cyrano.somnambulist.ui.adapter.read.magazine.list;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.MagazineArticleActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.MagazineArticleFragment;
import com.cyrano.somnambulist.ui.fragment.read.magazine.details.MagazineDirectoryDialogFragment;
import com.cyrano.somnambulist.ui.fragment.read.magazine.list.MagazineIntroduceFragment;
import com.cyrano.somnambulist.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

public class MagazineDirectoryListAdapter extends BaseQuickAdapter<MagazineArticleListResult.ArticleCatalogBean, BaseViewHolder>
        implements View.OnClickListener {

    /**
     * Only one of the two hosts is set, depending on the constructor used; onClick tries
     * mMagazineIntroduceFragment first and falls back to the dialog.
     */
    private MagazineIntroduceFragment mMagazineIntroduceFragment = null;
    private MagazineDirectoryDialogFragment mMagazineDirectoryDialogFragment = null;

    /**
     * Outer section index and inner article index of the article last marked as playing; -1 in
     * either means unknown, which makes stopLastPlayPosition clear every article.
     */
    private int mLastPlayPosition = -1, mLastPlaySubPosition = -1;

    /**
     * Child adapters keyed by outer adapter position; convert destroys and removes any entry found
     * at the position it is rebinding.
     */
    private Map<Integer, MagazineArticleListAdapter> mChildAdapterList = new ArrayMap<>();

    public MagazineDirectoryListAdapter(List<MagazineArticleListResult.ArticleCatalogBean> data,
                                        MagazineDirectoryDialogFragment magazineDirectoryDialogFragment) {
        super(R.layout.item_textview_recyclerview, data);
        mMagazineDirectoryDialogFragment = magazineDirectoryDialogFragment;
    }

    public MagazineDirectoryListAdapter(List<MagazineArticleListResult.ArticleCatalogBean> data,
                                        MagazineIntroduceFragment magazineIntroduceFragment) {
        super(R.layout.item_textview_recyclerview, data);
        mMagazineIntroduceFragment = magazineIntroduceFragment;
    }


    /**
     * Nulls both host references and each child's listener and parent link; mChildAdapterList
     * itself becomes null, which the null checks in convert and resetHasAppPermission tolerate.
     */
    public void destroy() {
        mMagazineIntroduceFragment = null;
        mMagazineDirectoryDialogFragment = null;

        if(null != mChildAdapterList && !mChildAdapterList.isEmpty()){
            for(MagazineArticleListAdapter magazineListAdapter : mChildAdapterList.values()){
                magazineListAdapter.destroy();
            }
            mChildAdapterList.clear();
            mChildAdapterList = null;
        }
    }

    public void stopLastPlayPosition(){
        // With no recorded position the playing article cannot be located, so every article's play
        // flag is cleared and the whole list is redrawn.
        if(-1 == mLastPlayPosition || -1 == mLastPlaySubPosition) {
            //之前可能播放过其它栏目，所以需要用循环把所有都设为停止
            if(!getData().isEmpty()){
                for(MagazineArticleListResult.ArticleCatalogBean bean : getData()){
                    if(null != bean && null != bean.getArticle_info() && !bean.getArticle_info().isEmpty()){
                        for(MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean infoBean:bean.getArticle_info()){
                            infoBean.setPlay(false);
                        }
                    }
                }
                notifyDataSetChanged();
            }
            return;
        }

        // Recorded indices can be out of range if the data changed since they were set; the
        // exception is caught and printed, leaving every flag as it was.
        try{
            getData().get(mLastPlayPosition).getArticle_info().get(mLastPlaySubPosition).setPlay(false);
            // Only the outer row is notified; rebinding it builds a new child adapter that reads
            // the cleared isPlay flag.
            notifyItemChanged(mLastPlayPosition);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records which article is playing so the next stopLastPlayPosition clears just that one, e.g.
     * (2, 0) for the first article of the third section.
     */
    public void setLastPlayPosition(int lastPlayPosition, int lastPlaySubPosition){
        mLastPlayPosition = lastPlayPosition;
        mLastPlaySubPosition = lastPlaySubPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MagazineArticleListResult.ArticleCatalogBean item) {
        // A section without a class name shows the view_top spacer instead of an empty heading.
        if(TextUtils.isEmpty(item.getClass_name())){
            helper.getView(R.id.tv_catalog).setVisibility(View.GONE);
            helper.getView(R.id.view_top).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_catalog).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_top).setVisibility(View.GONE);
        }
        ((TextView) helper.getView(R.id.tv_catalog)).setText(StringUtils.securityStr(item.getClass_name()));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The nested list is reconfigured on every bind because the row view may be recycled from
        // another section.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Existing decorations are removed before one divider is added, so rebinding a recycled
        // row does not keep stacking dividers.
        try {
            for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                recyclerView.removeItemDecorationAt(i);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(recyclerView.getContext())
                .marginResId(R.dimen.dp_2, R.dimen.dp_2)
                .color(Color.parseColor("#e6e6e6"))
                .size(1)
                .build());
        recyclerView.setHasFixedSize(true);

        // Sections with no articles get no new child adapter.
        if (null != item.getArticle_info() && 0 != item.getArticle_info().size()) {
            if(null != mChildAdapterList && null != mChildAdapterList.get(helper.getAdapterPosition())) {
                mChildAdapterList.get(helper.getAdapterPosition()).destroy();
                mChildAdapterList.remove(helper.getAdapterPosition());
            }

            // The child receives this row's position so it can tag its views with it; onClick
            // later uses that tag to index getData().
            MagazineArticleListAdapter baseQuickAdapter = new MagazineArticleListAdapter(this, item.getArticle_info(), helper.getAdapterPosition());
            baseQuickAdapter.setOnClickListener(this);
            baseQuickAdapter.bindToRecyclerView(recyclerView);
            if(null != mChildAdapterList) {
                mChildAdapterList.put(helper.getAdapterPosition(), baseQuickAdapter);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only views tagged by MagazineArticleListAdapter.convert carry an ArticleInfoBean here;
        // any other view is ignored.
        if(!(view.getTag(R.id.position_bean) instanceof MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean))
            return;

        MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean bean = (MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean)view.getTag(R.id.position_bean);
        int position = ((int)view.getTag(R.id.position));
        int subPosition = ((int) view.getTag(R.id.subposition));

        // The tags were set at an earlier bind, so both indices are rechecked against the current
        // data before use.
        if( position >= getData().size())
            return;
        if(null == getData().get(position) || null == getData().get(position).getArticle_info())
            return;
        if(subPosition >= getData().get(position).getArticle_info().size())
            return;

        switch(view.getId()){
            case R.id.image:
                // playable is true when the article is playing or its read auth is "1"; otherwise
                // the tap goes to the login and permission check.
                if (((boolean) view.getTag(R.id.playable))) {
                    //播放
                    try {
                        if (!TextUtils.isEmpty(getData().get(position).getArticle_info().get(subPosition).getMp3_http_file())) {
                            if (null != mMagazineIntroduceFragment) {
                                MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean infoBean = getData().get(position).getArticle_info().get(subPosition);
                                // The same article is already loaded in the player, so the tap
                                // toggles between pause and resume instead of restarting it.
                                if (mMagazineIntroduceFragment.mMusicControl.getAudioControl().getIsPlaySource(infoBean.getMagazine_article_id())) {
                                    //音频是同一个音频
                                    if (mMagazineIntroduceFragment.mMusicControl.getAudioControl().audioIsPlaying()) {
                                        //正在播放
                                        mMagazineIntroduceFragment.mMusicControl.getAudioControl().audioPause();
                                    } else {
                                        // Resuming goes through
                                        // audioHasPermissionPlayInMobileData, which needs the
                                        // host's FragmentManager; with none attached the tap does
                                        // nothing.
                                        if (mMagazineIntroduceFragment.getFragmentManager() != null) {
                                            //点击播放
                                            if (AppInfoManager.audioHasPermissionPlayInMobileData(mMagazineIntroduceFragment.getFragmentManager())) {
                                                mMagazineIntroduceFragment.showMusicControl();
                                                mMagazineIntroduceFragment.mMusicControl.getAudioControl().audioStart();
                                            }
                                        }
                                    }
                                } else {
                                    //音频不是同一个音频
                                    if (mMagazineIntroduceFragment.getFragmentManager() != null) {
                                        //点击播放
                                        if (AppInfoManager.audioHasPermissionPlayInMobileData(mMagazineIntroduceFragment.getFragmentManager())) {
                                            // A different article is handed to the host by section
                                            // and article index, which it uses to start playback.
                                            mMagazineIntroduceFragment.playMusic(position, subPosition);
                                        }
                                    }
                                }
                            } else if (null != mMagazineDirectoryDialogFragment) {
                                // Same pause, resume and start logic as the branch above, applied
                                // to the dialog's musicControl.
                                MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean infoBean = getData().get(position).getArticle_info().get(subPosition);
                                if (mMagazineDirectoryDialogFragment.musicControl.getAudioControl().getIsPlaySource(infoBean.getMagazine_article_id())) {
                                    //音频是同一个音频
                                    if (mMagazineDirectoryDialogFragment.musicControl.getAudioControl().audioIsPlaying()) {
                                        //正在播放
                                        mMagazineDirectoryDialogFragment.musicControl.getAudioControl().audioPause();
                                    } else {
                                        if (mMagazineDirectoryDialogFragment.getFragmentManager() != null) {
                                            //点击播放
                                            if (AppInfoManager.audioHasPermissionPlayInMobileData(mMagazineDirectoryDialogFragment.getFragmentManager())) {
                                                if (mMagazineDirectoryDialogFragment.musicControl != null) {
                                                    mMagazineDirectoryDialogFragment.showMusicControl();
                                                }
                                                mMagazineDirectoryDialogFragment.musicControl.getAudioControl().audioStart();
                                            }
                                        }
                                    }
                                } else {
                                    //音频不是同一个音频
                                    if (mMagazineDirectoryDialogFragment.getFragmentManager() != null) {
                                        //点击播放
                                        if (AppInfoManager.audioHasPermissionPlayInMobileData(mMagazineDirectoryDialogFragment.getFragmentManager())) {
                                            mMagazineDirectoryDialogFragment.playMusic(position, subPosition);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from the playback calls is logged and the tap is dropped.
                        com.blankj.utilcode.util.LogUtils.e(e.getMessage());
                    }
                } else {
                    AppInfoManager.checkLoginToPermission();
                }
                break;
            case R.id.tv_title:
                // When the dialog sits inside a MagazineArticleFragment the reader is already
                // open, so the article is switched in place and the dialog's music control is torn
                // down.
                if(null != mMagazineDirectoryDialogFragment && mMagazineDirectoryDialogFragment.getParentFragment() instanceof MagazineArticleFragment){
                    //切换栏目的文章
                    MagazineArticleFragment magazineArticleFragment = (MagazineArticleFragment)mMagazineDirectoryDialogFragment.getParentFragment();
                    // Appending an empty string turns any value into text, null becoming "null",
                    // so only a value that prints as "1" grants reading.
                    if("1".equals(bean.getUser_read_auth()+"")) {
                        magazineArticleFragment.switchFragment(position, subPosition);
                        mMagazineDirectoryDialogFragment.destroyMusicControl();
                    }else{
                        AppInfoManager.checkLoginToPermission();
                    }
                }else{
                    goMagazineArticleActivity(position, subPosition, bean);
                }
                break;
        }
    }

    /**
     * Makes each child re-read the user id and permission, then redraw; meant for after the login
     * state changes.
     */
    public void resetHasAppPermission(){
        if(null != mChildAdapterList && !mChildAdapterList.isEmpty()){
            for(MagazineArticleListAdapter magazineListAdapter : mChildAdapterList.values()){
                magazineListAdapter.resetHasAppPermission();
                magazineListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void goMagazineArticleActivity(int position, int subPosition, MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean bean){
        // getRealPosition returns -1 only when an index is negative, so this rejects invalid tags.
        if(-1 == getRealPosition(position, subPosition)){
            return;
        }
        if(!"1".equals(bean.getUser_read_auth()+"")){
            AppInfoManager.checkLoginToPermission();
            return;
        }
        // The activity receives the section and article indices plus the item name and id, not the
        // bean itself.
        mContext.startActivity(new Intent(mContext, MagazineArticleActivity.class)
                .putExtra("itemName", bean.getItem_name())
                .putExtra("itemId", bean.getItem_id())
                .putExtra("position", position)
                .putExtra("subPosition", subPosition)
        );
    }

    private int getRealPosition(int position, int subPosition){
        //计算文章在所有栏目中的序号，参数无效时返回-1
        int result = -1;
        if(position >= 0 && subPosition >=0) {
            // Starting from -1, adds the article counts of all earlier sections and then
            // subPosition + 1, giving a zero-based flat index: with section sizes [3, 2], (1, 1)
            // yields -1 + 3 + 1 + 1 = 4.
            for (int i = 0; i < position; i++) {
                try {
                    result += getData().get(i).getArticle_info().size();
                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
            result += subPosition + 1;
        }

        return result;
    }


    /**
     * Renders one section's articles; it has no click logic of its own and forwards title and icon
     * taps to the listener set by the parent.
     */
    private static class MagazineArticleListAdapter extends BaseQuickAdapter<MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean, BaseViewHolder>{
        private int mPosition = 0;
        private MagazineDirectoryListAdapter mParentAdapter = null;
        private View.OnClickListener mOnClickListener = null;
        /**
         * Computed once at construction from the current login state; resetHasAppPermission
         * recomputes it.
         */
        private boolean mHasPermission = !TextUtils.isEmpty(AppInfoManager.getUserId()) && AppInfoManager.hasPermisssion();


        public MagazineArticleListAdapter(MagazineDirectoryListAdapter parentAdapter, List<MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean> data, int position) {
            super(R.layout.item_magazine_article_list, data);
            mParentAdapter = parentAdapter;
            mPosition = position;
        }

        public void setOnClickListener(View.OnClickListener onClickListener){
            mOnClickListener = onClickListener;
        }

        public void destroy(){
            mOnClickListener = null;
            mParentAdapter = null;
        }

        public void resetHasAppPermission(){
            mHasPermission = !TextUtils.isEmpty(AppInfoManager.getUserId()) && AppInfoManager.hasPermisssion();
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            ImageView img_play = helper.getView(R.id.image);
            tv_title.setText(StringUtils.securityStr(item.getTitle()));

            // Outer index, inner index and bean travel as tags so the shared listener can find the
            // article without a reference to this adapter.
            tv_title.setTag(R.id.position, mPosition);
            tv_title.setTag(R.id.subposition, helper.getAdapterPosition());
            tv_title.setTag(R.id.position_bean, item);
            img_play.setTag(R.id.position, mPosition);
            img_play.setTag(R.id.subposition, helper.getAdapterPosition());
            img_play.setTag(R.id.position_bean, item);
            //没有音频链接时隐藏播放按钮
            if (TextUtils.isEmpty(item.getMp3_http_file())) {
                img_play.setVisibility(View.GONE);
            } else {
                img_play.setVisibility(View.VISIBLE);
            }

            // The pause icon marks the article currently playing, the plain icon all others.
            img_play.setImageResource(item.isPlay() ? R.drawable.icon_video_pause : R.drawable.icon_video);
            // 没有阅读权限的文章不可播放
            if (item.isPlay()) {
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                // A playing article stays playable even without read auth, so the user can still
                // pause it.
                img_play.setTag(R.id.playable, true);
            } else {
                // Not playing: accent colour is skipped, and readable titles are drawn dark while
                // locked ones are grey and marked unplayable.
                boolean permission = "1".equals(item.getUser_read_auth() + "");
                if (permission) {
                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_333));
                } else {
                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                }
                img_play.setTag(R.id.playable, permission);
            }

            // Listeners are attached only once setOnClickListener has been called, and destroy
            // clears it so later binds attach none.
            if(null != mOnClickListener){
                img_play.setOnClickListener(mOnClickListener);
                tv_title.setOnClickListener(mOnClickListener);
            }
        }
    }

}
