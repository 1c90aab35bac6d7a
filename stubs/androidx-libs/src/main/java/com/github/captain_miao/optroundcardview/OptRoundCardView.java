// Stand-in for OptRoundCardView (com.github.captain_miao.optroundcardview): a CardView (its corners all round alike).
package com.github.captain_miao.optroundcardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class OptRoundCardView extends CardView {
    public OptRoundCardView(Context context) {
        super(context);
    }

    public OptRoundCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
