/*
 * Keeps one history row per article id. save ignores null input, deletes every row with the same
 * article id, then inserts the article as a new row.
 */
package com.cyrano.somnambulist.greendao;

import com.cyrano.somnambulist.function.bean.HistoryArticle;

import java.util.List;

/**
 * 文章浏览记录的保存
 */
public class GreenDaoDatabaseHelper {

    private static final GreenDaoDatabaseHelper INSTANCE = new GreenDaoDatabaseHelper();

    public static GreenDaoDatabaseHelper getInstance() {
        return INSTANCE;
    }

    public void save(HistoryArticle article) {
        if (article == null) {
            return;
        }
        HistoryArticleDao dao = GreenDaoManager.getInstance().getSession().getHistoryArticleDao();
        List<HistoryArticle> old = dao.queryBuilder()
                .where(HistoryArticleDao.Properties.Article_id.eq(article.getArticle_id())).list();
        dao.deleteInTx(old);
        // A cleared id makes insert take a fresh rowid, so an id that came with the object is not
        // reused.
        article.setId(null);
        dao.insert(article);
    }
}
