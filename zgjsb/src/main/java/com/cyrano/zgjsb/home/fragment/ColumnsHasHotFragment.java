/*
 * Shows one newspaper page image and turns taps on it into article openings. initView creates the
 * presenter; initData loads img_url into columns_iv with Glide and requests the article list for
 * item_id and page_id; showView stores that list and enables taps. The touch listener records the
 * press on DOWN and marks swipes on MOVE. On UP, a held press saves the page image on a worker
 * thread, while a tap is matched to an article rectangle, briefly highlighted with show_view and,
 * after login and permission checks, opens the reader.
 */
package com.cyrano.zgjsb.home.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewConfigurationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.home.activitis.NewspaperArticleReadActivity;
import com.cyrano.zgjsb.home.contract.ColumnsFragmentContract;
import com.cyrano.zgjsb.home.presenter.ColumnsFragmentPresenter;
import com.cyrano.zgjsb.utils.BitmapUtil;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 指导学习 -- 专栏目fragment
 */

public class ColumnsHasHotFragment extends BaseFragment implements ColumnsFragmentContract.View {
    @BindView(R.id.columns_iv)
    ImageView columns_iv;
    private ColumnsFragmentPresenter presenter;
    String item_id;
    String page_id;
    String img_url;
    List<NewspaperArticleListBean> article_list;
    /**
     * Overlay that is resized over a tapped article's rectangle and hidden again after 500 ms.
     */
    @BindView(R.id.clickview)
    ImageView show_view;
    /**
     * 判断名字栏触发的是否是长按事件
     */
    boolean isLongClickModule = false;


    /**
     * 判断该次长按事件是否已经被执行
     */
    boolean isLongClicking = false;
    boolean can_click = false;//是否已有可点击的文章数据


    /**
     * 生成一个实例
     */

    public static ColumnsHasHotFragment newInstance() {
        // The bundle starts empty; initData reads item_id, page_id and img_url from the arguments,
        // so a caller must add them before the fragment initializes, or getString returns null for
        // each.
        Bundle args = new Bundle();
        ColumnsHasHotFragment fragment = new ColumnsHasHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_columns;
    }

    @Override
    protected void initView(View root) {
        presenter = new ColumnsFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        item_id = bundle.getString("item_id");
        page_id = bundle.getString("page_id");
        img_url = bundle.getString("img_url");
        Glide.with(getActivity()).load(img_url).into(columns_iv);
        // Taps stay ignored until showView receives a non-empty list for this request.
        presenter.getColumnsNewsInfo(item_id, page_id);


    }

