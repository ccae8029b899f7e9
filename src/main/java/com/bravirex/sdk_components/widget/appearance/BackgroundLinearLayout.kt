/*
 * LinearLayout subclass with JvmOverloads constructors for code and XML inflation, always passing
 * defStyleAttr 0, with no added behavior.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads

class BackgroundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0)
