package com.obvaza.app.ui.survey

import obvaza.domain.api.response.Answer

/**
 * Told of the answer picked in a radio question.
 */
interface RadioButtonAnswerListener {
    fun onRadioButtonAnswerSelected(answer: Answer)
}
