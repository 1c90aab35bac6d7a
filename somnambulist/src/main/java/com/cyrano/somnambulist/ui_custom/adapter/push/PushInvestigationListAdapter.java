/*
 * Binds questionnaire entries into rows with an HTML-stripped title and a source-and-date line,
 * built the same way as in the article list.
 */
package com.cyrano.somnambulist.ui_custom.adapter.push;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.push.QuestionnaireListBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * 调查问卷列表
 */

public class PushInvestigationListAdapter extends BaseQuickAdapter<QuestionnaireListBean,BaseViewHolder> {

    public PushInvestigationListAdapter(List<QuestionnaireListBean> data) {
        super(R.layout.item_push_investigation_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_info = helper.getView(R.id.tv_info);

        tv_title.setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));

        //来源、时间
        String desc = "";
        if (!TextUtils.isEmpty(item.getSource_from())){
            desc = StringUtils.getSourceFromStr(tv_info.getPaint(),item.getSource_from(),10).concat("\t\t");
        }
        if (!TextUtils.isEmpty(item.getCreate_time())){
            // Only the text before the first space of create_time is added. A value holding a day
            // part and a clock part separated by a space therefore shows just the day part, and a
            // value without spaces is kept whole.
            desc = desc.concat(item.getCreate_time().split(" ")[0]);
        }
        tv_info.setText(desc);
    }

}
