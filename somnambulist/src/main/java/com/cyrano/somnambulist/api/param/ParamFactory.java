/*
 * Builds the request payloads for the app's backend calls from Param objects filled one field at a
 * time. Most builders return a signed map from magicBuild, which holds a timestamp, a nonce, a
 * signature over the API method name, a fixed app key and the Param serialized to JSON. The others
 * return either the bare JSON string or the Param itself, stamped with a fixed app key and
 * identify key by the build overloads or by inline setters. Shared starting fields come from
 * baseParams or magicNewspaperBaseParams, while user tokens, user ids and module ids are read from
 * AppInfoManager at call time. The last method turns form fields and image files into a map of
 * OkHttp multipart bodies.
 */
package com.cyrano.somnambulist.api.param;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no instance state: every builder starts from a new Param, so calls don't affect one
 * another. The one shared object is the GSON instance, and Gson instances are documented as
 * thread-safe, so builders can be called from any thread.
 */
public class ParamFactory {

    /**
     * Platform code written into the platform field by baseParams, magicNewspaperBaseParams and
     * many of the JSON-string builders; some builders write the literal "1" directly, and
     * getReadSelectPushSelectParam replaces it with "2".
     */
    private static final String PLATFORM = "1";
    private final static Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Cover format passed to setCover_format by most signed builders;
     * getMagazineOrigionImageListParam is the one builder here that takes the format from its
     * caller instead.
     */
    private static final String COVERT_FORMAT_DEFAULT = "s";

    /**
     * Starting Param for the newspaper endpoints: platform, use_https and the newspaper module id.
     * It sets no version_id and no token, so each newspaper builder sets the token field itself,
     * some from getUserId and some from getUserToken.
     */
    private static Param magicNewspaperBaseParams() {
        Param param = new Param();
        param.setPlatform(PLATFORM);
        param.setUse_https("1");
        param.setModule_id(AppInfoManager.getNewspaperModuleId());
        return param;
    }


    /**
     * Starting Param for most signed requests. The token is copied from AppInfoManager only when
     * it is non-empty; otherwise the field stays null and Gson drops it, so a logged-out request
     * carries no token key at all. Builders that call setToken afterwards replace whatever was put
     * here.
     */
    private static Param baseParams() {
        Param param = new Param();
        param.setPlatform(PLATFORM);
        param.setVersion_id("1");
        param.setUse_https("1");
        if (!TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            param.setToken(AppInfoManager.getUserToken());
        }
        return param;
    }

    // Wraps the API method and its JSON payload with timestamp, nonce and signature.
    public static Map<String, String> magicBuild(String method, String paraJson) {
        // ArrayMap keeps these five small entries in compact arrays. Its iteration order follows
        // key hash codes, not insertion order, so the order of the put calls below is not the
        // order a caller sees when iterating the map.
        Map<String, String> params = new ArrayMap<>();

        // Milliseconds since the epoch as a decimal string, thirteen digits for current clock
        // values. It is read once so the exact value that feeds the signature is also the value
        // stored under ts.
        String ts = System.currentTimeMillis() + "";
        // A fresh 32-character random string from FhfxUtil on every call, so requests built within
        // the same millisecond still carry separate nonce values.
        String nonceStr = FhfxUtil.getRandomString(32);
        // The signature is computed from the method name, the nonce and the timestamp only;
        // paraJson is not an input to this call, so a change to the payload does not change sign.
        // ts and nonceStr must exist before this line because both feed it.
        String signStr = FhfxUtil.createSign(method, nonceStr, ts);

        params.put("ts", ts);
        params.put("nonce", nonceStr);
        params.put("sign", signStr);
        params.put("app_key", "YOUR_APP_KEY");
        // The API method name is not a key of this map; it reaches the request only through sign.
        // The whole Param travels as one JSON string under param.
        params.put("param", paraJson);

        return params;
    }

    public static Map<String, String> getAlertInfo(String token) {
        Param param = baseParams();
        // The explicit token argument overwrites any token baseParams copied from AppInfoManager,
        // so the request uses the caller's token even when it differs from the stored one or the
        // stored one is empty.
        param.setToken(token);
        return magicBuild("module.get.reminder.alert", GSON.toJson(param));
    }

    public static Map<String, String> getModuleAppVersion(String versionNum) {
        Param param = baseParams();
        // versionNum goes into version_num, a field separate from the version_id of "1" that
        // baseParams already set.
        param.setVersion_num(versionNum);
        return magicBuild("module.app.version.get", GSON.toJson(param));
    }

    /**
     * Bare JSON for the ad endpoint rather than a signed map: the fixed app key and identify key
     * are inline, together with the ad position id and use_article "1", and there is no platform,
     * token, ts or sign.
     */
    public static String getAd(String adPositionId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setAd_position_id(adPositionId);
        param.setUse_article("1");
        return GSON.toJson(param);
    }

    public static Map<String, String> accountPasswordParam(String accountNumber, String password) {
        Param param = baseParams();
        param.setUser_name(accountNumber);
        // FhfxUtil.getMD5 hashes the password to bytes, which are Base64-encoded; Base64.DEFAULT
        // adds a trailing newline (and one every 76 characters), and the replace strips them. For
        // a 16-byte digest the result is 24 characters ending in "==".
        String passwordBase64 = Base64.encodeToString(FhfxUtil.getMD5(password), Base64.DEFAULT).replace("\n", "");
        param.setPassword(passwordBase64);
        // login_type "2" marks this account-and-password login; doMsmLoginParam sends "1" to the
        // same member.user.login method, so the login type is the only field that tells the two
        // apart besides sms_code.
        param.setLogin_type("2");
        return magicBuild("member.user.login", GSON.toJson(param));
    }

    public static Map<String, String> doMsmLoginParam(String phoneNumber, String smsCode, String password) {
        Param param = baseParams();
        param.setUser_name(phoneNumber);
        // The password is optional here: for null or an empty string the field stays null and is
        // omitted, so an SMS-only login sends just user_name, sms_code, login_type and the
        // baseParams fields.
        if (!TextUtils.isEmpty(password)) {
            // Same MD5-then-Base64 encoding with newlines removed as accountPasswordParam, so both
            // login paths send the same string for the same password.
            param.setPassword(Base64.encodeToString(FhfxUtil.getMD5(password), Base64.DEFAULT).replace("\n", ""));
        }
        param.setSms_code(smsCode);
        param.setLogin_type("1");
        return magicBuild("member.user.login", GSON.toJson(param));
    }

