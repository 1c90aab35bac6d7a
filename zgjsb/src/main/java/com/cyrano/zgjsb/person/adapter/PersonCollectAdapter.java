/*
 * Binds collected articles into rows that show the title with HTML tags removed, the item name
 * with the collect time, and a picker icon. One shared edit flag decides what a row tap does. In
 * edit mode the tap flips the item's picked flag and tells a listener. Otherwise it opens the
 * article in a reader chosen by its type. notifyEditMode switches the flag and rebinds every row,
 * so the picker icons appear or hide to match.
 */
package com.cyrano.zgjsb.person.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.bean.person.info.ArticleCollectInfo;
import com.cyrano.zgjsb.home.activitis.NewspaperArticleReadActivity;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.read.activity.MagazineArticleReadActivity;
import com.cyrano.zgjsb.utils.HtmlUtils;

import java.util.List;

/**
 * 我的收藏列表，编辑模式下可选择删除
 */
public class PersonCollectAdapter extends BaseQuickAdapter<ArticleCollectInfo, BaseViewHolder> {
    /**
     * Called after each pick toggle so the host can react to the new selection; it may stay null.
     */
    private OnChangeChooseListener mOnChangeChooseListener;
    /**
     * Read at bind time for picker visibility, and again at tap time inside the click listener.
     */
    private boolean isEditMode = false;

    public PersonCollectAdapter(@Nullable List<ArticleCollectInfo> data) {
        super(R.layout.item_person_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleCollectInfo item) {
        helper.setText(R.id.collect_title, HtmlUtils.delHTMLTag(item.getTitle()));
        helper.setText(R.id.collect_name, item.getItemName() + " " + item.getCollectTime());
        final ImageView pickerView = (ImageView) helper.getView(R.id.picker);
        pickerView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // The picked state lives on the item, so a recycled view shows the right icon after it is
        // rebound.
        pickerView.setImageResource(item.isPicked() ? R.drawable.bookshelf_choose_true : R.drawable.bookshelf_choose_false);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the tap happens, so the same listener serves both modes.
                if (isEditMode) {
                    item.setPicked(!item.isPicked());
                    // Only this row's icon is swapped, with no full refresh. For example, tapping
                    // a picked row makes it unpicked and shows bookshelf_choose_false.
                    pickerView.setImageResource(item.isPicked() ? R.drawable.bookshelf_choose_true : R.drawable.bookshelf_choose_false);
                    if (mOnChangeChooseListener != null) {
                        mOnChangeChooseListener.onChangeChoose();
                    }
                } else {
                    openArticle(item);
                }
            }
        });
    }

    //按文章类型打开：1报纸文章，5期刊文章，其他为专区文章
    private void openArticle(ArticleCollectInfo item) {
        // The type is compared as a string. "1" goes to the newspaper reader, wrapped in a
        // NewspaperArticleListBean that carries only the article id. "5" goes to the magazine
        // reader with the id as an extra. Any other value goes to the prefecture reader.
        switch (item.getArticleclassType()) {
            case "1":
                NewspaperArticleListBean bean = new NewspaperArticleListBean();
                bean.setMagazine_article_id(item.getArticleId());
                mContext.startActivity(new Intent(mContext, NewspaperArticleReadActivity.class)
                        .putExtra("NewspaperArticleListBean", bean));
                break;
            case "5":
                mContext.startActivity(new Intent(mContext, MagazineArticleReadActivity.class)
                        .putExtra("articleId", item.getArticleId()));
                break;
            default:
                // style 1 and select_if 0 are sent as fixed extras along with the article id.
                mContext.startActivity(new Intent(mContext, PrefectureReadActivity.class)
                        .putExtra("style", 1)
                        .putExtra("select_if", 0)
                        .putExtra("articleId", item.getArticleId()));
                break;
        }
    }

    /**
     * Rebinds all rows so pickers appear or hide at once; the items' picked flags are left as they
     * are.
     */
    public void notifyEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public void setOnChangeChooseListener(OnChangeChooseListener onChangeChooseListener) {
        mOnChangeChooseListener = onChangeChooseListener;
    }

    public interface OnChangeChooseListener {
        void onChangeChoose();
    }
}
