/*
 * Open ConstraintLayout subclass with a single three-argument constructor, so callers must pass
 * attrs and defStyleAttr.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class BackgroundAltView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr)
