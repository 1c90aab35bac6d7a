// Test side only: an article's images on the in-process server stand-in, whose own data gives each paper article one image that it serves.
package com.cyrano.apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Paper {
    /** Gives the article the image list (null: none); returns the list it had, to give back. */
    public static JsonElement images(ApiServer server, String articleId, JsonElement list) {
        JsonObject article = server.store.find("articles", "article_id", articleId);
        JsonElement had = article.remove("article_image_list");
        if (list != null) article.add("article_image_list", list);
        return had;
    }
}
