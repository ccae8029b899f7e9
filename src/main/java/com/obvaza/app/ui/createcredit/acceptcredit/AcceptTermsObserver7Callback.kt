/*
 * Shows the fixed text "email enviado" through showErrorMessage with a null exception, ignoring
 * the Unit result.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

class AcceptTermsObserver7Callback(private val fragment: AcceptTermsCreditFragment) {
    fun call(result: Unit){
        fragment.showErrorMessage("email enviado",null)
    }
}
