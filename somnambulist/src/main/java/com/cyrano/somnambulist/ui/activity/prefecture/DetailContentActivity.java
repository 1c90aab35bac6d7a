/*
 * Fetches one zone article by the id in the "thisArticleId" extra and renders its title, author
 * line and HTML body. The request runs through the IO-to-main scheduler. A successful reply also
 * stores a converted copy in the local reading-history database, so only articles that actually
 * loaded are recorded.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.SuggestDetailResultBean;
import com.cyrano.somnambulist.greendao.GreenDaoDatabaseHelper;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 专区文章详情：extra "thisArticleId" 为文章id，看过的文章记入阅读历史
 */
public class DetailContentActivity extends BaseActivity {

    private TextView tvArticleTitle;
    private TextView tvArticleInfo;
    private TextView tvArticleContent;

    @Override
    protected int getResId() {
        return R.layout.activity_detail_content;
    }

    @Override
    protected void initView() {
        tvArticleTitle = findViewById(R.id.tv_article_title);
        tvArticleInfo = findViewById(R.id.tv_article_info);
        tvArticleContent = findViewById(R.id.tv_article_content);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void start() {
        // The user id and article id are packed into one parameter string; if the extra is
        // missing, getStringExtra gives null and that null goes to the factory.
        ApiManager.getPrefectService().getSuggestDetailInfo(ParamFactory.getSuggestDetailParams(AppInfoManager.getUserId(), getIntent().getStringExtra("thisArticleId")))
                .compose(new IoMainScheduler<SuggestDetailResultBean>())
                .subscribe(new AdoreSubscriber<SuggestDetailResultBean>() {
                    @Override
                    public void onNext(SuggestDetailResultBean response) {
                        // Drops the reply if the screen is already closing, so no views are
                        // touched and no history is written.
                        if (isFinishing()) return;
                        SuggestDetailResultBean.ResultBean.NewsArticleInfoBean info = response.getResult().getNews_article_info();
                        // A non-100 status and a missing article both count as failure: the
                        // server's message is shown and nothing is saved.
                        if (100 != response.getResult().getStatus_info().getStatus_code() || info == null) {
                            ToastStaticUtils.showShortMessage(response.getResult().getStatus_info().getStatus_message());
                            return;
                        }
                        tvArticleTitle.setText(info.getTitle());
                        // Author and add time share one line, separated by two spaces.
                        tvArticleInfo.setText(info.getAuthor() + "  " + info.getAdd_time());
                        // Null or empty content becomes empty text instead of going through
                        // Html.fromHtml; otherwise markup in the body is rendered as styled text.
                        tvArticleContent.setText(TextUtils.isEmpty(info.getContent()) ? "" : Html.fromHtml(info.getContent()));
                        // Reached only on the success path, after rendering, so failed loads never
                        // enter the history.
                        GreenDaoDatabaseHelper.getInstance().save(BeanConvertUtils.prefectArticle2HistoryArticle(info));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or parsing errors show a generic string resource and leave the
                        // page blank.
                        ToastStaticUtils.showShortMessage(R.string.warn_get_content_fail);
                    }
                });
    }
}
