/*
 * On any selection change in the radio group, stores the answer given at construction under the
 * question's id, whatever checkedId is.
 */
package com.obvaza.app.ui.survey

import android.widget.RadioGroup
import obvaza.domain.api.response.Answer
import obvaza.domain.api.response.Question

class RadioAnswerListener(
    val fragment: SurveyFormFragment,
    val answer: Answer,
    val question: Question
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Put selected answer into the fragment
        fragment.putAnswer(answer, question.id, null)
    }
}
