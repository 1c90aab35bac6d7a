/*
 * Turns a two-level magazine catalog (sections, each with a list of articles) into a flat run of
 * pages, one per article, and serves one MagazineArticleItemFragment per page. The constructor
 * builds mPositionMap once by walking the catalog in order. getItem, getPageByPosition and
 * getArticleByPosition all use that map to convert between a page number and a (section index,
 * article index) pair. Fragments made by getItem stay in mPageReferenceMap until destroyItem drops
 * them, so getCacheFragments and initCacheFragmentsPlayState only reach pages the pager currently
 * keeps alive.
 */
package com.cyrano.somnambulist.ui.adapter.read.magazine.article;

import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.SecondLevelPosition;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.item.MagazineArticleItemFragment;

import java.util.List;
import java.util.Map;

public class MagazineArticleViewPagerAdapter extends FragmentStatePagerAdapter {

    private String mMagazineName;
    private String mVolume;
    /**
     * 目录
     */
    private List<MagazineArticleListResult.ArticleCatalogBean> mCatalogs = null;
    /**
     * 共多少页，就是一级标题有多少篇文章加起来
     */
    private int mPageSize = 0;
    /**
     * key = 页号，value = 点击目录中哪一项
     */
    public Map<Integer, SecondLevelPosition> mPositionMap = null;

    /**
     * 页号
     */
    private Map<Integer, MagazineArticleItemFragment> mPageReferenceMap = null;

    private String mPublishTime;

    /**
     * countArticleCount both fills mPositionMap and returns the page total, so it must run after
     * mCatalogs is set. Both values are computed only here, so later changes to the catalog list
     * do not update mPageSize or the map.
     */
    public MagazineArticleViewPagerAdapter(FragmentManager fm, String magazineName, String volume, String publishTime, List<MagazineArticleListResult.ArticleCatalogBean> catalogs) {
        super(fm);
        mMagazineName = magazineName;
        mVolume = volume;
        mCatalogs = catalogs;
        mPublishTime = publishTime;
        if (mPositionMap == null) {
            mPositionMap = new ArrayMap<>();
        }
        mPageSize = countArticleCount();

        if (mPageReferenceMap == null) {
            mPageReferenceMap = new ArrayMap<>();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Example: sections with 2 and 3 articles give pages 0 to 4, and page 3 maps to (1, 1),
        // the second article of the second section.
        SecondLevelPosition secondLevelPosition = mPositionMap.get(position);
        MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean = mCatalogs.get(secondLevelPosition.getPosition()).getArticle_info().get(secondLevelPosition.getSubPosition());
        MagazineArticleItemFragment fragment = MagazineArticleItemFragment.newInstance(position, mMagazineName, mVolume, mPublishTime, articleInfoBean);
        if (mPageReferenceMap != null) {
            mPageReferenceMap.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Keeps the reference map in step with the pager, so only fragments the pager still holds
        // remain in it.
        if (mPageReferenceMap != null && !mPageReferenceMap.isEmpty()) {
            mPageReferenceMap.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return mPageSize;
    }

    public Map<Integer, MagazineArticleItemFragment> getCacheFragments() {
        return mPageReferenceMap;
    }

    public void initCacheFragmentsPlayState() {
        if (mPageReferenceMap == null || mPageReferenceMap.isEmpty()) {
            return;
        }
        for (MagazineArticleItemFragment fragment : mPageReferenceMap.values()) {
            // Every cached fragment is set to play state 1, whichever page it shows.
            fragment.switchPlayState((short) 1);
        }
    }

    private int countArticleCount() {
        // A null or empty catalog yields zero pages and leaves the map empty.
        if (mCatalogs == null || mCatalogs.size() == 0) {
            return 0;
        }

        if (mPositionMap == null) {
            mPositionMap = new ArrayMap<>();
        }

        int page = 0;
        //获取一级目录(目录)
        for (int i = 0; i < mCatalogs.size(); i++) {
            MagazineArticleListResult.ArticleCatalogBean articleCatalogBean = mCatalogs.get(i);
            // A null section, or a section whose article list is null, adds no pages, and page
            // numbers stay consecutive across it.
            if (articleCatalogBean != null && articleCatalogBean.getArticle_info() != null) {
                //获取二级目录（文章）
                for (int j = 0; j < articleCatalogBean.getArticle_info().size(); j++) {
                    SecondLevelPosition secondLevelPosition = new SecondLevelPosition(i, j);
                    mPositionMap.put(page, secondLevelPosition);
                    page++;
                }
            }
        }
        return page;
    }

    public int getPageByPosition(int position, int secondLevelPosition) {
        int page = 0;
        if (mPositionMap == null || mPositionMap.isEmpty()) {
            return page;
        }
        // This is a linear search over all pages. If no page matches, it returns 0, the same value
        // as for the first page.
        for (Map.Entry<Integer, SecondLevelPosition> map : mPositionMap.entrySet()) {
            if (map.getValue().getPosition() == position && map.getValue().getSubPosition() == secondLevelPosition) {
                return map.getKey();
            }
        }
        return page;
    }

    /**
     * 某页的文章
     */
    public MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean getArticleByPosition(int page) {
        // Returns null for an unknown page or a missing catalog. The catch blocks below also turn
        // a section or article index that no longer fits its list into null.
        if (mPositionMap == null || mPositionMap.isEmpty() || mPositionMap.get(page) == null || mCatalogs == null || mCatalogs.isEmpty()) {
            return null;
        }

        SecondLevelPosition secondLevelPosition = mPositionMap.get(page);
        try {
            return mCatalogs.get(secondLevelPosition.getPosition()).getArticle_info().get(secondLevelPosition.getSubPosition());
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }
}
