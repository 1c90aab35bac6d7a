/*
 * Parsed reply describing one magazine item. Gson maps result into the shared StatusInfo and a
 * MagazineItemInfo with ids, names, image, text and a subscribe flag. Callers read the details
 * through getResult().getMagazineItemInfo() after checking for null. All fields except the flag
 * are strings, so no number or date parsing happens during deserialization.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class MagazineItemInfoResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("magazine_item_info")
        private MagazineItemInfo magazineItemInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public MagazineItemInfo getMagazineItemInfo() {
            return magazineItemInfo;
        }

        public void setMagazineItemInfo(MagazineItemInfo magazineItemInfo) {
            this.magazineItemInfo = magazineItemInfo;
        }

        /**
         * Flat bean of strings plus one int. Gson sets each field from its key, leaves strings
         * null for missing keys and leaves the int at 0.
         */
        public static class MagazineItemInfo {

            /**
             * The ids are strings, so an id sent as a JSON number is still accepted, because Gson
             * reads numbers into String fields. Comparisons must use equals, not ==.
             */
            @SerializedName("magazine_id")
            private String magazineId;
            @SerializedName("item_id")
            private String itemId;
            @SerializedName("item_name")
            private String itemName;
            /**
             * Stored as text, so volume values compare as strings, not numbers: "10" sorts before
             * "9".
             */
            @SerializedName("volume")
            private String volume;
            /**
             * Raw string from the reply; nothing here checks or resolves its form.
             */
            @SerializedName("image")
            private String image;
            /**
             * The only int field. It is mapped from the key exactly as written in the annotation,
             * and a key spelled any other way leaves it at 0.
             */
            @SerializedName("is_subcribe")
            private int isSubcribe;
            /**
             * Kept as one string, whatever markup or length the reply uses; no trimming or
             * decoding happens here.
             */
            @SerializedName("content")
            private String content;
            @SerializedName("title")
            private String title;
            @SerializedName("description")
            private String description;
            /**
             * A plain string with no date parsing, so callers that need a date must parse it
             * themselves and handle null.
             */
            @SerializedName("last_update_date")
            private String lastUpdateDate;

            public String getMagazineId() {
                return magazineId;
            }

            public void setMagazineId(String magazineId) {
                this.magazineId = magazineId;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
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

            public int getIsSubcribe() {
                return isSubcribe;
            }

            /**
             * Changes only the local copy. The subscription state in the reply is unaffected
             * unless other code sends it.
             */
            public void setIsSubcribe(int isSubcribe) {
                this.isSubcribe = isSubcribe;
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(String lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }
        }
    }
}
