/*
 * Callback a survey page calls to end the current survey.
 */
package com.obvaza.app.ui.survey

interface FinishNextSurveyListener {
    fun finishSurvey()
}
