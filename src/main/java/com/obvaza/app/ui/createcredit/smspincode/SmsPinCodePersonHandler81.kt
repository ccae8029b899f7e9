/*
 * Saves the received Person's email into the fragment's extraText.
 */
package com.obvaza.app.ui.createcredit.smspincode

import obvaza.domain.api.response.Person

internal class SmsPinCodePersonHandler81(
        private val fragment: SmsPinCodeFragment
    ) : Function1<Person, Unit> {
        override fun invoke(p0: Person) {
            fragment.extraText = p0.email
        }
    }
