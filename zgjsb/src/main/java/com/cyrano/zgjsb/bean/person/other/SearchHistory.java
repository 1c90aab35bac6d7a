/*
 * Holds a search keyword with its creation time as a String and a boxed Long id that stays null
 * until set; it has no JSON annotations.
 */
package com.cyrano.zgjsb.bean.person.other;

public class SearchHistory {

    private Long id;
    private String keyword;
    private String createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
