/*
 * Carries the detail record for one magazine issue in DataBean, which can also travel between
 * Android components as a Parcelable. DataBean flattens its fields into a Parcel in writeToParcel
 * and rebuilds them in its Parcel constructor, so those two methods must list the same fields in
 * the same order with matching types. Its nested lists use PastListBean and DirectoryBean,
 * declared here with the same two-method pattern, plus ArticleCatalogBean from
 * MagazineArticleListResult, each rebuilt through its own CREATOR. The outer result is not
 * Parcelable itself; only DataBean and its nested types are.
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Wraps the record in a single data field; getData returns null until data is set.
 */
public class MagazineDetailsResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Parcelable so an instance can be written into a Parcel, for example through an
     * Intent or Bundle, and rebuilt as a new object by CREATOR.
     */
    public static class DataBean implements Parcelable{

        private String item_id;
        private String item_name;
        private String volume;
        private String item_rank;
        private String magazine_id;
        private String last_update_date;
        private String class_id;
        private int is_subcribe;
        private String content;
        private String title;
        private String name;
        private String introduce;
        private String frequency;
        private int page_size;
        /**
         * Stored as a short but written as an int and narrowed back on read, so every short value
         * makes the round trip exactly.
         */
        private short downloadState;
        /**
         * Crosses the parcel as one byte, 1 for true and 0 for false; the reader treats any
         * non-zero byte as true.
         */
        private boolean addBookshelfState;
        private String image;
        private String pdf_path;
        private List<PastListBean> past_list;
        private List<DirectoryBean> directory;
        private String user_read_auth;
        /**
         * Parcelled through ArticleCatalogBean's own CREATOR, so that class must stay Parcelable
         * for this field to round-trip.
         */
        private List<MagazineArticleListResult.ArticleCatalogBean> articleCatalogBeans;

        /**
         * Reads fields in exactly the order writeToParcel wrote them: the strings from item_id to
         * frequency with the two ints among them, then image, pdf_path, downloadState, the
         * bookshelf byte, the three lists and finally user_read_auth. A parcel carries no field
         * names, so adding, removing or reordering a read without the same change in writeToParcel
         * shifts every later value, for example reading an int where a string was written.
         */
        protected DataBean(Parcel in) {
            item_id = in.readString();
            item_name = in.readString();
            volume = in.readString();
            item_rank = in.readString();
            magazine_id = in.readString();
            last_update_date = in.readString();
            class_id = in.readString();
            is_subcribe = in.readInt();
            content = in.readString();
            title = in.readString();
            name = in.readString();
            introduce = in.readString();
            frequency = in.readString();
            page_size = in.readInt();
            image = in.readString();
            pdf_path = in.readString();
            // The cast undoes the widening writeInt in writeToParcel; a state of 2 is written as
            // the int 2 and comes back as (short) 2.
            downloadState = (short) in.readInt();
            addBookshelfState = in.readByte() != 0;
            // createTypedArrayList pairs with writeTypedList: a list that was null when written
            // comes back null, and an empty one comes back as an empty ArrayList.
            past_list = in.createTypedArrayList(PastListBean.CREATOR);
            directory = in.createTypedArrayList(DirectoryBean.CREATOR);
            articleCatalogBeans = in.createTypedArrayList(MagazineArticleListResult.ArticleCatalogBean.CREATOR);
            // Read last because writeToParcel writes it last; moving that write requires moving
            // this read to the same position.
            user_read_auth = in.readString();
        }

        public String getUser_read_auth() {
            return user_read_auth;
        }

        public void setUser_read_auth(String user_read_auth) {
            this.user_read_auth = user_read_auth;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getItem_rank() {
            return item_rank;
        }

        public void setItem_rank(String item_rank) {
            this.item_rank = item_rank;
        }

        public String getMagazine_id() {
            return magazine_id;
        }

        public void setMagazine_id(String magazine_id) {
            this.magazine_id = magazine_id;
        }

        public String getLast_update_date() {
            return last_update_date;
        }

        public void setLast_update_date(String last_update_date) {
            this.last_update_date = last_update_date;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public int getIs_subcribe() {
            return is_subcribe;
        }

        public void setIs_subcribe(int is_subcribe) {
            this.is_subcribe = is_subcribe;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public short getDownloadState() {
            return downloadState;
        }

        public void setDownloadState(short downloadState) {
            this.downloadState = downloadState;
        }

        public boolean isAddBookshelfState() {
            return addBookshelfState;
        }

        public void setAddBookshelfState(boolean addBookshelfState) {
            this.addBookshelfState = addBookshelfState;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPdf_path() {
            return pdf_path;
        }

        public void setPdf_path(String pdf_path) {
            this.pdf_path = pdf_path;
        }

        public List<PastListBean> getPast_list() {
            return past_list;
        }

        public void setPast_list(List<PastListBean> past_list) {
            this.past_list = past_list;
        }

        public List<DirectoryBean> getDirectory() {
            return directory;
        }

        public void setDirectory(List<DirectoryBean> directory) {
            this.directory = directory;
        }

        public List<MagazineArticleListResult.ArticleCatalogBean> getArticleCatalogBeans() {
            return articleCatalogBeans;
        }

        public void setArticleCatalogBeans(List<MagazineArticleListResult.ArticleCatalogBean> articleCatalogBeans) {
            this.articleCatalogBeans = articleCatalogBeans;
        }

        /**
         * Must mirror the Parcel constructor field for field; flags is not consulted, and each
         * typed list is written element by element through the element's own writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(item_id);
            dest.writeString(item_name);
            dest.writeString(volume);
            dest.writeString(item_rank);
            dest.writeString(magazine_id);
            dest.writeString(last_update_date);
            dest.writeString(class_id);
            dest.writeInt(is_subcribe);
            dest.writeString(content);
            dest.writeString(title);
            dest.writeString(name);
            dest.writeString(introduce);
            dest.writeString(frequency);
            dest.writeInt(page_size);
            dest.writeString(image);
            dest.writeString(pdf_path);
            // The short widens to int here; the constructor casts it back.
            dest.writeInt(downloadState);
            dest.writeByte((byte) (addBookshelfState ? 1 : 0));
            dest.writeTypedList(past_list);
            dest.writeTypedList(directory);
            dest.writeTypedList(articleCatalogBeans);
            dest.writeString(user_read_auth);
        }

        /**
         * Lets code build an empty instance without a Parcel; the other constructor exists only to
         * unparcel.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are among the contents, which holds because every field
            // is a string, number, byte or typed list.
            return 0;
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild instances; renaming it
         * breaks unparcelling with a runtime error, not a compile error.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Used when an array of DataBean is unparcelled; it only allocates, leaving every
                // slot null for the caller to fill.
                return new DataBean[size];
            }
        };

        /**
         * A past-list entry parcelled as two strings, name then image.
         */
        public static class PastListBean implements Parcelable{

            private String name;
            private String image;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(image);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<PastListBean> CREATOR = new Creator<PastListBean>() {
                @Override
                public PastListBean createFromParcel(Parcel in) {
                    return new PastListBean(in);
                }

                @Override
                public PastListBean[] newArray(int size) {
                    return new PastListBean[size];
                }
            };

            /**
             * Reads name then image, matching writeToParcel above; since both are strings,
             * swapping the order on one side would exchange the two values without any error.
             */
            protected PastListBean(Parcel in) {
                name = in.readString();
                image = in.readString();
            }

            public PastListBean() {
            }

        }

        /**
         * A directory entry whose writeToParcel and Parcel constructor are bound by the same
         * ordering rule as DataBean's.
         */
        public static class DirectoryBean implements Parcelable{
            public DirectoryBean() {
            }

            private String title;
            private String image;
            private String add_time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            /**
             * The order title, image, add_time must match writeToParcel below; add_time stays a
             * string and is never parsed here.
             */
            protected DirectoryBean(Parcel in) {
                title = in.readString();
                image = in.readString();
                add_time = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(image);
                dest.writeString(add_time);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * DataBean's Parcel constructor passes this to createTypedArrayList to rebuild each
             * directory entry.
             */
            public static final Creator<DirectoryBean> CREATOR = new Creator<DirectoryBean>() {
                @Override
                public DirectoryBean createFromParcel(Parcel in) {
                    return new DirectoryBean(in);
                }

                @Override
                public DirectoryBean[] newArray(int size) {
                    return new DirectoryBean[size];
                }
            };
        }
    }
}
