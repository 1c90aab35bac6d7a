/*
 * Shows an audit result screen from activity_person_authentication and closes itself when the
 * pHistoryClose layout is tapped. initData picks the icon and the two texts from the integer
 * AUTHENTICATION_IMG_TYPR, so that value must be set before initData runs.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class PersonAuthenticationActivity extends BaseActivity {

    @BindView(R.id.pHistoryClose)
    LinearLayout mAuthenticationClose;
    @BindView(R.id.aResultImg)
    ImageView mAResultImg;
    @BindView(R.id.aResultTextStr)
    TextView mAResultTextStr;
    @BindView(R.id.aResultTextTimeStr)
    TextView mAResultTextTimeStr;

    /**
     * Selects the displayed state: 0 is awaiting review, 1 is approved and 2 is rejected. It
     * starts at 0, so unless it is changed earlier the pending icon and the 1-3 working day notice
     * are shown.
     */
    int AUTHENTICATION_IMG_TYPR=0;

    @Override
    protected int getResId() {
        return R.layout.activity_person_authentication;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A value outside 0 to 2 matches no case and leaves the image and both texts as the layout
        // defines them.
        switch (AUTHENTICATION_IMG_TYPR){
            case 0:
                mAResultImg.setBackgroundResource(R.mipmap.audit_underway_icon);
                mAResultTextStr.setText("等待审核");
                mAResultTextTimeStr.setText("我们将会在1-3个工作日内反馈");
                break;
            case 1:
                mAResultImg.setBackgroundResource(R.mipmap.audit_ok_icon);
                mAResultTextStr.setText("审核通过");
                mAResultTextTimeStr.setText("");
                break;
            case 2:
                mAResultImg.setBackgroundResource(R.mipmap.audit_no_icon);
                mAResultTextStr.setText("审核未通过");
                mAResultTextTimeStr.setText("请您核对认证信息，修改后重新提交审核");
                break;
        }
    }

    @Override
    protected void initListener() {
        mAuthenticationClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only way out besides the system back action; it closes the activity and
                // returns to the previous screen.
                finish();
            }
        });
    }

    @Override
    public void start() {

    }
}
