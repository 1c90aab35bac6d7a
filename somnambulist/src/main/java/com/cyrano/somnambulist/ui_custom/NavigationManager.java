/*
 * Static helpers that open app screens by building an explicit Intent with string-keyed extras and
 * starting it from the given Context. Several targets require a login. Those methods first check
 * the stored user token and, when it is empty, hand off to judgeLogin instead of navigating.
 * gotoAdBannerDetail sits on top of the others, turning a banner's type string into one of these
 * navigations. Apart from gotoMagazineArticleActivity, no method checks for a null Context.
 */
package com.cyrano.somnambulist.ui_custom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.function.contribute.ArticleInfoBean;
import com.cyrano.somnambulist.function.newspaper.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.PrefectSortsActivity;
import com.cyrano.somnambulist.ui.activity.details.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.activity.search.SearchActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.MagazineArticleActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.MagazineArticleSingleActivity;
import com.cyrano.somnambulist.ui_custom.activity.person.ContributeActivity;
import com.cyrano.somnambulist.ui_custom.activity.person.ContributeDetailActivity;
import com.cyrano.somnambulist.ui_custom.activity.person.ContributeHistoryActivity;
import com.cyrano.somnambulist.ui_custom.activity.person.DraftsActivity;
import com.cyrano.somnambulist.ui_custom.activity.push.PushArticleDetailActivity;
import com.cyrano.somnambulist.ui_custom.activity.push.PushQuestionDetailActivity;
import com.cyrano.somnambulist.ui_custom.activity.special.SpecialListActivity;
import com.cyrano.somnambulist.utils.FhfxUtil;

