/*
 * Builds one database session for the download library by preparing a separate configuration and
 * data access object for each of eleven stored entity types over a single shared database. The
 * constructor copies each configuration from the supplied map, gives the copy an identity scope of
 * the requested type, builds the data access object on that copy with this session as its owner,
 * and registers the object under its entity class. The three steps per type run in that order,
 * since each object is built on an already prepared configuration. Later calls reach the objects
 * through the getters, while clear empties every cached entity at once.
 */
package com.cyrano.downloadlibrary.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.BookshelfMagazine;
import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.bean.HistoryMagazine;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineCatalog;
import com.cyrano.downloadlibrary.bean.MagazineGeneral;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.bean.ReadCache;

/**
 * Subclassing the greenDAO session base lets generic calls such as insert or load with an entity
 * argument find the right data access object through the class registrations made in the
 * constructor.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each configuration is this session's own copy, so its identity scope, the cache of entities
     * already loaded by key, belongs to this session alone and is what clear empties.
     */
    private final DaoConfig audioDaoConfig;
    private final DaoConfig audioChapterDaoConfig;
    private final DaoConfig bookshelfMagazineDaoConfig;
    private final DaoConfig historyAudioDaoConfig;
    private final DaoConfig historyMagazineDaoConfig;
    private final DaoConfig magazineArticleDaoConfig;
    private final DaoConfig magazineCatalogDaoConfig;
    private final DaoConfig magazineGeneralDaoConfig;
    private final DaoConfig magazineImageDaoConfig;
    private final DaoConfig magazineSubDaoConfig;
    private final DaoConfig readCacheDaoConfig;

    /**
     * Each object is bound to the matching configuration above and to this session, so all of them
     * share one database and one set of caches for their lifetime.
     */
    private final AudioDao audioDao;
    private final AudioChapterDao audioChapterDao;
    private final BookshelfMagazineDao bookshelfMagazineDao;
    private final HistoryAudioDao historyAudioDao;
    private final HistoryMagazineDao historyMagazineDao;
    private final MagazineArticleDao magazineArticleDao;
    private final MagazineCatalogDao magazineCatalogDao;
    private final MagazineGeneralDao magazineGeneralDao;
    private final MagazineImageDao magazineImageDao;
    private final MagazineSubDao magazineSubDao;
    private final ReadCacheDao readCacheDao;

    /**
     * The map must hold an entry for every one of the eleven data access classes; a missing entry
     * makes get return null and the following clone throws a NullPointerException, leaving the
     * session unbuilt.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the shared map entry untouched, so another
        // session made from the same map sets up its own scope instead of sharing this one's
        // cached entities.
        audioDaoConfig = daoConfigMap.get(AudioDao.class).clone();
        audioDaoConfig.initIdentityScope(type);

        audioChapterDaoConfig = daoConfigMap.get(AudioChapterDao.class).clone();
        audioChapterDaoConfig.initIdentityScope(type);

        bookshelfMagazineDaoConfig = daoConfigMap.get(BookshelfMagazineDao.class).clone();
        bookshelfMagazineDaoConfig.initIdentityScope(type);

        historyAudioDaoConfig = daoConfigMap.get(HistoryAudioDao.class).clone();
        historyAudioDaoConfig.initIdentityScope(type);

        historyMagazineDaoConfig = daoConfigMap.get(HistoryMagazineDao.class).clone();
        historyMagazineDaoConfig.initIdentityScope(type);

        magazineArticleDaoConfig = daoConfigMap.get(MagazineArticleDao.class).clone();
        magazineArticleDaoConfig.initIdentityScope(type);

        magazineCatalogDaoConfig = daoConfigMap.get(MagazineCatalogDao.class).clone();
        magazineCatalogDaoConfig.initIdentityScope(type);

        magazineGeneralDaoConfig = daoConfigMap.get(MagazineGeneralDao.class).clone();
        magazineGeneralDaoConfig.initIdentityScope(type);

        magazineImageDaoConfig = daoConfigMap.get(MagazineImageDao.class).clone();
        magazineImageDaoConfig.initIdentityScope(type);

        magazineSubDaoConfig = daoConfigMap.get(MagazineSubDao.class).clone();
        magazineSubDaoConfig.initIdentityScope(type);

        readCacheDaoConfig = daoConfigMap.get(ReadCacheDao.class).clone();
        readCacheDaoConfig.initIdentityScope(type);

        // These constructions must follow the scope setup, because each object takes over the
        // configuration as it stands, including whether entities are cached.
        audioDao = new AudioDao(audioDaoConfig, this);
        audioChapterDao = new AudioChapterDao(audioChapterDaoConfig, this);
        bookshelfMagazineDao = new BookshelfMagazineDao(bookshelfMagazineDaoConfig, this);
        historyAudioDao = new HistoryAudioDao(historyAudioDaoConfig, this);
        historyMagazineDao = new HistoryMagazineDao(historyMagazineDaoConfig, this);
        magazineArticleDao = new MagazineArticleDao(magazineArticleDaoConfig, this);
        magazineCatalogDao = new MagazineCatalogDao(magazineCatalogDaoConfig, this);
        magazineGeneralDao = new MagazineGeneralDao(magazineGeneralDaoConfig, this);
        magazineImageDao = new MagazineImageDao(magazineImageDaoConfig, this);
        magazineSubDao = new MagazineSubDao(magazineSubDaoConfig, this);
        readCacheDao = new ReadCacheDao(readCacheDaoConfig, this);

        // Registration keys each object by its entity class; generic session methods given, for
        // example, an Audio instance look up audioDao here, and a class left unregistered would
        // not be found by them.
        registerDao(Audio.class, audioDao);
        registerDao(AudioChapter.class, audioChapterDao);
        registerDao(BookshelfMagazine.class, bookshelfMagazineDao);
        registerDao(HistoryAudio.class, historyAudioDao);
        registerDao(HistoryMagazine.class, historyMagazineDao);
        registerDao(MagazineArticle.class, magazineArticleDao);
        registerDao(MagazineCatalog.class, magazineCatalogDao);
        registerDao(MagazineGeneral.class, magazineGeneralDao);
        registerDao(MagazineImage.class, magazineImageDao);
        registerDao(MagazineSub.class, magazineSubDao);
        registerDao(ReadCache.class, readCacheDao);
    }

    /**
     * Only the per-type caches are emptied; the database rows and the data access objects stay as
     * they are, so later loads read fresh rows from the database instead of returning instances
     * kept in memory.
     */
    public void clear() {
        audioDaoConfig.clearIdentityScope();
        audioChapterDaoConfig.clearIdentityScope();
        bookshelfMagazineDaoConfig.clearIdentityScope();
        historyAudioDaoConfig.clearIdentityScope();
        historyMagazineDaoConfig.clearIdentityScope();
        magazineArticleDaoConfig.clearIdentityScope();
        magazineCatalogDaoConfig.clearIdentityScope();
        magazineGeneralDaoConfig.clearIdentityScope();
        magazineImageDaoConfig.clearIdentityScope();
        magazineSubDaoConfig.clearIdentityScope();
        readCacheDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the one instance made in the constructor, so repeated calls share its
     * identity scope and statements instead of creating new ones.
     */
    public AudioDao getAudioDao() {
        return audioDao;
    }

    public AudioChapterDao getAudioChapterDao() {
        return audioChapterDao;
    }

    public BookshelfMagazineDao getBookshelfMagazineDao() {
        return bookshelfMagazineDao;
    }

    public HistoryAudioDao getHistoryAudioDao() {
        return historyAudioDao;
    }

    public HistoryMagazineDao getHistoryMagazineDao() {
        return historyMagazineDao;
    }

    public MagazineArticleDao getMagazineArticleDao() {
        return magazineArticleDao;
    }

    public MagazineCatalogDao getMagazineCatalogDao() {
        return magazineCatalogDao;
    }

    public MagazineGeneralDao getMagazineGeneralDao() {
        return magazineGeneralDao;
    }

    public MagazineImageDao getMagazineImageDao() {
        return magazineImageDao;
    }

    public MagazineSubDao getMagazineSubDao() {
        return magazineSubDao;
    }

    /**
     * Like the other getters, this one is only valid for the session that made the object; a
     * different session holds separate caches for the same table.
     */
    public ReadCacheDao getReadCacheDao() {
        return readCacheDao;
    }
}
