/*
 * Stacks a content TextView above a toggle TextView. When collapsed, the content is clamped to
 * mMaxLines lines, and when expanded the clamp is lifted. Clicking the toggle flips the state. The
 * toggle is shown only if the text, laid out at the width passed to initWidth, wraps past
 * mMaxLines.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 超过最大行数时可展开、收起的文本
 */
public class ExpandTextView extends LinearLayout {

    private final TextView mContent;
    private final TextView mToggle;
    private int mWidth;
    private int mMaxLines = 3;
    private boolean mExpanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#333333"));
        mToggle = new TextView(context);
        mToggle.setTextColor(Color.parseColor("#4a90e2"));
        addView(mContent);
        addView(mToggle);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExpanded) {
                    retract();
                } else {
                    expand();
                }
            }
        });
    }

    /**
     * Call this before setCloseText, expand or retract. While the width is 0 or less, overflows
     * reports false and the toggle stays hidden.
     */
    public void initWidth(int width) {
        mWidth = width;
    }

    /**
     * Takes effect on the next expand or retract; the text already shown is not re-clamped.
     */
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
    }

    /**
     * New text always starts collapsed.
     */
    public void setCloseText(String text) {
        mContent.setText(text);
        retract();
    }

    public void expand() {
        mExpanded = true;
        mContent.setMaxLines(Integer.MAX_VALUE);
        mToggle.setText("收起");
        mToggle.setVisibility(overflows() ? VISIBLE : GONE);
    }

    public void retract() {
        mExpanded = false;
        mContent.setMaxLines(mMaxLines);
        mToggle.setText("展开");
        mToggle.setVisibility(overflows() ? VISIBLE : GONE);
    }

    private boolean overflows() {
        if (mWidth <= 0 || mContent.getText() == null) {
            return false;
        }
        // Lays the text out off-screen at mWidth with the content's paint. For example, with
        // mMaxLines 3, text that wraps to 4 lines shows the toggle.
        StaticLayout layout = new StaticLayout(mContent.getText(), mContent.getPaint(), mWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
        return layout.getLineCount() > mMaxLines;
    }
}
