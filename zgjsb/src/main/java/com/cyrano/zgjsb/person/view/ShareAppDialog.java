/*
 * Shows a full-width share sheet anchored at the bottom with three share targets and a cancel
 * item. initView attaches the dialog itself as the click listener for each item. onClick maps the
 * tapped target to one of the string constants and passes it to a ShareItemClickListener, then
 * always dismisses. The show override first removes any fragment already registered under the same
 * tag.
 */
package com.cyrano.zgjsb.person.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;

public class ShareAppDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These strings are the only values itemClick receives, one per share layout.
     */
    public static final String SHARE_WEIXIN_CIRCLE = "shareToWeiXinCircle";
    public static final String SHARE_WEIXIN = "shareToWeiXin";
    public static final String SHARE_WEIBO = "shareToWeiBo";
    @BindView(R.id.lay_weixin)
    LinearLayout shareWeiXin;
    @BindView(R.id.lay_weixin_circle)
    LinearLayout shareWeiXinCircle;
    @BindView(R.id.lay_weibo)
    LinearLayout shareWeiBo;
    @BindView(R.id.tv_cancel)
    TextView cancel;

    /**
     * Can be called before or after show, because onClick reads the field on each click.
     */
    public void setShareItemClickListener(ShareItemClickListener shareItemClickListener) {
        this.shareItemClickListener = shareItemClickListener;
    }

    private ShareItemClickListener shareItemClickListener;



    /**
     * Builds the dialog with an empty argument Bundle, so getArguments() is non-null.
     */
    public static ShareAppDialog newInstance() {
        ShareAppDialog fragment = new ShareAppDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_share_app;
    }

    @Override
    protected void initView(View view) {

        // Every item, cancel included, goes through onClick, and onClick ends by dismissing the
        // dialog.
        shareWeiXinCircle.setOnClickListener(this);
        shareWeiXin.setOnClickListener(this);
        shareWeiBo.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Guarded because getDialog() returns null when the fragment is not shown as a dialog.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    public void onClick(View view) {

        // tv_cancel falls to default, so it dismisses without calling the listener.
        switch (view.getId()) {
            case R.id.lay_weixin_circle:

                if (shareItemClickListener != null) {
                    shareItemClickListener.itemClick(SHARE_WEIXIN_CIRCLE);
                }
                break;
            case R.id.lay_weixin:
                if (shareItemClickListener != null) {
                    shareItemClickListener.itemClick(SHARE_WEIXIN);
                }
                break;
            case R.id.lay_weibo:
                if (shareItemClickListener != null) {
                    shareItemClickListener.itemClick(SHARE_WEIBO);
                }
                break;
            default:
                break;
        }
        // Reached after any click, so the sheet closes once per tap whether or not a listener is
        // set.
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes a fragment already added under this tag before showing, so repeated show calls
        // with one tag do not stack two sheets.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    public interface ShareItemClickListener {
        /**
         * @param shareType 分享的类型
         */
        void itemClick(String shareType);
    }
}
