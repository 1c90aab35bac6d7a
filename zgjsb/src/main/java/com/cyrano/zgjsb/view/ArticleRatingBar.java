/*
 * Rating bar that only passes a Context to AppCompatRatingBar, with no added behavior or
 * attributes.
 */
package com.cyrano.zgjsb.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRatingBar;

public class ArticleRatingBar extends AppCompatRatingBar {

    public ArticleRatingBar(@NonNull Context context) {
        super(context);
    }

}
