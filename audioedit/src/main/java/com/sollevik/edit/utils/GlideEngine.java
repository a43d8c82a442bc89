package com.sollevik.edit.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** Loads the album picker's thumbnails (a video's frame) with Glide. */
public class GlideEngine implements ImageEngine {
    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // centerCrop fills the view and cuts off the overflow, keeping the image's aspect ratio.
        Glide.with(context).load(uri).centerCrop().into(imageView);
    }
}
