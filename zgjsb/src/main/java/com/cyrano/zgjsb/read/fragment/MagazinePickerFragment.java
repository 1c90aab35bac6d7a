/*
 * Full-screen, non-cancelable dialog that lets the user pick magazine classes from a grid and
 * submit them, allowing at most three new selections. The items come in through the arguments.
 * Each tap toggles an item's selected flag in that list and then installs a submit handler. That
 * handler joins the selected class ids with commas, saves every item through the GreenDao session,
 * and passes the string to the registered OnSubmitClickListener. Before any tap, and on close, an
 * empty string is reported instead. Every path ends by dismissing the dialog.
 */
package com.cyrano.zgjsb.read.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.read.adapter.MagazinePickerAdapter;

import java.io.Serializable;
import java.util.List;

public class MagazinePickerFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.submit_button)
    TextView mSubmitButton;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Argument key for the serialized item list.
     */
    private static final String ARGS_ITEMS = "MagazineClassItems";

    /**
     * The list whose selected flags the taps toggle. The adapter is built on this same reference,
     * so notifyItemChanged shows the new flag.
     */
    private List<MagazineClassItem> mMagazineClassItems;

    public static MagazinePickerFragment newInstance(List<MagazineClassItem> magazineClassItems) {

        Bundle args = new Bundle();
        // The cast needs a Serializable list implementation such as ArrayList; any other kind
        // throws ClassCastException.
        args.putSerializable(ARGS_ITEMS, (Serializable) magazineClassItems);
        MagazinePickerFragment fragment = new MagazinePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a frameless style with the TransparentDialog theme. It is set in onCreate so it
        // applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialog);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_read_magazine_picker;
    }

    @Override
    protected void initView(View view) {
        // The arguments must hold the list that newInstance stored, or this unchecked cast fails
        // later.
        mMagazineClassItems = (List<MagazineClassItem>) getArguments().getSerializable(ARGS_ITEMS);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        MagazinePickerAdapter adapter = new MagazinePickerAdapter(mMagazineClassItems);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // Default submit action before any tap: report an empty selection and close. onItemClick
        // replaces this listener.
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
        // Sized in onStart, once the dialog window exists, to fill the screen. Cancelling with the
        // back key is turned off, so the dialog closes only through its own buttons.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().setCancelable(false);
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    /**
     * Close and the bound submit both report an empty string, so closing never passes on a
     * selection.
     */
    @OnClick({R.id.submit_button, R.id.picker_close})
    public void onViewClicked(View view) {
        if (mSubmitClickListener != null) {
            mSubmitClickListener.submitClick("");
        }
        dismiss();
    }

    /**
     * Receives the chosen class ids joined by commas, for example "3,7,9", or an empty string when
     * nothing was chosen or the dialog was closed.
     */
    public interface OnSubmitClickListener {
        void submitClick(String classIds);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The first count decides whether the tap is allowed. With three items already selected,
        // tapping an unselected one does nothing, while tapping a selected one still deselects it.
        int selectedNumber = 0;
        for (MagazineClassItem itemResult : mMagazineClassItems) {
            if (itemResult.isSelected()) {
                selectedNumber++;
            }
        }
        if (selectedNumber == 3 && !mMagazineClassItems.get(position).isSelected()) {
            return;
        }
        boolean selected = mMagazineClassItems.get(position).isSelected();
        mMagazineClassItems.get(position).setSelected(!selected);
        // Redraws only the tapped cell.
        adapter.notifyItemChanged(position);

        // Counted again after the toggle to decide which submit handler to install.
        selectedNumber = 0;
        for (MagazineClassItem itemResult : mMagazineClassItems) {
            if (itemResult.isSelected()) {
                selectedNumber++;
            }
        }
        // With 0 to 3 selections the submit button gets the saving handler; otherwise its listener
        // is cleared and submit does nothing.
        if (selectedNumber >= 0 && selectedNumber <= 3) {
            // 本地存储用户选择的期刊种类
            mSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the comma list: the first selected id is written on its own, and each
                    // later one gets a leading comma. Selected ids 4 and 9, in list order, give
                    // "4,9".
                    StringBuilder builder = new StringBuilder();
                    boolean first = true;
                    for (int i = 0; i < mMagazineClassItems.size(); i++) {
                        MagazineClassItem magazineClassItem = mMagazineClassItems.get(i);
                        if (magazineClassItem.isSelected()) {
                            String classId = magazineClassItem.getClassId();
                            if (first){
                                builder.append(classId);
                                first = false;
                            }else{
                                builder.append(",").append(classId);
                            }
                        }
                        // save inserts or updates each item, selected or not, so the stored
                        // selected flags follow the dialog's final state.
                        GreenDaoManager.getInstance().getSession().getMagazineClassItemDao().save(magazineClassItem);
                    }
                    String classString = builder.toString();
                    if (mSubmitClickListener != null) {
                        // The string is empty if every item ended up unselected.
                        mSubmitClickListener.submitClick(classString);
                    }
                    dismiss();
                }
            });
        } else {
            mSubmitButton.setOnClickListener(null);
        }

    }

    /**
     * Optional; every submit path checks it for null before calling it.
     */
    private OnSubmitClickListener mSubmitClickListener;

    /**
     * Must be set before the user submits, or the selection never reaches the caller.
     */
    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        mSubmitClickListener = onSubmitClickListener;
    }


}
