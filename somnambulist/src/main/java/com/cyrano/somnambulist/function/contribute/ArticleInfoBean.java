/*
 * Carries one submitted article or draft, together with its author's contact details and image
 * list, and makes it Parcelable so it can travel between Android components. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order, and that
 * order differs from the declaration order. ImageListBean follows the same pattern for each image
 * path and is written as a typed list at the end. The only constructor shown takes a Parcel.
 */
package com.cyrano.somnambulist.function.contribute;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleInfoBean implements Parcelable {

    /**
     * list_id : 稿件ID
     * title : 标题
     * content : 文章内容
     * image_list : 图片列表
     * create_time : 创建时间
     * publish_time : 发布时间
     * reject_reason : 驳回原因
     * is_draft : 是否草稿  1是，0否
     * real_name : 真实姓名
     * contact_phone : 联系电话
     * idcard : 身份证号码
     */

    private String list_id;

    private String title;
    private String content;

    private String create_time;
    private String publish_time;
    private String is_draft;

    private String real_name;
    private String contact_phone;
    private String idcard;
    /**
     * is_audit is absent from the key notes above. It is still parcelled, between contact_phone
     * and reject_reason.
     */
    private String is_audit;
    private String reject_reason;
    private List<ImageListBean> image_list;


    /**
     * The read order must mirror writeToParcel exactly: list_id, title, content, create_time,
     * is_draft, real_name, idcard, contact_phone, is_audit, reject_reason, publish_time, then
     * image_list. Every entry is a plain string, so swapping any two would silently put one value
     * into the other field rather than fail.
     */
    protected ArticleInfoBean(Parcel in) {
        list_id = in.readString();
        title = in.readString();
        content = in.readString();
        create_time = in.readString();
        is_draft = in.readString();
        real_name = in.readString();
        // idcard is read before contact_phone, the reverse of their declaration order, to match
        // the order writeToParcel uses.
        idcard = in.readString();
        contact_phone = in.readString();
        is_audit = in.readString();
        reject_reason = in.readString();
        publish_time = in.readString();
        // createTypedArrayList returns null when a null list was written, so image_list can come
        // back null rather than empty after a round trip.
        image_list = in.createTypedArrayList(ImageListBean.CREATOR);
    }

    /**
     * Required by Parcelable. Android calls it to rebuild single instances and to size arrays of
     * them.
     */
    public static final Creator<ArticleInfoBean> CREATOR = new Creator<ArticleInfoBean>() {
        @Override
        public ArticleInfoBean createFromParcel(Parcel in) {
            return new ArticleInfoBean(in);
        }

        @Override
        public ArticleInfoBean[] newArray(int size) {
            return new ArticleInfoBean[size];
        }
    };

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_draft() {
        return is_draft;
    }

    public void setIs_draft(String is_draft) {
        this.is_draft = is_draft;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(String is_audit) {
        this.is_audit = is_audit;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
}

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(list_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(create_time);
        dest.writeString(is_draft);
        dest.writeString(real_name);
        dest.writeString(idcard);
        dest.writeString(contact_phone);
        dest.writeString(is_audit);
        dest.writeString(reject_reason);
        dest.writeString(publish_time);
        // Written last, so the typed list follows all eleven strings. Each element is flattened
        // through ImageListBean.writeToParcel, and a null list is recorded so that it reads back
        // as null.
        dest.writeTypedList(image_list);
    }

  /**
   * Holds one image path and is parcelled as a single string, so its constructor and writeToParcel
   * stay in step trivially.
   */
  public static class ImageListBean implements Parcelable {

        private String image_path;

        protected ImageListBean(Parcel in) {
            image_path = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each image_list
         * element.
         */
        public static final Creator<ImageListBean> CREATOR = new Creator<ImageListBean>() {
            @Override
            public ImageListBean createFromParcel(Parcel in) {
                return new ImageListBean(in);
            }

            @Override
            public ImageListBean[] newArray(int size) {
                return new ImageListBean[size];
            }
        };

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image_path);
        }
    }
}
