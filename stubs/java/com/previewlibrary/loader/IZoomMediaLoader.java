// Stand-in for the unserved ImagePreview library (com.previewlibrary): the image loader the app
// registers with ZoomMediaLoader (its utils.ImageLoader); a preview screen asks it to put the image
// at an address into an ImageView.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
