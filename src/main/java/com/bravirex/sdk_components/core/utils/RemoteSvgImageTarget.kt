/*
 * A Coil target that puts only a successful result drawable into the given ImageView; placeholder
 * and error drawables leave the view unchanged.
 */
package com.bravirex.sdk_components.core.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.target.Target

internal class RemoteSvgImageTarget(
    private val imageView: ImageView,
) : Target {
    override fun onStart(placeholder: Drawable?) {

    }

    override fun onSuccess(result: Drawable) {
        imageView.setImageDrawable(result)
    }

    override fun onError(error: Drawable?) {

    }
}
