/*
 * Holds a magazine's back issues grouped by year, read from JSON by Gson and passed between
 * Android components as a Parcelable. The outer result owns a list of year groups. Each year group
 * owns a list of issue details, and each issue detail may own a list of chapters. Every level
 * writes its fields to a Parcel in a fixed order, and its protected constructor reads them back in
 * that same order. Adding, removing or reordering a field therefore means changing writeToParcel
 * and the Parcel constructor together.
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MagazineHistoryItemsYearResult extends BaseResult implements Parcelable {
    /**
     * When reading JSON, Gson fills this field from either an issue_list or a history_item_list
     * key, so both response shapes land here; if both keys appear, Gson keeps the one processed
     * last.
     */
    @SerializedName(alternate = {"issue_list", "history_item_list"}, value = "")
    private List<HistoryItemListBean> history_item_list;

    public List<HistoryItemListBean> getHistory_item_list() {
        return history_item_list;
    }

    public void setHistory_item_list(List<HistoryItemListBean> history_item_list) {
        this.history_item_list = history_item_list;
    }


    /**
     * One year bucket: item_year is kept as the raw string from the response, and itemdetail lists
     * that year's issues in the order received.
     */
    public static class HistoryItemListBean implements Parcelable {
        private String item_year;
        private List<ItemdetailBean> itemdetail;

        public String getItem_year() {
            return item_year;
        }

        public void setItem_year(String item_year) {
            this.item_year = item_year;
        }

        public List<ItemdetailBean> getItemdetail() {
            return itemdetail;
        }

        public void setItemdetail(List<ItemdetailBean> itemdetail) {
            this.itemdetail = itemdetail;
        }

        /**
         * Returns 0 because no field is a file descriptor; the same holds for every
         * describeContents in this file.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The year goes out before the list, and the Parcel constructor must read them in that
            // same order.
            dest.writeString(this.item_year);
            // writeList tags each element with its class name so the reader can find
            // ItemdetailBean's CREATOR; a null list is written as a length of -1.
            dest.writeList(this.itemdetail);
        }

        public HistoryItemListBean() {
        }

        protected HistoryItemListBean(Parcel in) {
            this.item_year = in.readString();
            // readList only appends into an existing list, so an empty ArrayList is created first;
            // if a null list was written, nothing is read and the field ends up empty rather than
            // null.
            this.itemdetail = new ArrayList<>();
            in.readList(this.itemdetail, ItemdetailBean.class.getClassLoader());
        }

        public static final Creator<HistoryItemListBean> CREATOR = new Creator<HistoryItemListBean>() {
            @Override
            public HistoryItemListBean createFromParcel(Parcel source) {
                return new HistoryItemListBean(source);
            }

            @Override
            public HistoryItemListBean[] newArray(int size) {
                return new HistoryItemListBean[size];
            }
        };

        /**
         * One issue, with its identifiers, display text, a download flag and its chapters.
         */
        public static class ItemdetailBean implements Parcelable {
            private String item_id;
            private String item_name;
            private String volume;
            private String item_year;
            private String item_month;
            private String item_number;
            private String magazine_id;
            private String cover_image;
            private String description;
            /**
             * Stored as a short but carried through the Parcel as an int; the widening and the
             * cast back keep the value, e.g. 1 goes out as int 1 and returns as short 1.
             */
            private short downloaded;
            private int chapter_count;
            private List<ReadListResult.DataBean.ListBean.Chapter> chapter_list;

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

            public String getItem_year() {
                return item_year;
            }

            public void setItem_year(String item_year) {
                this.item_year = item_year;
            }

            public String getItem_month() {
                return item_month;
            }

            public void setItem_month(String item_month) {
                this.item_month = item_month;
            }

            public String getItem_number() {
                return item_number;
            }

            public void setItem_number(String item_number) {
                this.item_number = item_number;
            }

            public String getMagazine_id() {
                return magazine_id;
            }

            public void setMagazine_id(String magazine_id) {
                this.magazine_id = magazine_id;
            }

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public short getDownloaded() {
                return downloaded;
            }

            public void setDownloaded(short downloaded) {
                this.downloaded = downloaded;
            }

            public int getChapter_count() {
                return chapter_count;
            }

            public void setChapter_count(int chapter_count) {
                this.chapter_count = chapter_count;
            }

            public List<ReadListResult.DataBean.ListBean.Chapter> getChapter_list() {
                return chapter_list;
            }

            public void setChapter_list(List<ReadListResult.DataBean.ListBean.Chapter> chapter_list) {
                this.chapter_list = chapter_list;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Nine strings go out first, then downloaded and chapter_count as ints, then the
                // chapter list; the Parcel constructor relies on exactly this order.
                dest.writeString(this.item_id);
                dest.writeString(this.item_name);
                dest.writeString(this.volume);
                dest.writeString(this.item_year);
                dest.writeString(this.item_month);
                dest.writeString(this.item_number);
                dest.writeString(this.magazine_id);
                dest.writeString(this.cover_image);
                dest.writeString(this.description);
                dest.writeInt(this.downloaded);
                dest.writeInt(this.chapter_count);
                // writeTypedList writes only a count and each element, with no class names, so the
                // reader must supply the Chapter CREATOR; a null list is written as a count of -1.
                dest.writeTypedList(this.chapter_list);
            }

            public ItemdetailBean() {
            }

            /**
             * Mirrors writeToParcel field for field; reading one value out of order would shift
             * every later field.
             */
            protected ItemdetailBean(Parcel in) {
                this.item_id = in.readString();
                this.item_name = in.readString();
                this.volume = in.readString();
                this.item_year = in.readString();
                this.item_month = in.readString();
                this.item_number = in.readString();
                this.magazine_id = in.readString();
                this.cover_image = in.readString();
                this.description = in.readString();
                this.downloaded = (short) in.readInt();
                this.chapter_count = in.readInt();
                // Gives null when a null chapter list was written, unlike the year bucket's
                // itemdetail list, which always comes back non-null.
                this.chapter_list = in.createTypedArrayList(ReadListResult.DataBean.ListBean.Chapter.CREATOR);
            }

            /**
             * readList in the year bucket locates this field by reflection after reading the class
             * name, so it must stay public, static and named CREATOR.
             */
            public static final Creator<ItemdetailBean> CREATOR = new Creator<ItemdetailBean>() {
                @Override
                public ItemdetailBean createFromParcel(Parcel source) {
                    return new ItemdetailBean(source);
                }

                @Override
                public ItemdetailBean[] newArray(int size) {
                    return new ItemdetailBean[size];
                }
            };
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the year list is written, in typed form without class names, so the constructor
        // must rebuild it with HistoryItemListBean.CREATOR.
        dest.writeTypedList(this.history_item_list);
    }

    public MagazineHistoryItemsYearResult() {
    }

    protected MagazineHistoryItemsYearResult(Parcel in) {
        // Gives null if a null list was written; otherwise it gives a new ArrayList with one
        // HistoryItemListBean per written entry.
        this.history_item_list = in.createTypedArrayList(HistoryItemListBean.CREATOR);
    }

    public static final Parcelable.Creator<MagazineHistoryItemsYearResult> CREATOR = new Parcelable.Creator<MagazineHistoryItemsYearResult>() {
        @Override
        public MagazineHistoryItemsYearResult createFromParcel(Parcel source) {
            return new MagazineHistoryItemsYearResult(source);
        }

        @Override
        public MagazineHistoryItemsYearResult[] newArray(int size) {
            return new MagazineHistoryItemsYearResult[size];
        }
    };
}
