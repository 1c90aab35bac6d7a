/*
 * Maps a list of newspaper article beans to and from one database string for greenDAO, using Gson
 * JSON in both directions, so the stored column must hold a JSON array for reading back to work.
 */
package com.cyrano.somnambulist.magicnewspaper.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class NewspaperArticleInfoConverter implements PropertyConverter<List<NewspaperArticleListBean>,String> {
    private final Gson mGson = new Gson();
    @Override
    public List<NewspaperArticleListBean> convertToEntityProperty(String databaseValue) {
        // Capturing ArrayList of the bean type through TypeToken lets Gson restore typed elements
        // despite erasure.
        Type type = new TypeToken<ArrayList<NewspaperArticleListBean>>(){}.getType();
        return mGson.fromJson(databaseValue,type);
    }

    @Override
    public String convertToDatabaseValue(List<NewspaperArticleListBean> entityProperty) {
        return mGson.toJson(entityProperty);
    }
}
