/*
 * Builds the icon-and-text placeholder for an empty list from a view-binding layout.
 */
package com.galderel.family.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.galderel.family.databinding.ViewEmptyViewIconTextBinding

object EmptyViewUtil {
    /**
     * The view a list shows when it is empty: an icon over a text.
     */
    @JvmStatic
    fun createEmptyView(context: Context, @DrawableRes iconRes: Int, text: String): View {
        // It is inflated without a parent, so the container that adds the root supplies its layout
        // params.
        val binding = ViewEmptyViewIconTextBinding.inflate(LayoutInflater.from(context))
        binding.imageView.setImageResource(iconRes)
        binding.textView.text = text
        return binding.root
    }
}
