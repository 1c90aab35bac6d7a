/*
 * Centered picker where the user chooses up to three magazine classes from a three-column grid.
 * Selection state lives on the MagazineClassItem objects read from the arguments, which
 * onItemClick toggles in place. The submit button first reports an empty string; after any toggle
 * it is rebound to report the selected class ids joined by commas. Exit and skip also report an
 * empty string, and every path dismisses the dialog.
 */
package com.cyrano.zgjsb.read.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.read.adapter.MagazinePickerAdapter;

import java.io.Serializable;
import java.util.List;

public class MagazinePickerDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {
    private static final String ARGS_ITEMS = "MagazineClassItems";
    private List<MagazineClassItem> mMagazineClassItems;
    /**
     * May be null; each path then just dismisses without reporting anything.
     */
    private OnSubmitClickListener mSubmitClickListener;
    @BindView(R.id.magazine_picker_exit)
    ImageView mExitImage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.submit_button)
    TextView mSubmitButton;

    public static MagazinePickerDialog newInstance(List<MagazineClassItem> magazineClassItems) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_ITEMS, (Serializable) magazineClassItems);
        MagazinePickerDialog fragment = new MagazinePickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置对话框的主题
        setStyle(STYLE_NO_FRAME, R.style.TransparentDialog);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_magazine_picker;
    }

    @Override
    protected void initView(View view) {
        mMagazineClassItems = (List<MagazineClassItem>) getArguments().getSerializable(ARGS_ITEMS);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        MagazinePickerAdapter adapter = new MagazinePickerAdapter(mMagazineClassItems);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        //选择
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSubmitClickListener != null) {
                    mSubmitClickListener.submitClick("");
                }
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // 95 percent of screen width, e.g. 1080 px gives 1026 px.
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.95);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so back presses and outside taps do nothing; the dialog closes through
        // exit, skip or submit.
        getDialog().setCancelable(false);
    }

    @Override
    protected boolean setBottom() {
        return false;
    }


    @OnClick({R.id.magazine_picker_exit, R.id.skip_text})
    public void onViewClicked(View view) {
        if (mSubmitClickListener != null) {
            mSubmitClickListener.submitClick("");
        }
        dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Counts the current selections first so the limit of three can be enforced before
        // toggling.
        int selectedNumber = 0;
        for (MagazineClassItem magazineClassItem : mMagazineClassItems) {
            if (magazineClassItem.isSelected()) {
                selectedNumber++;
            }
        }
        // At three selections a tap on an unselected item is dropped, while a selected one can
        // still be cleared: with items 0, 2 and 5 selected, tapping 4 does nothing and tapping 2
        // deselects it.
        if (selectedNumber == 3 && !mMagazineClassItems.get(position).isSelected()) {
            return;
        }
        boolean selected = mMagazineClassItems.get(position).isSelected();
        mMagazineClassItems.get(position).setSelected(!selected);
        adapter.notifyItemChanged(position);

        // Counts again after the toggle to decide how submit is rebound.
        selectedNumber = 0;
        for (MagazineClassItem magazineClassItem : mMagazineClassItems) {
            if (magazineClassItem.isSelected()) {
                selectedNumber++;
            }
        }
        if (selectedNumber >= 0 && selectedNumber <= 3) {
            // Rebinding replaces the earlier empty-string listener, so from the first toggle
            // onward submit reports the actual choice.
            mSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean flag = true;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins class ids in list order, separated by commas with no trailing comma:
                    // selected ids 12 and 30 give "12,30", and no selection gives an empty string.
                    for (int i = 0; i < mMagazineClassItems.size(); i++) {
                        MagazineClassItem magazineClassItem = mMagazineClassItems.get(i);
                        if (magazineClassItem.isSelected()) {
                            String classId = magazineClassItem.getClassId();
                            if (flag) {
                                stringBuilder.append(classId);
                                flag = false;
                            } else {
                                stringBuilder.append(",").append(classId);
                            }
                        }
                    }
                    String classId = stringBuilder.toString();
                    if (mSubmitClickListener != null) {
                        mSubmitClickListener.submitClick(classId);
                    }
                    dismiss();
                }
            });
        } else {
            mSubmitButton.setOnClickListener(null);
        }
    }

    public interface OnSubmitClickListener {
        void submitClick(String classId);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        mSubmitClickListener = onSubmitClickListener;
    }
}
