// Stand-in for the EasyPhotos album library's image loader interface (no registry serves the
// library): the picker shows each item's thumbnail through it.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
