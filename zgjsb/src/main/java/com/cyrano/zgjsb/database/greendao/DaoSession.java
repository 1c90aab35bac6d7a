/*
 * Builds one data access object (DAO) for each of sixteen entity types over a single greenDAO
 * database and hands them out as one unit of work. The constructor runs in a fixed order: it
 * copies each shared DaoConfig and gives the copy an identity scope, then builds the DAOs from
 * those copies, then registers each DAO under its entity class. The configs are kept as fields so
 * that clear() can later empty every per-session cache. The getters return the DAO instances the
 * constructor built, and every one of them shares this session and its database.
 */
package com.cyrano.zgjsb.database.greendao;

import com.cyrano.zgjsb.bean.home.info.AdImageInfo;
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;
import com.cyrano.zgjsb.bean.person.info.NotificationInfo;
import com.cyrano.zgjsb.bean.person.info.ReadHistoryInfo;
import com.cyrano.zgjsb.bean.person.other.SearchHistory;
import com.cyrano.zgjsb.bean.person.other.UserAddress;
import com.cyrano.zgjsb.bean.read.info.ArticleImageListItem;
import com.cyrano.zgjsb.bean.read.info.AudioChapterListItem;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库操作session，如增删改查操作
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Copies of the shared configurations, one for each entity type. Each copy holds this
     * session's own identity scope, so clearing the scope here does not touch any other session.
     */
    private final DaoConfig adImageInfoDaoConfig;
    private final DaoConfig articleImageListBeanDaoConfig;
    private final DaoConfig newspaperArticleInfoDaoConfig;
    private final DaoConfig newspaperArticleListBeanDaoConfig;
    private final DaoConfig pageListInfoBeanDaoConfig;
    private final DaoConfig notificationInfoDaoConfig;
    private final DaoConfig readHistoryInfoDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig userAddressDaoConfig;
    private final DaoConfig articleImageListItemDaoConfig;
    private final DaoConfig audioChapterListItemDaoConfig;
    private final DaoConfig audioListItemDaoConfig;
    private final DaoConfig magazineArticleInfoDaoConfig;
    private final DaoConfig magazineArticleListItemDaoConfig;
    private final DaoConfig magazineClassItemDaoConfig;
    private final DaoConfig magazineListItemDaoConfig;

    /**
     * One DAO for each config above. Each one is built once in the constructor and kept for the
     * life of the session.
     */
    private final AdImageInfoDao adImageInfoDao;
    private final ArticleImageListBeanDao articleImageListBeanDao;
    private final NewspaperArticleInfoDao newspaperArticleInfoDao;
    private final NewspaperArticleListBeanDao newspaperArticleListBeanDao;
    private final PageListInfoBeanDao pageListInfoBeanDao;
    private final NotificationInfoDao notificationInfoDao;
    private final ReadHistoryInfoDao readHistoryInfoDao;
    private final SearchHistoryDao searchHistoryDao;
    private final UserAddressDao userAddressDao;
    private final ArticleImageListItemDao articleImageListItemDao;
    private final AudioChapterListItemDao audioChapterListItemDao;
    private final AudioListItemDao audioListItemDao;
    private final MagazineArticleInfoDao magazineArticleInfoDao;
    private final MagazineArticleListItemDao magazineArticleListItemDao;
    private final MagazineClassItemDao magazineClassItemDao;
    private final MagazineListItemDao magazineListItemDao;

    /**
     * The map must hold a config for every DAO class listed below. If one is missing, get returns
     * null and the clone() call right after it throws a NullPointerException, so the session is
     * never built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass stores the database that every registered DAO reads from and writes to.
        super(db);

        // The config taken from the map is cloned before the identity scope is set on it. Setting
        // the scope on the shared map entry would make every session built from that map share one
        // entity cache.
        adImageInfoDaoConfig = daoConfigMap.get(AdImageInfoDao.class).clone();
        // The type decides caching. IdentityScopeType.None leaves the config without a scope, so
        // each load makes a new object. IdentityScopeType.Session gives a cache for this session,
        // so loading the same key twice returns the same instance.
        adImageInfoDaoConfig.initIdentityScope(type);

        articleImageListBeanDaoConfig = daoConfigMap.get(ArticleImageListBeanDao.class).clone();
        articleImageListBeanDaoConfig.initIdentityScope(type);

        newspaperArticleInfoDaoConfig = daoConfigMap.get(NewspaperArticleInfoDao.class).clone();
        newspaperArticleInfoDaoConfig.initIdentityScope(type);

        newspaperArticleListBeanDaoConfig = daoConfigMap.get(NewspaperArticleListBeanDao.class).clone();
        newspaperArticleListBeanDaoConfig.initIdentityScope(type);

        pageListInfoBeanDaoConfig = daoConfigMap.get(PageListInfoBeanDao.class).clone();
        pageListInfoBeanDaoConfig.initIdentityScope(type);

        notificationInfoDaoConfig = daoConfigMap.get(NotificationInfoDao.class).clone();
        notificationInfoDaoConfig.initIdentityScope(type);

        readHistoryInfoDaoConfig = daoConfigMap.get(ReadHistoryInfoDao.class).clone();
        readHistoryInfoDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        userAddressDaoConfig = daoConfigMap.get(UserAddressDao.class).clone();
        userAddressDaoConfig.initIdentityScope(type);

        articleImageListItemDaoConfig = daoConfigMap.get(ArticleImageListItemDao.class).clone();
        articleImageListItemDaoConfig.initIdentityScope(type);

        audioChapterListItemDaoConfig = daoConfigMap.get(AudioChapterListItemDao.class).clone();
        audioChapterListItemDaoConfig.initIdentityScope(type);

        audioListItemDaoConfig = daoConfigMap.get(AudioListItemDao.class).clone();
        audioListItemDaoConfig.initIdentityScope(type);

        magazineArticleInfoDaoConfig = daoConfigMap.get(MagazineArticleInfoDao.class).clone();
        magazineArticleInfoDaoConfig.initIdentityScope(type);

        magazineArticleListItemDaoConfig = daoConfigMap.get(MagazineArticleListItemDao.class).clone();
        magazineArticleListItemDaoConfig.initIdentityScope(type);

        magazineClassItemDaoConfig = daoConfigMap.get(MagazineClassItemDao.class).clone();
        magazineClassItemDaoConfig.initIdentityScope(type);

        magazineListItemDaoConfig = daoConfigMap.get(MagazineListItemDao.class).clone();
        magazineListItemDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO
        // takes its scope from the config it is given. Passing this lets each DAO reach its
        // session.
        adImageInfoDao = new AdImageInfoDao(adImageInfoDaoConfig, this);
        articleImageListBeanDao = new ArticleImageListBeanDao(articleImageListBeanDaoConfig, this);
        newspaperArticleInfoDao = new NewspaperArticleInfoDao(newspaperArticleInfoDaoConfig, this);
        newspaperArticleListBeanDao = new NewspaperArticleListBeanDao(newspaperArticleListBeanDaoConfig, this);
        pageListInfoBeanDao = new PageListInfoBeanDao(pageListInfoBeanDaoConfig, this);
        notificationInfoDao = new NotificationInfoDao(notificationInfoDaoConfig, this);
        readHistoryInfoDao = new ReadHistoryInfoDao(readHistoryInfoDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        userAddressDao = new UserAddressDao(userAddressDaoConfig, this);
        articleImageListItemDao = new ArticleImageListItemDao(articleImageListItemDaoConfig, this);
        audioChapterListItemDao = new AudioChapterListItemDao(audioChapterListItemDaoConfig, this);
        audioListItemDao = new AudioListItemDao(audioListItemDaoConfig, this);
        magazineArticleInfoDao = new MagazineArticleInfoDao(magazineArticleInfoDaoConfig, this);
        magazineArticleListItemDao = new MagazineArticleListItemDao(magazineArticleListItemDaoConfig, this);
        magazineClassItemDao = new MagazineClassItemDao(magazineClassItemDaoConfig, this);
        magazineListItemDao = new MagazineListItemDao(magazineListItemDaoConfig, this);

        // Registering maps each entity class to its DAO. The session's generic methods, such as
        // insert(entity) or load(Class, key), look up the DAO by the entity's class, so an entity
        // class left out here cannot be used through those methods.
        registerDao(AdImageInfo.class, adImageInfoDao);
        registerDao(ArticleImageListBean.class, articleImageListBeanDao);
        registerDao(NewspaperArticleInfo.class, newspaperArticleInfoDao);
        registerDao(NewspaperArticleListBean.class, newspaperArticleListBeanDao);
        registerDao(PageListInfoBean.class, pageListInfoBeanDao);
        registerDao(NotificationInfo.class, notificationInfoDao);
        registerDao(ReadHistoryInfo.class, readHistoryInfoDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(UserAddress.class, userAddressDao);
        registerDao(ArticleImageListItem.class, articleImageListItemDao);
        registerDao(AudioChapterListItem.class, audioChapterListItemDao);
        registerDao(AudioListItem.class, audioListItemDao);
        registerDao(MagazineArticleInfo.class, magazineArticleInfoDao);
        registerDao(MagazineArticleListItem.class, magazineArticleListItemDao);
        registerDao(MagazineClassItem.class, magazineClassItemDao);
        registerDao(MagazineListItem.class, magazineListItemDao);
    }

    /**
     * Empties the identity scope of every entity type. Objects handed out earlier stay as they are
     * but are no longer tracked, so the next load of the same key reads the row from the database
     * again. Call this after the tables have been changed outside these DAOs.
     */
    public void clear() {
        adImageInfoDaoConfig.clearIdentityScope();
        articleImageListBeanDaoConfig.clearIdentityScope();
        newspaperArticleInfoDaoConfig.clearIdentityScope();
        newspaperArticleListBeanDaoConfig.clearIdentityScope();
        pageListInfoBeanDaoConfig.clearIdentityScope();
        notificationInfoDaoConfig.clearIdentityScope();
        readHistoryInfoDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        userAddressDaoConfig.clearIdentityScope();
        articleImageListItemDaoConfig.clearIdentityScope();
        audioChapterListItemDaoConfig.clearIdentityScope();
        audioListItemDaoConfig.clearIdentityScope();
        magazineArticleInfoDaoConfig.clearIdentityScope();
        magazineArticleListItemDaoConfig.clearIdentityScope();
        magazineClassItemDaoConfig.clearIdentityScope();
        magazineListItemDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance made in the constructor, so repeated calls give the same object and
     * share its cache. The getters below work the same way for their own types.
     */
    public AdImageInfoDao getAdImageInfoDao() {
        return adImageInfoDao;
    }

    public ArticleImageListBeanDao getArticleImageListBeanDao() {
        return articleImageListBeanDao;
    }

    public NewspaperArticleInfoDao getNewspaperArticleInfoDao() {
        return newspaperArticleInfoDao;
    }

    public NewspaperArticleListBeanDao getNewspaperArticleListBeanDao() {
        return newspaperArticleListBeanDao;
    }

    public PageListInfoBeanDao getPageListInfoBeanDao() {
        return pageListInfoBeanDao;
    }

    public NotificationInfoDao getNotificationInfoDao() {
        return notificationInfoDao;
    }

    public ReadHistoryInfoDao getReadHistoryInfoDao() {
        return readHistoryInfoDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public UserAddressDao getUserAddressDao() {
        return userAddressDao;
    }

    public ArticleImageListItemDao getArticleImageListItemDao() {
        return articleImageListItemDao;
    }

    public AudioChapterListItemDao getAudioChapterListItemDao() {
        return audioChapterListItemDao;
    }

    public AudioListItemDao getAudioListItemDao() {
        return audioListItemDao;
    }

    public MagazineArticleInfoDao getMagazineArticleInfoDao() {
        return magazineArticleInfoDao;
    }

    public MagazineArticleListItemDao getMagazineArticleListItemDao() {
        return magazineArticleListItemDao;
    }

    public MagazineClassItemDao getMagazineClassItemDao() {
        return magazineClassItemDao;
    }

    public MagazineListItemDao getMagazineListItemDao() {
        return magazineListItemDao;
    }
}
