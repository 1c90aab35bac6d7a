/*
 * Lists the articles of one newspaper page and lets each audio article be played or paused from
 * its row. The constructor and setData mirror the article list into mChapters, a Chapter list with
 * the same indexes holding each article's audio file, id and read permission, so the row can be
 * compared with the player's current source by chapter id. getView resets colours, hides empty
 * titles, shows play or pause from the shared CustomMusicControl's state, and greys out rows whose
 * read permission is not "1". A tap on the play button either toggles the current source, jumps to
 * the chapter inside the player's loaded chapter list, or posts a NewspaperAudioEvent asking for
 * that chapter to be loaded.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.NewspaperAudioEvent;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ReadListResult.DataBean.ListBean.Chapter;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogueItemViewFragmentAdapter extends BaseAdapter {
    LayoutInflater inflater;
    List<NewspaperArticleListBean> list;
    int mIndexA = -1;
    int mIndexB = -1;
    Context context;
    private FragmentManager fragmentManager;
    private CustomMusicControl mCmc;
    /**
     * Parallel to list: index i always describes list.get(i), which getView and the click handler
     * rely on when they read mChapters.get(position).
     */
    private List<Chapter> mChapters;
    /**
     * Sent inside the NewspaperAudioEvent so the receiver knows which catalogue asked; TYPE_NORMAL
     * and TYPE_BOOKSHELF are the defined values.
     */
    private int mCatalogType = 0;
    public UpdateCatalogAdapterListener mOnUpdateCatalogAdapterListener;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_BOOKSHELF = 1;

    public CatalogueItemViewFragmentAdapter(Context context, FragmentManager fragmentManager,
                                            List<NewspaperArticleListBean> list, CustomMusicControl mCmc) {
        super();
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.mCmc = mCmc;
        setAudioChapter(list);
    }

    public void setCatalogType(int catalogType) {
        mCatalogType = catalogType;
    }

    /**
     * mChapters is rebuilt from scratch only for a non-empty list; for a null or empty list it is
     * left as it was, and getView never reads it then because getCount returns 0.
     */
    private void setAudioChapter(List<NewspaperArticleListBean> list) {
        if (null != list && list.size() > 0) {
            mChapters = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                NewspaperArticleListBean articleBean = list.get(i);
                Chapter chapter = new Chapter();
                chapter.setHttp_file_name(articleBean.getMp3_http_file());
                chapter.setChapter_id(articleBean.getArticle_id());
                // user_read_auth must be an integer string; a null or non-numeric value throws
                // NumberFormatException here and aborts the constructor or setData.
                chapter.setUser_read_auth(Integer.parseInt(articleBean.getUser_read_auth()));
                mChapters.add(chapter);
            }
        }
    }

    /**
     * Replaces the list and mChapters together before notifying, so the two stay index-aligned for
     * the next bind.
     */
    public void setData(List<NewspaperArticleListBean> list) {
        this.list = list;
        setAudioChapter(list);
        notifyDataSetChanged();
    }

    public void setOnUpdateAdapter(UpdateCatalogAdapterListener listener) {
        mOnUpdateCatalogAdapterListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here; getItem and getView do not check for null.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //核心方法
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_newspaper_catalogue_itemview_ftagment_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.palyTitleText = (TextView) convertView.findViewById(R.id.palyTitleText);
            viewHolder.palyCtrlBtn = (ImageView) convertView.findViewById(R.id.palyCtrlBtn);
            viewHolder.introTitle = (TextView) convertView.findViewById(R.id.tv_intro_title);
            viewHolder.viceTitle = (TextView) convertView.findViewById(R.id.tv_vice_title);
            viewHolder.viewline = convertView.findViewById(R.id.viewline);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final NewspaperArticleListBean ab = list.get(position);
        // Every colour is reset first because a recycled row may still carry the grey or highlight
        // colours of the article it showed before.
        viewHolder.introTitle.setTextColor(ContextCompat.getColor(context, R.color.article_text));
        viewHolder.palyTitleText.setTextColor(ContextCompat.getColor(context, R.color.colorTitle1));
        viewHolder.viceTitle.setTextColor(ContextCompat.getColor(context, R.color.colorText1));
        // The vice title is hidden when empty or exactly "无"; titles are passed through
        // Html.fromHtml so markup in them renders.
        viewHolder.viceTitle.setVisibility(TextUtils.isEmpty(ab.getVicetitle()) || "无".equals(ab.getVicetitle()) ? View.GONE : View.VISIBLE);
        viewHolder.viceTitle.setText(Html.fromHtml(ab.getVicetitle() == null ? "" : ab.getVicetitle()));
        viewHolder.introTitle.setVisibility(TextUtils.isEmpty(ab.getIntrotitle()) ? View.GONE : View.VISIBLE);
        viewHolder.introTitle.setText(Html.fromHtml(ab.getIntrotitle() == null ? "" : ab.getIntrotitle()));
        viewHolder.palyTitleText.setText(Html.fromHtml(ab.getTitle()));
        // INVISIBLE rather than GONE keeps the button's space, so titles line up whether or not
        // the article has audio.
        viewHolder.palyCtrlBtn.setVisibility("1".equals(ab.getHas_audio()) ? View.VISIBLE : View.INVISIBLE);
        // Only readable articles get the playing highlight: colorTitle2 with a pause icon when the
        // player is playing and its source is this chapter id, otherwise the normal colours and a
        // play icon.
        if ("1".equals(ab.getUser_read_auth())) {
            if (mCmc.getAudioControl() != null && mCmc.getAudioControl().audioIsPlaying()
                    && mCmc.getAudioControl().getIsPlaySource(mChapters.get(position).getChapter_id())) {
                viewHolder.palyTitleText.setTextColor(ContextCompat.getColor(context, R.color.colorTitle2));
                viewHolder.viceTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTitle2));
                viewHolder.palyCtrlBtn.setBackgroundResource(R.mipmap.catalogue_pause_icon_btn);

            } else {
                viewHolder.palyTitleText.setTextColor(ContextCompat.getColor(context, R.color.colorTitle1));
                viewHolder.viceTitle.setTextColor(ContextCompat.getColor(context, R.color.colorText1));
                viewHolder.palyCtrlBtn.setBackgroundResource(R.mipmap.catalogue_play_icon_btn);
            }
            // The playable tag is read back by the click handler; it is set on every bind so a
            // recycled button never keeps another article's permission.
            viewHolder.palyCtrlBtn.setTag(R.id.playable, true);
        } else {
            viewHolder.introTitle.setTextColor(ContextCompat.getColor(context, R.color.grey));
            viewHolder.palyTitleText.setTextColor(ContextCompat.getColor(context, R.color.grey));
            viewHolder.viceTitle.setTextColor(ContextCompat.getColor(context, R.color.grey));
            viewHolder.palyCtrlBtn.setBackgroundResource(R.mipmap.catalogue_play_icon_btn);
            viewHolder.palyCtrlBtn.setTag(R.id.playable, false);
        }
        viewHolder.palyCtrlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tagged not playable returns before any playback and hands the article's
                // read permission value to judgeLoginAndReadAuth.
                if (v.getTag(R.id.playable) != null && v.getTag(R.id.playable) instanceof Boolean && !(Boolean) v.getTag(R.id.playable)) {
                    AppInfoManager.judgeLoginAndReadAuth(fragmentManager, context, ab.getUser_read_auth());
                    return;
                }

                // Playback stops here whenever audioHasPermissionPlayInMobileData returns false.
                if (!AppInfoManager.audioHasPermissionPlayInMobileData(fragmentManager)) {
                    return;
                }

                if (mCmc != null && mCmc.getAudioControl() != null) {
                    boolean playable = mCmc.getAudioControl().getIsPlaySource(mChapters.get(position).getChapter_id());

                    // The tapped chapter is already the player's source: if playing it pauses; if
                    // paused it restarts at getPlayPosition when that is non-zero, else with the
                    // no-argument audioStart, and the current chapter's name is passed to
                    // audioPlayName.
                    if (playable) {
                        if (mCmc.getAudioControl().audioIsPlaying()) {
                            mCmc.getAudioControl().audioPause();
                        } else {
                            mCmc.CustomViewControlStart(false);
                            if (mCmc.getAudioControl().getPlayPosition() != 0) {
                                mCmc.getAudioControl().audioStart(mCmc.getAudioControl().getPlayPosition());
                            } else {
                                mCmc.getAudioControl().audioStart();
                            }
                            mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                        }
                    } else {
                        // Switching to a different chapter needs the network, so without a
                        // connection only a toast is shown.
                        if (!NetworkUtils.isConnected()) {
                            ToastStaticUtils.showShortMessage("请检查网络连接");
                            return;
                        }

                        // If the chapter is in the player's loaded list, playback starts at its
                        // index there; e.g. with loaded ids [a, b, c] and a tap on b,
                        // audioStart(1) is called and no event is sent.
                        List<Chapter> chapters = mCmc.getAudioControl().getAudioInformation();
                        if (null != chapters && chapters.size() > 0) {
                            boolean isSetPlayData = true;
                            int chapterSize = chapters.size();
                            for (int i = 0; i < chapterSize; i++) {
                                if (mChapters.get(position).getChapter_id().equals(chapters.get(i).getChapter_id())) {
                                    mCmc.CustomViewControlStart(false);
                                    mCmc.getAudioControl().audioStart(i);
                                    isSetPlayData = false;
                                    break;
                                }
                            }
                            // Not found in a non-empty loaded list, so loading is requested by
                            // event with the chapter id and catalog type, the same as when nothing
                            // is loaded at all.
                            if (isSetPlayData) {
                                EventBusUtils.sendNewsAudioEvent(new NewspaperAudioEvent(
                                        5,
                                        mChapters.get(position).getChapter_id(),
                                        mCatalogType));
                            }

                        } else {
                            EventBusUtils.sendNewsAudioEvent(new NewspaperAudioEvent(
                                    5,
                                    mChapters.get(position).getChapter_id(),
                                    mCatalogType));
                        }
                    }
                }
            }
        });
        // The divider is hidden under the last row, and a single row is also the last; e.g. with 3
        // items positions 0 and 1 show it and 2 hides it.
        if (list.size() == 1) {
            viewHolder.viewline.setVisibility(View.INVISIBLE);
        } else if (position + 1 == list.size()) {
            viewHolder.viewline.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.viewline.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public interface UpdateCatalogAdapterListener {
        void updateCatalogAdapter(int position);
    }

    /**
     * Caches a row's child views; it is stored as the row's tag and read back when the row is
     * recycled.
     */
    public class ViewHolder {
        TextView palyTitleText;
        ImageView palyCtrlBtn;
        TextView introTitle;
        TextView viceTitle;
        View viewline;
    }
}
