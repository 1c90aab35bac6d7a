/*
 * Builds the JSON body string for each server request. Every public method goes through build(),
 * directly or via page() or another builder, so every body carries the fixed PLATFORM value. Each
 * method sets the fields its request needs on a fresh Param and serialises it with the one shared
 * Gson. Many methods only forward after fixing one value, such as an article class type of "1" or
 * "5", or an ad position. Null fields are left out of the JSON, because Gson omits nulls by
 * default.
 */
package com.cyrano.zgjsb.api.common;

import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.cyrano.zgjsb.bean.person.other.UserAddress;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ParamsFactory {

    /**
     * Sent in every body because build() sets it and no public method bypasses build().
     */
    private static final String PLATFORM = "1";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Param build() {
        Param param = new Param();
        param.setPlatform(PLATFORM);
        return param;
    }

    private static String toJson(Param param) {
        return GSON.toJson(param);
    }

    private static Param page(String pageNum, String limit) {
        // Takes page number first and page size second; several public methods take them in the
        // reverse order and swap them when calling here.
        Param param = build();
        param.setPage_num(pageNum);
        param.setPage_limit(limit);
        return param;
    }

    /*---------------------------- 用户 ----------------------------*/

    //用户名、密码登录
    public static String getLoginParams1(String userName, String password, String imei) {
        // The two login builders set the same fields and differ only in login_type, which is "0"
        // here and "1" for the visitor login.
        Param param = build();
        param.setUser_name(userName);
        param.setPassword(password);
        param.setImei(imei);
        param.setLogin_type("0");
        return toJson(param);
    }

    //游客登录
    public static String getLoginParams2(String userName, String password, String imei) {
        Param param = build();
        param.setUser_name(userName);
        param.setPassword(password);
        param.setImei(imei);
        param.setLogin_type("1");
        return toJson(param);
    }

    public static String getAutoRegisterParams(String imei, String email) {
        // Only the device id and email are sent, with no user name or password.
        Param param = build();
        param.setImei(imei);
        param.setEmail(email);
        return toJson(param);
    }

    public static String getRegisterParams(String userName, String smsCode, String password, String sex, String job) {
        Param param = build();
        param.setUser_name(userName);
        param.setSms_code(smsCode);
        param.setPassword(password);
        param.setSex(sex);
        param.setJob(job);
        return toJson(param);
    }

    public static String getCheckPhoneNumParams(String phoneNum) {
        // The check-phone body and the SMS-code body below are identical; only the endpoint they
        // are posted to tells them apart.
        Param param = build();
        param.setMobile_num(phoneNum);
        return toJson(param);
    }

    public static String getSmsCodeParams(String phoneNum) {
        Param param = build();
        param.setMobile_num(phoneNum);
        return toJson(param);
    }

    public static String getResetPasswordParams(String phoneNum, String smsCode, String newPassword) {
        Param param = build();
        param.setMobile_num(phoneNum);
        param.setSms_code(smsCode);
        param.setPassword(newPassword);
        return toJson(param);
    }

    public static String getIdentificationStatusParams(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String doUserAuthenticate(String userId, String realName, String phoneNumber, String address) {
        Param param = build();
        // The phone number goes into mobile_num, the field that most builders here use for phone
        // numbers.
        param.setUser_id(userId);
        param.setReal_name(realName);
        param.setMobile_num(phoneNumber);
        param.setAddress(address);
        return toJson(param);
    }

    public static String updateMemberInfo(MemberInfo memberInfo) {
        Param param = build();
        // The phone goes into the mobile field, unlike the mobile_num used elsewhere. Both job_id
        // and job are sent, and a null memberInfo throws NullPointerException here.
        param.setUser_id(memberInfo.getUserId());
        param.setNick_name(memberInfo.getNickName());
        param.setSex(memberInfo.getSex());
        param.setBirthdate(memberInfo.getBirthdate());
        param.setJob_id(memberInfo.getJob_id());
        param.setJob(memberInfo.getJob());
        param.setMobile(memberInfo.getMobile());
        return toJson(param);
    }

    public static String getCDKeyActiveParams(String userId, String cdKey, String deviceIdentity) {
        Param param = build();
        // The CD key goes into the generic code field, and the device identity goes into
        // device_code.
        param.setUser_id(userId);
        param.setCode(cdKey);
        param.setDevice_code(deviceIdentity);
        return toJson(param);
    }

    public static String doUserSuggestParam(String userId, String content, String contactNumber) {
        Param param = build();
        param.setUser_id(userId);
        param.setContent(content);
        param.setMobile_num(contactNumber);
        return toJson(param);
    }

    public static String getPersonAppOpinion(String userId, int pageNum) {
        // The int page number is turned into text, and the page size is fixed at 10; for example,
        // page 2 gives page_num "2" with page_limit "10".
        Param param = page(String.valueOf(pageNum), "10");
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getPersonSubscribeList(String userId, String pageNum) {
        // The subscribe, collect and comment list builders below all produce the same body, a user
        // id with a fixed page size of 10.
        Param param = page(pageNum, "10");
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getPersonCollectListParam(String userId, String pageNum) {
        Param param = page(pageNum, "10");
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getPersonCommentListParam(String userId, String pageNum) {
        Param param = page(pageNum, "10");
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getUserAddressListParam(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getUserAddressSetParam(String userId, UserAddress userAddress, String operateFlag) {
        Param param = build();
        // The recipient name goes into receipt_name, the same field used by the goods exchange
        // body, and the add/edit/delete choice travels as operate_id.
        param.setUser_id(userId);
        param.setReceipt_name(userAddress.getName());
        param.setMobile_num(userAddress.getPhoneNumber());
        param.setAddress(userAddress.getAddress());
        param.setOperate_id(operateFlag);
        return toJson(param);
    }

    public static String getOpenAppAd(int displayStandard) {
        Param param = build();
        // The int is sent as text, so a value of 2 becomes "2".
        param.setDisplay_standard(String.valueOf(displayStandard));
        return toJson(param);
    }

    public static String getAppConfig() {
        return toJson(build());
    }

    public static String getModuleAppVersion(String versionNum) {
        Param param = build();
        param.setVersion_num(versionNum);
        return toJson(param);
    }

    public static String getAlertInfo(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String updateMemberLoginTime(String userId, String loginTime, String exitTime) {
        Param param = build();
        // Both times are passed through as given, with no formatting or checking.
        param.setUser_id(userId);
        param.setLogin_time(loginTime);
        param.setOut_time(exitTime);
        return toJson(param);
    }

    /*---------------------------- 搜索 ----------------------------*/

    public static String getSearchArticleList(String userId, String keyword, String pageNum, String limit) {
        // The magazine and audio search builders forward here, so all three searches send
        // identical bodies and only the endpoint selects the kind of result.
        Param param = page(pageNum, limit);
        param.setUser_id(userId);
        param.setKeyword(keyword);
        return toJson(param);
    }

    public static String getSearchMagazineList(String userId, String keyword, String pageNum, String limit) {
        return getSearchArticleList(userId, keyword, pageNum, limit);
    }

    public static String getSearchAudioList(String userId, String keyword, String pageNum, String limit) {
        return getSearchArticleList(userId, keyword, pageNum, limit);
    }

    public static String getHotKeyword() {
        return toJson(build());
    }

    /*---------------------------- 首页、报纸 ----------------------------*/

    public static String getHomeResult(String pageNum) {
        // This builder calls build() rather than page(), so it sends a page number but no
        // page_limit.
        Param param = build();
        param.setPage_num(pageNum);
        return toJson(param);
    }

    public static String getNewsPaperParam(String userId, String itemId) {
        Param param = build();
        param.setUser_id(userId);
        param.setItem_id(itemId);
        return toJson(param);
    }

    //最新一期报纸
    public static String getNewsPaperNewParam(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getZgbxbLayoutListInfo(String userId, String itemId, String pageId) {
        Param param = build();
        param.setUser_id(userId);
        param.setItem_id(itemId);
        param.setPage_id(pageId);
        return toJson(param);
    }

    public static String getAllNewspaperArticleParam(String resourceId, String itemId, String pageNum, String limit) {
        // The download builder below forwards here, so download and listing requests send the same
        // body.
        Param param = page(pageNum, limit);
        param.setResource_id(resourceId);
        param.setItem_id(itemId);
        return toJson(param);
    }

    public static String downloadAllNewspaperArticleParam(String resourceId, String itemId, String pageNum, String limit) {
        return getAllNewspaperArticleParam(resourceId, itemId, pageNum, limit);
    }

    public static String getNewsDetailsParamApi(String articleId) {
        Param param = build();
        param.setArticle_id(articleId);
        return toJson(param);
    }

    public static String getNewsHistoryParam(String userId, String limit, String pageNum) {
        // The public parameter order is limit and then pageNum, swapped here to page()'s order.
        Param param = page(pageNum, limit);
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getSearchHisItemParams(String pubDate, String userId, String limit, String pageNum) {
        Param param = page(pageNum, limit);
        // The publication date is passed through as the caller formatted it.
        param.setUser_id(userId);
        param.setPub_date(pubDate);
        return toJson(param);
    }

    public static String getSearchTimeParams(String pageNum, String limit) {
        return toJson(page(pageNum, limit));
    }

    public static String getNewspaperArticleCommentList(String articleId, int pageNum) {
        // The newspaper wrappers fix the article class type at "1", and the magazine wrappers
        // further down fix it at "5"; other types are passed in directly by callers of the general
        // builders.
        return getArticleCommentList(articleId, pageNum, "1");
    }

    public static String getNewspaperArticleCollect(String userId, String articleId, String actionType) {
        return getPrefectureArticleCollect(userId, articleId, actionType, "1");
    }

    public static String doNewspaperArticleUserComment(String userId, String articleId, String actionType,
                                                       String content, String commentId) {
        return doPrefectureArticleUserComment(userId, articleId, actionType, content, commentId, "1");
    }

    public static String getArticleReadSupport(String userId, String articleId, String articleClassType) {
        Param param = build();
        param.setUser_id(userId);
        param.setArticle_id(articleId);
        param.setArticleclass_type(articleClassType);
        return toJson(param);
    }

    public static String getScoreOperate(String articleId, String contentFlag, String dedicatedFlag, float score) {
        Param param = build();
        param.setArticle_id(articleId);
        // contentFlag becomes score_type and dedicatedFlag becomes score_level. The float goes
        // through String.valueOf, so 4.5f gives "4.5" and 4f gives "4.0".
        param.setScore_type(contentFlag);
        param.setScore_level(dedicatedFlag);
        param.setScore(String.valueOf(score));
        return toJson(param);
    }

    public static String getMagazineList(String columnId, String pageNum) {
        // The page size is fixed at 10, and the caller supplies the page number as text.
        Param param = page(pageNum, "10");
        param.setColumn_id(columnId);
        return toJson(param);
    }

    /*---------------------------- 阅读 ----------------------------*/

    public static String getMagazineAllData(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getMagazineChooseClass(String userId, String classIds) {
        Param param = build();
        param.setUser_id(userId);
        // The class ids are sent as one string in the form the caller built; no joining or
        // splitting happens here.
        param.setClass_string(classIds);
        return toJson(param);
    }

    public static String getMagazineAndAudioChooseClass(String userId, String classIds, String audioClassIds) {
        Param param = build();
        param.setUser_id(userId);
        param.setClass_string(classIds);
        param.setAudio_class_id(audioClassIds);
        return toJson(param);
    }

    public static String getMagazineClass() {
        return toJson(build());
    }

    public static String getMagazineSpecialList(String userId, String specialId) {
        Param param = build();
        param.setUser_id(userId);
        param.setSpecial_id(specialId);
        return toJson(param);
    }

    public static String getMagazineHistory(String magazineId) {
        Param param = build();
        param.setMagazine_id(magazineId);
        return toJson(param);
    }

    public static String getMagazineClassResource(String classId, int pageNum, int limit) {
        // Both ints become text; the listen class item list below forwards here, so it sends the
        // same class_id with paging.
        Param param = page(String.valueOf(pageNum), String.valueOf(limit));
        param.setClass_id(classId);
        return toJson(param);
    }

    public static String getTopMagazineParams(String classId, int pageNum, String limit) {
        // Mixed types: the page number comes in as an int and is converted, while the limit is
        // already text.
        Param param = page(String.valueOf(pageNum), limit);
        param.setClass_id(classId);
        return toJson(param);
    }

    public static String getMagazineInfo(String itemId) {
        Param param = build();
        // The magazine info, article list and audio chapter list builders all send only item_id,
        // so their bodies are identical.
        param.setItem_id(itemId);
        return toJson(param);
    }

    public static String getMagazineArticlesListParamInfo(String itemId) {
        Param param = build();
        param.setItem_id(itemId);
        return toJson(param);
    }

    public static String getMagazineArticlesReadParamInfoApi(String articleId) {
        Param param = build();
        param.setArticle_id(articleId);
        return toJson(param);
    }

    public static String getListenClassList() {
        return toJson(build());
    }

    public static String getListenClassItemList(String classId, int pageNum, int limit) {
        return getMagazineClassResource(classId, pageNum, limit);
    }

    public static String getAudioChapterListNoPageLimit(String itemId) {
        Param param = build();
        param.setItem_id(itemId);
        return toJson(param);
    }

    public static String getAdvertListParam() {
        Param param = build();
        // The two ad builders differ only in ad position, "read" here and "index" below.
        param.setAd_position_id("read");
        return toJson(param);
    }

    public static String getIndexAdParam() {
        Param param = build();
        param.setAd_position_id("index");
        return toJson(param);
    }

    public static String getMagazineArticleCommentList(String articleId, int pageNum) {
        return getArticleCommentList(articleId, pageNum, "5");
    }

    public static String doMagazineArticleUserComment(String userId, String articleId, String actionType,
                                                      String content, String commentId) {
        return doPrefectureArticleUserComment(userId, articleId, actionType, content, commentId, "5");
    }

    public static String getMagazineArticleCollect(String userId, String articleId, String actionType) {
        return getPrefectureArticleCollect(userId, articleId, actionType, "5");
    }

    public static String getArticleCollect(String userId, String articleId, String actionType, String articleClassType) {
        // Unlike the newspaper and magazine wrappers, this forwards the caller's class type
        // unchanged.
        return getPrefectureArticleCollect(userId, articleId, actionType, articleClassType);
    }

    public static String getMagazineSubscribe(String userId, String type, String actionType, String magazineId,
                                              String num) {
        Param param = build();
        // type is sent as collect_type and num as use_count_num, alongside the action type and
        // magazine id.
        param.setUser_id(userId);
        param.setCollect_type(type);
        param.setAction_type(actionType);
        param.setMagazine_id(magazineId);
        param.setUse_count_num(num);
        return toJson(param);
    }

    public static String getMagazineSubscribeCheck(String userId, String magazineId) {
        Param param = build();
        param.setUser_id(userId);
        param.setMagazine_id(magazineId);
        return toJson(param);
    }

    /*---------------------------- 专区 ----------------------------*/

    public static String getPrefectureGridParam(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getDynamicClass(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getArticleArrodi(int categoryId, int pageNum, int limit) {
        // The discussion list builder below reorders its arguments (pageNum, categoryId, limit)
        // into this method's (categoryId, pageNum, limit) and so sends the same body.
        Param param = page(String.valueOf(pageNum), String.valueOf(limit));
        param.setCategory_id(String.valueOf(categoryId));
        return toJson(param);
    }

    public static String getDiscussListParams(int pageNum, int categoryId, int limit) {
        return getArticleArrodi(categoryId, pageNum, limit);
    }

    public static String getArticleListParam(String userId, String categoryId, String limit, String pageNum) {
        // The public parameter order is limit and then pageNum, swapped here to match page().
        Param param = page(pageNum, limit);
        param.setUser_id(userId);
        param.setCategory_id(categoryId);
        return toJson(param);
    }

    public static String getCompanyArrondiArticleDetailParams(String zoneId, String articleId) {
        Param param = build();
        param.setZone_id(zoneId);
        param.setArticle_id(articleId);
        return toJson(param);
    }

    public static String getArticleCommentList(String articleId, int pageNum, String articleClassType) {
        // Comment lists always use a page size of 10, whichever article class type is given.
        Param param = page(String.valueOf(pageNum), "10");
        param.setArticle_id(articleId);
        param.setArticleclass_type(articleClassType);
        return toJson(param);
    }

    public static String getPrefectureArticleCollect(String userId, String articleId, String actionType,
                                                     String articleClassType) {
        Param param = build();
        param.setUser_id(userId);
        param.setArticle_id(articleId);
        param.setAction_type(actionType);
        param.setArticleclass_type(articleClassType);
        return toJson(param);
    }

    public static String doPrefectureArticleUserComment(String userId, String articleId, String actionType,
                                                        String content, String commentId, String articleClassType) {
        Param param = build();
        // A comment id left null drops out of the JSON, so the same builder serves comments that
        // carry an id and ones that do not.
        param.setUser_id(userId);
        param.setArticle_id(articleId);
        param.setAction_type(actionType);
        param.setContent(content);
        param.setComment_id(commentId);
        param.setArticleclass_type(articleClassType);
        return toJson(param);
    }

    public static String getMeetingMessageList(String pageNum, String limit, String userId) {
        // Takes pageNum before limit, which is the same order page() uses.
        Param param = page(pageNum, limit);
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getMeetingAfficheInfo(String meetingId, String pageNum, String limit) {
        Param param = page(pageNum, limit);
        param.setMeeting_id(meetingId);
        return toJson(param);
    }

    public static String getMeetingAgenda(int meetingId, int pageNum, int limit) {
        // The int arguments are converted to text and forwarded, so an agenda request has the same
        // body as an announcement request.
        return getMeetingAfficheInfo(String.valueOf(meetingId), String.valueOf(pageNum), String.valueOf(limit));
    }

    public static String getLiveStatus(String meetingId, String pageNum, String limit) {
        // Sends the same fields as the announcement builder above.
        Param param = page(pageNum, limit);
        param.setMeeting_id(meetingId);
        return toJson(param);
    }

    public static String getMeetingMessage(String groupId, int pageNum) {
        // Meeting messages use a fixed page size of 20.
        Param param = page(String.valueOf(pageNum), "20");
        param.setGroup_id(groupId);
        return toJson(param);
    }

    public static String getApplyCommun(int groupId) {
        Param param = build();
        // This is the only builder that reads the user id itself, from PersonUtil at call time,
        // instead of taking it as an argument.
        param.setUser_id(PersonUtil.getCurrentUserId());
        param.setGroup_id(String.valueOf(groupId));
        return toJson(param);
    }

    /*---------------------------- 发现、积分 ----------------------------*/

    public static String getShopList(String limit, String pageNum) {
        // The public parameter order is limit and then pageNum, swapped here; no user id is sent.
        return toJson(page(pageNum, limit));
    }

    public static String getUserAccountInfo(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getUserIntegralDetailList(String userId, int pageNum) {
        // The credit detail list uses a fixed page size of 20 with an int page number.
        Param param = page(String.valueOf(pageNum), "20");
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getUserCreditsTask(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getUserCreditsRanking(String userId, int rankingType) {
        Param param = build();
        param.setUser_id(userId);
        // The int ranking type is sent as text.
        param.setRanking_type(String.valueOf(rankingType));
        return toJson(param);
    }

    public static String getUserGoodsOrderList(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String getUserGoodsDetail(String userId, String orderId) {
        Param param = build();
        param.setUser_id(userId);
        param.setOrder_id(orderId);
        return toJson(param);
    }

    public static String doShopGoodsExchangeParam(String userId, String goodsId, String name, String address,
                                                  String phoneNumber, int totalCost) {
        // The int total cost is sent as text in total_num, together with the recipient name,
        // address and phone fields.
        Param param = build();
        param.setUser_id(userId);
        param.setGoods_id(goodsId);
        param.setReceipt_name(name);
        param.setAddress(address);
        param.setMobile_num(phoneNumber);
        param.setTotal_num(String.valueOf(totalCost));
        return toJson(param);
    }

    public static String getReadCreditsTaskListParam(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return toJson(param);
    }

    public static String doShopUserReadCreditsGetParam(String userId, String taskId) {
        Param param = build();
        // Sends only the user id and task id.
        param.setUser_id(userId);
        param.setTask_id(taskId);
        return toJson(param);
    }
}