    /**
     * Signed configuration request carrying only the baseParams fields and the default cover
     * format; it takes no arguments, so its payload changes only with the stored token.
     */
    public static Map<String, String> getAppConfig() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        return magicBuild("module.config.get", GSON.toJson(param));
    }

    public static Map<String, String> getOpenAppAd(int left_time) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        // The int is sent as its decimal string, so a left_time of 3 becomes display_standard "3"
        // and a negative value keeps its minus sign.
        param.setDisplay_standard(Integer.toString(left_time));
        return magicBuild("module.get.app.ad", GSON.toJson(param));
    }

    /**
     * Bare JSON with the phone number and the fixed keys; unlike checkAndGetSmsCode it is not
     * wrapped by magicBuild, so it carries no ts, nonce, sign, platform or token.
     */
    public static String getCheckPhoneNumParams(String phoneNumber) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setMobile_num(phoneNumber);
        return GSON.toJson(param);
    }

    public static Map<String, String> checkAndGetSmsCode(String phoneNumber, String operation) {
        Param param = baseParams();
        // operation is sent as user_type alongside the mobile number; the method name
        // member.get.sms.code stays the same for every operation value.
        param.setUser_type(operation);
        param.setMobile_num(phoneNumber);
        return magicBuild("member.get.sms.code", GSON.toJson(param));
    }

    /**
     * Bare JSON variant of the SMS request with app_type "1" and platform "1" set inline and no
     * token.
     */
    public static String getSmsCodeParams(String phoneNumber) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setMobile_num(phoneNumber);
        param.setApp_type("1");
        param.setPlatform("1");
        return GSON.toJson(param);
    }

    public static Map<String, String> getResetPasswordParams(String phoneNumber, String smsCode, String password) {
        Param param = baseParams();
        param.setMobile_num(phoneNumber);
        param.setSms_code(smsCode);
        // Encoded once and written to both fields, so first_password and second_password are
        // always identical in this payload; any check that two typed passwords match has to happen
        // before this call.
        String encryptionPassword = Base64.encodeToString(FhfxUtil.getMD5(password), Base64.DEFAULT).replace("\n", "");
        param.setFirst_password(encryptionPassword);
        param.setSecond_password(encryptionPassword);
        return magicBuild("member.user.find.password", GSON.toJson(param));
    }

    /**
     * Bare JSON with resource_id fixed at 38796, use_magazine_info "1" and the platform, plus the
     * fixed keys.
     */
    public static String getNewsPaperNewParam(String year) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setResource_id("38796");
        param.setUse_magazine_info("1");
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    public static Map<String, String> getMagicNewsPaperNewParam(String itemId) {
        Param param = magicNewspaperBaseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        // The token field is filled from getUserId here, as in the other newspaper list builders,
        // rather than from getUserToken.
        param.setToken(AppInfoManager.getUserId());
        // Exactly one of resource_id and item_id is set: a null or empty itemId selects the fixed
        // resource id 38796, and any other value is sent as item_id while resource_id stays
        // absent.
        if (TextUtils.isEmpty(itemId)) {
            param.setResource_id("38796");
        } else {
            param.setItem_id(itemId);
        }
        return magicBuild("newspaper.item.page.list", GSON.toJson(param));
    }

    /**
     * Starts from the newspaper base, so this bare JSON also carries use_https and the newspaper
     * module id, then adds the fixed keys, use_magazine_info "1" and item_id. platform is written
     * again with the same PLATFORM value.
     */
    public static String getNewsPaperParam(String year, String itemId) {
        Param param = magicNewspaperBaseParams();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setUse_magazine_info("1");
        param.setItem_id(itemId);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * Bare JSON identifying a layout page by page_id and item_id, with the fixed keys and
     * platform.
     */
    public static String getLayoutListInfo(String resourceId, String itemId, String pageId) {
        Param param = new Param();
        param.setPage_id(pageId);
        param.setItem_id(itemId);
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    public static Map<String, String> getCatalogList(String itemId) {
        Param param = magicNewspaperBaseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        // Unlike getMagicNewsPaperNewParam, item_id is set on both paths: an empty itemId sends
        // resource_id 38796 together with item_id "", while a null itemId sends resource_id alone
        // because Gson drops the null item_id.
        if (TextUtils.isEmpty(itemId)) {
            param.setResource_id("38796");
        }
        param.setItem_id(itemId);
        return magicBuild("newspaper.item.article.catalog.get", GSON.toJson(param));
    }

    /**
     * Bare JSON article list with no page limit: resource_id is fixed at 38796 and item_id at "0",
     * while the argument is written to the token field.
     */
    public static String getNewspaperArticleList(String itemId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setResource_id("38796");
        param.setUse_magazine_info("1");
        param.setNo_page_limit("1");
        param.setItem_id("0");
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        return GSON.toJson(param);
    }

    /**
     * Same shape as getNewspaperArticleList except that resource_id is fixed at "0" and item_id
     * comes from rid; itemId again goes to the token field.
     */
    public static String getNewspaperArticleListByItemId(String itemId, String rid) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setResource_id("0");
        param.setUse_magazine_info("1");
        param.setNo_page_limit("1");
        param.setItem_id(rid);
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        return GSON.toJson(param);
    }

    /**
     * Bare JSON history list under resource 38796 with the caller's page_limit, the fixed keys and
     * the platform.
     */
    public static String getNewsHistoryParam(String pageNum, String pageLimit, String year) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setResource_id("38796");
        param.setPage_num(year);
        param.setPage_limit(pageLimit);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * Signed history list for resource 38796 with the caller's page number and size and no date
     * filter; the signed getSearchHisItemParams overload sends the same method name with
     * item_year, item_month and item_date added.
     */
    public static Map<String, String> getMagicSearchTimeParams(String pageNum, String pageLimit) {
        Param param = magicNewspaperBaseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        param.setResource_id("38796");
        param.setPage_num(pageNum);
        param.setPage_limit(pageLimit);
        return magicBuild("newspaper.history.resource.get", GSON.toJson(param));
    }

    /**
     * Bare JSON history query narrowed by a hyphen-separated time string. The fixed keys, resource
     * 38796, paging and platform are set first, then the split below adds up to three item fields.
     */
    public static String getSearchHisItemParams(String itemTime, String pageNum, String pageLimit, String year) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setResource_id("38796");
        param.setPage_num(year);
        param.setPage_limit(pageLimit);
        param.setPlatform(PLATFORM);
        // itemTime is "year", "year-month" or "year-month-date"
        String[] itemTimes = itemTime.split("-");
        // One part sets only item_year, two add item_month and three add item_date. Four or more
        // parts match no case, so none of the item fields is sent. For example "A-B" splits into
        // [A, B] and sets item_year A and item_month B.
        switch (itemTimes.length) {
            case 1:
                param.setItem_year(itemTimes[0]);
                break;
            case 2:
                param.setItem_year(itemTimes[0]);
                param.setItem_month(itemTimes[1]);
                break;
            case 3:
                param.setItem_year(itemTimes[0]);
                param.setItem_month(itemTimes[1]);
                param.setItem_date(itemTimes[2]);
                break;
        }
        return GSON.toJson(param);
    }

    /**
     * Signed counterpart of the bare overload above. The argument order differs, with pageLimit
     * before pageNum, so passing them in the other overload's order silently swaps page number and
     * page size; the two overloads are told apart only by their parameter count.
     */
    public static Map<String, String> getSearchHisItemParams(String itemTime, String pageLimit, String pageNum) {
        Param param = magicNewspaperBaseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        param.setResource_id("38796");
        param.setPage_num(pageNum);
        param.setPage_limit(pageLimit);
        // itemTime is "year", "year-month" or "year-month-date"
        String[] itemTimes = itemTime.split("-");
        // Same part-count rule as the bare overload: one to three parts fill item_year, item_month
        // and item_date in order, and any other count leaves all three out of the signed payload.
        switch (itemTimes.length) {
            case 1:
                param.setItem_year(itemTimes[0]);
                break;
            case 2:
                param.setItem_year(itemTimes[0]);
                param.setItem_month(itemTimes[1]);
                break;
            case 3:
                param.setItem_year(itemTimes[0]);
                param.setItem_month(itemTimes[1]);
                param.setItem_date(itemTimes[2]);
                break;
        }
        return magicBuild("newspaper.history.resource.get", GSON.toJson(param));
    }


    /**
     * Signed request for the selectable history list of resource 38796; it takes no arguments, so
     * it carries no paging or date fields, and the token is the user id.
     */
    public static Map<String, String> getSearchTimeParams() {
        Param param = magicNewspaperBaseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        param.setResource_id("38796");
        return magicBuild("newspaper.select.history.list", GSON.toJson(param));
    }

    public static Map<String, String> getSpecialListParams(int pageNum) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        // Sets the token unconditionally, unlike baseParams: a null token is still dropped by
        // Gson, but an empty string is sent as token "".
        param.setToken(AppInfoManager.getUserToken());
        param.setPage_num(String.valueOf(pageNum));
        // Page size is fixed at 10; pageNum is sent as its decimal string and the module id comes
        // from getSpecialModuleId.
        param.setPage_limit("10");
        param.setModule_id(AppInfoManager.getSpecialModuleId());
        return magicBuild("special.class.get", GSON.toJson(param));
    }

    /**
     * Signed page of articles in one special class, 10 per page; classId is sent as special_id
     * under the special module id.
     */
    public static Map<String, String> getSpecialArticleListParams(String classId, int pageNum) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(AppInfoManager.getSpecialModuleId());
        param.setPage_limit("10");
        param.setSpecial_id(classId);
        param.setPage_num(String.valueOf(pageNum));
        return magicBuild("special.class.article.list", GSON.toJson(param));
    }


    /**
     * Bare JSON for a bulk article download: no_page_limit "1" is sent together with the caller's
     * page_num and page_limit, and resourceId and itemId come from the caller instead of the fixed
     * values used by the other newspaper builders.
     */
    public static String downloadAllNewspaperArticleParam(String resourceId, String itemId, String pageNum, String pageLimit) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setResource_id(resourceId);
        param.setUse_magazine_info("1");
        param.setItem_id(itemId);
        param.setNo_page_limit("1");
        param.setPage_num(pageNum);
        param.setPage_limit(pageLimit);
        return GSON.toJson(param);
    }

    /**
     * Bare JSON article-details request; pageId goes to article_id and itemId to the token field.
     */
    public static String getNewsDetailsParamApi(String itemId, String pageId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setArticle_id(pageId);
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        return GSON.toJson(param);
    }

    /**
     * Signed newspaper article detail. It uses the stored user token, where the newspaper list
     * builders above use the user id, together with the article id and the fixed resource 38796;
     * module_id is written again with the same newspaper module id the base already set.
     */
    public static Map<String, String> getMagicNewsDetailsParam(String articleId) {
        Param param = magicNewspaperBaseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setArticle_id(articleId);
        param.setModule_id(AppInfoManager.getNewspaperModuleId());
        param.setResource_id("38796");
        return magicBuild("newspaper.item.article.info.get", GSON.toJson(param));
    }

    /**
     * Signed special-article detail that identifies the article by special_id and article_id
     * together, under the special module id.
     */
    public static Map<String, String> getSpecialArticleInfoParam(String specialId, String articleId) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(AppInfoManager.getSpecialModuleId());
        param.setSpecial_id(specialId);
        param.setArticle_id(articleId);
        return magicBuild("special.article.detail.info", GSON.toJson(param));
    }


    /**
     * Same fields as getNewsDetailsParamApi plus article_type taken from metricId.
     */
    public static String getScanDetailsInfo(String itemId, String pageId, String metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setArticle_id(pageId);
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        param.setArticle_type(metricId);
        return GSON.toJson(param);
    }

    /**
     * Signed comment list, 10 per page. The module id comes from the caller rather than
     * AppInfoManager, and resourceType is sent as resource_type.
     */
    public static Map<String, String> getNewspaperArticleCommentList(String articleId, String resourceType, int pageNum, String moduleId) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setArticle_id(articleId);
        param.setResource_type(resourceType);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit("10");
        param.setModule_id(moduleId);
        return magicBuild("module.article.comment.list", GSON.toJson(param));
    }

    /**
     * Signed comment operation. Arguments map as itemId to token, pageId to article_id, metricId
     * to module_id, magazineId to resource_type, action to operate_type, context to content and
     * commentId to comment_id. Any argument passed as null is left out of the JSON.
     */
    public static Map<String, String> doNewspaperArticleUserComment(String itemId, String pageId, String metricId, String magazineId, String action, String context
            , String commentId) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setArticle_id(pageId);
        param.setModule_id(metricId);
        param.setResource_type(magazineId);
        param.setOperate_type(action);
        param.setContent(context);
        param.setComment_id(commentId);
        param.setToken(itemId);
        return magicBuild("member.user.comment.operate", GSON.toJson(param));
    }


    /**
     * Bare JSON comment action; articleType goes to articleclass_type and actionType to
     * action_type, alongside the fixed keys, platform, token, article id and content.
     */
    public static String doNewsArticleUserComment(String token, String articleId, String articleType, String actionType, String content, String commentId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform(PLATFORM);
        param.setAction_type(actionType);
        // comment_id is set only for a non-empty commentId, so an empty string is dropped just
        // like null, whereas the other fields are sent even when they are empty strings.
        if (!TextUtils.isEmpty(commentId)) {
            param.setComment_id(commentId);
        }
        param.setArticle_id(articleId);
        param.setArticleclass_type(articleType);
        param.setContent(content);
        param.setToken(token);
        return GSON.toJson(param);
    }

    /**
     * Bare JSON read-support request; pageId goes to article_id, metricId to articleclass_type and
     * itemId to the token field.
     */
    public static String getArticleReadSupport(String itemId, String pageId, String metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        param.setArticle_id(pageId);
        param.setArticleclass_type(metricId);
        // page_id is set to an empty string rather than left null, so the key is present in the
        // JSON with value "".
        param.setPage_id("");
        return GSON.toJson(param);
    }

    /**
     * Bare JSON support request on a resource: pageId goes to resource_id and metricId to
     * operate_type, with support_type and support_level both fixed at "1".
     */
    public static String getNewspaperReadSupport(String itemId, String pageId, String metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        param.setResource_id(pageId);
        param.setOperate_type(metricId);
        param.setSupport_type("1");
        param.setSupport_level("1");
        return GSON.toJson(param);
    }

    /**
     * about is written to both articleclass_type and support_type, so in this four-argument
     * variant the two fields always carry the same value.
     */
    public static String getNewsReadSupport(String itemId, String pageId, String about, String metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        param.setResource_id(pageId);
        param.setArticleclass_type(about);
        param.setOperate_type(metricId);
        param.setSupport_type(about);
        param.setSupport_level("1");
        return GSON.toJson(param);
    }

    /**
     * Builds the same fields as the five-argument getNewsReadSupport, so both yield identical JSON
     * for identical arguments; support_type comes from magazineId here, not from about.
     */
    public static String geScanReadSupport(String itemId, String pageId, String about, String metricId, String magazineId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        param.setResource_id(pageId);
        param.setArticleclass_type(about);
        param.setOperate_type(metricId);
        param.setSupport_type(magazineId);
        param.setSupport_level("1");
        return GSON.toJson(param);
    }

    /**
     * Five-argument overload: unlike the four-argument one, support_type is taken from magazineId,
     * leaving about only in articleclass_type.
     */
    public static String getNewsReadSupport(String itemId, String pageId, String about, String metricId, String magazineId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        param.setResource_id(pageId);
        param.setArticleclass_type(about);
        param.setOperate_type(metricId);
        param.setSupport_type(magazineId);
        param.setSupport_level("1");
        return GSON.toJson(param);
    }

    /**
     * Signed collect operation: itemId is sent as article_id, along with the caller's module id,
     * resource type and operate type and the stored user token.
     */
    public static Map<String, String> getNewspaperArticleCollect(String moduleId, String itemId, String resourceType, String operateType) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(moduleId);
        param.setResource_type(resourceType);
        param.setOperate_type(operateType);
        param.setArticle_id(itemId);
        return magicBuild("member.user.collect.operate", GSON.toJson(param));
    }

    /**
     * Bare JSON collect action; pageId goes to article_id, type to articleclass_type, action_type
     * to action_type and itemId to the token field.
     */
    public static String getNewsArticleCollect(String itemId, String pageId, String type, String action_type) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        param.setArticle_id(pageId);
        param.setArticleclass_type(type);
        param.setAction_type(action_type);
        return GSON.toJson(param);
    }

    /**
     * Same fields as getNewsArticleCollect with articleclass_type fixed at "5" instead of taken
     * from an argument.
     */
    public static String getMagazineArticleCollect(String itemId, String pageId, String action_type) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform(PLATFORM);
        param.setToken(itemId);
        param.setArticle_id(pageId);
        param.setArticleclass_type("5");
        param.setAction_type(action_type);
        return GSON.toJson(param);
    }

    /**
     * Common start for the Param-returning builders and many bare JSON builders: only the fixed
     * app key and identify key, with no platform, version_id, use_https or token.
     */
    private static Param build() {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        return param;
    }

    /**
     * The boolean selects this overload; the Param it returns has the same two fixed keys as
     * build().
     */
    private static Param build(boolean b) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        return param;
    }

    /**
     * Adds paging to the fixed keys, converting the ints by string concatenation, so 2 and 20
     * become "2" and "20".
     */
    private static Param build(int pageNum, int pageLimit) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPage_num(pageNum + "");
        param.setPage_limit(pageLimit + "");
        return param;
    }

    /**
     * Returns the same fields as build(int, int) for the same numbers; the boolean only picks the
     * overload.
     */
    private static Param build(boolean b, int pageNum, int pageLimit) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPage_num(pageNum + "");
        param.setPage_limit(pageLimit + "");
        return param;
    }

    /**
     * String-paging variant: the strings are copied as given, so a null pageNum or pageLimit is
     * simply omitted from the JSON.
     */
    private static Param build(String pageNum, String pageLimit) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPage_num(pageNum);
        param.setPage_limit(pageLimit);
        return param;
    }

    /**
     * Signed audio class list under the read module, with the user id in the token field and no
     * paging.
     */
    public static Map<String, String> getAudioClassListParam() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id(AppInfoManager.getReadModuleId());
        return magicBuild("audio.class.get", GSON.toJson(param));
    }

    /**
     * Returns the Param itself rather than JSON or a signed map. column_id is fixed at 481,
     * display_position at "2" and has_article at "1", with paging from build(int, int) and the
     * user id as token.
     */
    public static Param getHotListenListParam(int pageNum, int pageLimit) {
        Param param = build(pageNum, pageLimit);
        param.setColumn_id("481");
        param.setDisplay_position("2");
        param.setHas_article("1");
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Same fields as getHotListenListParam except that the column id and the paging strings come
     * from the caller.
     */
    public static Param getMagazinePushListParam(String columnId, String page_num, String page_limit) {
        Param param = build(page_num, page_limit);
        param.setColumn_id(columnId);
        param.setDisplay_position("2");
        param.setHas_article("1");
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Signed audio item list for one class with use_subitem_num "1"; the page ints become decimal
     * strings and the user id fills the token field.
     */
    public static Map<String, String> getListenClassItemListParam(String classId, int pageNum, int pageLimit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setClass_id(classId);
        param.setUse_subitem_num("1");
        param.setPage_num(pageNum + "");
        param.setPage_limit(pageLimit + "");
        return magicBuild("audio.class.item.list", GSON.toJson(param));
    }

    /**
     * Signed magazine item list for a class with use_article "1", the read module id and the user
     * id in token.
     */
    public static Map<String, String> getMagazineClassItemsParam(String classId, int pageNum, int pageLimit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setClass_id(classId);
        param.setUse_article("1");
        param.setToken(AppInfoManager.getUserId());
        param.setPage_limit(pageLimit + "");
        param.setPage_num(pageNum + "");
        return magicBuild("magazine.class.item.list", GSON.toJson(param));
    }


    /**
     * Signed magazine class list under the read module, with no paging.
     */
    public static Map<String, String> getMagazineClassParam() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setToken(AppInfoManager.getUserId());
        return magicBuild("magazine.class.get", GSON.toJson(param));
    }

    /**
     * Returns the plain build() Param carrying only the two fixed keys.
     */
    public static Param getListenClassList() {
        Param param = build();
        return param;
    }

    /**
     * Signed paged chapter list for an audio item; id is converted by concatenation, so 7 becomes
     * item_id "7".
     */
    public static Map<String, String> getListenChpaterList(int id, int pageNum, int pageLimit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setPage_num(pageNum + "");
        param.setPage_limit(pageLimit + "");
        param.setItem_id(id + "");
        return magicBuild("audio.item.chapter.list", GSON.toJson(param));
    }

    /**
     * Same method name and fields as getListenChpaterList plus no_page_limit "1"; page_num and
     * page_limit are still sent alongside it.
     */
    public static Map<String, String> getListenAllChapterList(int id, int pageNum, int pageLimit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setPage_num(pageNum + "");
        param.setPage_limit(pageLimit + "");
        param.setItem_id(id + "");
        param.setNo_page_limit("1");
        return magicBuild("audio.item.chapter.list", GSON.toJson(param));
    }

    /**
     * Signed audio list for a magazine item, with id as a decimal string in item_id. No setToken
     * call follows, so the token is whatever baseParams copied, if any.
     */
    public static Map<String, String> getMagazineAudioList(int id, int pageNum, int pageLimit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setItem_id(id + "");
        return magicBuild("magazine.article.audio.list", GSON.toJson(param));
    }

    /**
     * Signed magazine item info with use_pdf_path "1", the item id and the user id in token.
     */
    public static Map<String, String> getMagaizneInfo(String id) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setItem_id(id);
        param.setUse_pdf_path("1");
        param.setToken(AppInfoManager.getUserId());
        return magicBuild("magazine.item.info.get", GSON.toJson(param));
    }

    /**
     * Param with item_id, use_magazine_info "1", no_page_limit "1" and the user id, on top of the
     * fixed keys.
     */
    public static Param getMagazineArticlesListparamInfo(String itemId) {
        Param param = build();
        param.setItem_id(itemId);
        param.setUse_magazine_info("1");
        param.setNo_page_limit("1");
        param.setToken(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Paging from build(int, int) plus no_page_limit "1", the magazine id and the user id.
     */
    public static Param getMagazineHistoryItemsParam(String magazineId, int pageNum, int pageLimit) {
        Param param = build(pageNum, pageLimit);
        param.setMagazine_id(magazineId);
        param.setNo_page_limit("1");
        param.setToken(AppInfoManager.getUserId());
        return param;
    }

    /**
     * magazineId is sent twice, once as magazine_id and once as resource_id, with use_article "1"
     * under the read module.
     */
    public static Map<String, String> getMagazineHistoryItemsYearParam(String magazineId) {
        Param param = baseParams();
        param.setMagazine_id(magazineId);
        param.setUse_article("1");
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setResource_id(magazineId);
        return magicBuild("magazine.past.issue.list", GSON.toJson(param));

    }

    /**
     * Param for a magazine catalog: item id, platform "1" and the user id in token on top of the
     * fixed keys.
     */
    public static Param getMagazineArticleCatelogParam(String itemId) {
        Param param = build();
        param.setItem_id(itemId);
        param.setPlatform("1");
        param.setToken(AppInfoManager.getUserId());
        return param;
    }

    public static Map<String, String> getMagazineArticleListParam(String itemId) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setItem_id(itemId);
        param.setPlatform("1");
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id(AppInfoManager.getReadModuleId());
        // Logs the Param at error level through LogUtils on every call, before it is signed; the
        // text is whatever Param.toString produces.
        LogUtils.e(param.toString());
        return magicBuild("magazine.article.list.get", GSON.toJson(param));
    }

    /**
     * The cover format comes from the caller instead of the default, use_page_limit "0" is sent,
     * and there is no token beyond what baseParams copied.
     */
    public static Map<String, String> getMagazineOrigionImageListParam(String magazineId, String format) {
        Param param = baseParams();
        param.setItem_id(magazineId);
        param.setCover_format(format);
        param.setUse_page_limit("0");
        param.setModule_id(AppInfoManager.getReadModuleId());
        return magicBuild("magazine.thumb.image.list", GSON.toJson(param));
    }

    public static Map<String, String> getReadSelectPushSelectParam() {
        Param param = baseParams();
        param.setModule_id(AppInfoManager.getReadModuleId());
        // Overrides the platform "1" set by baseParams with "2", so this line must stay after the
        // baseParams call or the override is lost.
        param.setPlatform("2");
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        return magicBuild("module.selected.list", GSON.toJson(param));
    }

    /**
     * Signed list of resources in one selected column, with int paging converted by concatenation
     * and the user id in token.
     */
    public static Map<String, String> getReadSelectMorePushListParam(String columnId, int page_num, int page_limit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setColumn_id(columnId);
        param.setToken(AppInfoManager.getUserId());
        param.setPage_num(page_num + "");
        param.setPage_limit(page_limit + "");
        return magicBuild("module.selected.get.resource.list", GSON.toJson(param));
    }

    /**
     * Signed system-message list carrying only paging and the baseParams fields, including the
     * stored token when it is non-empty.
     */
    public static Map<String, String> getPersonMessageListParam(int pageNum, int page_limit) {
        Param param = baseParams();
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(page_limit));
        return magicBuild("module.system.message.list", GSON.toJson(param));
    }

    /**
     * Param for an ad position with the user id in the token field.
     */
    public static Param getAdListParam(String adPositionId) {
        Param param = build();
        param.setAd_position_id(adPositionId);
        param.setToken(AppInfoManager.getUserId());
        return param;
    }

    public static Map<String, String> getMagazineFragmentImageListParams(String itemId, String pageNum) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setItem_id(itemId);
        // Page size is fixed at 1 and pageNum is written to both page_number and page_num, so each
        // call asks for the single piece on that page.
        param.setPage_limit("1");
        param.setPage_number(pageNum);
        param.setPage_num(pageNum);
        param.setToken(AppInfoManager.getUserId());
        return magicBuild("magazine.original.pieces.get", GSON.toJson(param));
    }

    /**
     * Signed list with only the baseParams fields and the default cover format; it takes no
     * arguments.
     */
    public static Map<String, String> getAgeGroupListParams() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        return magicBuild("member.user.group.list", GSON.toJson(param));
    }

    /**
     * Signed list with only the baseParams fields and the default cover format; it takes no
     * arguments.
     */
    public static Map<String, String> getJobListParams() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        return magicBuild("member.user.job.list", GSON.toJson(param));
    }

    /**
     * Signed profile update: userNickName goes to nick_name, userGender to user_sex, userAgeStage
     * to group_id and userMarriage to job_id; null arguments are omitted.
     */
    public static Map<String, String> getChangeInfoParams(String userNickName, String userGender, String userAgeStage, String userMarriage) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setNick_name(userNickName);
        param.setUser_sex(userGender);
        param.setGroup_id(userAgeStage);
        param.setJob_id(userMarriage);
        return magicBuild("member.user.modify.info", GSON.toJson(param));
    }

    /**
     * Bare JSON with the fixed keys from build(true), platform "1" and the caller's token and nick
     * name.
     */
    public static String changeNickNameParams(String token, String userNickName) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        param.setNick_name(userNickName);
        return GSON.toJson(param);
    }

    public static String changeSexParams(String token, String userSex) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        // Only the exact string "女" maps to "0"; any other value, including null or an empty
        // string, maps to "1", because equals is called on the literal and returns false for null.
        param.setSex("女".equals(userSex) ? "0" : "1");
        return GSON.toJson(param);
    }

    /**
     * Sends both the job id and its display name, as job_id and job_name.
     */
    public static String changeJobParams(String token, String userWork, String userWorkId) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        param.setJob_id(userWorkId);
        param.setJob_name(userWork);
        return GSON.toJson(param);

    }

    /**
     * selectAge is sent as user_tag.
     */
    public static String changeAgeGroupParams(String token, String selectAge) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        param.setUser_tag(selectAge);
        return GSON.toJson(param);
    }

    /**
     * Bare JSON with only the fixed keys, platform and the caller's token.
     */
    public static String getAddressListParams(String token) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        return GSON.toJson(param);
    }

    /**
     * Arguments map as id to operate_id, name to consignee, mProvince to province and postcode to
     * code; the others keep their names. Null arguments are dropped from the JSON.
     */
    public static String saveAddressParams(String token, String id, String name, String phone, String mProvince, String city,
                                           String area, String address, String postcode) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        param.setOperate_id(id);
        param.setConsignee(name);
        param.setPhone(phone);
        param.setProvince(mProvince);
        param.setCity(city);
        param.setArea(area);
        param.setAddress(address);
        param.setCode(postcode);
        return GSON.toJson(param);
    }

    /**
     * Sends addr_id with operate_type "2"; setDefaultAddressParams sends the same fields with
     * operate_type "1".
     */
    public static String deleteAddressParams(String token, String delete_address_id) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        param.setAddr_id(delete_address_id);
        param.setOperate_type("2");
        return GSON.toJson(param);
    }

    public static String setDefaultAddressParams(String token, String set_default_address_id) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        param.setAddr_id(set_default_address_id);
        param.setOperate_type("1");
        return GSON.toJson(param);
    }

    /**
     * Signed activation request; the code goes into the code field with the default cover format.
     */
    public static Map<String, String> activationByCodeParams(String code) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setCode(code);
        return magicBuild("member.user.active.code", GSON.toJson(param));
    }

    /**
     * Bare JSON with the caller's token and message_id.
     */
    public static String getReadMessageParams(String token, String messageId) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        param.setMessage_id(messageId);
        return GSON.toJson(param);
    }

    /**
     * Bare JSON identity submission: province, city, area and street go to birthprovince,
     * birthcity, birthzone and birthstreet, and company goes to corporation, beside real_name,
     * department and job_name.
     */
    public static String getSubmitAuthenticationParams(String token, String realName, String sex, String province, String city, String area, String street
            , String company, String department, String jobName) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        param.setReal_name(realName);
        param.setMobile(sex);
        param.setBirthprovince(province);
        param.setBirthcity(city);
        param.setBirthzone(area);
        param.setBirthstreet(street);
        param.setCorporation(company);
        param.setDepartment(department);
        param.setJob_name(jobName);
        return GSON.toJson(param);
    }

    /**
     * Bare JSON with only the fixed keys, platform and the caller's token.
     */
    public static String getAuthenticationInfoParams(String token) {
        Param param = build(true);
        param.setPlatform("1");
        param.setToken(token);
        return GSON.toJson(param);
    }

    /**
     * Signed collect list that uses the caller's token instead of the stored one, with the ints
     * converted by String.valueOf.
     */
    public static Map<String, String> getCollectDataParams(String token, int pageNum, int pageLimit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(token);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return magicBuild("member.user.collect.list", GSON.toJson(param));
    }

    /**
     * Signed personal comment list with the caller's token and int paging.
     */
    public static Map<String, String> getPersonCommentListParam(String token, int pageNum, int pageLimit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(token);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return magicBuild("member.user.comment.list", GSON.toJson(param));
    }

    /**
     * articleId is sent as resource_id and pageId as article_id, under the read module with the
     * stored user token.
     */
    public static Map<String, String> getMagazineArticleInfo(String articleId, String pageId) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setResource_id(articleId);
        param.setArticle_id(pageId);
        return magicBuild("magazine.article.info.get", GSON.toJson(param));
    }

    /**
     * Signed hot-search list with the stored user token and no other fields beyond baseParams.
     */
    public static Map<String, String> getSearchHotRecommendParams() {
        Param param = baseParams();
        param.setToken(AppInfoManager.getUserToken());
        return magicBuild("module.get.hot.list", GSON.toJson(param));
    }

    /**
     * Signed search over audio items under the read module; the keywords, token and paging come
     * from the caller.
     */
    public static Map<String, String> getSearchParams(String token, String keyWord, int pageNum, int pageLimit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(token);
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        param.setKeywords(keyWord);
        return magicBuild("audio.item.search.list", GSON.toJson(param));
    }

    /**
     * Signed newspaper search built on the newspaper base, so there is no version_id; it uses the
     * stored user token and the fixed resource 38796.
     */
    public static Map<String, String> getSearchNewspaperParams(String keyWord, int pageNum, int pageLimit) {
        Param param = magicNewspaperBaseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setResource_id("38796");
        param.setKeywords(keyWord);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return magicBuild("newspaper.article.search.list", GSON.toJson(param));
    }

    /**
     * Signed article search in a module chosen by the caller, with the stored user token.
     */
    public static Map<String, String> getSearchArticleParams(String moduleId, String keyWord, int pageNum, int pageLimit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(moduleId);
        param.setKeywords(keyWord);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return magicBuild("news.class.article.search.list", GSON.toJson(param));
    }

    /**
     * Signed magazine search under the read module with the user id in token.
     */
    public static Map<String, String> getSearchReadParams(String keyWord, int pageNum, int pageLimit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        param.setKeywords(keyWord);
        return magicBuild("magazine.item.search.list", GSON.toJson(param));
    }

    public static String getNewsTypeParams(String itemId) {
        Param param = build();
        param.setToken(itemId);
        param.setPlatform("1");
        // version here is a separate field from the version_id that baseParams sets; this builder
        // starts from build(), so only version is sent.
        param.setVersion("1");
        return GSON.toJson(param);
    }

    /**
     * pageId goes to category_id and metricId to resource_type; clickCount and pageCount become
     * page_num and page_limit, and the user id is the token.
     */
    public static String getNewsDataParams(String pageId, String metricId, int clickCount, int pageCount) {
        Param param = build();
        param.setPlatform("1");
        param.setCategory_id(pageId);
        param.setResource_type(metricId);
        param.setPage_num(String.valueOf(clickCount));
        param.setPage_limit(String.valueOf(pageCount));
        param.setToken(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    /**
     * page_num and page_limit are both "20" and no_page_limit "1" is also sent; itemId goes to the
     * token field.
     */
    public static String getGroupList(String itemId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPage_num(String.valueOf(20));
        param.setPage_limit(String.valueOf(20));
        param.setNo_page_limit("1");
        param.setToken(itemId);
        return GSON.toJson(param);
    }

    /**
     * Paged meeting list, 10 per page with no_page_limit "0"; type is sent as list_type.
     */
    public static String getMeetingActivityList(String itemId, int currentPaging, int type) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPage_num(String.valueOf(currentPaging));
        param.setPage_limit("10");
        param.setNo_page_limit("0");
        param.setToken(itemId);
        param.setPlatform("1");
        param.setList_type(String.valueOf(type));
        return GSON.toJson(param);
    }

    /**
     * The meeting id arrives as an int and is sent as its decimal string; itemId is the token.
     */
    public static String getMeetingFunctionParams(String itemId, int metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setToken(itemId);
        param.setPlatform("1");
        param.setMeeting_id(String.valueOf(metricId));
        return GSON.toJson(param);
    }


    /**
     * Only the fixed keys and the meeting id: no token and no platform.
     */
    public static String getMeetingNoticeListParams(int metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setMeeting_id(String.valueOf(metricId));
        return GSON.toJson(param);
    }

    /**
     * Builds the same fields as getMeetingFunctionParams: token, platform and meeting id.
     */
    public static String getMeetingSignUp(String itemId, int metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setToken(itemId);
        param.setPlatform("1");
        param.setMeeting_id(String.valueOf(metricId));
        return GSON.toJson(param);
    }

    /**
     * Builds the same fields as getMeetingNoticeListParams.
     */
    public static String getMeetingSchemaListParams(int metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setMeeting_id(String.valueOf(metricId));
        return GSON.toJson(param);
    }

    /**
     * Fixed first page of 10 with no_page_limit "1"; type goes to style and metricId to
     * meeting_id.
     */
    public static String getMeetingVoteParams(String itemId, int metricId, int type) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setToken(itemId);
        param.setPlatform("1");
        param.setPage_num("1");
        param.setPage_limit("10");
        param.setNo_page_limit("1");
        param.setStyle(String.valueOf(type));
        param.setMeeting_id(String.valueOf(metricId));
        return GSON.toJson(param);
    }

    /**
     * metricId is the ad position id here and itemId the token.
     */
    public static String getMeetingBannerParams(String itemId, String metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setAd_position_id(metricId);
        param.setToken(itemId);
        param.setPlatform("1");
        return GSON.toJson(param);
    }

    /**
     * Signed credits account info with the stored user token.
     */
    public static Map<String, String> getUserAccountInfo() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        return magicBuild("member.user.credits.account.info", GSON.toJson(param));
    }


    /**
     * app_platform "1" is set rather than platform, and the Param is returned for the caller to
     * send.
     */
    public static Param getGoodsDetail(String metricId) {
        Param param = build();
        param.setGoods_id(metricId);
        param.setApp_platform("1");
        return param;

    }

    /**
     * Param with the goods id and the user id as token.
     */
    public static Param getUserCreditsGoodsOrder(String metricId) {
        Param param = build();
        param.setGoods_id(metricId);
        param.setToken(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Paged credits shop list that sends both the user id in token and the old user id through
     * set_old_User_id; metricId is sent as is_usable and no_page_limit is "0".
     */
    public static Param getShopCreditsList(int pageNum, int pageLimit, String metricId) {
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.set_old_User_id(AppInfoManager.getOldUserId());
        param.setPage_num("" + pageNum);
        param.setPage_limit("" + pageLimit);
        param.setNo_page_limit("0");
        param.setApp_platform("1");
        param.setIs_usable(metricId);
        return param;
    }

    /**
     * type goes to style, hintId to v_id, responseHintsJson to property_values and metricId to
     * meeting_id.
     */
    public static String postMeetingSurveyParams(String itemId, int metricId, int type, String responseHintsJson, String hintId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setToken(itemId);
        param.setPlatform("1");
        param.setStyle(String.valueOf(type));
        param.setV_id(hintId);
        param.setMeeting_id(String.valueOf(metricId));
        param.setProperty_values(responseHintsJson);
        return GSON.toJson(param);
    }

    /**
     * Paged meeting members, 12 per page with no_page_limit "0".
     */
    public static String getMeetingMembers(String itemId, int metricId, int page_num) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setToken(itemId);
        param.setPlatform("1");
        param.setPage_limit("12");
        param.setNo_page_limit("0");
        param.setPage_num(String.valueOf(page_num));
        param.setMeeting_id(String.valueOf(metricId));
        return GSON.toJson(param);
    }

    /**
     * Paged meeting files, 10 per page, with no token.
     */
    public static String getMeetingFilesParams(int metricId, int page_num) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform("1");
        param.setPage_num(String.valueOf(page_num));
        param.setPage_limit("10");
        param.setNo_page_limit("0");
        param.setMeeting_id(String.valueOf(metricId));
        return GSON.toJson(param);
    }

    /**
     * itemId is the meeting id and metricId the token.
     */
    public static String getSketchUserInfo(String itemId, String metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform("1");
        param.setMeeting_id(itemId);
        param.setToken(metricId);
        return GSON.toJson(param);
    }

    /**
     * Like getSketchUserInfo but keyed by group_id instead of meeting_id.
     */
    public static String getCommunicationUserInfo(String itemId, String metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform("1");
        param.setGroup_id(itemId);
        param.setToken(metricId);
        return GSON.toJson(param);
    }

    /**
     * toChatroom is the message text sent as content; itemId is the meeting id and magazineId the
     * token.
     */
    public static String doCommunicationComment(String itemId, String magazineId, String toChatroom) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform("1");
        param.setMeeting_id(itemId);
        param.setToken(magazineId);
        param.setContent(toChatroom);
        return GSON.toJson(param);
    }

    /**
     * magazineComment is sent as type; itemId is the meeting id and magazineId the token.
     */
    public static String getCommunicationSupport(String itemId, String magazineId, String magazineComment) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform("1");
        param.setMeeting_id(itemId);
        param.setToken(magazineId);
        param.setType(magazineComment);
        return GSON.toJson(param);
    }

    /**
     * index is sent as last_id with a page size of 12, for the meeting given by itemId.
     */
    public static String getSketchHistory(String itemId, String magazineId, String index) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform("1");
        param.setMeeting_id(itemId);
        param.setToken(magazineId);
        param.setLast_id(index);
        param.setPage_limit("12");
        return GSON.toJson(param);
    }

    /**
     * Group variant of getSketchHistory: group_id instead of meeting_id and a page size of 10.
     */
    public static String getCommunicationHistory(String itemId, String magazineId, String index) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform("1");
        param.setGroup_id(itemId);
        param.setToken(magazineId);
        param.setLast_id(index);
        param.setPage_limit("10");
        return GSON.toJson(param);
    }

    /**
     * The paging strings are copied as given, so a null one is omitted.
     */
    public static String getCommunicationList(String itemId, String pageNum, String pageLimit) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform("1");
        param.setMeeting_id(itemId);
        param.setPage_limit(pageLimit);
        param.setPage_num(pageNum);
        return GSON.toJson(param);
    }

    /**
     * Only the fixed keys and the group id.
     */
    public static String getFlockIdentity(String itemId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setGroup_id(itemId);
        return GSON.toJson(param);
    }

    /**
     * id is converted with String.valueOf, so 15 becomes group_id "15".
     */
    public static String getGroupUserApply(String itemId, int id) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform("1");
        param.setToken(itemId);
        param.setGroup_id(String.valueOf(id));
        return GSON.toJson(param);
    }

    /**
     * No token; the three ints become decimal strings.
     */
    public static String getGroupMessageList(int id, int page_num, int page_limit) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setGroup_id(String.valueOf(id));
        param.setPage_num(String.valueOf(page_num));
        param.setPage_limit(String.valueOf(page_limit));
        return GSON.toJson(param);
    }

    /**
     * metricId is written to page_num, with a fixed 10 per page and no_page_limit "0".
     */
    public static String getMeetingHistoryParams(String itemId, int metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setToken(itemId);
        param.setPlatform("1");
        param.setPage_num(String.valueOf(metricId));
        param.setPage_limit("10");
        param.setNo_page_limit("0");
        return GSON.toJson(param);
    }

    /**
     * Only the fixed keys, token and meeting id.
     */
    public static String getMeetingSecondAuthInfoParams(String itemId, String metricId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setToken(itemId);
        param.setMeeting_id(metricId);
        return GSON.toJson(param);
    }

    /**
     * Only the fixed keys and the token.
     */
    public static String getNewspaperAdBusinessInfo(String itemId) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setToken(itemId);
        return GSON.toJson(param);
    }

    /**
     * Signed credits task list with the stored user token.
     */
    public static Map<String, String> getUserCreditsTask() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        return magicBuild("member.user.credits.task.list", GSON.toJson(param));
    }

    /**
     * userName goes to user_name, mobile to phone and metricId to is_add. code is set only for a
     * non-empty postcode, so an empty one is omitted instead of sent as "".
     */
    public static Param editShopUserAddress(String userName, String mobile, String province, String city, String area, String address
            , String postcode, String metricId) {
        Param param = build();
        param.setToken(AppInfoManager.getUserToken());
        param.setUser_name(userName);
        param.setPhone(mobile);
        param.setProvince(province);
        param.setCity(city);
        param.setArea(area);
        param.setAddress(address);
        if (!TextUtils.isEmpty(postcode)) {
            param.setCode(postcode);
        }
        param.setIs_add(metricId);
        return param;
    }

    /**
     * 20 per page with clickCount as the page number and the stored user token.
     */
    public static Param getUserGoodsOrderList(int clickCount) {
        Param param = build();
        param.setApp_platform("1");
        param.setPage_limit("20");
        param.setPage_num(String.valueOf(clickCount));
        param.setToken(AppInfoManager.getUserToken());
        return param;
    }

    /**
     * itemId is the goods id, pageId the address id and pageCount the quantity sent as total_num,
     * with app_platform "1".
     */
    public static Param doExchangeGoods(String itemId, String pageId, int pageCount) {
        Param param = build();
        param.setToken(AppInfoManager.getOldUserId());
        param.setGoods_id(itemId);
        param.setAddress_id(pageId);
        param.setApp_platform("1");
        param.setTotal_num(pageCount + "");
        param.setToken(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Sends the order id with both the user id and the old user id.
     */
    public static Param getUserGoodsDetail(String orderId) {
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.set_old_User_id(AppInfoManager.getOldUserId());
        param.setOrder_id(orderId);
        param.setApp_platform("1");
        return param;
    }

    /**
     * Signed credits detail list, 20 per page, with clickCount as the page number.
     */
    public static Map<String, String> getUserIntegralDetailList(int clickCount) {
        Param param = baseParams();
        param.setPage_limit("20");
        param.setPage_num(String.valueOf(clickCount));
        return magicBuild("member.user.credits.detail.list", GSON.toJson(param));
    }

    public static String getCommentPaperListParams(String itemId, String magazineComment, int clickCount, int pageCount) {
        Param param = build();
        param.setResource_id("38796");
        param.setPlatform("1");
        param.setUse_magazine_info("1");
        param.setToken(itemId);
        param.setToken(itemId);
        // String.valueOf on a String returns the literal "null" for null, so a null
        // magazineComment is sent as sort "null" rather than omitted.
        param.setSort(String.valueOf(magazineComment));
        param.setPage_num(String.valueOf(clickCount));
        param.setPage_limit(String.valueOf(pageCount));
        return GSON.toJson(param);
    }

    /**
     * getChoseTopicListParams, getSuggestListParams and getOfficeStyleListParams build the same
     * fields: token, article_type from metricId and int paging.
     */
    public static String getChoseTopicListParams(String itemId, String metricId, int clickCount, int pageCount) {
        Param param = build();
        param.setToken(itemId);
        param.setArticle_type(metricId);
        param.setPage_num(String.valueOf(clickCount));
        param.setPage_limit(String.valueOf(pageCount));
        return GSON.toJson(param);
    }

    /**
     * Builds the same fields as getChoseTopicListParams.
     */
    public static String getSuggestListParams(String itemId, String metricId, int clickCount, int pageCount) {
        Param param = build();
        param.setToken(itemId);
        param.setArticle_type(metricId);
        param.setPage_num(String.valueOf(clickCount));
        param.setPage_limit(String.valueOf(pageCount));
        return GSON.toJson(param);
    }

    /**
     * Builds the same fields as getChoseTopicListParams.
     */
    public static String getOfficeStyleListParams(String itemId, String metricId, int currentPaging, int pageCount) {
        Param param = build();
        param.setToken(itemId);
        param.setArticle_type(metricId);
        param.setPage_num(String.valueOf(currentPaging));
        param.setPage_limit(String.valueOf(pageCount));
        return GSON.toJson(param);
    }

    /**
     * clickCount is sent as need_second_authentication, magazineComment as info and metricId as
     * the meeting id.
     */
    public static String getMeetingSecondAuthSubmitParams(String itemId, String metricId, String magazineComment, int clickCount) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setToken(itemId);
        param.setNeed_second_authentication(String.valueOf(clickCount));
        param.setInfo(magazineComment);
        param.setMeeting_id(metricId);
        return GSON.toJson(param);
    }

    /**
     * Bare JSON with the token, platform and is_new "1".
     */
    public static String getPrefectListParams(String itemId) {
        Param param = build();
        param.setToken(itemId);
        param.setPlatform("1");
        param.setIs_new("1");
        return GSON.toJson(param);
    }

    /**
     * Local province, city, area and district go to birthprovince, birthcity, birthzone and
     * birthstreet, and companyName to corporation, as in getSubmitAuthenticationParams.
     */
    public static String doNewIdentificationAction(String itemId, String realName, String genderName, String localProvince,
                                                   String localCity, String localArea, String localDistrict,
                                                   String companyName, String userDepartmentName, String userJobName) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform("1");
        param.setToken(itemId);
        param.setReal_name(realName);
        param.setMobile(genderName);
        param.setBirthprovince(localProvince);
        param.setBirthcity(localCity);
        param.setBirthzone(localArea);
        param.setBirthstreet(localDistrict);
        param.setCorporation(companyName);
        param.setDepartment(userDepartmentName);
        param.setJob_name(userJobName);
        return GSON.toJson(param);
    }

    /**
     * No token: platform and int paging only.
     */
    public static String getMediaPlatformParams(int clickCount, int pageCount) {
        Param param = build();
        param.setPlatform("1");
        param.setPage_num(String.valueOf(clickCount));
        param.setPage_limit(String.valueOf(pageCount));
        return GSON.toJson(param);
    }

    /**
     * Bare JSON with the token and article_id from pageId.
     */
    public static String getSuggestDetailParams(String itemId, String pageId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setArticle_id(pageId);
        return GSON.toJson(param);
    }

    /**
     * Bare JSON with only the fixed keys, platform and token.
     */
    public static String getIndustryNewsTypeParams(String itemId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        return GSON.toJson(param);
    }

    /**
     * pageId is sent as zone_id.
     */
    public static String getCPPCCDetailParams(String itemId, String pageId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setZone_id(pageId);
        return GSON.toJson(param);
    }

    /**
     * Adds zone_article_id from metricId to the zone lookup of getCPPCCDetailParams.
     */
    public static String getCPPCCArticleDetailParams(String itemId, String pageId, String metricId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setZone_id(pageId);
        param.setZone_article_id(metricId);
        return GSON.toJson(param);
    }

    /**
     * pageId is the ad position; use_article "1" is sent with it.
     */
    public static String getBannerAdListParams(String pageId) {
        Param param = build();
        param.setPlatform("1");
        param.setAd_position_id(pageId);
        param.setUse_article("1");
        return GSON.toJson(param);
    }

    public static void doUpdatePassword(String itemId, String pageId, String metricId) {
        build();
    }

    /**
     * pageId is sent as activity_type, and the token goes through setTOKEN.
     */
    public static String getSubscribeOrderInfo(String itemId, String pageId) {
        Param param = build();
        param.setPlatform("1");
        param.setTOKEN(itemId);
        param.setActivity_type(pageId);
        return GSON.toJson(param);
    }

    /**
     * pageId is sent as act_id, and the token goes through setTOKEN.
     */
    public static String getSubscribeOrderGoodInfo(String itemId, String pageId) {
        Param param = build();
        param.setPlatform("1");
        param.setTOKEN(itemId);
        param.setAct_id(pageId);
        return GSON.toJson(param);
    }

    /**
     * pageId is resource_id and metricId category_id, with int paging.
     */
    public static String getIndustryNewsDataParams(String itemId, String pageId, String metricId, int clickCount, int pageCount) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setResource_id(pageId);
        param.setCategory_id(metricId);
        param.setPage_num(String.valueOf(clickCount));
        param.setPage_limit(String.valueOf(pageCount));
        return GSON.toJson(param);
    }

    /**
     * Signed activation resource list with only baseParams fields and the default cover format.
     */
    public static Map<String, String> getActivationListParams() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        return magicBuild("member.active.resource.list", GSON.toJson(param));
    }

    /**
     * Positional mapping: pageId to goods_id, metricId to goods_num, magazineId to order_type,
     * action to name, context to phone, commentId to province, pageLimit to city, clickCount to
     * area, pageCount to address and index to address_id; itemId is the token.
     */
    public static String getSubscribeOrderCreateInfo(String itemId, String pageId, String metricId, String magazineId, String action
            , String context, String commentId, String pageLimit, String clickCount, String pageCount, String index) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setGoods_id(pageId);
        param.setGoods_num(metricId);
        param.setOrder_type(magazineId);
        param.setName(action);
        param.setPhone(context);
        param.setProvince(commentId);
        param.setCity(pageLimit);
        param.setArea(clickCount);
        param.setAddress(pageCount);
        param.setAddress_id(index);
        return GSON.toJson(param);
    }

    /**
     * pageId is the code, metricId real_name, magazineId mobile, action department and context
     * address; itemId is the token.
     */
    public static String getActivationByCodeAndInfoParams(String itemId, String pageId, String metricId, String magazineId, String action, String context, String commentId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setCode(pageId);
        param.setReal_name(metricId);
        param.setMobile(magazineId);
        param.setDepartment(action);
        param.setAddress(context);
        return GSON.toJson(param);
    }

    /**
     * pageId and metricId are the page number and page size.
     */
    public static String getVoteActionListParams(String itemId, int pageId, int metricId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setPage_num(String.valueOf(pageId));
        param.setPage_limit(String.valueOf(metricId));
        return GSON.toJson(param);
    }

    /**
     * pageId is the activity id; metricId and magazineId are the page number and size.
     */
    public static String getVoteAboutListParams(String itemId, String pageId, int metricId, int magazineId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setActivity_id(pageId);
        param.setPage_num(String.valueOf(metricId));
        param.setPage_limit(String.valueOf(magazineId));
        return GSON.toJson(param);
    }

    /**
     * Vote detail by vote_id with int paging.
     */
    public static String getVoteDetailParams(String itemId, String pageId, int metricId, int magazineId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setVote_id(pageId);
        param.setPage_num(String.valueOf(metricId));
        param.setPage_limit(String.valueOf(magazineId));
        return GSON.toJson(param);
    }

    /**
     * magazineId is sent as is_rank with the vote id and paging.
     */
    public static String getVoteDetailListParams(String itemId, String pageId, String magazineId, int metricId, int magazineComment) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setVote_id(pageId);
        param.setIs_rank(magazineId);
        param.setPage_num(String.valueOf(metricId));
        param.setPage_limit(String.valueOf(magazineComment));
        return GSON.toJson(param);
    }

    /**
     * pageId is sent as manage_id.
     */
    public static String getVoteCompanyInfoParams(String itemId, String pageId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setManage_id(pageId);
        return GSON.toJson(param);
    }

    /**
     * pageId is the vote id and metricId the manage id.
     */
    public static String voteForCompanyParams(String itemId, String pageId, String metricId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setVote_id(pageId);
        param.setManage_id(metricId);
        return GSON.toJson(param);
    }

    /**
     * Same mapping as getActivationByCodeAndInfoParams without the code: pageId to real_name,
     * metricId to mobile, magazineId to department and action to address.
     */
    public static String activationByInfoParams(String itemId, String pageId, String metricId, String magazineId, String action) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setReal_name(pageId);
        param.setMobile(metricId);
        param.setDepartment(magazineId);
        param.setAddress(action);
        return GSON.toJson(param);
    }

    /**
     * metricId is the page-size string and itemId the token.
     */
    public static Map<String, String> getAdviceListParams(String itemId, int pageId, String metricId) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(itemId);
        param.setPage_num(String.valueOf(pageId));
        param.setPage_limit(metricId);
        return magicBuild("member.opinion.get.list", GSON.toJson(param));
    }

    /**
     * articleId is sent as chapter_id for the play count, under the read module.
     */
    public static Map<String, String> chapterPlayCountParam(String itemId, String articleId) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setItem_id(itemId);
        param.setChapter_id(articleId);
        return magicBuild("audio.item.chapter.play", GSON.toJson(param));
    }

    /**
     * pageId is the phone number, metricId the SMS code and itemId the token.
     */
    public static Map<String, String> getUpdateOrBindPhone(String itemId, String pageId, String metricId) {
        Param param = baseParams();
        param.setMobile_num(pageId);
        param.setSms_code(metricId);
        param.setToken(itemId);
        return magicBuild("member.user.binding.mobile", GSON.toJson(param));
    }

    public static Map<String, String> getUpdatePassword(String itemId, String pageId, String metricId) {
        Param param = baseParams();
        // Both passwords use the same MD5-then-Base64 encoding with newlines removed as the login
        // builders, so the server sees the same form for the same password.
        String oldPassword = Base64.encodeToString(FhfxUtil.getMD5(pageId), Base64.DEFAULT).replace("\n", "");
        String confirmPassword = Base64.encodeToString(FhfxUtil.getMD5(metricId), Base64.DEFAULT).replace("\n", "");
        param.setOld_password(oldPassword);
        // The encoded new password is written to both new-password fields, so they always match in
        // this payload.
        param.setFirst_new_password(confirmPassword);
        param.setSecond_new_password(confirmPassword);
        param.setToken(itemId);
        return magicBuild("member.user.change.password", GSON.toJson(param));
    }

    /**
     * pageId is the page number and metricId the page-size string.
     */
    public static String getPersonOrderListParams(String itemId, int pageId, String metricId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setPage_num(String.valueOf(pageId));
        param.setPage_limit(metricId);
        return GSON.toJson(param);
    }

    public static String getLiveReviewListParams(String itemId, String pageId, String metricId, int clickCount, String pageCount) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setCategory_id(pageId);
        param.setResource_type(metricId);
        param.setPage_num(String.valueOf(clickCount));
        // pageCount is already a String, so String.valueOf returns it unchanged, except that null
        // becomes the literal "null".
        param.setPage_limit(String.valueOf(pageCount));
        return GSON.toJson(param);
    }

    /**
     * pageId is the page number, with 10 per page.
     */
    public static String getScanCodeList(String itemId, String pageId) {
        Param param = build();
        param.setToken(itemId);
        param.setPage_num(pageId);
        param.setPage_limit("10");
        return GSON.toJson(param);
    }

    /**
     * pageId is sent as qrcode.
     */
    public static String getScanCodeReadList(String itemId, String pageId) {
        Param param = build();
        param.setToken(itemId);
        param.setQrcode(pageId);
        return GSON.toJson(param);
    }

    /**
     * Takes the article id first and the token second, the reverse of most builders here.
     */
    public static String getNewsLiveReviewSketchUserInfo(String articleId, String token) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(token);
        param.setArticle_id(articleId);
        return GSON.toJson(param);
    }

    /**
     * pageId is the live id, metricId the last_id and magazineId the page size.
     */
    public static String getLiveMessageHistoryParams(String itemId, String pageId, String metricId, int magazineId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setLive_id(pageId);
        param.setLast_id(metricId);
        param.setPage_limit(String.valueOf(magazineId));
        return GSON.toJson(param);
    }

    /**
     * Same fields as getLiveMessageHistoryParams with article_id instead of live_id.
     */
    public static String getTalkMessageHistoryParams(String itemId, String pageId, String metricId, int magazineId) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setArticle_id(pageId);
        param.setLast_id(metricId);
        param.setPage_limit(String.valueOf(magazineId));
        return GSON.toJson(param);
    }

    /**
     * Same fields as getLiveReviewListParams, including the "null" result for a null pageCount.
     */
    public static String getNewsHomeListParams(String itemId, String pageId, String metricId, int clickCount, String pageCount) {
        Param param = build();
        param.setPlatform("1");
        param.setToken(itemId);
        param.setCategory_id(pageId);
        param.setResource_type(metricId);
        param.setPage_num(String.valueOf(clickCount));
        param.setPage_limit(String.valueOf(pageCount));
        return GSON.toJson(param);
    }

    /**
     * Signed help list with only baseParams fields and the default cover format.
     */
    public static Map<String, String> getQuestionListParam() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        return magicBuild("member.user.help.list", GSON.toJson(param));
    }

    /**
     * Bare JSON with the stored user token and platform "1".
     */
    public static String userShareInfoParam() {
        Param param = build();
        param.setToken(AppInfoManager.getUserToken());
        param.setPlatform("1");
        return GSON.toJson(param);
    }

    /**
     * shareId is sent as article_id under the caller's module id.
     */
    public static Map<String, String> memberUserShareCount(String moduleId, String shareId) {
        Param param = baseParams();
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(moduleId);
        param.setArticle_id(shareId);
        return magicBuild("member.user.share.count", GSON.toJson(param));
    }

    /**
     * Adds publish_id and annex_id to the fields of memberUserShareCount.
     */
    public static Map<String, String> memberUserAnnexCount(String moduleId, String shareId, String publishId, String annexId) {
        Param param = baseParams();
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(moduleId);
        param.setArticle_id(shareId);
        param.setPublish_id(publishId);
        param.setAnnex_id(annexId);
        return magicBuild("member.user.annex.count", GSON.toJson(param));
    }

    /**
     * Sends the caller's token with the device brand, model and Android release string from
     * android.os.Build.
     */
    public static Map<String, String> getCheckUserInfoParams(String token) {
        Param param = baseParams();
        param.setToken(token);
        param.setMobile_brand(Build.BRAND);
        param.setMobile_models(Build.MODEL);
        param.setMobile_version(Build.VERSION.RELEASE);
        return magicBuild("member.get.user.by.token", GSON.toJson(param));
    }

    /**
     * Signed audio detail for one item under the read module, with the user id in token.
     */
    public static Map<String, String> getAudioInfo(String itemId) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id(AppInfoManager.getReadModuleId());
        param.setItem_id(itemId);
        return magicBuild("audio.detail.info.get", GSON.toJson(param));
    }

    public static Map<String, String> getScoreOperate(String resourceId, String moduleId, String scoreType, float score) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setResource_id(resourceId);
        param.setScore_type(scoreType);
        param.setModule_id(moduleId);
        // String.valueOf(float) always shows at least one decimal digit, so 4.5f becomes "4.5" and
        // 4f becomes "4.0".
        param.setScore(String.valueOf(score));
        return magicBuild("newspaper.score.operate", GSON.toJson(param));
    }

    /**
     * The page-limit string is copied as given.
     */
    public static Map<String, String> getContributeHistoryParams(int pageNum, String page_limit) {
        Param param = baseParams();
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(page_limit);
        return magicBuild("member.user.contribute.list", GSON.toJson(param));
    }


    /**
     * The page-limit string is copied as given.
     */
    public static Map<String, String> getDraftsListParams(int pageNum, String page_limit) {
        Param param = baseParams();
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(page_limit);
        return magicBuild("member.user.draft.list", GSON.toJson(param));
    }

    /**
     * draft_id is sent as list_id.
     */
    public static Map<String, String> getDeleteContributeItemParams(String draft_id) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setList_id(draft_id);
        return magicBuild("member.user.draft.operate", GSON.toJson(param));
    }

    /**
     * idCard goes to idcard and phone to contact_phone.
     */
    public static Map<String, String> getCommitDraftContentParams(String list_id, String realName, String idCard, String phone, String address) {
        Param param = baseParams();
        param.setList_id(list_id);
        param.setReal_name(realName);
        param.setIdcard(idCard);
        param.setContact_phone(phone);
        param.setAddress(address);
        return magicBuild("member.user.draft.submit", GSON.toJson(param));
    }

    /**
     * list_id identifies the contribution.
     */
    public static Map<String, String> getContributeDetailParams(String list_id) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setList_id(list_id);
        return magicBuild("member.user.contribute.article.info", GSON.toJson(param));
    }

    /**
     * Signed class list under the push module id.
     */
    public static Map<String, String> getPushTypeListParams() {
        Param param = baseParams();
        param.setModule_id(AppInfoManager.getPushModuleId());
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        return magicBuild("publish.class.get", GSON.toJson(param));
    }


    public static Map<String, String> getPushContentListParams(String url, String publish_id, String publish_type, int pageNum, String page_limit) {
        Param param = baseParams();
        param.setModule_id(AppInfoManager.getPushModuleId());
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setPublish_id(publish_id);
        param.setPublish_type(publish_type);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(page_limit);
        // The API method name is the url argument, so the signature covers whatever method string
        // the caller passes.
        return magicBuild(url, GSON.toJson(param));
    }

    /**
     * Signed questionnaire detail identified by publish_id and questionnaire_id under the push
     * module.
     */
    public static Map<String, String> getQuestionDetailParams(String publish_id, String questionnaire_id) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getPushModuleId());
        param.setPublish_id(publish_id);
        param.setQuestionnaire_id(questionnaire_id);
        return magicBuild("publish.questionnaire.detail.info", GSON.toJson(param));
    }

    public static Map<String, String> getSendQuestionAnswerParams(String publish_id, String questionnaire_id, String answers) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getPushModuleId());
        param.setPublish_id(publish_id);
        param.setQuestionnaire_id(questionnaire_id);
        // Non-empty answers are Base64-encoded with NO_WRAP, which emits no newlines, so no
        // stripping is needed; getBytes uses the platform charset. Null or empty answers pass
        // through unchanged: null is omitted and "" is sent as is.
        if (!TextUtils.isEmpty(answers)) {
            answers = Base64.encodeToString(answers.getBytes(), Base64.NO_WRAP);
        }
        param.setAnswers(answers);
        return magicBuild("member.user.submit.question", GSON.toJson(param));
    }

    /**
     * Signed article detail identified by publish_id and article_id under the push module.
     */
    public static Map<String, String> getPushArticleDetailParams(String publish_id, String article_id) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getPushModuleId());
        param.setPublish_id(publish_id);
        param.setArticle_id(article_id);
        return magicBuild("publish.article.detail.info", GSON.toJson(param));
    }

    /**
     * Signed class list under the news module id.
     */
    public static Map<String, String> getNewsTypeListParams() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getNewsModuleId());
        return magicBuild("news.class.get.list", GSON.toJson(param));
    }


    /**
     * class_id and paging under the news module.
     */
    public static Map<String, String> getCustomNewsArticleListParams(String class_id, int currentPaging, String page_limit) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getNewsModuleId());
        param.setClass_id(class_id);
        param.setPage_num(String.valueOf(currentPaging));
        param.setPage_limit(page_limit);
        return magicBuild("news.class.article.list", GSON.toJson(param));
    }

    /**
     * The module id comes from the caller rather than AppInfoManager.
     */
    public static Map<String, String> getCustomNewsArticleDetailParams(String module_id, String class_id, String article_id) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(module_id);
        param.setClass_id(class_id);
        param.setArticle_id(article_id);
        return magicBuild("news.class.get.article.info", GSON.toJson(param));
    }


    /**
     * Signed map list under the news module.
     */
    public static Map<String, String> getLocationListParams() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setModule_id(AppInfoManager.getNewsModuleId());
        return magicBuild("official.map.get.list", GSON.toJson(param));
    }

    /**
     * Signed class list with the stored token under the news module.
     */
    public static Map<String, String> getNewsSubscribeList() {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(AppInfoManager.getNewsModuleId());
        return magicBuild("official.class.get.list", GSON.toJson(param));
    }

    /**
     * 10 per page with the stored token.
     */
    public static Map<String, String> getMemberUserFollowList(int currentPaging) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setToken(AppInfoManager.getUserToken());
        param.setPage_num(String.valueOf(currentPaging));
        param.setPage_limit("10");
        return magicBuild("member.user.follow.list", GSON.toJson(param));
    }

    /**
     * 10 per page under the news module.
     */
    public static Map<String, String> getOfficialDailyArticleList(int currentPaging) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setPage_limit("10");
        param.setPage_num(String.valueOf(currentPaging));
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(AppInfoManager.getNewsModuleId());
        return magicBuild("official.article.daily.list", GSON.toJson(param));
    }

    /**
     * official_id with 10 per page under the news module.
     */
    public static Map<String, String> getOfficialArticleList(String official_id, int currentPaging) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setPage_limit("10");
        param.setOfficial_id(official_id);
        param.setPage_num(String.valueOf(currentPaging));
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(AppInfoManager.getNewsModuleId());
        return magicBuild("official.class.article.list", GSON.toJson(param));
    }

    /**
     * City and province ids with 10 per page under the news module.
     */
    public static Map<String, String> getOfficialMapArticleList(String city_id, String province_id, int currentPaging) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setPage_limit("10");
        param.setCity_id(city_id);
        param.setProvince_id(province_id);
        param.setPage_num(String.valueOf(currentPaging));
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(AppInfoManager.getNewsModuleId());
        return magicBuild("official.map.article.list", GSON.toJson(param));
    }

    /**
     * operate_id is sent as official_id.
     */
    public static Map<String, String> getMemberFollowOperate(String operate_id, String operate_type) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setOperate_type(operate_type);
        param.setOfficial_id(operate_id);
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(AppInfoManager.getNewsModuleId());
        return magicBuild("member.user.follow.operate", GSON.toJson(param));
    }

    /**
     * Signed region list with the stored token.
     */
    public static Map<String, String> getRegionList() {
        Param param = baseParams();
        param.setToken(AppInfoManager.getUserToken());
        return magicBuild("module.app.get.region.list", GSON.toJson(param));
    }

    /**
     * 20 per page with the province, city and area ids.
     */
    public static Map<String, String> getOfficialClassGetMore(int clickcount, String provinceId, String cityId, String area) {
        Param param = baseParams();
        param.setCover_format(COVERT_FORMAT_DEFAULT);
        param.setPage_num(String.valueOf(clickcount));
        param.setPage_limit("20");
        param.setProvince_id(provinceId);
        param.setCity_id(cityId);
        param.setArea_id(area);
        param.setToken(AppInfoManager.getUserToken());
        param.setModule_id(AppInfoManager.getNewsModuleId());
        return magicBuild("official.class.get.more", GSON.toJson(param));
    }

    /**
     * Starts from build(), not baseParams, so the signed payload carries the fixed keys, randstr
     * and ticket but no platform, version_id, use_https or token.
     */
    public static Map<String, String> getTencentCheckParams(String slideVerification, String ticket) {
        Param param = build();
        param.setRandstr(slideVerification);
        param.setTicket(ticket);
        return magicBuild("module.app.tencent.captcha", GSON.toJson(param));
    }

    /**
     * Carries only the baseParams fields.
     */
    public static Map<String, String> getChangeAvatarParams() {
        Param param = baseParams();
        return magicBuild("member.user.modify.avatar", GSON.toJson(param));
    }

    /**
     * Carries only the baseParams fields.
     */
    public static Map<String, String> getSendAdviceParams() {
        Param param = baseParams();
        return magicBuild("member.user.opinion.submit", GSON.toJson(param));
    }

    /**
     * Carries only the baseParams fields.
     */
    public static Map<String, String> getSendUserArticleParams() {
        Param param = baseParams();
        return magicBuild("member.user.contribute.submit", GSON.toJson(param));
    }

    /**
     * Builds named text parts plus image parts for a multipart upload. Each text value is turned
     * into bytes by RequestBody.create(MediaType, String), so every text argument must be
     * non-null.
     */
    public static Map<String, RequestBody> getSendUserArticleBodys(String isCommit, String real_name, String license, String phone, String address, String title, String content
            , List<File> imageList, String articleId) {
        HashMap<String, RequestBody> bodys = new HashMap<>();
        // The same multipart/form-data media type is attached to each text part.
        MediaType type = MediaType.parse("multipart/form-data");
        bodys.put("is_draft", RequestBody.create(type, isCommit));
        bodys.put("real_name", RequestBody.create(type, real_name));
        bodys.put("idcard", RequestBody.create(type, license));
        bodys.put("contact_phone", RequestBody.create(type, phone));
        bodys.put("address", RequestBody.create(type, address));
        bodys.put("title", RequestBody.create(type, title));
        bodys.put("content", RequestBody.create(type, content));
        bodys.put("list_id", RequestBody.create(type, articleId));
        // A null or empty list adds no image parts.
        if (imageList != null && !imageList.isEmpty()) {
            for (int i = 0; i < imageList.size(); i++) {
                // Null entries and files that don't exist are skipped, but i still advances, so
                // prefixes can have gaps: with entries 0 and 2 present and 1 missing, the keys use
                // 0_ and 2_.
                if (imageList.get(i) != null && imageList.get(i).exists()) {
                    // Each image part is typed image/jpeg whatever the file's actual format.
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), imageList.get(i));
                    // The key carries the multipart filename for each image part
                    bodys.put("image_file[]\"; filename=\"" + i+"_"+imageList.get(i).getName(), body);
                }
            }
        }
        // HashMap gives no ordering, so parts don't follow insertion order; the index prefix keeps
        // two files with the same name from replacing each other under one key.
        return bodys;
    }

}
