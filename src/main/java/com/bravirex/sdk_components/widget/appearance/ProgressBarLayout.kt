/*
 * ProgressBar subclass adding no behavior; its two-argument super call keeps ProgressBar's default
 * progressBarStyle.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import kotlin.jvm.JvmOverloads

class ProgressBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs)
