/*
 * Feeds the home-page RecyclerView from one mixed list of FatherBean items, showing each as one of
 * seven kinds of row: three article styles, audio rows, magazine rows and two column headers.
 * getItemViewType maps each bean to a code. onCreateViewHolder inflates the layout and ViewHolder
 * for that code, and onBindViewHolder dispatches on the same code to a bind method that casts the
 * bean to its concrete class and fills the views. Tapping a row opens a detail screen: article
 * rows first pass a login and read-permission check, while magazine and audio rows open directly.
 * The Context taken in onCreateViewHolder and the FragmentManager given to the constructor are
 * shared by every bind method and click listener.
 */
package com.cyrano.zgjsb.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.home.info.ArticleListBean;
import com.cyrano.zgjsb.bean.home.info.FatherBean;
import com.cyrano.zgjsb.bean.home.info.ListenListBean;
import com.cyrano.zgjsb.bean.home.info.MagazineColumnBean;
import com.cyrano.zgjsb.bean.home.info.MagazineListBean;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.home.activitis.MoreMagazineActivity;
import com.cyrano.zgjsb.home.activitis.NewspaperArticleReadActivity;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.read.activity.AudioPlayActivity;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;
import com.cyrano.zgjsb.utils.NewPermissionUtils;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.StringUtils;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.util.List;

/**
 * Home page RecyclerView adapter
 */
