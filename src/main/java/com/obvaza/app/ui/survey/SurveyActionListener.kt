/*
 * Handles the survey form's back and submit buttons, chosen by kind. A kind of 0 goes back to the
 * previous survey through the fragment's back listener, and any other value submits. Submitting
 * shows the shimmer, collects the values of the fragment's answer map in its iteration order, and
 * sends them through the main view model as a multiple-answer or single-answer survey, tagged with
 * currentFormId.
 */
package com.obvaza.app.ui.survey

import android.view.View
import obvaza.domain.api.request.Survey
import obvaza.domain.api.request.SurveyMultiple

class SurveyActionListener(
    val fragment: SurveyFormFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            when (kind) {

                /** Back button listener */
                0 -> backButtonListener?.onClickBackListener(survey?.prevSurvey)

                /** Submit button listener → handles multiple / single answers submission */
                else -> {
                    if (isMultipleAnswer) {
                        showShimmer()
                        val answerList = multipleAnswers.entries.map { it.value }
                        // If the survey is missing, the survey id sent is 0.
                        getMainViewModel().sendSurveyMultiple(
                            SurveyMultiple(survey?.id ?: 0, answerList),
                            currentFormId
                        )
                    } else {
                        showShimmer()
                        val answerList = answers.entries.map { it.value }
                        getMainViewModel().sendSurveyOne(
                            Survey(survey?.id ?: 0, answerList),
                            currentFormId
                        )
                    }
                }
            }
        }
    }
}
