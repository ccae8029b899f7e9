/*
 * Takes a loaded person, sets Datadog user info from their id, name and email when Datadog is
 * initialised, and then passes the id to the fragment's appFlayerUserId.
 */
package com.obvaza.app.ui.home

import android.util.Log
import com.datadog.android.Datadog
import obvaza.domain.api.response.Person

internal class PersonInfoCallback(
    private val fragment: HomeFragment
) : (Person?) -> Unit {
    override fun invoke(person: Person?) {
        // A null person skips both the Datadog and the appFlayerUserId steps.
        person?.let {

            if (Datadog.isInitialized()) {

                val name = "${person.firstName} ${person.firstSurname}"

                Datadog.setUserInfo(
                    person.personId.toString(),
                    name,
                    person.email.toString(),
                    emptyMap()
                )

                Datadog.setVerbosity(Log.INFO)
                // This second call replaces the first, so the verbosity ends at Log.ERROR.
                Datadog.setVerbosity(Log.ERROR)

            }

            fragment.appFlayerUserId(person.personId.toString())
        }
    }
}
