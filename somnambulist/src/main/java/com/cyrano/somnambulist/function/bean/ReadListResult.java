/*
 * Models a list response in three levels: data holds DataBean sections, each section holds
 * ListBean entries, and each entry may hold Chapter entries. DataBean is itself a BaseResult with
 * a title, image and colour strings. It implements MultiItemEntity, so a multi-type RecyclerView
 * adapter picks a layout per section from its category. ListBean and Chapter are Parcelable, so
 * one entry and its chapters can travel in an Intent or Bundle. For that to work, each
 * writeToParcel must write fields in exactly the order its Parcel constructor reads them.
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReadListResult extends BaseResult {

    /**
     * Null when no data was supplied. Null and an empty list both mean no sections, but only null
     * throws on iteration.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so edits through it change this result.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each section extends BaseResult, so it carries whatever BaseResult declares as well as its
     * own display fields.
     */
    public static class DataBean extends BaseResult implements MultiItemEntity {
        private List<ListBean> list;
        private String title;
        /**
         * category doubles as the adapter item type through getItemType, so its values must match
         * the types the adapter registered.
         */
        private int category;
        private String categoryId;
        private String image;
        /**
         * Both colours are kept as strings exactly as received; nothing here parses or checks
         * them.
         */
        private String class_font_color;
        private String class_border_color;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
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

        /**
         * Returns category unchanged. A section with category 3 is drawn with the layout the
         * adapter registered for type 3, and an unset category gives 0.
         */
        @Override
        public int getItemType() {
            return category;
        }

        /**
         * One entry that carries both content fields (title, author, counts, chapters) and banner
         * and link fields. Nothing in this class enforces which subset is filled. Every field,
         * including the chapters, is parcelled.
         */
        public static class ListBean implements Parcelable {
            /**
             * Android looks up this public static CREATOR by name when unparcelling. newArray only
             * allocates an empty array of the requested size.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    // Delegates to the protected Parcel constructor, so all read-order rules live
                    // there.
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
            private String id;
            private String title;
            private String image;
            private String name;
            private String introduce;
            private String author;
            private String time;
            private int play_count;
            private int chapter_count;
            /**
             * Chapters travel through writeTypedList and createTypedArrayList, so a null list
             * round-trips as null and an empty list as empty.
             */
            private List<Chapter> chapter_list;
            private int background;
            private int textColor;
            /**
             * The ids and banner and link values are strings, while official_id, special_id,
             * publish_id, module_id, class_id and resource_type are ints that read as 0 when
             * absent.
             */
            private String lastest_id;

            private int has_audio;
            private String banner_id;
            private String banner_name;
            private String banner_cover;
            private String link_type;
            private String link_path;
            private int official_id;
            private int special_id;
            private int publish_id;
            private int module_id;
            private int class_id;
            private int resource_type;

            /**
             * Public empty constructor used alongside the Parcel one. It leaves every string and
             * list null and every int 0.
             */
            public ListBean() {
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getPlay_count() {
                return play_count;
            }

            public void setPlay_count(int play_count) {
                this.play_count = play_count;
            }

            public int getChapter_count() {
                return chapter_count;
            }

            public void setChapter_count(int chapter_count) {
                this.chapter_count = chapter_count;
            }

            /**
             * Returns the live list, so edits to it change what writeToParcel later writes.
             */
            public List<Chapter> getChapter_list() {
                return chapter_list;
            }

            public void setChapter_list(List<Chapter> chapter_list) {
                this.chapter_list = chapter_list;
            }

            public int getBackground() {
                return background;
            }

            public void setBackground(int background) {
                this.background = background;
            }

            public int getTextColor() {
                return textColor;
            }

            public void setTextColor(int textColor) {
                this.textColor = textColor;
            }

            public String getLastest_id() {
                return lastest_id;
            }

            public void setLastest_id(String lastest_id) {
                this.lastest_id = lastest_id;
            }

            public int getHas_audio() {
                return has_audio;
            }

            public void setHas_audio(int has_audio) {
                this.has_audio = has_audio;
            }

            public String getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(String banner_id) {
                this.banner_id = banner_id;
            }

            public String getBanner_name() {
                return banner_name;
            }

            public void setBanner_name(String banner_name) {
                this.banner_name = banner_name;
            }

            public String getBanner_cover() {
                return banner_cover;
            }

            public void setBanner_cover(String banner_cover) {
                this.banner_cover = banner_cover;
            }

            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public String getLink_path() {
                return link_path;
            }

            public void setLink_path(String link_path) {
                this.link_path = link_path;
            }

            public int getOfficial_id() {
                return official_id;
            }

            public void setOfficial_id(int official_id) {
                this.official_id = official_id;
            }

            public int getSpecial_id() {
                return special_id;
            }

            public void setSpecial_id(int special_id) {
                this.special_id = special_id;
            }

            public int getPublish_id() {
                return publish_id;
            }

            public void setPublish_id(int publish_id) {
                this.publish_id = publish_id;
            }

            public int getModule_id() {
                return module_id;
            }

            public void setModule_id(int module_id) {
                this.module_id = module_id;
            }

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public int getResource_type() {
                return resource_type;
            }

            public void setResource_type(int resource_type) {
                this.resource_type = resource_type;
            }

            /**
             * A parcelable chapter nested in ListBean. It carries isPlaying and downloaded beside
             * its string fields, and all of them are parcelled, so those flags survive when a
             * chapter is passed between components.
             */
            public static class Chapter implements Parcelable {
                public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
                    @Override
                    public Chapter createFromParcel(Parcel source) {
                        return new Chapter(source);
                    }

                    @Override
                    public Chapter[] newArray(int size) {
                        return new Chapter[size];
                    }
                };
                private String chapter_id;
                private String chapter_name;
                private String file_length;
                private String file_size;
                private String http_file_name;
                /**
                 * view_cout and playCount are separate string fields; neither getter falls back to
                 * the other.
                 */
                private String view_cout;
                private String playCount;
                /**
                 * downloaded and type are shorts parcelled as ints: widened on write, narrowed on
                 * read. Any short value round-trips unchanged; for example, -1 is written as int
                 * -1 and cast back to short -1.
                 */
                private short downloaded;
                private String bookId;
                private short type;
                /**
                 * Parcelled as one byte, 1 for true and 0 for false; any non-zero byte reads back
                 * as true.
                 */
                private boolean isPlaying;

                /**
                 * user_read_auth is written last and read last, so a new field appended to the
                 * layout must go after it in both methods.
                 */
                private int user_read_auth;


                /**
                 * Leaves every string null, both shorts 0 and isPlaying false.
                 */
                public Chapter() {
                }

                public String getChapter_id() {
                    return chapter_id;
                }

                public void setChapter_id(String chapter_id) {
                    this.chapter_id = chapter_id;
                }

                public String getChapter_name() {
                    return chapter_name;
                }

                public void setChapter_name(String chapter_name) {
                    this.chapter_name = chapter_name;
                }

                public String getFile_length() {
                    return file_length;
                }

                public void setFile_length(String file_length) {
                    this.file_length = file_length;
                }

                public String getFile_size() {
                    return file_size;
                }

                public void setFile_size(String file_size) {
                    this.file_size = file_size;
                }

                public String getHttp_file_name() {
                    return http_file_name;
                }

                public void setHttp_file_name(String http_file_name) {
                    this.http_file_name = http_file_name;
                }

                public String getView_cout() {
                    return view_cout;
                }

                public void setView_cout(String view_cout) {
                    this.view_cout = view_cout;
                }

                public String getPlayCount() {
                    return playCount;
                }

                public void setPlayCount(String playCount) {
                    this.playCount = playCount;
                }

                public short getDownloaded() {
                    return downloaded;
                }

                public void setDownloaded(short downloaded) {
                    this.downloaded = downloaded;
                }

                public String getBookId() {
                    return bookId;
                }

                public void setBookId(String bookId) {
                    this.bookId = bookId;
                }

                public short getType() {
                    return type;
                }

                public void setType(short type) {
                    this.type = type;
                }

                public boolean isPlaying() {
                    return isPlaying;
                }

                public void setPlaying(boolean playing) {
                    isPlaying = playing;
                }

                public int getUser_read_auth() {
                    return user_read_auth;
                }

                public void setUser_read_auth(int user_read_auth) {
                    this.user_read_auth = user_read_auth;
                }

                /**
                 * Returns 0 as no field is a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes twelve values in the order the Parcel constructor reads them: seven
                 * strings, downloaded as an int, bookId, type as an int, the playing byte, then
                 * user_read_auth.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.chapter_id);
                    dest.writeString(this.chapter_name);
                    dest.writeString(this.file_length);
                    dest.writeString(this.file_size);
                    dest.writeString(this.http_file_name);
                    dest.writeString(this.view_cout);
                    dest.writeString(this.playCount);
                    dest.writeInt(this.downloaded);
                    dest.writeString(this.bookId);
                    dest.writeInt(this.type);
                    dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
                    dest.writeInt(this.user_read_auth);
                }

                /**
                 * Protected, so only CREATOR and subclasses rebuild a Chapter from a parcel. It
                 * must read exactly the sequence writeToParcel produced.
                 */
                protected Chapter(Parcel in) {
                    this.chapter_id = in.readString();
                    this.chapter_name = in.readString();
                    this.file_length = in.readString();
                    this.file_size = in.readString();
                    this.http_file_name = in.readString();
                    this.view_cout = in.readString();
                    this.playCount = in.readString();
                    // The short cast undoes the widening writeInt; the value always fitted in a
                    // short when it was written.
                    this.downloaded = (short) in.readInt();
                    this.bookId = in.readString();
                    this.type = (short) in.readInt();
                    // Mirrors the byte written above: 0 means false, anything else true.
                    this.isPlaying = in.readByte() != 0;
                    this.user_read_auth = in.readInt();
                }
            }

            /**
             * Returns 0 because no written field is a file descriptor, the only case the
             * Parcelable contract flags.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 25 values in a fixed order that the Parcel constructor reads back one for
             * one. Adding, removing or reordering a field here without the same change there
             * shifts every later read and corrupts the entry. The flags argument is not used.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.title);
                dest.writeString(this.image);
                dest.writeString(this.name);
                dest.writeString(this.introduce);
                dest.writeString(this.author);
                dest.writeString(this.time);
                dest.writeInt(this.play_count);
                dest.writeInt(this.chapter_count);
                // Each Chapter is written through its own writeToParcel, so the chapter data is
                // nested at this exact position in the parcel.
                dest.writeTypedList(this.chapter_list);
                dest.writeInt(this.background);
                dest.writeInt(this.textColor);
                dest.writeString(this.lastest_id);
                dest.writeInt(this.has_audio);
                dest.writeString(this.banner_id);
                dest.writeString(this.banner_name);
                dest.writeString(this.banner_cover);
                dest.writeString(this.link_type);
                dest.writeString(this.link_path);
                dest.writeInt(this.official_id);
                dest.writeInt(this.special_id);
                dest.writeInt(this.publish_id);
                dest.writeInt(this.module_id);
                dest.writeInt(this.class_id);
                dest.writeInt(this.resource_type);
            }

            /**
             * Reads in exactly the order writeToParcel wrote. For example, play_count and
             * chapter_count must be read before the chapter list, because the list bytes come
             * after those two ints.
             */
            protected ListBean(Parcel in) {
                this.id = in.readString();
                this.title = in.readString();
                this.image = in.readString();
                this.name = in.readString();
                this.introduce = in.readString();
                this.author = in.readString();
                this.time = in.readString();
                this.play_count = in.readInt();
                this.chapter_count = in.readInt();
                // Chapter.CREATOR rebuilds each chapter; it must belong to the same Chapter type
                // whose writeToParcel produced the bytes.
                this.chapter_list = in.createTypedArrayList(Chapter.CREATOR);
                this.background = in.readInt();
                this.textColor = in.readInt();
                this.lastest_id = in.readString();
                this.has_audio = in.readInt();
                this.banner_id = in.readString();
                this.banner_name = in.readString();
                this.banner_cover = in.readString();
                this.link_type = in.readString();
                this.link_path = in.readString();
                this.official_id = in.readInt();
                this.special_id = in.readInt();
                this.publish_id = in.readInt();
                this.module_id = in.readInt();
                this.class_id = in.readInt();
                this.resource_type = in.readInt();
            }


        }
    }
}
