// Stand-in for the unserved ImagePreview library (com.previewlibrary): an image the preview shows,
// with its address, the on-screen bounds of its thumbnail and its video address; the app's ThumbViewInfo implements it.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
