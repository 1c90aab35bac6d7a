/*
 * Carries a magazine's article catalog, decoded from JSON and passed between Android components as
 * Parcelable. The top-level list is filled from either an "article_list" or an "article_catalog"
 * key, so two response shapes feed one field. Each catalog entry holds a class name, an item id
 * and its articles; each article holds text, share, count and audio fields. Both nested classes
 * write their fields to a Parcel in a fixed order and read them back in the same order through
 * their CREATOR, so the write and read lists must stay in step.
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MagazineArticleListResult extends BaseResult{

    /**
     * When reading, Gson accepts either alternate key; if one object carries both, whichever
     * appears later overwrites the earlier. The ArrayList type with Parcelable elements matches
     * what Bundle.putParcelableArrayList takes, so the list can be passed without copying.
     */
    @SerializedName(value = "", alternate = {"article_list","article_catalog"})
    private ArrayList<ArticleCatalogBean> article_catalog;

    public ArrayList<ArticleCatalogBean> getArticle_catalog() {
        return article_catalog;
    }

    public void setArticle_catalog(ArrayList<ArticleCatalogBean> article_catalog) {
        this.article_catalog = article_catalog;
    }

    /**
     * One catalog section: its class name, item id and the articles under it. It is Parcelable, so
     * a whole section, articles included, can be stored in a Bundle or Intent.
     */
    public static class ArticleCatalogBean implements Parcelable {

        private String class_name;
        private String item_id;
        private List<ArticleInfoBean> article_info;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        /**
         * Returns the stored list itself; after unparcelling it is the ArrayList built by
         * createTypedArrayList, or null if null was written.
         */
        public List<ArticleInfoBean> getArticle_info() {
            return article_info;
        }

        public void setArticle_info(List<ArticleInfoBean> article_info) {
            this.article_info = article_info;
        }

        /**
         * Returns 0 because only strings and a typed list are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes class name, item id, then the article list. The Parcel constructor reads them in
         * exactly this order. A null list is written as length -1 and comes back as null, and each
         * element is written through its own writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.class_name);
            dest.writeString(this.item_id);
            dest.writeTypedList(this.article_info);
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument one.
         * Plain code and Gson build instances through it, leaving every field unset until filled.
         */
        public ArticleCatalogBean() {
        }

        /**
         * Mirrors writeToParcel step for step; the article list is rebuilt element by element
         * through ArticleInfoBean.CREATOR.
         */
        protected ArticleCatalogBean(Parcel in) {
            this.class_name = in.readString();
            this.item_id = in.readString();
            this.article_info = in.createTypedArrayList(ArticleInfoBean.CREATOR);
        }

        /**
         * Android finds this public static field by the name CREATOR when unmarshalling, so
         * renaming or removing it breaks reading this class back. newArray returns an array of
         * nulls of the requested size.
         */
        public static final Creator<ArticleCatalogBean> CREATOR = new Creator<ArticleCatalogBean>() {
            @Override
            public ArticleCatalogBean createFromParcel(Parcel source) {
                return new ArticleCatalogBean(source);
            }

            @Override
            public ArticleCatalogBean[] newArray(int size) {
                return new ArticleCatalogBean[size];
            }
        };

        /**
         * One article in a section. Most values are Strings, a few flags are ints, and isPlay is a
         * boolean. Every field travels through the Parcel in the order fixed by writeToParcel.
         */
        public static class ArticleInfoBean implements Parcelable {

            /**
             * Filled from "article_id" or "magazine_article_id", so both response shapes land in
             * this one field; if both keys appear, the later one wins.
             */
            @SerializedName(value = "", alternate = {"article_id", "magazine_article_id"})
            private String magazine_article_id;
            private String volume;
            private String title;
            private String introtitle;
            private String vicetitle;
            private String author;
            private String item_id;
            private String item_name;
            private String resource_id;
            private String page_num;
            /**
             * has_catalog and has_article are ints, while has_audio just below is a String, so
             * checks on them use different comparisons.
             */
            private int has_catalog;
            private int has_article;
            private String has_audio;
            private String mp3_http_file;
            private String content;
            private String share_image;
            private String share_content;
            private String share_title;
            private String share_url;
            private String view_count;
            private String art_support_count;
            private String comment_count;
            /**
             * Typed int, so an absent key and an explicit 0 read the same after parsing.
             */
            private int is_support;
            private int is_collect;
            /**
             * A plain boolean with no name annotation; it survives parcelling as a single byte,
             * written as 1 or 0.
             */
            private boolean isPlay;
            /**
             * magazineName and publishTime keep camelCase names with no annotation, so under
             * default naming they are only filled by JSON keys spelled exactly that way, unlike
             * "publish_time" in GroupArticleDailyListResult.
             */
            private String magazineName;
            private String publishTime;
            private String resource_type;
            private int user_read_auth;

            public String getResource_type() {
                return resource_type;
            }

            public void setResource_type(String resource_type) {
                this.resource_type = resource_type;
            }

            public String getMagazine_article_id() {
                return magazine_article_id;
            }

            public void setMagazine_article_id(String magazine_article_id) {
                this.magazine_article_id = magazine_article_id;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntrotitle() {
                return introtitle;
            }

            public void setIntrotitle(String introtitle) {
                this.introtitle = introtitle;
            }

            public String getVicetitle() {
                return vicetitle;
            }

            public void setVicetitle(String vicetitle) {
                this.vicetitle = vicetitle;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getResource_id() {
                return resource_id;
            }

            public void setResource_id(String resource_id) {
                this.resource_id = resource_id;
            }

            public String getPage_num() {
                return page_num;
            }

            public void setPage_num(String page_num) {
                this.page_num = page_num;
            }

            public int getHas_catalog() {
                return has_catalog;
            }

            public void setHas_catalog(int has_catalog) {
                this.has_catalog = has_catalog;
            }

            public int getHas_article() {
                return has_article;
            }

            public void setHas_article(int has_article) {
                this.has_article = has_article;
            }

            public String getMp3_http_file() {
                return mp3_http_file;
            }

            public void setMp3_http_file(String mp3_http_file) {
                this.mp3_http_file = mp3_http_file;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getView_count() {
                return view_count;
            }

            public void setView_count(String view_count) {
                this.view_count = view_count;
            }

            public String getArt_support_count() {
                return art_support_count;
            }

            public void setArt_support_count(String art_support_count) {
                this.art_support_count = art_support_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public int getIs_support() {
                return is_support;
            }

            public void setIs_support(int is_support) {
                this.is_support = is_support;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            /**
             * Follows the boolean bean pattern: the getter is isPlay() and the setter is
             * setPlay(), not setIsPlay().
             */
            public boolean isPlay() {
                return isPlay;
            }

            public void setPlay(boolean play) {
                isPlay = play;
            }

            public String getMagazineName() {
                return magazineName;
            }

            public void setMagazineName(String magazineName) {
                this.magazineName = magazineName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getHas_audio() {
                return has_audio;
            }

            public void setHas_audio(String has_audio) {
                this.has_audio = has_audio;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public int getUser_read_auth() {
                return user_read_auth;
            }

            public void setUser_read_auth(int user_read_auth) {
                this.user_read_auth = user_read_auth;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Field order follows the declarations except at the end, where user_read_auth is
             * written before resource_type. A new field must be added at the same position here
             * and in the Parcel constructor. For example, an extra writeString before has_catalog
             * with no matching read would make the constructor take that string's data as
             * has_catalog and shift every later field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.magazine_article_id);
                dest.writeString(this.volume);
                dest.writeString(this.title);
                dest.writeString(this.introtitle);
                dest.writeString(this.vicetitle);
                dest.writeString(this.author);
                dest.writeString(this.item_id);
                dest.writeString(this.item_name);
                dest.writeString(this.resource_id);
                dest.writeString(this.page_num);
                dest.writeInt(this.has_catalog);
                dest.writeInt(this.has_article);
                dest.writeString(this.has_audio);
                dest.writeString(this.mp3_http_file);
                dest.writeString(this.content);
                dest.writeString(this.share_image);
                dest.writeString(this.share_content);
                dest.writeString(this.share_title);
                dest.writeString(this.share_url);
                dest.writeString(this.view_count);
                dest.writeString(this.art_support_count);
                dest.writeString(this.comment_count);
                dest.writeInt(this.is_support);
                dest.writeInt(this.is_collect);
                // Parcel in this code has no boolean write, so true becomes byte 1 and false byte
                // 0.
                dest.writeByte(this.isPlay ? (byte) 1 : (byte) 0);
                dest.writeString(this.magazineName);
                dest.writeString(this.publishTime);
                dest.writeInt(this.user_read_auth);
                dest.writeString(this.resource_type);
            }

            /**
             * Required for the same reason as in ArticleCatalogBean: the Parcel constructor below
             * removes the implicit default one.
             */
            public ArticleInfoBean() {
            }

            /**
             * Reads in the write order, with readInt matched to each writeInt, and ends with
             * user_read_auth then resource_type. A null String written earlier comes back as null.
             */
            protected ArticleInfoBean(Parcel in) {
                this.magazine_article_id = in.readString();
                this.volume = in.readString();
                this.title = in.readString();
                this.introtitle = in.readString();
                this.vicetitle = in.readString();
                this.author = in.readString();
                this.item_id = in.readString();
                this.item_name = in.readString();
                this.resource_id = in.readString();
                this.page_num = in.readString();
                this.has_catalog = in.readInt();
                this.has_article = in.readInt();
                this.has_audio = in.readString();
                this.mp3_http_file = in.readString();
                this.content = in.readString();
                this.share_image = in.readString();
                this.share_content = in.readString();
                this.share_title = in.readString();
                this.share_url = in.readString();
                this.view_count = in.readString();
                this.art_support_count = in.readString();
                this.comment_count = in.readString();
                this.is_support = in.readInt();
                this.is_collect = in.readInt();
                // Any nonzero byte reads as true, so the 1 written for true round-trips to true
                // and 0 to false.
                this.isPlay = in.readByte() != 0;
                this.magazineName = in.readString();
                this.publishTime = in.readString();
                this.user_read_auth = in.readInt();
                this.resource_type = in.readString();
            }

            /**
             * Looked up by name when a list or Bundle holding these articles is unparcelled;
             * ArticleCatalogBean's constructor also uses it directly to rebuild its article list.
             */
            public static final Creator<ArticleInfoBean> CREATOR = new Creator<ArticleInfoBean>() {
                @Override
                public ArticleInfoBean createFromParcel(Parcel source) {
                    return new ArticleInfoBean(source);
                }

                @Override
                public ArticleInfoBean[] newArray(int size) {
                    return new ArticleInfoBean[size];
                }
            };
        }
    }
}
