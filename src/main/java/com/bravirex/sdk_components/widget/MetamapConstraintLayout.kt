/*
 * A themed constraint layout that adds cl_state_error to its drawable state while error is true,
 * so state-list backgrounds can show an error look; setting error refreshes that state.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.util.AttributeSet
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.widget.appearance.BackgroundAltView

class MetamapConstraintLayout @JvmOverloads constructor(context: Context, attrs : AttributeSet?) :
    BackgroundAltView(context, attrs, 0) {

    var error = false
        set(value) {
            field = value
            refreshDrawableState()
        }
    private val errorState = intArrayOf(R.attr.cl_state_error)

    init {
        // Children's drawable states, such as a focused field, are merged into this layout's own.
        setAddStatesFromChildren(true)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if(error) {
            mergeDrawableStates(drawableState, errorState)
        }
        return drawableState
    }

}