public class HomeRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to show the login or permission dialog through ViewUtil.showCommonDialog when an
     * article row is tapped.
     */
    private FragmentManager mFragmentManager;

    /**
     * Returns the live list reference, so changes a caller makes to it affect what the adapter
     * binds.
     */
    public List<FatherBean> getData() {
        return data;
    }

    /**
     * Only swaps the reference and does not call any notify method, so the RecyclerView keeps
     * showing old rows until the caller signals the change.
     */
    public void setData(List<FatherBean> data) {
        this.data = data;
    }

    /**
     * Each element must be the concrete bean class that its type and style imply, because the bind
     * methods cast without checking. For example, a type 2 element must be a MagazineListBean, and
     * a type 1 element must be an ArticleListBean.
     */
    private List<FatherBean> data;

    /**
     * The list may be null, because getItemCount treats null as empty.
     */
    public HomeRecycleViewAdapter(List<FatherBean> data, FragmentManager mFragmentManager) {
        this.data = data;
        this.mFragmentManager = mFragmentManager;
    }

    /**
     * Four layouts back seven holder classes. The listen and magazine holders share
     * item_home_listen, and both column holders share item_column. RecyclerView pools views by
     * view type, so a view made for one code is never rebound as another.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Refreshed on every create from the parent's context. The bind methods and listeners rely
        // on this field, which is safe because RecyclerView always creates a holder before it
        // binds one.
        mContext = parent.getContext();

        // The article codes 11, 12 and 13 come from the style split in getItemViewType. The other
        // codes are the bean's own getType value passed through unchanged.
        switch (viewType) {
            case 11:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_magazine_article_plain_text, parent, false);
                holder = new Article0ViewHolder(view);
                break;
            case 12:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_magazine_article_single_image, parent, false);
                holder = new Article1ViewHolder(view2);
                break;
            case 13:
                View view3 = LayoutInflater.from(mContext).inflate(R.layout.item_magazine_article_three_image, parent, false);
                holder = new Article3ViewHolder(view3);
                break;
            case 3:
                View view4 = LayoutInflater.from(mContext).inflate(R.layout.item_home_listen, parent, false);
                holder = new ListenViewHolder(view4);
                break;
            case 4:
                View view6 = LayoutInflater.from(mContext).inflate(R.layout.item_column, parent, false);
                holder = new ListenColumnViewHolder(view6);
                break;
            case 2:
                View view7 = LayoutInflater.from(mContext).inflate(R.layout.item_home_listen, parent, false);
                holder = new MagazineViewHolder(view7);
                break;
            case 5:
                View view8 = LayoutInflater.from(mContext).inflate(R.layout.item_column, parent, false);
                holder = new MagazineColumnViewHolder(view8);
                break;
            // Any code not listed leaves holder as null.
            default:
                break;
        }
        return holder;
    }

    /**
     * onBindViewHolder calls this again to pick its bind method, so the two switches must keep the
     * same set of codes.
     */
    @Override
    public int getItemViewType(int position) {

        // Traced example: a bean with getType 1 and style_type_id 2 returns 12, which selects the
        // single-image layout and Article1ViewHolder. A bean with getType 5 returns 5, which gives
        // a MagazineColumnViewHolder.
        FatherBean fatherBean = data.get(position);
        // For a type 1 article whose style is not 1, 2 or 3, the starting value of 1 is returned
        // unchanged.
        int viewtype = 1;
        // Articles (type 1) are split by style into view types 11, 12 and 13
        if (fatherBean.getType() == 1) {
            // The cast to ArticleListBean is made before the style is known, so every type 1
            // element must be an ArticleListBean.
            switch (((ArticleListBean) fatherBean).getStyle_type_id()) {
                case 1:
                    viewtype = 11;
                    break;
                case 2:
                    viewtype = 12;
                    break;
                case 3:
                    viewtype = 13;
                    break;
            }
        } else {
            viewtype = fatherBean.getType();
        }
        return viewtype;
    }


    /**
     * 绑定子类对象
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Recomputes the view type from the data rather than reading it from the holder. The list
        // must not change between create and bind, or the holder cast inside the chosen bind
        // method would fail.
        switch (getItemViewType(position)) {
            case 11:
                bindArticle0ViewHolder(holder, position);
                break;
            case 12:
                bindArticle1ViewHolder(holder, position);
                break;
            case 13:
                bindArticle3ViewHolder(holder, position);
                break;
            case 3:
                bindListenViewHolder(holder, position);
                break;
            case 4:
                bindListenColumnViewHolder(holder, position);
                break;
            case 2:
                bindMagazineViewHolder(holder, position);
                break;
            case 5:
                bindMagazineColumnViewHolder(holder, position);
                break;
            default:
                break;
        }

    }

    /**
     * Fixed header above the audio rows. Its "more" label triggers a refresh in the host activity
     * rather than opening a list.
     */
    private void bindListenColumnViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ListenColumnViewHolder) holder).column_name.setText("每天听本书");
        ((ListenColumnViewHolder) holder).more.setText("换一换");
        ((ListenColumnViewHolder) holder).more.setOnClickListener(new View.OnClickListener() {
            // Casts the shared context to MainActivity, so this adapter must be created inside
            // MainActivity when a type 4 row is present.
            @Override
            public void onClick(View v) {
                ((MainActivity) mContext).doChange();
            }
        });
    }

    /**
     * Fixed header above the magazine rows. Its "more" label opens MoreMagazineActivity.
     */
    private void bindMagazineColumnViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MagazineColumnViewHolder) holder).column_name.setText("名刊精选");
        ((MagazineColumnViewHolder) holder).more.setText("查看全部");
        ((MagazineColumnViewHolder) holder).more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data.get(position) when tapped rather than when bound, so the title and
                // column_id come from whatever list is current at tap time. These extras are
                // passed under the keys "title" and "column_id".
                mContext.startActivity(new Intent(mContext, MoreMagazineActivity.class).putExtra("title", ((MagazineColumnBean) data.get(position)).getColumn_name()).putExtra("column_id", ((MagazineColumnBean) data.get(position)).getColumn_id()));
            }
        });
    }

    /**
     * Binds a plain-text article, style 1. The intro line and subtitle are hidden when empty, so a
     * recycled row never shows text left over from an earlier item.
     */
    private void bindArticle0ViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((Article0ViewHolder) holder).text_title.setText(StringUtils.formatHtml(((ArticleListBean) data.get(position)).getTitle()));
        // Counts null and zero length both as "no intro", which matches the TextUtils.isEmpty test
        // used for the subtitle below.
        if (((ArticleListBean) data.get(position)).getIntrotitle() != null && ((ArticleListBean) data.get(position)).getIntrotitle().length() != 0) {
            ((Article0ViewHolder) holder).intro_title.setText(StringUtils.formatHtml(((ArticleListBean) data.get(position)).getIntrotitle()));
            ((Article0ViewHolder) holder).intro_title.setVisibility(View.VISIBLE);
        } else {
            ((Article0ViewHolder) holder).intro_title.setVisibility(View.GONE);
        }
        // The GONE and VISIBLE branches must both run on every bind, because a recycled holder may
        // still carry the visibility set by the item shown before.
        if (TextUtils.isEmpty(((ArticleListBean) data.get(position)).getVicetitle())) {
            ((Article0ViewHolder) holder).viceTitle.setVisibility(View.GONE);
        } else {
            ((Article0ViewHolder) holder).viceTitle.setText(StringUtils.formatHtml(((ArticleListBean) data.get(position)).getVicetitle()));
            ((Article0ViewHolder) holder).viceTitle.setVisibility(View.VISIBLE);
        }
        ((Article0ViewHolder) holder).text_name.setText(StringUtils.formatHtml(((ArticleListBean) data.get(position)).getPage_name() + " " + ((ArticleListBean) data.get(position)).getPub_date()));


        // A snapshot of the article for the reader screen, built once at bind time and captured by
        // the click listener. The listener sends these values even if the list changes later.
        final NewspaperArticleListBean magazineListItem = new NewspaperArticleListBean();
        magazineListItem.setMagazine_article_id((((ArticleListBean) data.get(position)).getMagazine_article_id()));
        magazineListItem.setItem_name(((ArticleListBean) data.get(position)).getItem_name());
        // The reader screen's volume field is filled from the article's publication date.
        magazineListItem.setVolume(((ArticleListBean) data.get(position)).getPub_date());
        magazineListItem.setTitle(((ArticleListBean) data.get(position)).getTitle());
        // 权限判断
        if (PersonUtil.hasLogin() && NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
            ((Article0ViewHolder) holder).text_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));

        } else {
            ((Article0ViewHolder) holder).text_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
        }

        // Passes the article's image list reference on as is. Plain-text rows carry it too, even
        // though this layout shows no image.
        magazineListItem.setArticle_image_list(((ArticleListBean) data.get(position)).getArticle_image_list());
        ((Article0ViewHolder) holder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks login again at tap time rather than trusting the title color chosen
                // during bind. An empty current user id counts as logged out even if hasLogin
                // reports true.
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId()) || !PersonUtil.hasLogin()) {
                    // Code 1 is used for the not-logged-in case, and code 2 below for the
                    // logged-in-without-permission case.
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                } else {
                    // The permission check receives the adapter position captured at bind time,
                    // not the holder's current position.
                    if (NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
                        mContext.startActivity(new Intent(mContext, NewspaperArticleReadActivity.class).putExtra("NewspaperArticleListBean", magazineListItem));
                    } else {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                    }
                }
            }
        });

    }


    /**
     * Binds a single-image article, style 2. It shares the title color, intro line, subtitle and
     * click rules of the plain-text row.
     */
    private void bindArticle1ViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((Article1ViewHolder) holder).single_title.setText(StringUtils.formatHtml(((ArticleListBean) data.get(position)).getTitle()));
        // 权限判断
        if (PersonUtil.hasLogin() && NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
            ((Article1ViewHolder) holder).single_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));

        } else {
            ((Article1ViewHolder) holder).single_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
        }
        // Same empty rule as the plain-text row: null or zero length hides the intro line.
        if (((ArticleListBean) data.get(position)).getIntrotitle() != null && ((ArticleListBean) data.get(position)).getIntrotitle().length() != 0) {
            ((Article1ViewHolder) holder).intro_title.setText(StringUtils.formatHtml(((ArticleListBean) data.get(position)).getIntrotitle()));
            ((Article1ViewHolder) holder).intro_title.setVisibility(View.VISIBLE);
        } else {
            ((Article1ViewHolder) holder).intro_title.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(((ArticleListBean) data.get(position)).getVicetitle())) {
            ((Article1ViewHolder) holder).viceTitle.setVisibility(View.GONE);
        } else {
            ((Article1ViewHolder) holder).viceTitle.setText(StringUtils.formatHtml(((ArticleListBean) data.get(position)).getVicetitle()));
            ((Article1ViewHolder) holder).viceTitle.setVisibility(View.VISIBLE);
        }
        ((Article1ViewHolder) holder).single_name.setText(String.format("%s %s", ((ArticleListBean) data.get(position)).getPage_name(), ((ArticleListBean) data.get(position)).getPub_date()));
        // Precondition: style 2 articles must have at least one entry in article_image_list, or
        // get(0) throws. Each entry is cast to ArticleImageListBean.
        Glide.with(mContext).load((
                (ArticleImageListBean) (((ArticleListBean) data.get(position)).getArticle_image_list().get(0))).getArticle_image_path()).into((((Article1ViewHolder) holder).single_image));
        // Built after the views are filled, but the contents match the plain-text row's snapshot,
        // so the reader gets the same extras for every article style.
        final NewspaperArticleListBean magazineListItem = new NewspaperArticleListBean();
        magazineListItem.setMagazine_article_id((((ArticleListBean) data.get(position)).getMagazine_article_id()));
        magazineListItem.setItem_name(((ArticleListBean) data.get(position)).getItem_name());
        magazineListItem.setVolume(((ArticleListBean) data.get(position)).getPub_date());
        magazineListItem.setTitle(((ArticleListBean) data.get(position)).getTitle());
        magazineListItem.setArticle_image_list(((ArticleListBean) data.get(position)).getArticle_image_list());
        ((Article1ViewHolder) holder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId()) || !PersonUtil.hasLogin()) {
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                } else {
                    if (NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
                        mContext.startActivity(new Intent(mContext, NewspaperArticleReadActivity.class).putExtra("NewspaperArticleListBean", magazineListItem));
                    } else {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                    }
                }
            }
        });
    }

    /**
     * Binds a three-image article, style 3. The snapshot is built first and then captured by the
     * click listener, exactly as in the other two article rows.
     */
    private void bindArticle3ViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewspaperArticleListBean magazineListItem = new NewspaperArticleListBean();
        magazineListItem.setMagazine_article_id((((ArticleListBean) data.get(position)).getMagazine_article_id()));
        magazineListItem.setItem_name(((ArticleListBean) data.get(position)).getItem_name());
        magazineListItem.setVolume(((ArticleListBean) data.get(position)).getPub_date());
        magazineListItem.setTitle(((ArticleListBean) data.get(position)).getTitle());
        magazineListItem.setArticle_image_list(((ArticleListBean) data.get(position)).getArticle_image_list());
        ((Article3ViewHolder) holder).three_title.setText(StringUtils.formatHtml(((ArticleListBean) data.get(position)).getTitle()));
        // 权限判断
        if (PersonUtil.hasLogin() && NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
            ((Article3ViewHolder) holder).three_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));

        } else {
            ((Article3ViewHolder) holder).three_title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
        }
        if (((ArticleListBean) data.get(position)).getIntrotitle() != null && ((ArticleListBean) data.get(position)).getIntrotitle().length() != 0) {
            ((Article3ViewHolder) holder).intro_title.setText(StringUtils.formatHtml(((ArticleListBean) data.get(position)).getIntrotitle()));
            ((Article3ViewHolder) holder).intro_title.setVisibility(View.VISIBLE);
        } else {
            ((Article3ViewHolder) holder).intro_title.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(((ArticleListBean) data.get(position)).getVicetitle())) {
            ((Article3ViewHolder) holder).viceTitle.setVisibility(View.GONE);
        } else {
            ((Article3ViewHolder) holder).viceTitle.setText(StringUtils.formatHtml(((ArticleListBean) data.get(position)).getVicetitle()));
            ((Article3ViewHolder) holder).viceTitle.setVisibility(View.VISIBLE);
        }
        ((Article3ViewHolder) holder).three_name.setText(String.format("%s %s", ((ArticleListBean) data.get(position)).getPage_name(), ((ArticleListBean) data.get(position)).getPub_date()));
        // Precondition: style 3 articles need at least three image entries. Indexes 0, 1 and 2
        // fill the three ImageViews in order, and a shorter list throws at the first missing
        // index.
        Glide.with(mContext).load(
                ((ArticleImageListBean) (((ArticleListBean) data.get(position)).getArticle_image_list().get(0))).getArticle_image_path()
        ).into((((Article3ViewHolder) holder).three_image1));
        Glide.with(mContext).load(
                ((ArticleImageListBean) (((ArticleListBean) data.get(position)).getArticle_image_list().get(1))).getArticle_image_path()
        ).into((((Article3ViewHolder) holder).three_image2));
        Glide.with(mContext).load(
                ((ArticleImageListBean) (((ArticleListBean) data.get(position)).getArticle_image_list().get(2))).getArticle_image_path()
        ).into((((Article3ViewHolder) holder).three_image3));
        ((Article3ViewHolder) holder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gate is the same as for the other article styles: the dialog with code 1
                // when logged out, the reader when permitted, and the dialog with code 2
                // otherwise.
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId()) || !PersonUtil.hasLogin()) {
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                } else {
                    if (NewPermissionUtils.hasCurrentSelfResourceReadPermission(position)) {
                        mContext.startActivity(new Intent(mContext, NewspaperArticleReadActivity.class).putExtra("NewspaperArticleListBean", magazineListItem));
                    } else {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                    }

                }
            }
        });
    }

    /**
     * Binds a magazine row in the layout shared with audio rows. The time field shows the latest
     * volume and the num field shows the description.
     */
    private void bindMagazineViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured by reference for use below. The tap handler itself only needs the
        // MagazineListItem built from it.
        final MagazineListBean magazineListBean = (MagazineListBean) data.get(position);
        ((MagazineViewHolder) holder).name.setText(magazineListBean.getItem_name());
        ((MagazineViewHolder) holder).time.setText(magazineListBean.getLastest_volume());
        ((MagazineViewHolder) holder).num.setText(magazineListBean.getDescription());
        ((MagazineViewHolder) holder).author.setVisibility(View.GONE);
        ((MagazineViewHolder) holder).num.setLines(2);
        ((MagazineViewHolder) holder).num.setEllipsize(TextUtils.TruncateAt.END);
        // Copies the list bean's fields into the MagazineListItem that MagazineDirectoryActivity
        // receives under the key "MagazineListItem". The list bean's item_id becomes magazineId.
        final MagazineListItem magazineListItemtemp = new MagazineListItem();
        magazineListItemtemp.setId(magazineListBean.getId());
        magazineListItemtemp.setMagazineId(magazineListBean.getItem_id());
        magazineListItemtemp.setMagazineName(magazineListBean.getItem_name());
        magazineListItemtemp.setLastestId(magazineListBean.getLastest_id());
        magazineListItemtemp.setLastestVolume(magazineListBean.getLastest_volume());
        magazineListItemtemp.setLastestUpdateTime(magazineListBean.getLastest_update_time());
        magazineListItemtemp.setLastestImage(magazineListBean.getLastest_image());
        magazineListItemtemp.setDescription(magazineListBean.getDescription());
        // The cover shown is the image of the latest issue, which is also stored in the item
        // passed on.
        Glide.with(mContext).load(magazineListBean.getLastest_image()).into(((MagazineViewHolder) holder).icon);
        ((MagazineViewHolder) holder).item_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MagazineDirectoryActivity.class).putExtra("MagazineListItem", magazineListItemtemp));
            }
        });
    }

    /**
     * Binds an audio row. The author, duration and chapter fields get fixed text prefixes
     * formatted with %s, so a null value shows as "null" after the prefix.
     */
    private void bindListenViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListenListBean listenListBean = (ListenListBean) data.get(position);
        ((ListenViewHolder) holder).name.setText(listenListBean.getItem_name());
        ((ListenViewHolder) holder).author.setText(String.format("艺术家：%s", listenListBean.getBroadcaster()));
        ((ListenViewHolder) holder).time.setText(String.format("总时长：%s", listenListBean.getFile_length()));
        ((ListenViewHolder) holder).num.setText(String.format("章节：%s章节", listenListBean.getChapter_num()));
        // Converts the list bean into the AudioListItem that AudioPlayActivity receives under the
        // key "AudioListItem". Counts, broadcaster, chapter number, length and cover are copied
        // one field at a time.
        final AudioListItem audioListItem = new AudioListItem();
        audioListItem.setId(listenListBean.getId());
        audioListItem.setItemId(listenListBean.getItem_id());
        audioListItem.setItemName(listenListBean.getItem_name());
        audioListItem.setClickCount(listenListBean.getClick_count());
        audioListItem.setShareCount(listenListBean.getShare_count());
        audioListItem.setFavoriteCount(listenListBean.getFavorite_count());
        audioListItem.setBroadcaster(listenListBean.getBroadcaster());
        audioListItem.setChapterNum(listenListBean.getChapter_num());
        audioListItem.setFileLength(listenListBean.getFile_length());
        audioListItem.setCoverImage(listenListBean.getCover_image());
        Glide.with(mContext).load(listenListBean.getCover_image()).into(((ListenViewHolder) holder).icon);
        ((ListenViewHolder) holder).item_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player with no login or permission check, unlike the article rows.
                mContext.startActivity(new Intent(mContext, AudioPlayActivity.class).putExtra("AudioListItem", audioListItem));
            }
        });

    }

    /**
     * A null list is reported as zero rows, so RecyclerView never calls getItemViewType or the
     * bind methods while data is null.
     */
    @Override
    public int getItemCount() {
        return (data == null) ? 0 : data.size();
    }

    /**
     * Set in onCreateViewHolder and read by every bind method and click listener for inflating,
     * loading images, colors, dialogs and starting activities.
     */
    private Context mContext;


    /**
     * Holder for the plain-text article layout. ButterKnife fills the annotated fields from the
     * item view, so each id must exist in item_magazine_article_plain_text.
     */
    class Article0ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plain_text_title)
        TextView text_title;
        @BindView(R.id.plain_text_name)
        TextView text_name;
        @BindView(R.id.plain_intro_title)
        TextView intro_title;

        @BindView(R.id.content)
        LinearLayout content;

        @BindView(R.id.tv_vice_title)
        TextView viceTitle;

        public Article0ViewHolder(View itemView) {
            super(itemView);
            // Binding here, once per created view, lets each bind call reuse the looked-up views
            // instead of searching the view tree again.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the single-image layout. It reuses the ids plain_intro_title, content and
     * tv_vice_title that the other article layouts also declare.
     */
    class Article1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.single_title)
        TextView single_title;
        @BindView(R.id.single_name)
        TextView single_name;
        @BindView(R.id.single_image)
        ImageView single_image;
        @BindView(R.id.plain_intro_title)
        TextView intro_title;
        @BindView(R.id.content)
        LinearLayout content;

        @BindView(R.id.tv_vice_title)
        TextView viceTitle;

        public Article1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the three-image layout. The three ImageViews receive images 0, 1 and 2 of the
     * article's image list.
     */
    class Article3ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.three_image_title)
        TextView three_title;
        @BindView(R.id.three_image_name)
        TextView three_name;
        @BindView(R.id.three_image_one)
        ImageView three_image1;
        @BindView(R.id.three_image_two)
        ImageView three_image2;
        @BindView(R.id.three_image_three)
        ImageView three_image3;
        @BindView(R.id.plain_intro_title)
        TextView intro_title;
        @BindView(R.id.content)
        LinearLayout content;

        @BindView(R.id.tv_vice_title)
        TextView viceTitle;


        public Article3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for audio rows on item_home_listen. item_home is the tap target for opening the
     * player.
     */
    class ListenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.item_home)
        RelativeLayout item_home;

        public ListenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same field set and layout as ListenViewHolder. The magazine binder hides author and limits
     * num to two lines ending with an ellipsis.
     */
    class MagazineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.item_home)
        RelativeLayout item_home;

        public MagazineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the audio header on item_column. Its "more" view carries the refresh click.
     */
    class ListenColumnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.columns_name)
        TextView column_name;
        @BindView(R.id.columns_more)
        TextView more;

        public ListenColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same ids as ListenColumnViewHolder on the shared item_column layout. Its "more" view opens
     * the full magazine list instead.
     */
    class MagazineColumnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.columns_name)
        TextView column_name;
        @BindView(R.id.columns_more)
        TextView more;

        public MagazineColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
