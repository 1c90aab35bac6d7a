/*
 * News classes of the news page.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Adds a list of NewsClassInfo entries to whatever BaseResult holds; the list is null until set,
 * so check it before iterating.
 */
public class NewsTypeResultBean extends BaseResult {
    private List<NewsClassInfo> newspaper_news_class;

    public List<NewsClassInfo> getNewspaper_news_class() {
        return newspaper_news_class;
    }

    public void setNewspaper_news_class(List<NewsClassInfo> newspaper_news_class) {
        this.newspaper_news_class = newspaper_news_class;
    }
}
