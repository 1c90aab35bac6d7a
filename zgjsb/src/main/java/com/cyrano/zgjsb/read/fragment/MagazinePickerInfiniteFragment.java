/*
 * Shows a full-screen dialog that cannot be cancelled, where the user picks categories in two
 * steps: first from a three-column grid of magazine classes, then from a grid of audio classes.
 * The item lists arrive as serialized arguments. They are copied into ClassItem lists whose
 * selected flags both adapters display, and each tap toggles an item in whichever grid is visible.
 * The current page is tracked only through view visibility: the dropdown image is visible on the
 * magazine page and gone on the audio page, and next(), last(), the item handlers and fling
 * gestures all branch on it. Submitting joins the selected class ids into comma-separated strings,
 * reports them to the registered listener and dismisses.
 */
package com.cyrano.zgjsb.read.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;
import com.cyrano.zgjsb.bean.read.info.ClassItem;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.read.adapter.MagazineOrAudioPickerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, item-click and item-touch listener, so button taps, swipe gestures and
 * touch callbacks all reach the same page-switching methods.
 */
public class MagazinePickerInfiniteFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnItemTouchListener {

    private static final String TAG = "MagazinePickerInfinite";

    /**
     * Bundle keys for the two serialized category lists; newInstance writes them and initView
     * reads them back.
     */
    private static final String ARGS_ITEMS_MAGAZINE = "MagazineClassItems";
    private static final String ARGS_ITEMS_AUDIO = "AudioClassItems";

