/*
 * A vertical DivideItemDecoration preset that uses color_DDDDDD and two values of 15dp, converted
 * to pixels through the given context.
 */
package com.mellalia.basiclibrary.widget

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.mellalia.basiclibrary.R
import com.mellalia.basiclibrary.ext.dp2px

class DefaultItemDecoration(context: Context) :
        DivideItemDecoration(
                LinearLayout.VERTICAL,
                ContextCompat.getColor(context, R.color.color_DDDDDD),
                context.dp2px(15f),
                context.dp2px(15f)
        )
