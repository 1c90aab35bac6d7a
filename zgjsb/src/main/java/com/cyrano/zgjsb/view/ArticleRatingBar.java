package com.cyrano.zgjsb.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRatingBar;

import com.cyrano.zgjsb.R;

public class ArticleRatingBar extends AppCompatRatingBar {

    public ArticleRatingBar(@NonNull Context context) {
        super(context, null, R.style.RatingStyle_Score_Default_Article);
    }

}
