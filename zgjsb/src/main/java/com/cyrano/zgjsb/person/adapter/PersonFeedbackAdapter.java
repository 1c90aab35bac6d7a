/*
 * Binds each entry of the user's feedback list into an item_person_feedback row that shows its
 * content and creation time.
 */
package com.cyrano.zgjsb.person.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.person.PersonFeedbackResponse;

import java.util.List;

/**
 * 我的反馈列表的adapter
 */
public class PersonFeedbackAdapter extends BaseQuickAdapter<PersonFeedbackResponse.Result.OpinionListItem, BaseViewHolder> {

    public PersonFeedbackAdapter(@Nullable List<PersonFeedbackResponse.Result.OpinionListItem> data) {
        super(R.layout.item_person_feedback, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonFeedbackResponse.Result.OpinionListItem item) {
        // Both texts are set on every bind, so a recycled row never keeps text from an earlier
        // item.
        helper.setText(R.id.feedback_content, item.getContent());
        helper.setText(R.id.feedback_time, item.getCreateTime());
    }
}
