/*
 * Renders a questionnaire's questions and collects the answers for submission. convert numbers
 * each row and, depending on question_type, builds single-choice, multi-choice or free-text
 * content inside layout_content. It records the built view for each question in questionInfoMap.
 * commitAnswer later walks that map, reads the checked boxes or typed text back into answerMap
 * keyed by question_id, and serializes the result with Gson; it returns null if any recorded
 * question is unanswered. Option ids travel as CheckBox tags, which is how checked boxes turn back
 * into answers.
 */
package com.cyrano.somnambulist.ui_custom.adapter.push;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.push.QuestionListBean;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 问卷调查列表
 */

public class PushQuestionDetailAdapter extends BaseQuickAdapter<QuestionListBean,BaseViewHolder> {
    /**
     * Maps each bound question to the view that holds its answer: the LinearLayout of CheckBoxes
     * for choice questions, or the EditText for free text. Rebinding a question replaces its
     * entry, so the most recently built view is the one read on submit. Validation also requires
     * every answerable question in the data to be present here.
     */
    private Map<QuestionListBean,View> questionInfoMap = new HashMap<>();
    /**
     * Rebuilt on every check. It maps question_id to an answer string, which is one option id,
     * comma-joined option ids, or trimmed text.
     */
    private Map<String,String> answerMap = new HashMap<>();

