/*
 * Open AppCompatEditText subclass offering only the (context, attrs) constructor used by XML
 * inflation.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class BorderedEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
