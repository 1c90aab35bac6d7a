/*
 * Describes one magazine issue together with its page thumbnails, parsed from JSON by Gson and
 * passed between Android components as a Parcelable. The result holds one ItemInfoBean for the
 * issue itself and a list of ItemThumbListBean, one per page. Each nested bean writes its fields
 * to a Parcel in a fixed order and reads them back in that same order in its protected
 * constructor. The outer writeToParcel hands each nested bean the work for its own fields.
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂志期详细，返回实体
 */

public class MagazineOrigionImageListResult extends BaseResult implements Parcelable {

    /**
     * The issue header, parceled with writeParcelable, so it may be null on both sides.
     */
    private ItemInfoBean item_info;
    /**
     * One entry per page thumbnail, in response order.
     */
    private List<ItemThumbListBean> item_thumb_list;

    public ItemInfoBean getItem_info() {
        return item_info;
    }

    public void setItem_info(ItemInfoBean item_info) {
        this.item_info = item_info;
    }

    public List<ItemThumbListBean> getItem_thumb_list() {
        return item_thumb_list;
    }

    public void setItem_thumb_list(List<ItemThumbListBean> item_thumb_list) {
        this.item_thumb_list = item_thumb_list;
    }

    /**
     * Issue header made up of ids, name, volume, cover and two flags, mirroring the response keys.
     */
    public static class ItemInfoBean implements Parcelable {
        private String magazine_id;
        private String item_id;
        private String item_name;
        private String volume;
        /**
         * Gson fills this from a cover_image or an image key, the same alternate pair used in
         * MagazineItemInfoResult.
         */
        @SerializedName(alternate = {"cover_image", "image"}, value = "")
        private String image;
        /**
         * has_article is kept as a String while has_catalog is an int, and each keeps its own type
         * through the Parcel.
         */
        private String has_article;
        private int has_catalog;

        public String getMagazine_id() {
            return magazine_id;
        }

        public void setMagazine_id(String magazine_id) {
            this.magazine_id = magazine_id;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getHas_article() {
            return has_article;
        }

        public void setHas_article(String has_article) {
            this.has_article = has_article;
        }

        public int getHas_catalog() {
            return has_catalog;
        }

        public void setHas_catalog(int has_catalog) {
            this.has_catalog = has_catalog;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six strings then one int; the Parcel constructor below reads them in exactly this
            // order.
            dest.writeString(this.magazine_id);
            dest.writeString(this.item_id);
            dest.writeString(this.item_name);
            dest.writeString(this.volume);
            dest.writeString(this.image);
            dest.writeString(this.has_article);
            dest.writeInt(this.has_catalog);
        }

        public ItemInfoBean() {
        }

        protected ItemInfoBean(Parcel in) {
            this.magazine_id = in.readString();
            this.item_id = in.readString();
            this.item_name = in.readString();
            this.volume = in.readString();
            this.image = in.readString();
            this.has_article = in.readString();
            this.has_catalog = in.readInt();
        }

        public static final Creator<ItemInfoBean> CREATOR = new Creator<ItemInfoBean>() {
            @Override
            public ItemInfoBean createFromParcel(Parcel source) {
                return new ItemInfoBean(source);
            }

            @Override
            public ItemInfoBean[] newArray(int size) {
                return new ItemInfoBean[size];
            }
        };
    }

    /**
     * One page thumbnail with its page number and per-page flags, with every number kept as an
     * int.
     */
    public static class ItemThumbListBean implements Parcelable {
        /**
         * Gson accepts a thumb_image or a thumb_path key for the thumbnail location.
         */
        @SerializedName(alternate = {"thumb_image", "thumb_path"}, value = "")
        private String thumb_path;
        private String has_article;
        private int has_catalog;
        private int page_article_type;
        private int page_number;
        /**
         * has_read_auth and user_read_auth are separate ints filled from separate keys; this class
         * never combines them.
         */
        private int has_read_auth;
        private int is_download;
        /**
         * 是否具有阅读权限
         */
        private int user_read_auth;


