/*
 * Runs PreferencesImpl over the same "prototype-preferences" file the app uses. The first test
 * writes through saveUser and setRememberMe and reads the values back through other property
 * names. The second checks what clear() keeps.
 */
package com.obvaza.app.preferences

import obvaza.domain.api.response.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesImpl(context.getSharedPreferences("prototype-preferences", 0), context)

    @Test
    fun olderNamesReadAndWriteTheSameValues() {
        // Id 9, token "t-9" and verified=true are read back below through token, user2, isLoggedIn
        // and isVerified.
        preferences.saveUser(User(id = 9, token = "t-9", isVerified = true))

        assertEquals("t-9", preferences.token)
        assertEquals(9, preferences.user2.id)
        assertTrue(preferences.isLoggedIn)
        assertTrue(preferences.isFirstLaunch())
        assertTrue(preferences.isVerified())

        preferences.setRememberMe(true)
        // The flag set by setRememberMe is read back through isInProgressPersonData.
        assertTrue(preferences.isInProgressPersonData)
    }

    @Test
    fun logoutKeepsThePhoneNumber() {
        preferences.username = "5550100000"
        preferences.saveUser(User(id = 9, token = "t-9"))

        preferences.clear()

        assertFalse(preferences.isLogged)
        // After clear() the login flag is false and the bearer token reads as an empty string.
        assertEquals("", preferences.bearerToken)
        // The phone written to username before clear() is still there, read through language.
        assertEquals("5550100000", preferences.language)
    }
}
