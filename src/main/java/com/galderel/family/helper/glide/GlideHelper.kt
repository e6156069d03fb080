/*
 * Loads avatar images into an ImageView with Glide, turning a storage key into a pseudo-URL under
 * Url_KEY_START. GlideImageUrlInterceptor later swaps that URL for a real address. A null or empty
 * key shows the matching default drawable at once, and the same drawable is used as placeholder
 * and error image.
 */
package com.galderel.family.helper.glide

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galderel.family.R

object GlideHelper {
    /**
     * The key follows this prefix unchanged, and the interceptor strips exactly this text to get
     * it back.
     */
    const val Url_KEY_START = "http://key/"

    @JvmStatic
    fun loadMineIcon(iv: ImageView, imageKey: String?) {
        if (TextUtils.isEmpty(imageKey)) {
            iv.setImageResource(R.drawable.ic_header_mine_default)
            return
        }
        Glide.with(iv).load(Url_KEY_START + imageKey)
            .placeholder(R.drawable.ic_header_mine_default)
            .error(R.drawable.ic_header_mine_default)
            .into(iv)
    }

    @JvmStatic
    fun loadFamilyIcon(iv: ImageView, imageKey: String?) {
        if (TextUtils.isEmpty(imageKey)) {
            iv.setImageResource(R.drawable.ic_header_family_default)
            return
        }
        Glide.with(iv).load(Url_KEY_START + imageKey)
            .placeholder(R.drawable.ic_header_family_default)
            .error(R.drawable.ic_header_family_default)
            .into(iv)
    }
}
