/*
 * Parsed reply for a reading home view. Gson fills result with several parts: the shared
 * StatusInfo, one column object with its details, two class lists for audio and magazines, and a
 * list of Special beans. Callers reach each section through getResult, and every section is null
 * when its key is missing. Nested detail types are declared inside Result and exist only for this
 * reply.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.Special;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the reply; its only field is the top-level result object.
 */
public class ReadResponse {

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
        /**
         * A single object, not a list, though it holds a list of details inside.
         */
        @SerializedName("column")
        private Column column;
        /**
         * Null when the key is missing. Each entry pairs a class id with its name.
         */
        @SerializedName("audio_class_item_result")
        private List<AudioClassItemResult> audioClassItemResult;
        /**
         * Parsed into its own class type although its keys match AudioClassItemResult.
         */
        @SerializedName("magazine_class_item_result")
        private List<MagazineClassItemResult> magazineClassItemResult;
        /**
         * Uses the shared Special bean and keeps reply order; null when the key is missing.
         */
        @SerializedName("special")
        private List<Special> special;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public Column getColumn() {
            return column;
        }

        public void setColumn(Column column) {
            this.column = column;
        }

        public List<AudioClassItemResult> getAudioClassItemResult() {
            return audioClassItemResult;
        }

        public void setAudioClassItemResult(List<AudioClassItemResult> audioClassItemResult) {
            this.audioClassItemResult = audioClassItemResult;
        }

        public List<MagazineClassItemResult> getMagazineClassItemResult() {
            return magazineClassItemResult;
        }

        public void setMagazineClassItemResult(List<MagazineClassItemResult> magazineClassItemResult) {
            this.magazineClassItemResult = magazineClassItemResult;
        }

        public List<Special> getSpecial() {
            return special;
        }

        public void setSpecial(List<Special> special) {
            this.special = special;
        }

        /**
         * Both fields are strings, so a class id sent as a JSON number is still read as text.
         */
        public static class AudioClassItemResult {

            @SerializedName("class_id")
            private String classId;
            @SerializedName("class_name")
            private String className;

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }
        }

        /**
         * Groups a named column with its entries; columnName stays null if the key is absent.
         */
        public static class Column {

            /**
             * The key columndetail has no underscore, unlike the other keys, and the Java name
             * follows it.
             */
            @SerializedName("columndetail")
            private List<ColumnDetail> columndetail;
            @SerializedName("column_name")
            private String columnName;

            public List<ColumnDetail> getColumndetail() {
                return columndetail;
            }

            public void setColumndetail(List<ColumnDetail> columndetail) {
                this.columndetail = columndetail;
            }

            public String getColumnName() {
                return columnName;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }

            /**
             * One entry of the column. Its latest fields are mapped from keys spelled lastest_
             * exactly as the annotations state, and any other spelling leaves them null.
             */
            public static class ColumnDetail {

                @SerializedName("item_name")
                private String itemName;
                @SerializedName("item_id")
                private String itemId;
                /**
                 * Kept as a string, so comparing volumes orders them as text.
                 */
                @SerializedName("lastest_volume")
                private String lastestVolume;
                @SerializedName("lastest_image")
                private String lastestImage;
                @SerializedName("description")
                private String description;
                /**
                 * A string id that needs equals for comparison; null when the key is missing.
                 */
                @SerializedName("lastest_id")
                private String lastestId;

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getLastestVolume() {
                    return lastestVolume;
                }

                public void setLastestVolume(String lastestVolume) {
                    this.lastestVolume = lastestVolume;
                }

                public String getLastestImage() {
                    return lastestImage;
                }

                public void setLastestImage(String lastestImage) {
                    this.lastestImage = lastestImage;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getLastestId() {
                    return lastestId;
                }

                public void setLastestId(String lastestId) {
                    this.lastestId = lastestId;
                }
            }
        }

        /**
         * Same two keys as AudioClassItemResult but a separate class, so lists of the two types
         * cannot be mixed without converting.
         */
        public static class MagazineClassItemResult {

            @SerializedName("class_id")
            private String classId;
            @SerializedName("class_name")
            private String className;

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }
        }
    }
}