    @BindView(R.id.img_dropdown)
    ImageView mImgDropdown;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view_magazine)
    RecyclerView mRecyclerViewMagazine;
    @BindView(R.id.recycler_view_audio)
    RecyclerView mRecyclerViewAudio;
    @BindView(R.id.submit_button)
    TextView mSubmitButton;

    /**
     * Raw category lists read back from the arguments; they are used only to build the ClassItem
     * lists below.
     */
    private List<MagazineClassItem> mMagazineClassItems;
    private List<AudioClassItem> mAudioClassItems;

    /**
     * Display lists backing the two adapters; their selected flags are the only selection state,
     * and submit() reads them.
     */
    private List<ClassItem> mListMagazine;
    private List<ClassItem> mListAudio;

    private MagazineOrAudioPickerAdapter adapterMagazine = null;
    private MagazineOrAudioPickerAdapter adapterAudio = null;

    /**
     * Holds the joined magazine id string built by submit(); it is empty when no magazine class
     * was selected.
     */
    private String mSelectedMagazineClass = null;
    private String mSelectedAudioClass = null;

    /**
     * Each grid has its own detector and touch listener, but both use MyOnGestureListener, so
     * swipes behave the same on either page.
     */
    private GestureDetector mGestureMagazine = null;
    private View.OnTouchListener mOnTouchListenerMagazine = null;

    private GestureDetector mGestureAudio = null;
    private View.OnTouchListener mOnTouchListenerAudio = null;

    private OnSubmitClickListener mSubmitClickListener;

    /**
     * Receives comma-separated class ids from submit(); the close button sends two empty strings
     * instead.
     */
    public interface OnSubmitClickListener {
        void submitClick(String magazineText, String audioText);
    }

    /**
     * Both lists must be Serializable implementations such as ArrayList, because they are cast
     * before going into the Bundle.
     */
    public static MagazinePickerInfiniteFragment newInstance(List<MagazineClassItem> magazineClassItems, List<AudioClassItem> audioClassItems) {

        Bundle args = new Bundle();
        args.putSerializable(ARGS_ITEMS_MAGAZINE, (Serializable) magazineClassItems);

        // Removes the first audio class whose name equals this literal from the passed list
        // itself, so the caller's list changes too; breaking right after the removal stops the
        // for-each iterator from running on over the modified list, which would throw
        // ConcurrentModificationException.
        for(AudioClassItem audioClassItem : audioClassItems){
            if("重磅推荐".equals(audioClassItem.getClassName())) {
                audioClassItems.remove(audioClassItem);
                break;
            }
        }
        args.putSerializable(ARGS_ITEMS_AUDIO, (Serializable) audioClassItems);

        MagazinePickerInfiniteFragment fragment = new MagazinePickerInfiniteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Frameless transparent style; onStart later stretches the window to full screen.
        setStyle(STYLE_NO_FRAME,R.style.TransparentDialog);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_read_magazine_or_audio_picker;
    }

    @Override
    protected void initView(View view) {
        // Unchecked casts; both arguments must be present, because the loops below iterate them
        // directly.
        mMagazineClassItems = (List<MagazineClassItem>) getArguments().getSerializable(ARGS_ITEMS_MAGAZINE);
        mAudioClassItems = (List<AudioClassItem>) getArguments().getSerializable(ARGS_ITEMS_AUDIO);

        mRecyclerViewMagazine.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mListMagazine = new ArrayList<>();
        adapterMagazine = new MagazineOrAudioPickerAdapter(mListMagazine);
        mRecyclerViewMagazine.setAdapter(adapterMagazine);
        // Each item starts unselected, so every build of the view begins with nothing chosen.
        for (MagazineClassItem item:mMagazineClassItems){
            ClassItem classItem = new ClassItem();
            classItem.setClassId(item.getClassId());
            classItem.setClassName(item.getClassName());
            classItem.setSelected(false);
            mListMagazine.add(classItem);
        }
        adapterMagazine.notifyDataSetChanged();

        mRecyclerViewAudio.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mListAudio = new ArrayList<>();
        adapterAudio = new MagazineOrAudioPickerAdapter(mListAudio);
        mRecyclerViewAudio.setAdapter(adapterAudio);
        for (AudioClassItem item:mAudioClassItems){
            ClassItem classItem = new ClassItem();
            classItem.setClassId(item.getClassId());
            classItem.setClassName(item.getClassName());
            classItem.setSelected(false);
            mListAudio.add(classItem);
        }
        adapterAudio.notifyDataSetChanged();

        mImgDropdown.setOnClickListener(this);
        mSubmitButton.setOnClickListener(this);

        // The detectors turn raw touches into fling callbacks; each listener returns the
        // detector's result to say whether it consumed the event.
        mGestureMagazine = new GestureDetector(getActivity(), new MyOnGestureListener());
        mOnTouchListenerMagazine = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureMagazine.onTouchEvent(event);
            }
        };

        mGestureAudio = new GestureDetector(getActivity(), new MyOnGestureListener());
        mOnTouchListenerAudio = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureAudio.onTouchEvent(event);
            }
        };

        // The root view shares the magazine listener, so swipes outside the grids also switch
        // pages.
        view.setOnTouchListener(mOnTouchListenerMagazine);
        mRecyclerViewMagazine.setOnTouchListener(mOnTouchListenerMagazine);
        mRecyclerViewAudio.setOnTouchListener(mOnTouchListenerAudio);
        // Both adapters report to onItemClick, which picks the list by grid visibility rather than
        // by the adapter argument.
        adapterAudio.setOnItemClickListener(this);
        adapterMagazine.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full-screen window; setCancelable(false) stops back presses from closing it, so the
        // close and submit buttons are the exits.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().setCancelable(false);
    }

    @Override
    protected boolean setBottom() {
        return false;
    }


    /**
     * Sends two empty strings whatever is selected, then dismisses.
     */
    @OnClick({R.id.close_button, R.id.submit_button})
    public void onViewClicked(View view) {
        if (mSubmitClickListener != null) {
            mSubmitClickListener.submitClick("","");
        }
        dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The magazine grid's visibility decides which list is toggled, and the adapter then
        // redraws only that cell.
        if (mRecyclerViewMagazine.getVisibility() == View.VISIBLE) {
            mListMagazine.get(position).setSelected(!mListMagazine.get(position).isSelected());
        } else {
            mListAudio.get(position).setSelected(!mListAudio.get(position).isSelected());
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View v) {
        // The dropdown moves forward to the audio page; the submit button collects the selections.
        if (v == mImgDropdown) {
            next();
        } else if (v == mSubmitButton) {
            submit();
        }
    }

    private class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true on down lets the detector go on to report a later fling.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            if (e1 != null && e2 != null) {
                // A downward drag of more than 50 pixels with vertical speed above 20 moves
                // forward, but only from the magazine page; for example, a start y of 100 and an
                // end y of 180 give 80, which is more than 50.
                if ((e2.getY() - e1.getY()) > 50 && Math.abs(velocityY) > 20) {
                    if (mImgDropdown.getVisibility() == View.VISIBLE) {
                        next();
                    }
                    result = true;
                } else if ((e2.getY() - e1.getY()) < -50 && Math.abs(velocityY) > 20) {
                    last();
                    result = true;
                }
            }
            return result;
        }
    }

    @Override
    public void last() {
        // Acts only on the audio page: it restores the magazine grid, dropdown and title, and
        // hides submit.
        if (mImgDropdown.getVisibility() != View.VISIBLE) {
            mRecyclerViewMagazine.setVisibility(View.VISIBLE);
            mRecyclerViewAudio.setVisibility(View.INVISIBLE);
            mImgDropdown.setVisibility(View.VISIBLE);
            mSubmitButton.setVisibility(View.GONE);
            mTvTitle.setText(R.string.magazine_class_select);
        }
    }

    private void next() {
        // INVISIBLE rather than GONE keeps the magazine grid's layout space reserved while the
        // audio grid shows.
        mRecyclerViewMagazine.setVisibility(View.INVISIBLE);
        mRecyclerViewAudio.setVisibility(View.VISIBLE);
        mImgDropdown.setVisibility(View.GONE);
        mSubmitButton.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.audio_class_select);
        // Re-attaches the same audio touch listener that initView set.
        mRecyclerViewAudio.setOnTouchListener(mOnTouchListenerAudio);
    }

    /**
     * Joins the selected class ids of each list with commas, where num marks whether the first id
     * has been written; for example, selected ids 3 and 7 give "3,7", and no selection gives an
     * empty string.
     */
    private void submit() {
        List<ClassItem> listTemp;
        int num = 0;
        StringBuilder magazineStringBuilder = new StringBuilder();
        listTemp = mListMagazine;
        for (int i = 0; i < listTemp.size(); i++) {
            ClassItem item = listTemp.get(i);
            if (item.isSelected()) {
                String temp = item.getClassId();
                if (num == 0) {
                    magazineStringBuilder.append(temp);
                    num++;
                } else {
                    magazineStringBuilder.append(",").append(temp);
                }
            }
        }
        mSelectedMagazineClass = magazineStringBuilder.toString();

        num = 0;
        StringBuilder audioStringBuilder = new StringBuilder();
        listTemp = mListAudio;
        for (int i = 0; i < listTemp.size(); i++) {
            ClassItem item = listTemp.get(i);
            if (item.isSelected()) {
                String temp = item.getClassId();
                if (num == 0) {
                    audioStringBuilder.append(temp);
                    num++;
                } else {
                    audioStringBuilder.append(",").append(temp);
                }
            }
        }
        String audioString = audioStringBuilder.toString();
        // The listener hears nothing when both strings are empty, but the dialog still dismisses.
        if (mSubmitClickListener != null && (!TextUtils.isEmpty(mSelectedMagazineClass) || !TextUtils.isEmpty(audioString))) {
            mSubmitClickListener.submitClick(mSelectedMagazineClass, audioString);
        }
        dismiss();
    }

    @Override
    public void nextOrSubmit() {
        // Uses the same visibility test as the other handlers: it moves forward from the magazine
        // page and submits from the audio page.
        if (mImgDropdown.getVisibility() == View.VISIBLE) {
            next();
        }else{
            submit();
        }
    }

    @Override
    public void onItemSingleTapUp(int position) {
        if (mRecyclerViewMagazine.getVisibility() == View.VISIBLE) {
            mListMagazine.get(position).setSelected(!mListMagazine.get(position).isSelected());
            adapterMagazine.notifyItemChanged(position);
        } else {
            mListAudio.get(position).setSelected(!mListAudio.get(position).isSelected());
            adapterAudio.notifyItemChanged(position);
        }
    }

    /**
     * Without a listener, submitting and closing still dismiss the dialog but report nothing.
     */
    public void setOnSubmitClickListener(OnSubmitClickListener listener){
        this.mSubmitClickListener = listener;
    }
}
