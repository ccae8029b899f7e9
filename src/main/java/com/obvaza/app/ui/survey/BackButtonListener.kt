/*
 * Callback for a form's back action, given a form instance id that may be null.
 */
package com.obvaza.app.ui.survey

interface BackButtonListener {
    fun onClickBackListener(formInstanceId: String?)
}
