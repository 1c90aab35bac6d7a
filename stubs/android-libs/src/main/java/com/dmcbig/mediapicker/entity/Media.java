// Stand-in for MediaPicker's Media (com.dmcbig.mediapicker): a picked file of the device's media store.
package com.dmcbig.mediapicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    public String path;
    public String name;
    public long size;
    public int id;

    public Media(String path, String name, long size, int id) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.id = id;
    }

    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Media && path != null && path.equals(((Media) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
