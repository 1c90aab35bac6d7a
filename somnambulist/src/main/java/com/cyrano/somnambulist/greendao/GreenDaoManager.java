/*
 * Opens somnambulist.db on the first getInstance call and keeps one DaoSession that every caller
 * shares, either directly or through the DAO getters.
 */
package com.cyrano.somnambulist.greendao;

import com.cyrano.somnambulist.App;

/**
 * 应用数据库（报纸下载、浏览记录等）的唯一会话
 */
public class GreenDaoManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile GreenDaoManager instance;

    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows do not survive such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getContext(), "somnambulist.db");
        // getWritableDb opens or creates the file on the calling thread, so the first getInstance
        // call does disk work.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    public CatalogInfoBeanDao getCatalogInfoBeanDao() {
        return mDaoSession.getCatalogInfoBeanDao();
    }

    public ItemInfoBeanDao getItemInfoBeanDao() {
        return mDaoSession.getItemInfoBeanDao();
    }

    public NewspaperArticleInfoDao getNewspaperArticleInfoDao() {
        return mDaoSession.getNewspaperArticleInfoDao();
    }

    public NewspaperArticleListBeanDao getNewspaperArticleListBeanDao() {
        return mDaoSession.getNewspaperArticleListBeanDao();
    }

    public PageListBeanDao getPageListBeanDao() {
        return mDaoSession.getPageListBeanDao();
    }
}
