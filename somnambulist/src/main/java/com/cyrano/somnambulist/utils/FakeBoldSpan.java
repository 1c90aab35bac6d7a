/*
 * A text span that thickens glyphs by stroking them as well as filling them, and can optionally
 * recolour them.
 */
package com.cyrano.somnambulist.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * 伪粗体（描边加粗），可指定颜色
 */
public class FakeBoldSpan extends CharacterStyle {

    /**
     * Null means the text keeps its own colour.
     */
    private final Integer mColor;

    public FakeBoldSpan() {
        mColor = null;
    }

    public FakeBoldSpan(String color) {
        // parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException for
        // text it cannot parse.
        mColor = Color.parseColor(color);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(0.7f);
        if (mColor != null) {
            tp.setColor(mColor);
        }
    }
}
