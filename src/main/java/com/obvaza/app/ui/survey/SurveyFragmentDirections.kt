/*
 * Empty holder with a private constructor and an empty companion object.
 */
package com.obvaza.app.ui.survey

class SurveyFragmentDirections private constructor() {
    companion object
}
