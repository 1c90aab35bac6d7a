/*
 * Bottom dialog that shows one credits goods item and lets the user pick a quantity before opening
 * the order confirmation screen. newInstance stores the item as a Serializable argument. initView
 * reads it back, loads the cover image with Glide, and shows the unit price and running total. The
 * button passes the item and the chosen quantity to FindEnsureOrderActivity. onViewClicked keeps
 * mCurrentNumber between 1 and the item's usable stock and recomputes the total after each tap.
 */
package com.cyrano.zgjsb.find.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.bean.find.info.CreditsGoodsListItem;
import com.cyrano.zgjsb.find.activity.FindEnsureOrderActivity;
import com.cyrano.zgjsb.utils.FhfxUtil;

public class FindGoodDetailsDialog extends BaseDialogFragment {
    private static final String ARGS_ITEM = "CreditsGoodsListItem";
    private int mCurrentNumber = 1;
    private CreditsGoodsListItem mGoodsListItem;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.reduce)
    ImageView mReduce;
    @BindView(R.id.dialog_goods_btn)
    TextView mDialogGoodsBtn;
    @BindView(R.id.dialog_image)
    ImageView mDialogImage;
    @BindView(R.id.dialog_credits)
    TextView mDialogCredits;
    @BindView(R.id.plus)
    ImageView mPlus;
    @BindView(R.id.dialog_sum_credits)
    TextView mSumCredits;

    public static FindGoodDetailsDialog newInstance(CreditsGoodsListItem creditsGoodsListItem) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_ITEM, creditsGoodsListItem);
        FindGoodDetailsDialog fragment = new FindGoodDetailsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_good_details;
    }

    @Override
    protected void initView(View view) {
        // The arguments must hold the item under ARGS_ITEM, so the dialog has to be created
        // through newInstance.
        mGoodsListItem = (CreditsGoodsListItem) getArguments().getSerializable(ARGS_ITEM);
        Glide.with(getContext()).load(mGoodsListItem.getCoverImage())
                .asBitmap()
                .into(mDialogImage);
        mNumber.setText(String.valueOf(mCurrentNumber));
        mDialogCredits.setText(getString(R.string.credits, FhfxUtil.formatCreditsPrices(mGoodsListItem.getGoodsCreidtsPrice())));
        // The price string is parsed as a float and rounded to whole credits before multiplying.
        // For example, price "12.5" rounds to 13, so a quantity of 2 shows 26.
        int sum = mCurrentNumber*Math.round(Float.valueOf(mGoodsListItem.getGoodsCreidtsPrice()));
        mSumCredits.setText(getString(R.string.find_sum_credits, String.valueOf(sum)));
       mDialogGoodsBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dismiss();
               // The extras use ARGS_ITEM and "currentNumber" as keys, and the receiving activity
               // has to read them under those same names.
               getActivity().startActivity(new Intent(getActivity(), FindEnsureOrderActivity.class)
                       .putExtra(ARGS_ITEM,mGoodsListItem)
                       .putExtra("currentNumber",mCurrentNumber));
           }
       });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a frameless style with the TransparentDialog theme; the call sits in onCreate,
        // before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.TransparentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists, to span the full screen width and wrap
        // its content height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    @Override
    protected boolean setBottom() {
        return true;
    }
    @OnClick({R.id.plus, R.id.reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reduce:
                if (mCurrentNumber > 1) {
                    mCurrentNumber--;
                    mNumber.setText(String.valueOf(mCurrentNumber));
                }
                break;
            case R.id.plus:
                // Stock arrives as a string and is parsed on each tap. With stock "3", plus stops
                // at 3 and reduce stops at 1.
                if (mCurrentNumber < Integer.valueOf(mGoodsListItem.getGoodsUsableStock())) {
                    mCurrentNumber++;
                    mNumber.setText(String.valueOf(mCurrentNumber));
                }
                break;
            default:
                break;
        }
        // Runs for both buttons even when the count did not change, so the total always matches
        // mCurrentNumber.
        int sum = mCurrentNumber*Math.round(Float.valueOf(mGoodsListItem.getGoodsCreidtsPrice()));
        mSumCredits.setText(getString(R.string.find_sum_credits, String.valueOf(sum)));
    }
}
