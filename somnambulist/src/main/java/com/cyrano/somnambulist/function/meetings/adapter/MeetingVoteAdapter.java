/*
 * Renders a list of ContentsInfo questions, each as single-choice radio buttons when its type is
 * "1" or as a free-text field for any other type. Answers are written straight back into the model
 * objects. A radio click marks exactly one option as checked, and a TextWatcher copies the trimmed
 * text into edit_content, so getCurrentDatas returns the collected answers. The watcher finds its
 * row through the EditText's tag, which getView sets to the current position before it restores
 * any text.
 */
package com.cyrano.somnambulist.function.meetings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.meetings.bean.ContentsInfo;
import com.cyrano.somnambulist.view.MyRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class MeetingVoteAdapter extends BaseAdapter {

    /**
     * Starts empty; setDatas adopts the caller's list rather than copying it, and addDatas appends
     * into that same list.
     */
    private List<ContentsInfo> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public MeetingVoteAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ContentsInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<ContentsInfo> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<ContentsInfo> getCurrentDatas() {
        return this.datas;
    }

    @Override
    public int getCount() {
        // Returns 0 after setDatas(null) so the list shows nothing instead of throwing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public ContentsInfo getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_meeting_vote, parent, false);
            holder = new ViewHolder();

            holder.title = view.findViewById(R.id.tv_title);
            holder.et_message = view.findViewById(R.id.et_message);
            holder.radioGroup = view.findViewById(R.id.rg);

            // Runs once per inflated row, giving the group full width and wrap-content height.
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            holder.radioGroup.setLayoutParams(lp);

            view.setTag(holder);
        } else {
            view = convertView;

            holder = (ViewHolder) convertView.getTag();
        }

        final ContentsInfo item = datas.get(position);

        // Numbers questions from 1: position 0 with contents "X" shows "1.X".
        holder.title.setText((position + 1) + "." + item.getContents());

        // A recycled group may still hold another question's buttons; removing them and clearing
        // the check lets the loop below rebuild this question's options from scratch.
        holder.radioGroup.removeAllViews();
        holder.radioGroup.clearCheck();

        //:处理相应显示
        holder.et_message.setVisibility("1".equals(item.getType())
                ? View.GONE : View.VISIBLE);
        holder.radioGroup.setVisibility("1".equals(item.getType())
                ? View.VISIBLE : View.GONE);
        // This tag is the watcher's only link to the data, so it must be refreshed on every bind
        // before text is restored below.
        holder.et_message.setTag(position);

        //:处理文字输入
        holder.et_message.addTextChangedListener(new TextSwitcher(holder));

        //:处理选中
        if ("1".equals(item.getType())) {
            // Each option becomes a RadioButton whose view id is its a_id parsed as an integer, so
            // a non-numeric a_id makes Integer.valueOf throw NumberFormatException.
            for (int i = 0; i < item.getOptions().size(); i++) {

                RadioButton radioButton = new RadioButton(context);
                radioButton.setId(Integer.valueOf(item.getOptions()
                        .get(i).getA_id()));
                // Left padding 4dp, top and bottom 5dp, and a 100dp right padding.
                int rightDp = SizeUtils.dp2px(100);
                radioButton.setPadding(SizeUtils.dp2px(4),
                        SizeUtils.dp2px(5),
                        rightDp,
                        SizeUtils.dp2px(5));
                radioButton.setTextSize(14);
                radioButton.setTextColor(Color.parseColor("#666666"));
                radioButton.setButtonDrawable(R.drawable.selector_meetings_vote);
                // The label is the letter from getNoPosition plus the option name, e.g. index 1
                // named "Yes" gives "B.Yes".
                radioButton.setText(String.format("%s%s",
                        getNoPosition(i), item.getOptions().get(i).getValues_name()));
                final int fi = i;
                // The click updates the model rather than only the view: option fi is set checked
                // and every other option unchecked, so at most one option per question is marked
                // in the data.
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < item.getOptions().size(); j++) {
                            item.getOptions().get(j).setChecked(fi == j);
                        }
                    }
                });

                // Each button shows its option's checked flag, so a rebound row keeps the choice
                // that the model holds.
                radioButton.setChecked(item.getOptions().get(i).isChecked());

                holder.radioGroup.addView(radioButton);
            }

        } else {
            // Restores the stored answer; setText fires this EditText's watchers, which write the
            // same text back through the tag set above.
            holder.et_message.setText(item.getEdit_content());
        }

        return view;
    }

    /**
     * Converts a zero-based option index into a letter label for 0 to 7; default shares the case 0
     * branch, so index 8 or a negative index also yields "A.".
     */
    public String getNoPosition(int position) {
        String noStr;
        switch (position) {
            case 0:
            default:
                noStr = "A.";
                break;
            case 1:
                noStr = "B.";
                break;
            case 2:
                noStr = "C.";
                break;
            case 3:
                noStr = "D.";
                break;
            case 4:
                noStr = "E.";
                break;
            case 5:
                noStr = "F.";
                break;
            case 6:
                noStr = "G.";
                break;
            case 7:
                noStr = "H.";
                break;
        }

        return noStr;
    }

    class ViewHolder {
        MyRadioGroup radioGroup;
        TextView title;
        EditText et_message;
    }

    class TextSwitcher implements TextWatcher {

        private ViewHolder mHolder;

        public TextSwitcher(ViewHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the position when the text changes instead of capturing it, because the holder
            // and its EditText are reused for other rows.
            int position = (int) mHolder.et_message.getTag();
            datas.get(position).setEdit_content(s.toString().trim());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public void setOnIntroListener(onIntroListener listener) {
        this.mOnIntroListener = listener;
    }

    /**
     * Clears every option's checked flag and redraws every row, so all selections disappear from
     * both the screen and the collected answers.
     */
    public void resetCheckedStatus() {
        for (int i = 0; i < getCount(); i++) {
            if ("1".equals(datas.get(i).getType())) {
                for (ContentsInfo.OptionsBean option : datas.get(i).getOptions()) {
                    option.setChecked(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public interface onIntroListener {
        void onIntroClick(int position);
    }

    public onIntroListener mOnIntroListener;
}