    public PushQuestionDetailAdapter(List<QuestionListBean> data) {
        super(R.layout.item_push_question_detail_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean item) {
        TextView tv_question_number = helper.getView(R.id.tv_question_number);
        TextView tv_question_title = helper.getView(R.id.tv_question_title);

        //number
        tv_question_number.setText(String.format(Locale.CHINA,"%d.",helper.getLayoutPosition() + 1));

        //title + content
        String question_type = item.getQuestion_type();
        // Types are the string codes "1", "2" and "3"; any other value leaves the row's content as
        // it is and adds no map entry.
        if ("1".equals(question_type)){//单选
            tv_question_title.setText(item.getQuestion_title());
            convertSingleChose(helper,item);
        }else if ("2".equals(question_type)){//多选
            String question_title = TextUtils.isEmpty(item.getQuestion_title()) ? "": item.getQuestion_title();
            question_title = question_title.concat("\t(可多选)");
            SpannableString spannableString = new SpannableString(question_title);
            // A null title is treated as empty first, so concat cannot fail. The appended text is
            // a tab plus "(可多选)", and the span covers the last five characters, which are exactly
            // "(可多选)", so the tab stays uncoloured.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#397BFF")),
                    spannableString.length() - 5,spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_question_title.setText(spannableString);
            convertMoreChose(helper,item);
        }else if ("3".equals(question_type)){//问答
            tv_question_title.setText(item.getQuestion_title());
            convertAnswer(helper,item);
        }
    }

    /**
     * 单选
     */
    private void convertSingleChose(BaseViewHolder helper,QuestionListBean item){
        // With no options nothing is built, so the question never enters questionInfoMap.
        if (item == null || item.getOption_list() == null || item.getOption_list().isEmpty()){return;}

        FrameLayout layout_content = helper.getView(R.id.layout_content);
        // Rows are recycled, so old option views from another question are removed before the new
        // ones are added.
        layout_content.removeAllViews();

        final LinearLayout optionLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        optionLayout.setOrientation(LinearLayout.VERTICAL);
        optionLayout.setLayoutParams(optionParams);

        final List<QuestionListBean.OptionListBean> list = item.getOption_list();
        int size = list.size();
        CheckBox checkBox;
        for (int index = 0;index < size; index++){
            checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_single_chose_line_one,optionLayout,false);
            checkBox.setTag(list.get(index).getOption_id());
            checkBox.setText(list.get(index).getOption_title());
            restoreCheckState(questionInfoMap.get(item), index, checkBox);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled itself when onClick runs. Its new state is
                    // captured first, every box in the group is cleared, and only the clicked box
                    // gets that state back. Clicking a checked box therefore leaves none checked,
                    // which gives radio behaviour that also allows deselection.
                    boolean isChecked = v instanceof CheckBox && ((CheckBox) v).isChecked();
                    clearAllCheckStates(optionLayout);
                    if (v instanceof CheckBox){
                        ((CheckBox) v).setChecked(isChecked);
                    }
                }
            });
            optionLayout.addView(checkBox);
        }

        layout_content.addView(optionLayout);

        questionInfoMap.put(item,optionLayout);
    }

    /**
     * Recurses into nested groups, so every CheckBox under the given view is unchecked whatever
     * its depth.
     */
    private void clearAllCheckStates(ViewGroup viewGroup){
        View childView;
        for (int index = 0;index < viewGroup.getChildCount();index ++){
            childView = viewGroup.getChildAt(index);
            if (childView instanceof ViewGroup){
                clearAllCheckStates((ViewGroup) childView);
            }else if (childView instanceof CheckBox){
                ((CheckBox) childView).setChecked(false);
            }
        }
    }

    /**
     * Copies the checked state of the box at the same index in a previously built option group.
     */
    private void restoreCheckState(View previous, int index, CheckBox checkBox){
        if (previous instanceof ViewGroup && index < ((ViewGroup) previous).getChildCount()){
            View old = ((ViewGroup) previous).getChildAt(index);
            if (old instanceof CheckBox){
                checkBox.setChecked(((CheckBox) old).isChecked());
            }
        }
    }

    /**
     * Questions that convert records in questionInfoMap once bound.
     */
    private boolean isAnswerable(QuestionListBean question){
        if (question == null){return false;}
        String type = question.getQuestion_type();
        if ("3".equals(type)){return true;}
        return ("1".equals(type) || "2".equals(type))
                && question.getOption_list() != null && !question.getOption_list().isEmpty();
    }

    /**
     * 多选
     */
    private void convertMoreChose(BaseViewHolder helper, QuestionListBean item) {
        if (item == null || item.getOption_list() == null || item.getOption_list().isEmpty()){return;}

        FrameLayout layout_content = helper.getView(R.id.layout_content);
        layout_content.removeAllViews();

        final LinearLayout optionLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        optionLayout.setOrientation(LinearLayout.VERTICAL);
        optionLayout.setLayoutParams(optionParams);

        final List<QuestionListBean.OptionListBean> list = item.getOption_list();
        int size = list.size();
        CheckBox checkBox;
        for (int index = 0;index < size; index++){
            // Uses the same option layout as single choice but adds no click listener, so each box
            // toggles on its own.
            checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_single_chose_line_one,optionLayout,false);
            checkBox.setTag(list.get(index).getOption_id());
            checkBox.setText(list.get(index).getOption_title());
            restoreCheckState(questionInfoMap.get(item), index, checkBox);
            optionLayout.addView(checkBox);
        }

        layout_content.addView(optionLayout);

        questionInfoMap.put(item,optionLayout);
    }

    /**
     * 问答
     */
    private void convertAnswer(BaseViewHolder helper,QuestionListBean item){
        FrameLayout layout_content = helper.getView(R.id.layout_content);
        // Text from a previously built field for this question is carried over; otherwise a
        // stored answer on the bean pre-fills the field, and an empty one leaves the inflated
        // layout's own text.
        EditText editAnswer = (EditText) LayoutInflater.from(mContext).inflate(R.layout.item_question_answer,layout_content,false);

        String answer = item.getQuestion_answer();
        View previous = questionInfoMap.get(item);
        if (previous instanceof EditText){
            editAnswer.setText(((EditText) previous).getText().toString());
        }else if(!TextUtils.isEmpty(answer)){
            editAnswer.setText(answer);
        }

        layout_content.removeAllViews();
        layout_content.addView(editAnswer);

        questionInfoMap.put(item,editAnswer);
    }

    /**
     * Returns false with no toast when nothing is recorded. Entries are visited in HashMap order.
     * The first unanswered question stops the walk with a toast and leaves answerMap partly
     * filled.
     */
    private boolean checkAnswer(){
        if(questionInfoMap == null || questionInfoMap.isEmpty()){return false;}
        for (QuestionListBean question : getData()) {
            if (isAnswerable(question) && !questionInfoMap.containsKey(question)){
                ToastStaticUtils.showShortMessage("您还有未完成的题目~");
                return false;
            }
        }
        answerMap.clear();
        QuestionListBean questionListBean;
        View childView;

        for (Map.Entry<QuestionListBean,View> entry : questionInfoMap.entrySet()) {
            questionListBean = entry.getKey();
            childView = entry.getValue();
            // Text made only of whitespace counts as unanswered, because it is trimmed before the
            // empty check.
            if (childView instanceof EditText){//回答
                String editValue = ((EditText) childView).getText().toString().trim();
                if (TextUtils.isEmpty(editValue)){
                    ToastStaticUtils.showShortMessage("您还有未完成的题目~");
                    return false;
                }
                answerMap.put(questionListBean.getQuestion_id(),editValue);
            }
            if (childView instanceof ViewGroup){//选择
                boolean isCheck = checkChildView(questionListBean,(ViewGroup) childView);
                if (!isCheck){
                    ToastStaticUtils.showShortMessage("您还有未完成的题目~");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The type-specific walkers write into answerMap. The question counts as answered only when a
     * non-empty value was stored for its id.
     */
    private boolean checkChildView(QuestionListBean questionListBean,ViewGroup group){
        if ("1".equals(questionListBean.getQuestion_type())){//单选
            checkSingleChildView(questionListBean,group);
        }else if ("2".equals(questionListBean.getQuestion_type())){//多选
            checkMoreChildView(questionListBean,group);
        }
        String value = answerMap.get(questionListBean.getQuestion_id());
        return !TextUtils.isEmpty(value);
    }

    private void checkMoreChildView(QuestionListBean questionListBean,ViewGroup group){
        View childView;
        for (int index = 0;index < group.getChildCount();index ++){
            childView = group.getChildAt(index);
            if (childView instanceof ViewGroup){
                checkMoreChildView(questionListBean,(ViewGroup) childView);
            }else if (childView instanceof CheckBox){
                CheckBox box = (CheckBox) childView;
                if (!box.isChecked()){continue;}
                // Checked boxes are added in child order, so tags "12" then "15" give "12,15".
                String cacheId = answerMap.get(questionListBean.getQuestion_id());
                if (TextUtils.isEmpty(cacheId)){
                    answerMap.put(questionListBean.getQuestion_id(),(String) box.getTag());
                }else {
                    answerMap.put(questionListBean.getQuestion_id(),cacheId.concat(",")
                            .concat((String) box.getTag()));
                }
            }
        }
    }

    private void checkSingleChildView(QuestionListBean questionListBean,ViewGroup group){
        View childView;
        for (int index = 0;index < group.getChildCount();index ++){
            childView = group.getChildAt(index);
            if (childView instanceof ViewGroup){
                checkSingleChildView(questionListBean,(ViewGroup) childView);
            }else if (childView instanceof CheckBox){
                CheckBox box = (CheckBox) childView;
                if (!box.isChecked()){continue;}
                answerMap.put(questionListBean.getQuestion_id(),(String) box.getTag());
                // The first checked box in child order wins; the click handler already keeps at
                // most one box checked.
                return;
            }
        }
    }

    /**
     * Returns a JSON object of question_id to answer string, such as {"7":"12,15","8":"text"}, or
     * null whenever checkAnswer returns false.
     */
    public String commitAnswer(){
        if(checkAnswer()){
            Gson gson = new Gson();
            return gson.toJson(answerMap);
        }else {
            return null;
        }
    }

}
