/*
 * Shows a newspaper catalogue as one row per page, each row holding a title and a nested
 * CustomListView of that page's articles. getView builds a fresh CatalogueItemViewFragmentAdapter
 * for the page's article list on every bind, passing on the fragment manager, the shared
 * CustomMusicControl and the catalog type. Clicks in a nested list are reported through
 * OnChildItemListener as a page index and an article index, so the caller can reach the article as
 * list.get(page).getArticle_list().get(article).
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.utils.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class CatalogueFragmentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CatalogInfoBean> list;
    private FragmentManager fragmentManager;
    /**
     * Set through setOnChildItemListener; while it is null, taps on nested rows are ignored.
     */
    public com.cyrano.somnambulist.ui.adapter.newspaper.CatalogueFragmentAdapter.OnChildItemListener mOnChildItemListener;
    private CustomMusicControl mCmc;
    /**
     * Passed to each nested adapter in getView; the default 0 equals
     * CatalogueItemViewFragmentAdapter.TYPE_NORMAL.
     */
    private int mCatalogType = 0;

    // 构造器
    public CatalogueFragmentAdapter(Context context, FragmentManager fragmentManager,
                                    List<CatalogInfoBean> list, CustomMusicControl mCmc) {
        super();
        inflater = LayoutInflater.from(context);
        this.fragmentManager = fragmentManager;
        // A null list becomes an empty one so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<CatalogInfoBean>() : list;
        this.context = context;
        this.mCmc = mCmc;
    }

    /**
     * Returns the adapter's own list, so edits made through it show up after notifyDataSetChanged.
     */
    public List<CatalogInfoBean> getDatas() {
        return list;
    }

    /**
     * Read only in getView, so rows already on screen keep the old type until they are bound
     * again.
     */
    public void setCatalogType(int catalogType) {
        mCatalogType = catalogType;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //核心方法 ListView的每一条item样式的核心方法
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_newspaper_catalogue_ftagment_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mcFtagmentTitle = (TextView) convertView.findViewById(R.id.mcFtagmentTitle);
            viewHolder.catalogueItem_ListView = (CustomListView) convertView.findViewById(R.id.catalogueItem_ListView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CatalogInfoBean catalogInfoBean = list.get(position);
        // The "公告" page shows its name alone; every other page is prefixed with its number, e.g.
        // page number 3 and name "Sports" give "3:  Sports".
        if ("公告".equals(catalogInfoBean.getPage_name())) {
            viewHolder.mcFtagmentTitle.setText(catalogInfoBean.getPage_name());
        } else {
            viewHolder.mcFtagmentTitle.setText(catalogInfoBean.getPage_number() + ":  " + catalogInfoBean.getPage_name());
        }
        // A new nested adapter per bind keeps a recycled row from showing the articles of the page
        // it held before.
        CatalogueItemViewFragmentAdapter catalogueItemViewFragmentAdapter = new CatalogueItemViewFragmentAdapter(
                context, fragmentManager, catalogInfoBean.getArticle_list(), mCmc);
        catalogueItemViewFragmentAdapter.setCatalogType(mCatalogType);
        viewHolder.catalogueItem_ListView.setAdapter(catalogueItemViewFragmentAdapter);
        // position is the page row captured at bind time, position1 the tapped article inside that
        // page.
        viewHolder.catalogueItem_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) { //子list的下标
                if (mOnChildItemListener != null) {
                    mOnChildItemListener.childItemListener(position, position1);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView mcFtagmentTitle;
        CustomListView catalogueItem_ListView;
    }

    public void setOnChildItemListener(OnChildItemListener onChildItemListener) {
        this.mOnChildItemListener = onChildItemListener;
    }

    public interface OnChildItemListener {
        void childItemListener(int parentPosition, int childPosition);
    }
}
