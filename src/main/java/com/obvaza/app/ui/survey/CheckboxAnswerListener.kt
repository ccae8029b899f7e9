package com.obvaza.app.ui.survey

import obvaza.domain.api.response.Answer

/**
 * Told when a checkbox answer is checked or unchecked.
 */
interface CheckboxAnswerListener {
    fun onCheckboxAnswerSelected(answer: Answer, isChecked: Boolean)
}
