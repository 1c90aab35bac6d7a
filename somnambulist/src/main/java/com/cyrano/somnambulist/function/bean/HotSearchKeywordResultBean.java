/*
 * Hot search keywords.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Carries the hot search keywords as a list of KeywordInfo items, each wrapping a single String.
 */
public class HotSearchKeywordResultBean extends BaseResult {
    private List<KeywordInfo> keywords;

    public List<KeywordInfo> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<KeywordInfo> keywords) {
        this.keywords = keywords;
    }

    /**
     * Its one field reuses the name keywords, so getKeywords() returns a List on the result but a
     * String on an item.
     */
    public static class KeywordInfo {
        private String keywords;

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
    }
}
