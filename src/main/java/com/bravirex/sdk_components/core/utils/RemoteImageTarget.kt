/*
 * A Coil target whose start, success and error callbacks ignore their drawables, so nothing is
 * displayed.
 */
package com.bravirex.sdk_components.core.utils

import android.graphics.drawable.Drawable
import coil.target.Target

internal class RemoteImageTarget : Target {
    override fun onStart(placeholder: Drawable?) {

    }

    override fun onSuccess(result: Drawable) {

    }

    override fun onError(error: Drawable?) {

    }
}