    @Override
    protected void initEvent() {
        columns_iv.setOnTouchListener(new View.OnTouchListener() {
            ViewConfiguration configuration = ViewConfiguration.get(getActivity());
            int mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
            float x, y;
            int touchFlag = 0;//0未滑动，-1已滑动
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // No article list yet means both the save path and the tap path are
                        // skipped.
                        if (!can_click) {
                            break;
                        }
                        // Compares the DOWN position in x and y with the release point, so a press
                        // counts as long only when it ends at least 300 ms after DOWN within 10 px
                        // of it.
                        isLongClickModule = isLongPressed(x, y, event.getX(), event.getY(), event.getDownTime(), event.getEventTime(), 300);//判断长按是否成立
                        if (isLongClickModule && !isLongClicking){
                            //长按保存图片
                            isLongClicking = true;
                            // The bitmap is fetched from img_url on a separate thread and the save
                            // result comes back through mHandler, which turns what 0 and 1 into
                            // toasts.
                            if (NetworkUtils.isConnected()) {
                            /* 启动线程保存图片到本地并通知刷新相册 */
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHandler.obtainMessage(2).sendToTarget();
                                        Bitmap bp = null;

                                        bp = BitmapUtil.returnBitMap(img_url);

                                        BitmapUtil.saveImageToPhotos(getContext(), mHandler, bp);


                                    }
                                }).start();
                            }else {
                                Toast.makeText(getContext(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // After a long press the flags are reset and the tap handling below is
                        // skipped for this gesture.
                        if (isLongClickModule){
                        isLongClickModule = false;
                        isLongClicking = false;
                            break;
                        }else {
                            // touchFlag is -1 when the last MOVE looked like a swipe, and then the
                            // release is not treated as a tap.
                            if (touchFlag == 0) {

                                if (!(columns_iv.getDrawable() instanceof GlideBitmapDrawable)) {
                                    break;
                                }
                                Bitmap bitmap = ((GlideBitmapDrawable) columns_iv.getDrawable()).getBitmap();
                                // right and bottom are the view's edge coordinates in its parent,
                                // used as its width and height, which holds when the view sits at
                                // the parent's top left corner.
                                int right = columns_iv.getRight();
                                int bottom = columns_iv.getBottom();
                                int bitmapright = bitmap.getWidth();
                                int bitmapbottom = bitmap.getHeight();
                                float px = 0;
                                boolean has = true;
                                // Compares aspect ratios in whole percent to find where the image
                                // leaves gaps. Example: view 1080 by 1920 gives 56 and bitmap 1750
                                // by 2490 gives 70, so the else branch sets bottom =
                                // 1080*2490/1750 = 1536 and px = (1920-1536)/2 = 192 above the
                                // image. A 1080 by 1200 view gives 90 > 70, so right = 843 and px
                                // = 118 on the left. A zero bottom or bitmap height throws
                                // ArithmeticException.
                                if (right * 100 / bottom > bitmapright * 100 / bitmapbottom) {
                                    Log.e("xianshi", "左右有缝隙" + right * 100 / bottom + "---" + bitmapright * 100 / bitmapbottom);
                                    has = true;
                                    right = bottom * bitmapright / bitmapbottom;
                                    px = (columns_iv.getRight() - right) / 2;
                                } else {
                                    Log.e("xianshi", "上下有缝隙" + right * 100 / bottom + "---" + bitmapright * 100 / bitmapbottom);
                                    has = false;
                                    bottom = right * bitmapbottom / bitmapright;
                                    px = (columns_iv.getBottom() - bottom) / 2;
                                }
                                Log.e("view", "right=" + right);
                                Log.e("view", "bottom=" + bottom);
                                Log.e("view", "x=" + x);
                                Log.e("view", "y=" + y);
                                Log.e("chuanzhi", "mlistsize=" + article_list.size());
                                int[] ints = getShowViewInfo(x, y, right, bottom, px, has);
                                // All zeros means no article rectangle contains the press, or an
                                // article has no point data.
                                if (ints[0] == 0 && ints[1] == 0 && ints[2] == 0 && ints[3] == 0) {
                                    break;
                                }
                                Log.e("chuanzhi", "mlistsizeposition=" + ints[4]);
                                Log.e("chuanzhi", "mlistsize=" + ints[0] + "," + ints[1] + "," + ints[2] + "," + ints[3]);
                                // RelativeLayout.LayoutParams with top and left margins move the
                                // overlay onto the matched rectangle; show_view's parent has to be
                                // a RelativeLayout for these params to apply.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ints[2], ints[3]);
                                params.setMargins(ints[0], ints[1], 0, 0);
                                show_view.setLayoutParams(params);
                                show_view.setVisibility(View.VISIBLE);
                                show_view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        show_view.setVisibility(View.GONE);
                                    }
                                }, 500);
                                // Opening needs a current user id and a logged-in state, plus
                                // either newspaper permission or the probation check; otherwise a
                                // logged-in user gets dialog variant 2 and everyone else variant
                                // 1.
                                if (!TextUtils.isEmpty(PersonUtil.getCurrentUserId()) && PersonUtil.hasLogin()) {
                                    if (PersonUtil.hasNewspaperPermission() || PersonUtil.checkProbationPeriodOrNot()) {
                                        startActivity(new Intent(getActivity(), NewspaperArticleReadActivity.class).putExtra("NewspaperArticleListBean", article_list.get(ints[4])));

                                    } else {
                                        ViewUtil.showCommonDialog(getActivity(), getActivity().getSupportFragmentManager(), 2);
                                    }

                                } else {
                                    ViewUtil.showCommonDialog(getActivity(), getActivity().getSupportFragmentManager(), 1);
                                }
                                break;


                            }
                        }

                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Each new gesture records its start point and starts out as not swiped.
                        x = event.getX();
                        y = event.getY();
                        touchFlag = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float xDiff = Math.abs(event.getX() - x);
                        float yDiff = Math.abs(event.getY() - y);
                        // The gesture stays a tap only while horizontal drift is below the paging
                        // slop and not smaller than vertical drift; for example, dx 3 and dy 5
                        // mark a swipe, and a later MOVE can reset it to 0.
                        if (xDiff < mTouchSlop && xDiff >= yDiff) {
                            touchFlag = 0;
                        } else {
                            touchFlag = -1;
                        }

                        break;
                }

