/*
 * Adapts a Material date picker confirmation into a plain callback that receives the nullable
 * selected Long. Both branches call op the same way, so the id does not change behaviour. ZERO and
 * ONE also serve as action ids for the personal data click listeners.
 */
package com.obvaza.app.ui.survey.personaldata

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class PositiveButtonListener(private val id: Int,
                             private val op: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Long> {

    companion object {
        const val ZERO = 0
        const val ONE = 1
    }

    override fun onPositiveButtonClick(selection: Long?) {
        when(id) {
            ZERO -> {
                op(selection)
            }
            else -> {
                op(selection)
            }
        }
    }
}
