package com.obvaza.app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.response.Credit
import obvaza.domain.api.response.Person
import obvaza.domain.api.response.User
import obvaza.domain.preferences.ObjectPreferenceProperty
import obvaza.domain.preferences.Preferences
import obvaza.domain.preferences.PrimitivePreferenceProperty
import obvaza.domain.preferences.Type

/**
 * Preferences backed by two files: most values live in preferences, the username lives in
 * number_phone.
 */
class PreferencesImpl(
    private val preferences: SharedPreferences,
    context: Context
) : Preferences {

    /**
     * Mode 0 is private. clear() only edits preferences, so the username in this file survives it.
     */
    private val numberPreferences: SharedPreferences = context.getSharedPreferences("number_phone", 0)


    private val isLoggedProperty = PrimitivePreferenceProperty<Boolean>(preferences, "is-logged", Type.BOOLEAN)
    private val isInProgressPersonDataProperty = PrimitivePreferenceProperty<Boolean>(preferences, "is-inProgress", Type.BOOLEAN)
    private val userProperty = ObjectPreferenceProperty(preferences, User::class.java, "user-information")
    private val creditProperty = ObjectPreferenceProperty(preferences, Credit::class.java, "credit-information")
    private val personProperty = ObjectPreferenceProperty(preferences, Person::class.java, "person-information")
    private val currentProcessProperty = ObjectPreferenceProperty(preferences, CurrentProcess::class.java, "current-process")

    private val bearerTokenProperty = PrimitivePreferenceProperty<String>(preferences, "bearer-token", Type.STRING)
    private val amountCreditProperty = PrimitivePreferenceProperty<Int>(preferences, "amount-credit", Type.INT)

    private val emailProperty = PrimitivePreferenceProperty<String>(preferences, "email", Type.STRING)
    private val startFromProperty = PrimitivePreferenceProperty<String>(preferences, "start-from", Type.STRING)
    private val timeSmsProperty = PrimitivePreferenceProperty<Int>(preferences, "time-sms", Type.INT)
    private val timeWarningProperty = PrimitivePreferenceProperty<Int>(preferences, "time-warning", Type.INT)
    private val logMixPanelProperty = PrimitivePreferenceProperty<Boolean>(preferences, "mix-panel", Type.BOOLEAN)
    private val logNuovoMixPanelProperty = PrimitivePreferenceProperty<Boolean>(preferences, "nuovo-mixPanel", Type.BOOLEAN)

    private val logEnrolledMixPanelProperty = PrimitivePreferenceProperty<Boolean>(preferences, "enrolled-mixPanel", Type.BOOLEAN)


    override var isLogged: Boolean by isLoggedProperty
    override var isInProgressPersonData: Boolean by isInProgressPersonDataProperty
    override var user: User by userProperty
    /**
     * Private, yet still removed by clear() through objectProperties.
     */
    private var credit: Credit by creditProperty
    override var person: Person by personProperty
    override var currentProcess: CurrentProcess by currentProcessProperty

    override var bearerToken: String by bearerTokenProperty
    override var amountCredit: Int by amountCreditProperty
    /**
     * Null when never saved; assigning null removes the key, because putString with a null value
     * acts as remove.
     */
    override var username: String?
        get() = numberPreferences.getString("number", null)
        set(value) = numberPreferences.edit().putString("number", value).apply()

    override var email: String by emailProperty
    override var startFrom: String by startFromProperty
    override var timeSms: Int by timeSmsProperty
    override var timeWarning: Int by timeWarningProperty
    override var logMixPanel: Boolean by logMixPanelProperty
    override var logNuovoMixPanel: Boolean by logNuovoMixPanelProperty

    override var logEnrolledMixPanel: Boolean by logEnrolledMixPanelProperty


    // Entries removed by clear()
    private val primitiveProperties = arrayListOf<PrimitivePreferenceProperty<*>>(
        isLoggedProperty,
        bearerTokenProperty,
        isInProgressPersonDataProperty,
        emailProperty,
        startFromProperty
    )

    private val objectProperties = arrayListOf<ObjectPreferenceProperty<*>>(
        userProperty,
        currentProcessProperty,
        personProperty,
        creditProperty
    )

    /**
     * Only the listed keys are dropped; amount-credit, time-sms, time-warning and the three
     * mix-panel flags are kept. Each key is removed in its own edit, so a reader may briefly see a
     * partly cleared state.
     */
    override fun clear() {
        primitiveProperties.forEach { property ->
            preferences.edit {
                this.remove(property.key)
            }
        }
        objectProperties.forEach { property ->
            preferences.edit {
                remove(property.key)
            }
        }
    }

    /**
     * A null token is stored as an empty string. isLogged is set last, after the token and user
     * are written.
     */
    override fun saveUser(user: User) {
        bearerToken = user.token ?: ""
        this.user = user
        isLogged = true
    }
}
