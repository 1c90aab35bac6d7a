// Stand-in for shanyao's TabPageIndicator: a scrolling row of the ViewPager's page titles, the current one
// coloured and underlined, that follows the pager and turns it on a click.
package shanyao.tabpagerindictor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabPageIndicator extends HorizontalScrollView {

    public enum IndicatorMode {
        MODE_WEIGHT_NOEXPAND_NOSAME,
        MODE_NOWEIGHT_EXPAND_SAME
    }

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegateListener;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
            if (delegateListener != null) {
                delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyles();
            if (delegateListener != null) {
                delegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegateListener != null) {
                delegateListener.onPageScrollStateChanged(state);
            }
        }
    };
    private IndicatorMode mode = IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME;
    private int currentPosition;
    private float currentOffset;
    private int indicatorColor = Color.BLUE;
    private int dividerColor = Color.TRANSPARENT;
    private int dividerPadding;
    private int textColor = Color.GRAY;
    private int textColorSelected = Color.BLACK;
    private int textSize;
    private int columnsAllWidth;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        buildTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegateListener = listener;
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        int count = tabsContainer.getChildCount();
        int sameWidth = 0;
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(pager != null && i == pager.getCurrentItem() ? textColorSelected : textColor);
            tab.setPadding(dip2px(12), 0, dip2px(12), 0);
            sameWidth = Math.max(sameWidth, (int) tab.getPaint().measureText(tab.getText().toString()) + dip2px(24));
        }
        for (int i = 0; i < count; i++) {
            View tab = tabsContainer.getChildAt(i);
            if (mode == IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME) {
                tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            } else {
                tab.setLayoutParams(new LinearLayout.LayoutParams(sameWidth, LayoutParams.MATCH_PARENT));
            }
        }
        tabsContainer.setPadding(0, 0, columnsAllWidth, 0);
        invalidate();
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            int x = tab.getLeft() + (int) (tab.getWidth() * offset) - (getWidth() - columnsAllWidth - tab.getWidth()) / 2;
            scrollTo(Math.max(0, x), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
        }
        View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        if (currentOffset > 0 && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = left + (next.getLeft() - left) * currentOffset;
            right = right + (next.getRight() - right) * currentOffset;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - dip2px(2), right, height, paint);
    }

    public void setIndicatorMode(IndicatorMode mode) {
        this.mode = mode;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerPadding(int padding) {
        dividerPadding = padding;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        updateTabStyles();
    }

    public void setTextSize(int size) {
        textSize = size;
        updateTabStyles();
    }

    public void setColumns_allWidth(int width) {
        columnsAllWidth = width;
        updateTabStyles();
    }

    public int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
