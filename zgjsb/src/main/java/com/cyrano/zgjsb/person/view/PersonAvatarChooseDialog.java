/*
 * Shows a full-width dialog anchored at the bottom that offers camera, gallery or cancel as the
 * avatar source. It reports a pick as an integer code to a listener set through
 * setOnChooseAvatarClickListener. ButterKnife routes the three items to one click handler.
 */
package com.cyrano.zgjsb.person.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;

public class PersonAvatarChooseDialog extends BaseDialogFragment {


    private OnChooseAvatarClickListener mOnChooseAvatarClickListener;


    /**
     * Callback for the pick: onViewClicked passes 0 for item_camera and 1 for item_gallery.
     */
    public interface OnChooseAvatarClickListener {
//        0：打开相机，1：相册图片
        void chooseAvatarClick(int chooseAvatarOrigin);
    }



    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_person_avatar_choose;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists, and stretches it to screen width with
        // its height fitted to the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @OnClick({R.id.item_camera, R.id.item_gallery, R.id.item_cancel})
    public void onViewClicked(View view) {
        if (mOnChooseAvatarClickListener !=null){
            // A camera or gallery pick only notifies the listener and leaves the dialog open. Only
            // item_cancel dismisses it here.
            switch (view.getId()) {
                case R.id.item_camera:
                    mOnChooseAvatarClickListener.chooseAvatarClick(0);
                    break;
                case R.id.item_gallery:
                    mOnChooseAvatarClickListener.chooseAvatarClick(1);
                    break;
                case R.id.item_cancel:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }
    public void setOnChooseAvatarClickListener(OnChooseAvatarClickListener onChooseAvatarClickListener) {
        mOnChooseAvatarClickListener = onChooseAvatarClickListener;
    }
}
