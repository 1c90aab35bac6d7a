/*
 * Shows a screen titled from the perfecture_goods_list string. A back-image click finishes it with
 * RESULT_OK, so a caller that started it for a result gets a success code. The data, listener and
 * start hooks are empty.
 */
package com.cyrano.somnambulist.ui.activity.prefecture.shop;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class PerfectureGoodsListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getResId() {
        return R.layout.activity_perfecture_goods_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.perfecture_goods_list);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void start() {

    }

    @OnClick(R.id.img_back)
    public void onClick() {
        back();
    }

    private void back(){
        // setResult must come before finish for the result code to reach the caller.
        setResult(RESULT_OK);
        finish();
    }
}
