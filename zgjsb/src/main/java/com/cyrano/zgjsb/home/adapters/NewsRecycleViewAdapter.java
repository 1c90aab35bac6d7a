/*
 * Renders a list of newspaper article beans in a RecyclerView, choosing one of three row layouts
 * per item from its style type: plain text, one image, or three images. getItemViewType maps the
 * bean's style id to a view-type constant, onCreateViewHolder inflates that layout and builds the
 * matching holder whose views ButterKnife fills, and onBindViewHolder recomputes the type and
 * dispatches to a per-layout bind method. Each bind method sets the title, optional intro and vice
 * titles, the page-and-date line and any images, and installs a click handler that, unless cache
 * mode is on, checks login and read permission before opening the article reader. The Context
 * captured during view creation is shared by binding, image loading and click handling.
 */
package com.cyrano.zgjsb.home.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.home.activitis.NewspaperArticleReadActivity;
import com.cyrano.zgjsb.utils.NewPermissionUtils;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.StringUtils;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.io.Serializable;
import java.util.List;

public class NewsRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; style ids 1, 2 and 3 map to 11, 12 and 13.
     */
    final static int article_plain_text = 11, article_single_image = 12, article_three_image = 13;
    /**
     * Backing list, read by position in every bind and click; it may be null, in which case
     * getItemCount reports 0 rows.
     */
    private List<NewspaperArticleListBean> data;
    /**
     * Taken from the parent ViewGroup in onCreateViewHolder and then used for colors, Glide loads,
     * dialogs and starting the reader, so it is only set once a holder has been created.
     */
    private Context mContext;
    /**
     * When true, binding skips the permission-based title color and clicks open the reader
     * directly; the flag is also passed to the reader as an extra.
     */
    private boolean use_cache;
    /**
     * Handed to ViewUtil.showCommonDialog when a click is refused for login or permission.
     */
    private FragmentManager mFragmentManager;

    public NewsRecycleViewAdapter(List<NewspaperArticleListBean> data, boolean use_cache, FragmentManager mFragmentManager) {
        this.data = data;
        this.use_cache = use_cache;
        this.mFragmentManager = mFragmentManager;
    }

    public List<NewspaperArticleListBean> getData() {
        return data;
    }

    /**
     * Only swaps the reference; nothing here tells the RecyclerView to redraw, so callers must
     * notify the adapter themselves.
     */
    public void setData(List<NewspaperArticleListBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        // Refreshed on every holder creation; later binds and click handlers use this field rather
        // than the view's own context.
        mContext = viewGroup.getContext();
        switch (viewType) {
            case article_plain_text:
                // attachToRoot is false so the parent supplies layout params while RecyclerView
                // itself adds the row.
                View view0 = LayoutInflater.from(mContext).inflate(R.layout.item_magazine_article_plain_text, viewGroup, false);
                mHolder = new NewsRecycleViewAdapter.Article0ViewHolder(view0);
                break;
            case article_single_image:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_magazine_article_single_image, viewGroup, false);
                mHolder = new NewsRecycleViewAdapter.Article1ViewHolder(view1);
                break;
            case article_three_image:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_magazine_article_three_image, viewGroup, false);
                mHolder = new NewsRecycleViewAdapter.Article3ViewHolder(view2);
                break;
        }
        return mHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        NewspaperArticleListBean bean = data.get(position);
        // For example a bean with style id 3 yields article_three_image (13), which makes
        // onCreateViewHolder inflate the three-image layout.
        switch (bean.getStyle_type_id()) { //1:纯文本 2:单图 3:三图
            case 1:
                type = article_plain_text;
                break;
            case 2:
                type = article_single_image;
                break;
            case 3:
                type = article_three_image;
                break;
        }
        return type;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The type is computed again from the bean at this position, so each bind method's cast
        // assumes the holder was created for that same style.
        switch (getItemViewType(position)) {
            case article_plain_text:
                bindArticle0ViewHolder(viewHolder, position);
                break;
            case article_single_image:
                bindArticle1ViewHolder(viewHolder, position);
                break;
            case article_three_image:
                bindArticle3ViewHolder(viewHolder, position);
                break;
        }
    }

    /**
     * Fills a plain-text row: title, optional intro and vice titles, the page-and-date line, and a
     * click handler for opening the article.
     */
    @SuppressLint("CheckResult")
    private void bindArticle0ViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((NewsRecycleViewAdapter.Article0ViewHolder) viewHolder).text_title.setText(StringUtils.formatHtml(data.get(position).getTitle()));
        // Permission coloring only applies outside cache mode; with use_cache true the title color
        // is not touched here.
        if (!use_cache) {
            // Colored as readable only when the user is logged in and the permission check, which
            // is given the adapter position rather than an article id, passes.
            if (PersonUtil.hasLogin() && NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
                ((NewsRecycleViewAdapter.Article0ViewHolder) viewHolder).text_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));
            } else {
                ((NewsRecycleViewAdapter.Article0ViewHolder) viewHolder).text_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
            }
        }
        // Visibility is set in both branches because holders are reused; a row without an intro
        // must hide a view that a previous bean may have shown.
        if (data.get(position).getIntrotitle() != null && data.get(position).getIntrotitle().length() != 0) {
            ((NewsRecycleViewAdapter.Article0ViewHolder) viewHolder).intro_title.setText(StringUtils.formatHtml(data.get(position).getIntrotitle()));
            ((NewsRecycleViewAdapter.Article0ViewHolder) viewHolder).intro_title.setVisibility(View.VISIBLE);
        } else {
            ((NewsRecycleViewAdapter.Article0ViewHolder) viewHolder).intro_title.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and an empty string alike, so either hides the vice title.
        if (TextUtils.isEmpty(data.get(position).getVicetitle())) {
            ((Article0ViewHolder) viewHolder).viceTitle.setVisibility(View.GONE);
        } else {
            ((Article0ViewHolder) viewHolder).viceTitle.setText(StringUtils.formatHtml(data.get(position).getVicetitle()));
            ((Article0ViewHolder) viewHolder).viceTitle.setVisibility(View.VISIBLE);
        }

        ((NewsRecycleViewAdapter.Article0ViewHolder) viewHolder).text_name
                .setText(String.format("%s %s", data.get(position).getPage_name(), data.get(position).getPub_date()));

        ((NewsRecycleViewAdapter.Article0ViewHolder) viewHolder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: no user id or not logged in shows dialog 1, then
                // missing read permission shows dialog 2; either returns before the reader starts.
                // In cache mode both are skipped.
                if (!use_cache) {
                    if (TextUtils.isEmpty(PersonUtil.getCurrentUserId()) || !PersonUtil.hasLogin()) {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                        return;
                    }
                    // position here is the value captured when the row was bound, the same one the
                    // title color check used.
                    if (!NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                        return;
                    }
                }
                // The reader gets the cache flag and the whole bean, cast to Serializable so it
                // can travel in the Intent extras.
                mContext.startActivity(new Intent(mContext, NewspaperArticleReadActivity.class)
                        .putExtra("use_cache", use_cache)
                        .putExtra("NewspaperArticleListBean", (Serializable) data.get(position)));
            }
        });
    }

    /**
     * Fills a single-image row the same way as the plain-text row, plus a cover picture loaded by
     * Glide.
     */
    @SuppressLint("CheckResult")
    private void bindArticle1ViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((NewsRecycleViewAdapter.Article1ViewHolder) viewHolder).single_title.setText(StringUtils.formatHtml(data.get(position).getTitle()));
        // Same rule as the plain-text row: the title is recolored by login and permission only
        // when not in cache mode.
        if (!use_cache) {
            if (PersonUtil.hasLogin() && NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
                ((NewsRecycleViewAdapter.Article1ViewHolder) viewHolder).single_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));
            } else {
                ((NewsRecycleViewAdapter.Article1ViewHolder) viewHolder).single_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
            }
        }
        // Shown only for a non-null, non-empty intro; otherwise GONE so a recycled view does not
        // keep an earlier bean's text visible.
        if (data.get(position).getIntrotitle() != null && data.get(position).getIntrotitle().length() != 0) {
            ((NewsRecycleViewAdapter.Article1ViewHolder) viewHolder).intro_title.setText(StringUtils.formatHtml(data.get(position).getIntrotitle()));
            ((NewsRecycleViewAdapter.Article1ViewHolder) viewHolder).intro_title.setVisibility(View.VISIBLE);
        } else {
            ((NewsRecycleViewAdapter.Article1ViewHolder) viewHolder).intro_title.setVisibility(View.GONE);
        }

        // Null or empty vice titles collapse the view.
        if (TextUtils.isEmpty(data.get(position).getVicetitle())) {
            ((Article1ViewHolder) viewHolder).viceTitle.setVisibility(View.GONE);
        } else {
            ((Article1ViewHolder) viewHolder).viceTitle.setText(StringUtils.formatHtml(data.get(position).getVicetitle()));
            ((Article1ViewHolder) viewHolder).viceTitle.setVisibility(View.VISIBLE);
        }

        ((NewsRecycleViewAdapter.Article1ViewHolder) viewHolder).single_name
                .setText(String.format("%s %s", data.get(position).getPage_name(), data.get(position).getPub_date()));
        // The first image path is used when the list has at least one entry with a non-empty path;
        // otherwise the bundled single-image default is loaded so the recycled ImageView never
        // keeps an old picture.
        if (data.get(position).getArticle_image_list().size() > 0 && !TextUtils.isEmpty(data.get(position).getArticle_image_list().get(0).getArticle_image_path()))
            Glide.with(mContext).load(data.get(position).getArticle_image_list().get(0).getArticle_image_path())
                    .into(((Article1ViewHolder) viewHolder).single_image);
        else
            Glide.with(mContext).load(R.drawable.article_image_cover_default_single).into(((Article1ViewHolder) viewHolder).single_image);

        ((NewsRecycleViewAdapter.Article1ViewHolder) viewHolder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the other row types: dialog 1 for a missing user id or login,
                // dialog 2 for no read permission, skipped entirely in cache mode.
                if (!use_cache) {
                    if (TextUtils.isEmpty(PersonUtil.getCurrentUserId()) || !PersonUtil.hasLogin()) {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                        return;
                    }
                    if (!NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                        return;
                    }
                }
                mContext.startActivity(new Intent(mContext, NewspaperArticleReadActivity.class)
                        .putExtra("use_cache", use_cache)
                        .putExtra("NewspaperArticleListBean", (Serializable) data.get(position)));
            }
        });
    }

    /**
     * Fills a three-image row; text handling matches the other rows, and each of the three
     * ImageViews takes the image at its own index.
     */
    @SuppressLint("CheckResult")
    private void bindArticle3ViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((NewsRecycleViewAdapter.Article3ViewHolder) viewHolder).three_title.setText(StringUtils.formatHtml(data.get(position).getTitle()));
        // Outside cache mode only, the title color reflects login plus the position-based read
        // permission.
        if (!use_cache) {
            if (PersonUtil.hasLogin() && NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
                ((NewsRecycleViewAdapter.Article3ViewHolder) viewHolder).three_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));
            } else {
                ((NewsRecycleViewAdapter.Article3ViewHolder) viewHolder).three_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
            }
        }
        // Hidden when the intro is null or empty.
        if (data.get(position).getIntrotitle() != null && data.get(position).getIntrotitle().length() != 0) {
            ((NewsRecycleViewAdapter.Article3ViewHolder) viewHolder).intro_title.setText(StringUtils.formatHtml(data.get(position).getIntrotitle()));
            ((NewsRecycleViewAdapter.Article3ViewHolder) viewHolder).intro_title.setVisibility(View.VISIBLE);
        } else {
            ((NewsRecycleViewAdapter.Article3ViewHolder) viewHolder).intro_title.setVisibility(View.GONE);
        }

        // Hidden for a null or empty vice title, shown with HTML-formatted text otherwise.
        if (TextUtils.isEmpty(data.get(position).getVicetitle())) {
            ((Article3ViewHolder) viewHolder).viceTitle.setVisibility(View.GONE);
        } else {
            ((Article3ViewHolder) viewHolder).viceTitle.setText(StringUtils.formatHtml(data.get(position).getVicetitle()));
            ((Article3ViewHolder) viewHolder).viceTitle.setVisibility(View.VISIBLE);
        }

        ((NewsRecycleViewAdapter.Article3ViewHolder) viewHolder).three_name
                .setText(String.format("%s %s", data.get(position).getPage_name(), data.get(position).getPub_date()));
        // Each slot checks that the list is long enough for its index and that the path is
        // non-empty; for example a list of two valid images fills slots one and two and gives slot
        // three the default drawable.
        if (data.get(position).getArticle_image_list().size() > 0 && !TextUtils.isEmpty(data.get(position).getArticle_image_list().get(0).getArticle_image_path()))
            Glide.with(mContext).load(data.get(position).getArticle_image_list().get(0).getArticle_image_path())
                    .into(((Article3ViewHolder) viewHolder).three_image1);
        else
            Glide.with(mContext).load(R.drawable.article_image_cover_default_single).into(((Article3ViewHolder) viewHolder).three_image1);
        if (data.get(position).getArticle_image_list().size() > 1 && !TextUtils.isEmpty(data.get(position).getArticle_image_list().get(1).getArticle_image_path()))
            Glide.with(mContext).load(data.get(position).getArticle_image_list().get(1).getArticle_image_path())
                    .into(((Article3ViewHolder) viewHolder).three_image2);
        else
            Glide.with(mContext).load(R.drawable.article_image_cover_default_single).into(((Article3ViewHolder) viewHolder).three_image2);
        // Slot three uses the same single-image default as the other slots when index 2 is absent
        // or blank.
        if (data.get(position).getArticle_image_list().size() > 2 && !TextUtils.isEmpty(data.get(position).getArticle_image_list().get(2).getArticle_image_path()))
            Glide.with(mContext).load(data.get(position).getArticle_image_list().get(2).getArticle_image_path())
                    .into(((Article3ViewHolder) viewHolder).three_image3);
        else
            Glide.with(mContext).load(R.drawable.article_image_cover_default_single).into(((Article3ViewHolder) viewHolder).three_image3);

        ((Article3ViewHolder) viewHolder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login-then-permission gate as the other rows before opening the reader.
                if (!use_cache) {
                    if (TextUtils.isEmpty(PersonUtil.getCurrentUserId()) || !PersonUtil.hasLogin()) {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                        return;
                    }
                    if (!NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                        return;
                    }
                }
                mContext.startActivity(new Intent(mContext, NewspaperArticleReadActivity.class)
                        .putExtra("use_cache", use_cache)
                        .putExtra("NewspaperArticleListBean", (Serializable) data.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * Holder for the plain-text layout; fields are package-private so ButterKnife's binding class
     * can assign them.
     */
    class Article0ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plain_text_title)
        TextView text_title;
        @BindView(R.id.plain_intro_title)
        TextView intro_title;
        @BindView(R.id.tv_vice_title)
        TextView viceTitle;
        @BindView(R.id.plain_text_name)
        TextView text_name;
        @BindView(R.id.content)
        LinearLayout content;

        public Article0ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, throwing if any required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the single-image layout, adding the cover ImageView to the plain-text set of
     * views.
     */
    class Article1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.single_title)
        TextView single_title;
        @BindView(R.id.plain_intro_title)
        TextView intro_title;
        @BindView(R.id.tv_vice_title)
        TextView viceTitle;
        @BindView(R.id.single_name)
        TextView single_name;
        @BindView(R.id.single_image)
        ImageView single_image;
        @BindView(R.id.content)
        LinearLayout content;

        public Article1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the three-image layout with one ImageView per image slot.
     */
    class Article3ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.three_image_title)
        TextView three_title;
        @BindView(R.id.plain_intro_title)
        TextView intro_title;
        @BindView(R.id.tv_vice_title)
        TextView viceTitle;
        @BindView(R.id.three_image_name)
        TextView three_name;
        @BindView(R.id.three_image_one)
        ImageView three_image1;
        @BindView(R.id.three_image_two)
        ImageView three_image2;
        @BindView(R.id.three_image_three)
        ImageView three_image3;
        @BindView(R.id.content)
        LinearLayout content;

        public Article3ViewHolder(View itemView) {
            super(itemView);
            // Binding here means the fields are ready before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }

}
