/*
 * Holds one parsed response that groups magazines and audio items into categories, filled by Gson
 * from JSON whose keys are the field names, with "class" remapped because it is a Java keyword.
 * The top level carries three independent lists: flat categories, richer categories that embed
 * their own magazine and audio lists, and banner entries typed by ReadSelectPushListResult.
 * Nesting runs from OtherClassBean down to MagazineListBean or AudioListBean, and from a magazine
 * down to ArticleAudioListBean. Every member is a plain field with a getter and setter and no
 * validation or defaults, so a key absent from the JSON leaves its field null, or 0 for an int.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inherits BaseResult's members; Gson also fills superclass fields, so one JSON object feeds both
 * levels.
 */
public class MagazineAudioClassResult extends BaseResult {

    /**
     * The JSON key is "class", a reserved word in Java, so the field needs another name and this
     * annotation binds the two; without it Gson would look for a key named classList and leave the
     * list null.
     */
    @SerializedName("class")
    private List<ClassBean> classList;
    /**
     * With no annotation, the Java name other_class is itself the JSON key, so renaming the field
     * would stop it from being filled.
     */
    private List<OtherClassBean> other_class;

    /**
     * Reuses the banner element type from ReadSelectPushListResult rather than declaring one here,
     * so changes to that class also change how this list parses.
     */
    private List<ReadSelectPushListResult.BannerInfoBean> banner_list;

    /**
     * A method named getClass() would clash with Object's final getClass(), which is why this
     * accessor is getClassX; it returns the stored list itself and gives null if the key was
     * absent.
     */
    public List<ClassBean> getClassX() {
        return classList;
    }

    /**
     * Stores the caller's list reference directly, so later edits to that list show through this
     * result.
     */
    public void setClassX(List<ClassBean> classList) {
        this.classList = classList;
    }

    public List<OtherClassBean> getOther_class() {
        return other_class;
    }

    public void setOther_class(List<OtherClassBean> other_class) {
        this.other_class = other_class;
    }

