/*
 * MaterialCardView subclass with no added behavior; it always passes the fixed defStyleAttr
 * 2132083342, as BackgroundBorderedCardView does.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.JvmOverloads

class BackgroundCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs, 2132083342)