public class NavigationManager {
    /**
     * 跳转新闻详情页
     */
    public static void gotoNewsArticleDetailActivity(Context context, String moduleId, String classId, String articleId) {
        // An empty or null token blocks navigation. judgeLogin needs the activity's fragment
        // manager, so a Context that is neither a BaseActivity nor a FragmentActivity, such as an
        // application context, gets no login call and the method simply returns.
        if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            if (context instanceof BaseActivity)
                AppInfoManager.judgeLogin(((BaseActivity) context).getSupportFragmentManager(), context);
            else if (context instanceof FragmentActivity) {
                AppInfoManager.judgeLogin(((FragmentActivity) context).getSupportFragmentManager(), context);
            }
            return;
        }
        // The extra keys are what the target screen receives; renaming one here changes what
        // arrives under that name.
        Intent intent = new Intent(context, NewsArticleReadDetailsActivity.class);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("classId", classId);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    /**
     * 跳转新闻详情页
     */
    public static void gotoNewsArticleDetailActivityForSubscribe(Context context, String moduleId, String classId, String articleId, OfficialInfoBean subscribeBean) {
        // Same login gate as gotoNewsArticleDetailActivity and the same target screen; the only
        // difference is the added subscribeBean extra.
        if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            if (context instanceof BaseActivity)
                AppInfoManager.judgeLogin(((BaseActivity) context).getSupportFragmentManager(), context);
            else if (context instanceof FragmentActivity) {
                AppInfoManager.judgeLogin(((FragmentActivity) context).getSupportFragmentManager(), context);
            }
            return;
        }
        Intent intent = new Intent(context, NewsArticleReadDetailsActivity.class);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("classId", classId);
        intent.putExtra("articleId", articleId);
        intent.putExtra("subscribeBean",subscribeBean);
        context.startActivity(intent);
    }

    /**
     * 跳转登录页
     */
    public static void gotoLoginActivity(Context context) {
        // Opens the login screen directly, with no token check.
        context.startActivity(new Intent(context, PersonLoginActivity.class));
    }

    /**
     * 跳转购物清单
     */
    public static void goToShoppingActivity(Context context, String moduleName, String moduleId, String moduleUrl) {
        // Passes the module name, id and URL through unchanged; nothing here validates them.
        Intent intent = new Intent(context, PrefectSortsActivity.class);
        intent.putExtra("moduleName", moduleName);
        intent.putExtra("moduleUrl", moduleUrl);
        intent.putExtra("moduleId", moduleId);
        context.startActivity(intent);
    }

    /**
     * 跳转搜索页面
     */
    public static void gotoSearchActivity(Context context, boolean fromNewspaper, String moduleId) {
        // fromNewspaper travels as a boolean extra alongside the module id.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("extraFromNewspaper", fromNewspaper);
        intent.putExtra("extraModuleId", moduleId);
        context.startActivity(intent);
    }

    /**
     * Login-gated like the news article method. Only the exact string "special" as bodyType adds
     * special_id; for any other body type the special_id argument is ignored.
     */
    public static void gotoNewspaperSpecialArticleActivity(Context context, String bodyType, String resource_type, String newspaper_id, String special_id, String module_id) {
        if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            if (context instanceof BaseActivity)
                AppInfoManager.judgeLogin(((BaseActivity) context).getSupportFragmentManager(), context);
            else if (context instanceof FragmentActivity) {
                AppInfoManager.judgeLogin(((FragmentActivity) context).getSupportFragmentManager(), context);
            }
            return;
        }
        Intent intent = new Intent(context, ArticleReadDetailsActivity.class);
        intent.putExtra("newspaper_id", newspaper_id)
                .putExtra("resource_type", resource_type)
                .putExtra("bodyType", bodyType)
                .putExtra("module_id", module_id);
        if ("special".equals(bodyType)) {
            intent.putExtra("special_id", special_id);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转杂志
     */
    public static void gotoMagazineArticleActivity(Context mContext, String itemName, String itemId, int position, int subPosition) {
        // The only method here that accepts a null Context, returning without navigating. position
        // and subPosition are passed as int extras.
        if (mContext == null) return;
        Intent intent = new Intent(mContext, MagazineArticleActivity.class);
        intent.putExtra("itemName", itemName);
        intent.putExtra("itemId", itemId);
        intent.putExtra("position", position);
        intent.putExtra("subPosition", subPosition);
        mContext.startActivity(intent);
    }

    /**
     * Opens the contribution history with no login check, as does gotoDraftsActivity below.
     */
    public static void gotoContributeHistoryActivity(Context context) {
        context.startActivity(new Intent(context, ContributeHistoryActivity.class));
    }

    public static void gotoDraftsActivity(Context context) {
        context.startActivity(new Intent(context, DraftsActivity.class));
    }

    /**
     * 跳转投稿详情页
     */
    public static void gotoContributeDetailActivity(Context context, String listId, String contentFrom) {
        // listId and contentFrom are both passed as string extras, with no login check.
        Intent intent = new Intent(context, ContributeDetailActivity.class);
        intent.putExtra("listId", listId);
        intent.putExtra("contentFrom", contentFrom);
        context.startActivity(intent);
    }

    /**
     * 跳转投稿
     */
    public static void gotoContributeActivity(Context context, ArticleInfoBean contentBean) {
        // A null bean leaves out the contentBean extra entirely; a non-null one is attached under
        // that key.
        Intent intent = new Intent(context, ContributeActivity.class);
        if (contentBean != null)
            intent.putExtra("contentBean", contentBean);
        context.startActivity(intent);
    }

    /**
     * 跳转推送文章页
     */
    public static void gotoPushArticleDetailActivity(Context context, String publishId, String articleId) {
        // Login-gated; once past the gate, it carries the publish id and article id.
        if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            if (context instanceof BaseActivity)
                AppInfoManager.judgeLogin(((BaseActivity) context).getSupportFragmentManager(), context);
            else if (context instanceof FragmentActivity) {
                AppInfoManager.judgeLogin(((FragmentActivity) context).getSupportFragmentManager(), context);
            }
            return;
        }
        Intent intent = new Intent(context, PushArticleDetailActivity.class);
        intent.putExtra("publishId", publishId);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    /**
     * 跳转推送问卷页
     */
    public static void gotoPushQuestionDetailActivity(Context context, String publishId, String questionId) {
        // Login-gated like the push article page, but passes questionId instead of articleId.
        if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            if (context instanceof BaseActivity)
                AppInfoManager.judgeLogin(((BaseActivity) context).getSupportFragmentManager(), context);
            else if (context instanceof FragmentActivity) {
                AppInfoManager.judgeLogin(((FragmentActivity) context).getSupportFragmentManager(), context);
            }
            return;
        }
        Intent intent = new Intent(context, PushQuestionDetailActivity.class);
        intent.putExtra("publishId", publishId);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    public static void gotoWebActivity(Context context, String theWebUrl) {
        // Delegates with a null title, which the three-argument form treats as no title.
        gotoWebActivity(context, theWebUrl, null);
    }

    public static void gotoWebActivity(Context context, String theWebUrl, String title) {
        // An empty or null title leaves out theWebTitle, so only the URL extra is always present.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("theWebUrl", theWebUrl);
        if (!TextUtils.isEmpty(title))
            intent.putExtra("theWebTitle", title);
        context.startActivity(intent);
    }

    public static void gotoMagazineSingleActivity(Context context, String magazineName, MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean, String publishTime, String volume) {
        // The article bean is sent under the key "data"; the magazine name, publish time and
        // volume go as separate string extras.
        Intent intent = new Intent(context, MagazineArticleSingleActivity.class);
        intent.putExtra("data", articleInfoBean);
        intent.putExtra("magazineName", magazineName);
        intent.putExtra("publishTime", publishTime);
        intent.putExtra("volume", volume);
        context.startActivity(intent);
    }

    /**
     * 跳转广告位详情
     */
    public static void gotoAdBannerDetail(Context context, String bodyType, String resourceType, String moduleId, String classId, String target) {
        // A null or empty bodyType returns without doing anything.
        if (TextUtils.isEmpty(bodyType)) {
            return;
        }
        // Maps "1" through "5" onto 0 through 4; any other string keeps -1. Only 0, 2 and 3 have a
        // branch below, so bodyType "2", "5" or an unknown value ends with no navigation. For
        // example, "3" becomes 2 and opens the special article screen with target as newspaper_id,
        // while "4" becomes 3 and opens target in an outside browser.
        int adBannerType = -1;
        switch (bodyType) {
            case "1":
                adBannerType = 0;
                break;
            case "2":
                adBannerType = 1;
                break;
            case "3":
                adBannerType = 2;
                break;
            case "4":
                adBannerType = 3;
                break;
            case "5":
                adBannerType = 4;
                break;
        }
        // target 为文章ID、报纸ID或外部链接，视类型而定
        switch (adBannerType) {
            case 0:
                // target is passed as the article id, and the login gate of
                // gotoNewsArticleDetailActivity still applies.
                gotoNewsArticleDetailActivity(context, moduleId, classId, target);
                break;
            case 2:
                // The body type is fixed to "newspaper" and special_id is empty, so no special_id
                // extra is ever added for banners; this path is still login-gated.
                gotoNewspaperSpecialArticleActivity(context, "newspaper", resourceType, target, "", moduleId);
                break;
            case 3:
                // This branch has no login check, unlike the other two.
                FhfxUtil.openOutBrowser(context, target);
                break;
        }
    }

    public static void gotoSpecialListActivity(Context context, String specialId, String specialName) {
        // The two extras use different key styles, "ARG_SPECIAL_ID" and "extra_special_name", so
        // each must be read back under its exact spelling.
        Intent intent = new Intent(context, SpecialListActivity.class);
        intent.putExtra("ARG_SPECIAL_ID", specialId);
        intent.putExtra("extra_special_name", specialName);
        context.startActivity(intent);
    }
}
