/*
 * Loads an image into an ImageView with Glide, center-cropped and with all four corners rounded,
 * from either a path string or a local file. Both functions show the avatar placeholder while
 * loading. The file variant also stamps the request with a time-based signature.
 */
package com.galderel.family.util

import android.webkit.MimeTypeMap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.MediaStoreSignature
import com.mellalia.basiclibrary.R

import java.io.File

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 *   Describe:圆角
 */
fun ImageView.roundedCorners(path: String?, radius: Int = 5, placeholder: Int = R.mipmap.icon_user_avatar) {
    // radius is the corner radius passed to RoundedCornersTransformation with zero margin;
    // placeholder defaults to the avatar drawable.
    Glide.with(context)
        .load(path)
        .placeholder(placeholder)
        .apply(RequestOptions.circleCropTransform())
        .transform(CenterCrop(), RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
        .into(this)
}

fun ImageView.roundedCorners(locFile: File, radius: Int = 5) {
    // The signature carries System.currentTimeMillis(), so each call gets a new cache key and the
    // file is loaded again rather than served from Glide's cache.
    Glide.with(this.context).load(locFile).placeholder(R.mipmap.icon_user_avatar)
        .apply(RequestOptions.circleCropTransform())
        .signature(
            MediaStoreSignature(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg"), System
                    .currentTimeMillis(), 0
            )
        ).transform(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )
        .into(this)
}