                // Returning false leaves the event to the ImageView's own handling; MOVE and UP
                // reach this listener only if something in that chain consumed the DOWN.
                return false;
            }
        });
    }



    /**
     * 判断是否长按
     *
     * @param downX             按下的横坐标
     * @param downY             按下的纵坐标
     * @param upX               弹起的横坐标
     * @param upY               弹起的纵坐标
     * @param downTime          按下的时刻
     * @param upTime            弹起的时刻
     * @param longPressTime     判定为长按的要求的时长
     * @return
     */
    private boolean isLongPressed(float downX, float downY, float upX, float upY, long downTime, long upTime, long longPressTime) {
        // The 10 px tolerance is in raw pixels and both bounds are inclusive. Example: down at
        // (100,200) at 1000 ms and up at (105,203) at 1350 ms gives offsets 5 and 3 and 350 ms, so
        // true; 299 ms would give false.
        float offsetX = Math.abs(upX - downX);
        float offsetY = Math.abs(upY - downY);
        long intervalTime = upTime - downTime;
        if (offsetX <= 10 && offsetY <= 10 && intervalTime >= longPressTime) {
            return true;
        }
        return false;
    }

    /**
     * 是否在当前区域内，如果是，就返回要显示的view的属性
     *
     * @param x
     * @param y
     * @param right
     * @param bottom
     * @param px
     * @param has    true为有左右缝隙，false为有上下缝隙
     * @return 数组0为x,1为y，2为宽，3为长，4为文章位置
     */
    private int[] getShowViewInfo(float x, float y, int right, int bottom, float px, boolean has) {
        float min_left_top_x = 0, max_left_top_x = 100, min_left_top_y = 0, max_left_top_y = 100;
        int showx = 0, showy = 0, showwidth = 0, showheight = 0, showposition = 0;
        for (int i = 0; i < article_list.size(); i++) {
            NewspaperArticleListBean bean = article_list.get(i);
            String Point_left_top = bean.getPoint_left_top();
            String Point_right_bottom = bean.getPoint_right_bottom();
            // One article without a top-left point makes the whole lookup return all zeros, so no
            // article can be opened on this page.
            if (Point_left_top == null || Point_left_top.length() == 0) {
                return new int[]{0, 0, 0, 0, 0};
            }
            // Points are 'x,y' strings; a missing comma or a non-number makes the indexing or
            // parseFloat throw.
            String[] lefttop = Point_left_top.split(",");
            String[] rightbottom = Point_right_bottom.split(",");
            float left_top_x = Float.parseFloat(lefttop[0]);
            float left_top_y = Float.parseFloat(lefttop[1]);
            float right_bottom_x = Float.parseFloat(rightbottom[0]);
            float right_bottom_y = Float.parseFloat(rightbottom[1]);

            if (min_left_top_x > left_top_x) {
                min_left_top_x = left_top_x;
            }
            if (min_left_top_y > left_top_y) {
                min_left_top_y = left_top_y;
            }
            if (max_left_top_x < right_bottom_x) {
                max_left_top_x = right_bottom_x;
            }
            if (max_left_top_y < right_bottom_y) {
                max_left_top_y = right_bottom_y;
            }

        }
        // Article points are scaled from a 1750 by 2490 coordinate space to the displayed image
        // size; for example, a displayed image of 1080 by 1536 gives factors of about 0.617 on
        // both axes.
        float urlwidth = 1750, urlheight = 2490, widthtimes, heighttimes;
        widthtimes = ((float) right) / urlwidth;
        heighttimes = ((float) bottom) / urlheight;
        for (int i = 0; i < article_list.size(); i++) {
            NewspaperArticleListBean bean = article_list.get(i);
            String Point_left_top = bean.getPoint_left_top();
            String Point_right_bottom = bean.getPoint_right_bottom();
            String[] lefttop = Point_left_top.split(",");
            String[] rightbottom = Point_right_bottom.split(",");
            float left_top_x = Float.parseFloat(lefttop[0]);
            float left_top_y = Float.parseFloat(lefttop[1]);
            float right_bottom_x = Float.parseFloat(rightbottom[0]);
            float right_bottom_y = Float.parseFloat(rightbottom[1]);
            // px shifts the rectangles along x for side gaps and along y for top and bottom gaps;
            // with px 192 in the else case, the point 350,498 maps to x 216 and y 307+192 = 499.
            if (has) {
                // Edges are exclusive, and a later matching article overwrites an earlier one, so
                // where rectangles overlap the one latest in the list wins.
                if (left_top_x * widthtimes + px < x && x < right_bottom_x * widthtimes + px &&
                        y > left_top_y * heighttimes && y < right_bottom_y * heighttimes) {
                    showx = (int) (left_top_x * widthtimes + px);
                    showy = (int) (left_top_y * heighttimes);
                    showwidth = (int) ((right_bottom_x - left_top_x) * widthtimes);
                    showheight = (int) ((right_bottom_y - left_top_y) * heighttimes);
                    showposition = i;
                }
            } else {
                if (left_top_x * widthtimes < x && x < right_bottom_x * widthtimes &&
                        y > left_top_y * heighttimes + px && y < right_bottom_y * heighttimes + px) {
                    showx = (int) (left_top_x * widthtimes);
                    showy = (int) (left_top_y * heighttimes + px);
                    showwidth = (int) ((right_bottom_x - left_top_x) * widthtimes);
                    showheight = (int) ((right_bottom_y - left_top_y) * heighttimes);
                    showposition = i;
                }
            }
        }

        // The array holds x, y, width, height and the article index; it is all zeros when nothing
        // matched.
        return new int[]{showx, showy, showwidth, showheight, showposition};
    }

    /**
     * Created with the fragment on its thread's looper, so the save thread's messages are handled
     * there; toasts appear only while the fragment still has a context.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (getContext() != null) Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    if (getContext() != null) Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    @Override
    public void showView(List<NewspaperArticleListBean> list) {
        Log.e("aaaaaaa", "aaaa" + can_click);
        // A null or empty list leaves article_list empty and disables taps; a non-empty one
        // enables them.
        article_list = new ArrayList<>();
        if (list != null && list.size() > 0) {
            article_list.addAll(list);
            can_click = true;
        } else {
            can_click = false;
        }
        Log.e("aaaaaaa", article_list.size() + "aaaa" + can_click);
    }
}