    public List<ReadSelectPushListResult.BannerInfoBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<ReadSelectPushListResult.BannerInfoBean> banner_list) {
        this.banner_list = banner_list;
    }

    /**
     * A flat category entry with display data only; unlike OtherClassBean it carries no embedded
     * magazine or audio lists, though both share the same six string fields and key names.
     */
    public static class ClassBean {

        private String class_id;
        private String class_name;
        private String cover_image;
        private String brief;
        /**
         * The colour values are kept as raw strings exactly as the JSON gives them; nothing here
         * parses or checks them, so code that applies them must cope with null or unparseable
         * text.
         */
        private String class_font_color;
        private String class_border_color;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getClass_font_color() {
            return class_font_color;
        }

        public void setClass_font_color(String class_font_color) {
            this.class_font_color = class_font_color;
        }

        public String getClass_border_color() {
            return class_border_color;
        }

        public void setClass_border_color(String class_border_color) {
            this.class_border_color = class_border_color;
        }
    }

    /**
     * A category that also embeds its content: magazine_list and audio_list can both be present,
     * and either one is null when its key is missing, so each needs a null check before iterating.
     */
    public static class OtherClassBean {

        private String class_id;
        private String class_name;
        private String brief;
        private String cover_image;
        private String class_font_color;
        private String class_border_color;
        /**
         * Each entry describes one magazine, with optional article-level audio in its own nested
         * list.
         */
        private List<MagazineListBean> magazine_list;
        /**
         * Audio items of this category, separate from the magazines above; no field in this class
         * links an AudioListBean to a MagazineListBean.
         */
        private List<AudioListBean> audio_list;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getClass_font_color() {
            return class_font_color;
        }

        public void setClass_font_color(String class_font_color) {
            this.class_font_color = class_font_color;
        }

        public String getClass_border_color() {
            return class_border_color;
        }

        public void setClass_border_color(String class_border_color) {
            this.class_border_color = class_border_color;
        }

        public List<MagazineListBean> getMagazine_list() {
            return magazine_list;
        }

        public void setMagazine_list(List<MagazineListBean> magazine_list) {
            this.magazine_list = magazine_list;
        }

        public List<AudioListBean> getAudio_list() {
            return audio_list;
        }

        public void setAudio_list(List<AudioListBean> audio_list) {
            this.audio_list = audio_list;
        }

        /**
         * The lastest_* and is_subcribe fields keep their spelling because each field name is also
         * the JSON key Gson matches; respelling one would leave it null or 0 after parsing.
         */
        public static class MagazineListBean {

            private String magazine_id;
            private String magazine_name;
            private String lastest_id;
            private String lastest_volume;
            private String lastest_update_time;
            private String description;
            private String cycle_name;
            private String lastest_image;
            /**
             * An int, not a boolean, so it holds the numeric JSON value as sent; a missing key
             * also leaves 0, which cannot be told apart from an explicit 0.
             */
            private int is_subcribe;
            /**
             * Same int convention as is_subcribe; nothing in this class ties it to whether
             * article_audio_list is empty, so the two can disagree.
             */
            private int has_audio;
            /**
             * Per-article audio entries for this magazine; null when the key is missing, and an
             * empty list when the JSON sends [].
             */
            private List<ArticleAudioListBean> article_audio_list;

            public String getMagazine_id() {
                return magazine_id;
            }

            public void setMagazine_id(String magazine_id) {
                this.magazine_id = magazine_id;
            }

            public String getMagazine_name() {
                return magazine_name;
            }

            public void setMagazine_name(String magazine_name) {
                this.magazine_name = magazine_name;
            }

            public String getLastest_id() {
                return lastest_id;
            }

            public void setLastest_id(String lastest_id) {
                this.lastest_id = lastest_id;
            }

            public String getLastest_volume() {
                return lastest_volume;
            }

            public void setLastest_volume(String lastest_volume) {
                this.lastest_volume = lastest_volume;
            }

            public String getLastest_update_time() {
                return lastest_update_time;
            }

            public void setLastest_update_time(String lastest_update_time) {
                this.lastest_update_time = lastest_update_time;
            }

            public String getLastest_image() {
                return lastest_image;
            }

            public void setLastest_image(String lastest_image) {
                this.lastest_image = lastest_image;
            }

            public String getCycle_name() {
                return cycle_name;
            }

            public void setCycle_name(String cycle_name) {
                this.cycle_name = cycle_name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getIs_subcribe() {
                return is_subcribe;
            }

            public void setIs_subcribe(int is_subcribe) {
                this.is_subcribe = is_subcribe;
            }

            public int getHas_audio() {
                return has_audio;
            }

            public void setHas_audio(int has_audio) {
                this.has_audio = has_audio;
            }

            public List<ArticleAudioListBean> getArticle_audio_list() {
                return article_audio_list;
            }

            public void setArticle_audio_list(List<ArticleAudioListBean> article_audio_list) {
                this.article_audio_list = article_audio_list;
            }

            /**
             * One article's audio track; the ids item_id, resource_id and magazine_article_id are
             * separate strings, and no link between them is enforced here.
             */
            public static class ArticleAudioListBean {

                private String item_id;
                private String item_name;
                private String resource_id;
                private String volume;
                private String magazine_article_id;
                private String title;
                private String introtitle;
                private String vicetitle;
                private String author;
                /**
                 * Held as the raw string from the response with no check for null or empty text,
                 * so consumers must handle both before using it.
                 */
                private String mp3_http_file;

                public String getMagazine_article_id() {
                    return magazine_article_id;
                }

                public void setMagazine_article_id(String magazine_article_id) {
                    this.magazine_article_id = magazine_article_id;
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

                public String getResource_id() {
                    return resource_id;
                }

                public void setResource_id(String resource_id) {
                    this.resource_id = resource_id;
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

                public String getMp3_http_file() {
                    return mp3_http_file;
                }

                public void setMp3_http_file(String mp3_http_file) {
                    this.mp3_http_file = mp3_http_file;
                }
            }
        }

        /**
         * An audio item listed directly under a category, distinct from ArticleAudioListBean: it
         * has its own cover and counters but no magazine or article ids.
         */
        public static class AudioListBean {

            private String item_id;
            private String item_name;
            private String cover_image;
            /**
             * The three counters are strings, not numbers, so arithmetic or sorting needs parsing
             * first, and Integer.parseInt throws NumberFormatException on a null or non-numeric
             * value.
             */
            private String click_count;
            private String share_count;
            private String favorite_count;
            private String broadcaster;
            /**
             * Also text; compare it numerically only after parsing, since as strings "10" sorts
             * before "9".
             */
            private String chapter_num;
            /**
             * No unit is recorded anywhere in this class; the value passes through unchanged as
             * text.
             */
            private String file_length;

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

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getClick_count() {
                return click_count;
            }

            public void setClick_count(String click_count) {
                this.click_count = click_count;
            }

            public String getShare_count() {
                return share_count;
            }

            public void setShare_count(String share_count) {
                this.share_count = share_count;
            }

            public String getFavorite_count() {
                return favorite_count;
            }

            public void setFavorite_count(String favorite_count) {
                this.favorite_count = favorite_count;
            }

            public String getBroadcaster() {
                return broadcaster;
            }

            public void setBroadcaster(String broadcaster) {
                this.broadcaster = broadcaster;
            }

            public String getChapter_num() {
                return chapter_num;
            }

            public void setChapter_num(String chapter_num) {
                this.chapter_num = chapter_num;
            }

            public String getFile_length() {
                return file_length;
            }

            /**
             * Like every setter here, stores the value unchanged, with no range or format check.
             */
            public void setFile_length(String file_length) {
                this.file_length = file_length;
            }
        }
    }
}
