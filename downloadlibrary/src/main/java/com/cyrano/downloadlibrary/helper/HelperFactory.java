/*
 * Hands out one lazily created DataBaseHelper and one DownloadTaskHelper for the whole process.
 */
package com.cyrano.downloadlibrary.helper;

/**
 * 提供数据库和下载两个帮助类的单例
 */
public class HelperFactory {

    private static DataBaseHelper dataBaseHelper;

    private static DownloadTaskHelper downloadHelper;

    /**
     * Synchronized on the class, so concurrent first calls create a single instance. The database
     * itself opens later, inside getDaoSession.
     */
    public static synchronized DataBaseHelper getDataBaseHelper() {
        if (dataBaseHelper == null) {
            dataBaseHelper = new DataBaseHelper();
        }
        return dataBaseHelper;
    }

    public static synchronized DownloadTaskHelper getDownloadHelper() {
        if (downloadHelper == null) {
            downloadHelper = new DownloadTaskHelper();
        }
        return downloadHelper;
    }
}
