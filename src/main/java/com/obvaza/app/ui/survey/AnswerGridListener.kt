/*
 * Receives a chosen grid answer together with the grid's span count.
 */
package com.obvaza.app.ui.survey

import obvaza.domain.api.response.Answer

interface AnswerGridListener {
    fun onAnswerSelected(answer: Answer, spanCount: Int)
}
