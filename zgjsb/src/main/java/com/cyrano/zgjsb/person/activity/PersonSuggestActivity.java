/*
 * Collects suggestion text and contact details and submits both through PersonSuggestPresenter.
 * Two text watchers keep mContactOk and mContentOk current, and checkBtnStatus makes the submit
 * button clickable and blue only when both trimmed fields hold text. The presenter replies with
 * postSuggestSuccess, which closes the screen, or postSuggestFailed, which keeps the input for
 * another try.
 */
package com.cyrano.zgjsb.person.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.person.contract.PersonSuggestContract;
import com.cyrano.zgjsb.person.presenter.PersonSuggestPresenter;

public class PersonSuggestActivity extends BaseActivity implements PersonSuggestContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.contact)
    EditText mContact;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.btn_do_suggest)
    TextView mBtnDoSuggest;
    private PersonSuggestPresenter mSuggestPresenter;
    // 联系方式、建议内容是否含有内容
    private boolean mContactOk = false;
    private boolean mContentOk = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_suggest);
        ButterKnife.bind(this);

        initializeView();
        initEvent();
        // Called after the watchers are attached; with both flags still false, the button starts
        // gray and unclickable.
        checkBtnStatus();
    }

    private void initializeView() {
        mTitle.setText(getString(R.string.title_suggest));

        // The presenter is created here, before any submit click can reach onViewClicked.
        mSuggestPresenter = new PersonSuggestPresenter(this);
    }

    private void initEvent() {
        mContact.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length is used, so a field with only spaces or newlines counts as empty.
                mContactOk = s.toString().trim().length() > 0;
                checkBtnStatus();
            }
        });

        mContent.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mContentOk = s.toString().trim().length() > 0;
                checkBtnStatus();
            }
        });
    }

    /**
     * Clickable state and background are set from one value, so they always agree.
     */
    private void checkBtnStatus() {
        boolean isClickable = mContactOk && mContentOk;
        mBtnDoSuggest.setClickable(isClickable);
        mBtnDoSuggest.setBackgroundResource(isClickable ? R.drawable.shape_btn_blue : R.drawable.shape_btn_gray);
    }

    @OnClick({R.id.back_image, R.id.btn_do_suggest, R.id.layout_to_news, R.id.layout_to_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;

            case R.id.layout_to_feedback:
                ActivityUtils.startActivity(PersonFeedbackActivity.class);
                break;

            case R.id.btn_do_suggest:
                // Both values are trimmed before sending, and the presenter takes content first
                // and contact second.
                String content = mContent.getText().toString().trim();
                String contact = mContact.getText().toString().trim();
                mSuggestPresenter.doPostSuggestion(content, contact);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void postSuggestSuccess() {
        Toast.makeText(this, "提交建议成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void postSuggestFailed() {
        // The button was never disabled, so it stays clickable and the user can submit again with
        // the same text.
        Toast.makeText(this, "提交建议失败！", Toast.LENGTH_SHORT).show();
    }
}
