/*
 * Maps a single response whose result groups a status block, a list of ad entries, a list of
 * article entries, a listen section and a magazine section. Each section decodes independently, so
 * a payload missing one key leaves only that field null while the rest still fill. The getters
 * return the stored objects without copies.
 */
package com.cyrano.zgjsb.bean.home;

import com.google.gson.annotations.SerializedName;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.home.info.AppAdListBean;
import com.cyrano.zgjsb.bean.home.info.ArticleListBean;
import com.cyrano.zgjsb.bean.home.info.ListenInfoBean;
import com.cyrano.zgjsb.bean.home.info.MagazineInfoBean;

import java.util.List;

public class HomeResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        @SerializedName("status_info")
        private StatusInfo status_info;
        /**
         * Each AppAdListBean keeps all its fields as strings, so any check on ad type or category
         * has to compare text.
         */
        @SerializedName("app_ad_list")
        private List<AppAdListBean> app_ad_list;

        @SerializedName("article_list")
        private List<ArticleListBean> article_list;
        /**
         * The listen and magazine sections are single objects that each hold a heading object and
         * a list, unlike the flat lists above.
         */
        @SerializedName("listen_info")
        private ListenInfoBean listen_info;
        @SerializedName("magazine_info")
        private MagazineInfoBean magazine_info;

        public ListenInfoBean getListen_info() {
            return listen_info;
        }

        public void setListen_info(ListenInfoBean listen_info) {
            this.listen_info = listen_info;
        }

        public MagazineInfoBean getMagazine_info() {
            return magazine_info;
        }

        public void setMagazine_info(MagazineInfoBean magazine_info) {
            this.magazine_info = magazine_info;
        }

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<AppAdListBean> getApp_ad_list() {
            return app_ad_list;
        }

        public void setApp_ad_list(List<AppAdListBean> app_ad_list) {
            this.app_ad_list = app_ad_list;
        }

        public List<ArticleListBean> getArticle_list() {
            return article_list;
        }

        public void setArticle_list(List<ArticleListBean> article_list) {
            this.article_list = article_list;
        }
    }
}
