/*
 * Lets greenDAO keep a list of image beans in one text column: the list is written as a JSON array
 * string and parsed back into an ArrayList when the entity is loaded.
 */
package com.cyrano.somnambulist.magicnewspaper.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrano.somnambulist.function.newspaper.model.ArticleImageListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ArticleImageListBeanConverter implements PropertyConverter<List<ArticleImageListBean>, String> {
    private final Gson mGson = new Gson();

    @Override
    public List<ArticleImageListBean> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken keeps the generic element type that erasure would drop, so Gson
        // builds beans rather than maps.
        Type type = new TypeToken<ArrayList<ArticleImageListBean>>() {
        }.getType();
        return mGson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<ArticleImageListBean> entityProperty) {
        return mGson.toJson(entityProperty);
    }
}