        public String getThumb_path() {
            return thumb_path;
        }

        public void setThumb_path(String thumb_path) {
            this.thumb_path = thumb_path;
        }

        public String getHas_article() {
            return has_article;
        }

        public void setHas_article(String has_article) {
            this.has_article = has_article;
        }

        public int getHas_catalog() {
            return has_catalog;
        }

        public void setHas_catalog(int has_catalog) {
            this.has_catalog = has_catalog;
        }

        public int getPage_article_type() {
            return page_article_type;
        }

        public void setPage_article_type(int page_article_type) {
            this.page_article_type = page_article_type;
        }

        public int getPage_number() {
            return page_number;
        }

        public void setPage_number(int page_number) {
            this.page_number = page_number;
        }

        public int getHas_read_auth() {
            return has_read_auth;
        }

        public void setHas_read_auth(int has_read_auth) {
            this.has_read_auth = has_read_auth;
        }

        public int getIs_download() {
            return is_download;
        }

        public void setIs_download(int is_download) {
            this.is_download = is_download;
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Two strings then six ints, in declaration order; changing this sequence requires the
            // same change in the Parcel constructor.
            dest.writeString(this.thumb_path);
            dest.writeString(this.has_article);
            dest.writeInt(this.has_catalog);
            dest.writeInt(this.page_article_type);
            dest.writeInt(this.page_number);
            dest.writeInt(this.has_read_auth);
            dest.writeInt(this.is_download);
            dest.writeInt(this.user_read_auth);
        }

        public ItemThumbListBean() {
        }

        /**
         * After has_catalog the ints are read as page_article_type, page_number, has_read_auth,
         * is_download and user_read_auth; swapping two of these reads would silently exchange
         * their values, since all are ints.
         */
        protected ItemThumbListBean(Parcel in) {
            this.thumb_path = in.readString();
            this.has_article = in.readString();
            this.has_catalog = in.readInt();
            this.page_article_type = in.readInt();
            this.page_number = in.readInt();
            this.has_read_auth = in.readInt();
            this.is_download = in.readInt();
            this.user_read_auth = in.readInt();
        }

        public static final Creator<ItemThumbListBean> CREATOR = new Creator<ItemThumbListBean>() {
            @Override
            public ItemThumbListBean createFromParcel(Parcel source) {
                return new ItemThumbListBean(source);
            }

            @Override
            public ItemThumbListBean[] newArray(int size) {
                return new ItemThumbListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the fields, so the reader can rebuild
        // ItemInfoBean from that name using the class loader it is given.
        dest.writeParcelable(this.item_info, flags);
        // writeList tags each thumbnail with its class name; a null list is written as a length of
        // -1.
        dest.writeList(this.item_thumb_list);
    }

    public MagazineOrigionImageListResult() {
    }

    /**
     * Reads the header and then the thumbnails, matching the write order.
     */
    protected MagazineOrigionImageListResult(Parcel in) {
        this.item_info = in.readParcelable(ItemInfoBean.class.getClassLoader());
        // readList only appends, so the list is created first; a null list that was written comes
        // back as this empty list, not as null.
        this.item_thumb_list = new ArrayList<ItemThumbListBean>();
        in.readList(this.item_thumb_list, ItemThumbListBean.class.getClassLoader());
    }

    /**
     * Android looks this field up by name when rebuilding the result; newArray only allocates an
     * array of the given size.
     */
    public static final Parcelable.Creator<MagazineOrigionImageListResult> CREATOR = new Parcelable.Creator<MagazineOrigionImageListResult>() {
        @Override
        public MagazineOrigionImageListResult createFromParcel(Parcel source) {
            return new MagazineOrigionImageListResult(source);
        }

        @Override
        public MagazineOrigionImageListResult[] newArray(int size) {
            return new MagazineOrigionImageListResult[size];
        }
    };
}
