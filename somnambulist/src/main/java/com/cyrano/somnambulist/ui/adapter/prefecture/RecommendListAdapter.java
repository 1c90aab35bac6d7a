/*
 * Lists recommended items with a type label and a bold title, and opens a details screen on tap
 * chosen by article_type. Types "1" and "2" open the special article reader with id and type
 * extras; "3" and "4" open the picture or video screen with a NewspaperNewsTitleBean under the key
 * "data". setRecommendList replaces the contents and redraws.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.ActivityUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.RecommendListInfo;
import com.cyrano.somnambulist.ui.activity.news.NewsPictureDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsVideoDetailsActivity;
import com.cyrano.somnambulist.ui.activity.prefecture.SpecialArticleReadDetailsActivity;
import com.cyrano.somnambulist.utils.FakeBoldSpan;

import java.util.List;

public class RecommendListAdapter extends RecyclerView.Adapter<RecommendListAdapter.ItemHolder> {
    /**
     * May be null; getItemCount treats null as zero rows.
     */
    private List<RecommendListInfo> recommendList;
    /**
     * Used to start detail activities from row taps.
     */
    private Context context;

    public RecommendListAdapter(Context context, List<RecommendListInfo> recommendList) {
        this.context = context;
        this.recommendList = recommendList;
        notifyDataSetChanged();
    }

    /**
     * The first call adopts the given list; later calls clear and refill the existing list in
     * place, so the list first passed in is changed too. Example: starting with [a, b], a call
     * with [c] leaves that same list as [c].
     */
    public void setRecommendList(List<RecommendListInfo> recommendList) {
        if(this.recommendList ==null){
            this.recommendList = recommendList;
        }else{
            this.recommendList.clear();
            this.recommendList.addAll(recommendList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // articleType must be non-null because equals is called on it directly.
        RecommendListInfo recommendListInfo = recommendList.get(position);
        final String articleType = recommendListInfo.getArticle_type();
        // Types "1" and "2" share the article label, "3" is picture and "4" is video.
        if (articleType.equals("1") || articleType.equals("2")) {
            holder.tvType.setText("文章");
        }
        if (articleType.equals("3")) {
            holder.tvType.setText("图片");
        }
        if (articleType.equals("4")) {
            holder.tvType.setText("视频");
        }
        // The title is made bold with FakeBoldSpan and, unlike the other adapters, is not stripped
        // of HTML.
        holder.tvTitle.setText(new Spanny()
                .append(recommendList.get(position).getTitle(),
                        new FakeBoldSpan()));
        // A new listener is set on each bind and captures this bind's item, so a tap opens the
        // item currently shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reader screen gets the id and type as separate extras under "articleId" and
                // "articleType".
                if (articleType.equals("2") || articleType.equals("1")) {
                    context.startActivity(new Intent(context, SpecialArticleReadDetailsActivity.class)
                            .putExtra("articleId", recommendListInfo.getArticle_id())
                            .putExtra("articleType", recommendListInfo.getArticle_type()));
                } else if ("3".equals(articleType)) {
                    // Only id, articleclass type and article type are copied into the bean; the
                    // detail screen receives nothing else from this row.
                    NewsArticleListResultBean.NewspaperNewsTitleBean newsBean = new NewsArticleListResultBean.NewspaperNewsTitleBean();
                    newsBean.setArticle_id(recommendListInfo.getArticle_id());
                    newsBean.setArticleclass_type(recommendListInfo.getArticleclass_type());
                    newsBean.setArticle_type(recommendListInfo.getArticle_type());
                    Intent intent = new Intent(context, NewsPictureDetailsActivity.class);
                    intent.putExtra("data", newsBean);
                    context.startActivity(intent);
                } else if ("4".equals(articleType)) {
                    NewsArticleListResultBean.NewspaperNewsTitleBean newsBean = new NewsArticleListResultBean.NewspaperNewsTitleBean();
                    newsBean.setArticle_id(recommendListInfo.getArticle_id());
                    newsBean.setArticleclass_type(recommendListInfo.getArticleclass_type());
                    newsBean.setArticle_type(recommendListInfo.getArticle_type());
                    // Video is started through ActivityUtils instead of the adapter's context,
                    // with the same "data" bean.
                    ActivityUtils.startActivity(new Intent(context, NewsVideoDetailsActivity.class).putExtra("data", newsBean));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommendList != null ? recommendList.size() : 0;
    }

    /**
     * Looks up the type and title views once per holder so binding only sets text.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView tvType;
        private TextView tvTitle;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
