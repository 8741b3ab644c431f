/*
 * Describes one image for a preview library through IThumbViewInfo, giving its url and the
 * on-screen bounds of its thumbnail, and travels between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order (url, bounds, user,
 * videoUrl), or fields read back shifted.
 */
package com.seldenix.space.zh.bean.shoppingguide;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class ThumbViewInfo implements IThumbViewInfo, Parcelable {
    private String url;
    private Rect mBounds;
    private String user;
    private String videoUrl;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public ThumbViewInfo() {
    }

    protected ThumbViewInfo(Parcel in) {
        url = in.readString();
        // Rect is itself Parcelable, so it is read with its own class loader; a null bounds
        // written out reads back as null.
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        user = in.readString();
        videoUrl = in.readString();
    }
    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    public static final Creator<ThumbViewInfo> CREATOR = new Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel in) {
            return new ThumbViewInfo(in);
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
        dest.writeString(user);
        dest.writeString(videoUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }
}
