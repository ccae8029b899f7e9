/*
 * Open plain View subclass with JvmOverloads constructors; it draws nothing beyond what View
 * itself provides.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads

open class BorderSeparatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs, 0)
