/*
 * Builds CommonNavigatorAdapter instances that give MagicIndicator one clickable title view per
 * string plus a line indicator, bound to a ViewPager. Each adapter keeps the title views it
 * creates in mList. A title click and the pager's onPageSelected both call selected, which sets
 * every stored title to normal weight and bolds the chosen one. getIndicator clears all of the
 * pager's page change listeners before adding its own. Other listeners must therefore be added
 * after that, or be passed to the event adapter, which forwards onPageSelected.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cyrano.somnambulist.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndicatorUtil {
    public static CommonNavigatorAdapter getNewsPaperCommonNavigatorAdapter(ViewPager viewPager, List<String> titles) {
        // News adapter without title padding.
        return new NewsCommonNavigatorAdapter(viewPager, titles);
    }

    public static CommonNavigatorAdapter getNewsPaperCommonNavigatorAdapter(ViewPager viewPager, List<String> titles, boolean setPadding) {
        // Builds the news adapter, adding a 15 pixel right padding on every title when setPadding is true.
        return new NewsCommonNavigatorAdapter(viewPager, titles, setPadding);
    }

    public static CommonNavigatorAdapter getEventNavigatorAdapter(ViewPager viewPager, List<String> titles, ViewPager.OnPageChangeListener onPageChangeListener) {
        // The listener is handed to the adapter and called from the adapter's own pager listener,
        // since getIndicator removes any listener set on the pager directly.
        return new EventCommonNavigatorAdapter(viewPager, titles, onPageChangeListener);
    }

    public static CommonNavigatorAdapter getPushNavigatorAdapter(ViewPager viewPager, List<String> titles) {
        // Push adapter without title padding.
        return new PushCommonNavigatorAdapter(viewPager, titles);
    }


    /**
     * White titles and a short white underline. Selection is shown only by the bold typeface,
     * because both text colors are white.
     */
    public static class PushCommonNavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Title views in creation order. selected and getItem treat position i as the view for
         * titles.get(i), which holds while getTitleView is called once per index in ascending
         * order.
         */
        private List<SimplePagerTitleView> mList = new ArrayList<>();
        private ViewPager viewPager = null;
        private List<String> titles = null;
        /**
         * When true, each title gets 15 pixels of right padding; setPadding takes pixels, not dp.
         */
        private boolean setPadding = false;

        public PushCommonNavigatorAdapter(ViewPager viewPager, List<String> titles) {
            this.viewPager = viewPager;
            this.titles = titles;
        }

        public PushCommonNavigatorAdapter(ViewPager viewPager, List<String> titles, boolean setPadding) {
            this.viewPager = viewPager;
            this.titles = titles;
            this.setPadding = setPadding;
        }

        @Override
        public int getCount() {
            // A null title list yields zero tabs instead of an exception.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Called by the navigator once per index. The view is styled, stored in mList and
            // given a click handler.
            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
            if (setPadding) {
                simplePagerTitleView.setPadding(0,0,15,0);
            }
            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setNormalColor(Color.WHITE);
            simplePagerTitleView.setSelectedColor(Color.WHITE);
            simplePagerTitleView.setTextSize(19);
            // Needs a non-null viewPager. The title matching the pager's current page at creation
            // starts bold.
            if (viewPager.getCurrentItem() == index) {
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // The index is stored on the view under R.id.position so the click handler can read
            // which title was tapped.
            simplePagerTitleView.setTag(R.id.position, index);
            mList.add(simplePagerTitleView);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager == null) {
                        return;
                    }
                    viewPager.setCurrentItem((int) v.getTag(R.id.position));
                    // selected is called directly because setCurrentItem on the page that is
                    // already current fires no onPageSelected. When the page does change, the
                    // second call from the listener just reapplies the same styling.
                    selected((int) v.getTag(R.id.position));
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(final Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY keeps the line at the fixed 9 dp width set below instead of the title
            // width. Offset and corner radius are 3 dp, height is 2 dp, and all are turned into
            // pixels by UIUtil.dip2px.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setYOffset(UIUtil.dip2px(context, 3));
            indicator.setColors(Color.parseColor("#ffffff"));
            indicator.setRoundRadius(UIUtil.dip2px(context, 3));
            indicator.setLineWidth(UIUtil.dip2px(context, 9));
            indicator.setLineHeight(UIUtil.dip2px(context, 2));
            if (viewPager != null) {
                // Removes every listener already on the pager, including those from other code,
                // leaving this adapter's listener as the only one.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        selected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            return indicator;
        }

        /**
         * Returns null for an index at or past the number of views created so far.
         */
        public SimplePagerTitleView getItem(int index) {
            if (mList != null && index < mList.size()) {
                return mList.get(index);
            } else {
                return null;
            }
        }

        /**
         * Resets every stored title to normal, then bolds the one at index. An index past the
         * created views leaves all titles normal, and an empty list changes nothing.
         */
        private void selected(int index) {
            if (mList != null && !mList.isEmpty()) {
                for (SimplePagerTitleView pagerTitleView : mList) {
                    if (pagerTitleView != null) {
                        pagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                if (index < mList.size()) {
                    mList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }
    }


    /**
     * Same white styling, padding option and selection logic as PushCommonNavigatorAdapter,
     * returned by both getNewsPaperCommonNavigatorAdapter overloads.
     */
    public static class NewsCommonNavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Titles in the order getTitleView created them; positions double as page indexes.
         */
        private List<SimplePagerTitleView> mList = new ArrayList<>();
        private ViewPager viewPager = null;
        private List<String> titles = null;
        private boolean setPadding = false;

        public NewsCommonNavigatorAdapter(ViewPager viewPager, List<String> titles) {
            this.viewPager = viewPager;
            this.titles = titles;
        }

        public NewsCommonNavigatorAdapter(ViewPager viewPager, List<String> titles, boolean setPadding) {
            this.viewPager = viewPager;
            this.titles = titles;
            this.setPadding = setPadding;
        }

        @Override
        public int getCount() {
            // Zero tabs when titles is null.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
            if (setPadding) {
                simplePagerTitleView.setPadding(0,0,15,0);
            }
            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setNormalColor(Color.WHITE);
            simplePagerTitleView.setSelectedColor(Color.WHITE);
            simplePagerTitleView.setTextSize(19);
            // viewPager is dereferenced here, so it must not be null even though the click handler
            // checks for null.
            if (viewPager.getCurrentItem() == index) {
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            simplePagerTitleView.setTag(R.id.position, index);
            mList.add(simplePagerTitleView);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager == null) {
                        return;
                    }
                    viewPager.setCurrentItem((int) v.getTag(R.id.position));
                    // Covers a tap on the already current page, where the pager fires no
                    // onPageSelected.
                    selected((int) v.getTag(R.id.position));
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(final Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setYOffset(UIUtil.dip2px(context, 3));
            indicator.setColors(Color.parseColor("#ffffff"));
            indicator.setRoundRadius(UIUtil.dip2px(context, 3));
            indicator.setLineWidth(UIUtil.dip2px(context, 9));
            indicator.setLineHeight(UIUtil.dip2px(context, 2));
            if (viewPager != null) {
                // Replaces every existing pager listener, so listeners added before the navigator
                // requests its indicator stop receiving callbacks.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        selected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            return indicator;
        }

        public SimplePagerTitleView getItem(int index) {
            // Null when the index has no created view yet.
            if (mList != null && index < mList.size()) {
                return mList.get(index);
            } else {
                return null;
            }
        }

        /**
         * At most one title is bold after this runs, because all stored titles are reset first.
         */
        private void selected(int index) {
            if (mList != null && !mList.isEmpty()) {
                for (SimplePagerTitleView pagerTitleView : mList) {
                    if (pagerTitleView != null) {
                        pagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                if (index < mList.size()) {
                    mList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }
    }


    /**
     * Grey titles with an invisible indicator. onPageSelected is forwarded to a caller-supplied
     * listener, since this adapter also clears the pager's listeners.
     */
    public static class EventCommonNavigatorAdapter extends CommonNavigatorAdapter {
        private List<SimplePagerTitleView> mList = new ArrayList<>();
        private ViewPager viewPager = null;
        private List<String> titles = null;
        /**
         * May be null, in which case page selections only restyle the titles.
         */
        private ViewPager.OnPageChangeListener onPageChangeListener = null;

        public EventCommonNavigatorAdapter(ViewPager viewPager, List<String> titles, ViewPager.OnPageChangeListener onPageChangeListener) {
            this.viewPager = viewPager;
            this.titles = titles;
            this.onPageChangeListener = onPageChangeListener;
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
            simplePagerTitleView.setText(titles.get(index));
            // Unlike the other adapters, normal and selected colors differ, so selection shows by
            // color as well as weight.
            simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
            simplePagerTitleView.setTextSize(19);
            // The title for the pager's current page starts bold; viewPager must be non-null here.
            if (viewPager.getCurrentItem() == index) {
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            simplePagerTitleView.setTag(R.id.position, index);
            mList.add(simplePagerTitleView);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager == null) {
                        return;
                    }
                    viewPager.setCurrentItem((int) v.getTag(R.id.position));
                    selected((int) v.getTag(R.id.position));
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(final Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            // A fully transparent color and zero-sized line make the indicator invisible. It is
            // still built because the navigator expects one, and building it is what attaches the
            // pager listener.
            indicator.setYOffset(UIUtil.dip2px(context, 0));
            indicator.setColors(Color.parseColor("#00000000"));
            indicator.setRoundRadius(UIUtil.dip2px(context, 0));
            indicator.setLineWidth(UIUtil.dip2px(context, 0));
            indicator.setLineHeight(UIUtil.dip2px(context, 0));
            if (viewPager != null) {
                // This wipes listeners added directly to the pager, so callers pass theirs in the
                // constructor to keep hearing page selections.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        selected(position);
                        // The caller hears the selection after the titles are restyled, so its
                        // callback sees the new bold state.
                        if (onPageChangeListener != null) {
                            onPageChangeListener.onPageSelected(position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            return indicator;
        }

        /**
         * Null when the index has no created view yet.
         */
        public SimplePagerTitleView getItem(int index) {
            if (mList != null && index < mList.size()) {
                return mList.get(index);
            } else {
                return null;
            }
        }

        /**
         * Same reset-then-bold rule as the other adapters; an out-of-range index leaves everything
         * normal.
         */
        private void selected(int index) {
            if (mList != null && !mList.isEmpty()) {
                for (SimplePagerTitleView pagerTitleView : mList) {
                    if (pagerTitleView != null) {
                        pagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                if (index < mList.size()) {
                    mList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }
    }

}
