/*
 * An edit text that adds state_error to its drawable state while error is true; the setter calls
 * refreshDrawableState so selectors update at once.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.util.AttributeSet
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.widget.appearance.BorderedEditText

class MetamapEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BorderedEditText(context, attrs) {

    var error = false
        set(value) {
            field = value
            refreshDrawableState()
        }
    private val errorState = intArrayOf(R.attr.state_error)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves extra slots so the error state can be merged into the returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if(error) {
            mergeDrawableStates(drawableState, errorState)
        }
        return drawableState
    }

}
