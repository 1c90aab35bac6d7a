/*
 * Holds one decoded response: a wrapper whose only field is a result object carrying paging data,
 * a status block and a list of article entries typed as NewspaperArticleListBean. No field carries
 * @SerializedName, so a reflective JSON mapper with default naming matches keys spelled exactly as
 * these snake_case fields.
 */
package com.cyrano.zgjsb.bean.home;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;

import java.util.List;

public class AllNewsResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private PageInfo page_info;
        private StatusInfo status_info;
        /**
         * Although named for magazine articles, the elements use the same type as the newspaper
         * lists elsewhere in this package; the field stays null if the key is absent.
         */
        private List<NewspaperArticleListBean> magazine_article_list;

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<NewspaperArticleListBean> getMagazine_article_list() {
            return magazine_article_list;
        }

        public void setMagazine_article_list(List<NewspaperArticleListBean> magazine_article_list) {
            this.magazine_article_list = magazine_article_list;
        }
    }
}
