/*
 * Adapter that inflates item_news_more_img for each collected entry. convert sets no views, so
 * every row shows the layout's own content whatever the item holds.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.MemberCollectListResult;

import java.util.List;

public class PersonCollectImageAdapter extends BaseQuickAdapter<MemberCollectListResult.CollectListBean, BaseViewHolder> {

    public PersonCollectImageAdapter(List<MemberCollectListResult.CollectListBean> mList) {
        super(R.layout.item_news_more_img, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCollectListResult.CollectListBean item) {

    }
}
