/*
 * Implements the domain Preferences contract over two SharedPreferences stores. The first is the
 * injected store, where each value is a delegated property built with a key, plus a Type constant
 * or a class. The second is a store named number_phone that holds only the username. Several
 * overrides are aliases that route to one stored value, for example token to bearerToken and
 * language to username. clear() removes a fixed list of keys from the injected store. saveUser
 * writes the token, the user and the logged-in flag together.
 */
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
 * preferences is shared by every delegate below and by clear(); context is used only once, to open
 * the number store.
 */
class PreferencesImpl(
    private val preferences: SharedPreferences,
    context: Context
) : Preferences {

    /**
     * Mode 0 is Context.MODE_PRIVATE. clear() never touches this store, so the username survives
     * clear().
     */
    private val numberPreferences: SharedPreferences = context.getSharedPreferences("number_phone", 0)


    /**
     * A key here is wiped by clear() only if the same string also appears in primitiveProperties
     * or objectProperties below; the two are kept in step by hand.
     */
    private val isLoggedProperty = PrimitivePreferenceProperty<Boolean>(preferences, "is-logged", Type.BOOLEAN)
    private val isInProgressPersonDataProperty = PrimitivePreferenceProperty<Boolean>(preferences, "is-inProgress", Type.BOOLEAN)
    /**
     * Object properties are given the target class, where primitive ones are given a Type
     * constant; their keys must likewise match objectProperties for clear() to remove them.
     */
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

    /**
     * Neither these keys nor amount-credit, time-sms, time-warning or the mix-panel flags are in
     * the clear() lists, so these values outlive clear().
     */
    private val attemptsProperty = PrimitivePreferenceProperty<Int>(preferences, "attempts", Type.INT)
    private val counterProperty = PrimitivePreferenceProperty<Int>(preferences, "counter", Type.INT)
    private val stepProperty = PrimitivePreferenceProperty<Int>(preferences, "step", Type.INT)
    private val surveyIdProperty = PrimitivePreferenceProperty<Int>(preferences, "survey-id", Type.INT)
    private val isContractShownProperty = PrimitivePreferenceProperty<Boolean>(preferences, "is-contract-shown", Type.BOOLEAN)
    private val isLoanPendingProperty = PrimitivePreferenceProperty<Boolean>(preferences, "is-loan-pending", Type.BOOLEAN)
    private val activeCreditLoggedProperty = PrimitivePreferenceProperty<Boolean>(preferences, "active-credit-logged", Type.BOOLEAN)
    private val nuovoInstalledProperty = PrimitivePreferenceProperty<Boolean>(preferences, "nuovo-installed", Type.BOOLEAN)
    private val userSavedPushNotificationProperty = PrimitivePreferenceProperty<Boolean>(preferences, "user-saved-push-notification", Type.BOOLEAN)
    private val onboardedProperty = PrimitivePreferenceProperty<Boolean>(preferences, "onboarded", Type.BOOLEAN)
    private val notificationsEnabledProperty = PrimitivePreferenceProperty<Boolean>(preferences, "notifications-enabled", Type.BOOLEAN)


    override var isLogged: Boolean by isLoggedProperty
    override var isInProgressPersonData: Boolean by isInProgressPersonDataProperty
    override var user: User by userProperty
    private var credit: Credit by creditProperty
    override var person: Person by personProperty
    override var currentProcess: CurrentProcess by currentProcessProperty

    override var bearerToken: String by bearerTokenProperty
    override var amountCredit: Int by amountCreditProperty
    /**
     * Kept in the number store under the key number. Assigning null removes that key, since
     * SharedPreferences treats putString with null as remove. apply() updates memory at once and
     * writes to disk in the background.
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

    override var attempts: Int by attemptsProperty
    override var counter: Int by counterProperty
    override var step: Int by stepProperty
    override var surveyId: Int by surveyIdProperty
    override var isContractShown: Boolean by isContractShownProperty
    override var isLoanPending: Boolean by isLoanPendingProperty
    override var activeCreditLogged: Boolean by activeCreditLoggedProperty
    /**
     * Private flags, written only through the set methods below.
     */
    private var nuovoInstalledFlag: Boolean by nuovoInstalledProperty
    private var userSavedPushNotificationFlag: Boolean by userSavedPushNotificationProperty
    private var onboardedFlag: Boolean by onboardedProperty
    private var notificationsEnabledFlag: Boolean by notificationsEnabledProperty

    /**
     * Older names of the values above: each reads and writes the same stored value.
     */
    override var token: String
        get() = bearerToken
        set(value) { bearerToken = value }
    override var user2: User
        get() = user
        set(value) { user = value }
    override var person2: Person
        get() = person
        set(value) { person = value }
    override var currentProcess2: CurrentProcess
        get() = currentProcess
        set(value) { currentProcess = value }
    /**
     * The sign-in screen fills the phone number from it: the username.
     */
    override var language: String
        get() = username ?: ""
        set(value) { username = value }
    /**
     * The personal-data screen fills the email from it.
     */
    override val deviceId: String
        get() = email
    /**
     * Read-only alias of isLogged; both go through isLoggedProperty, so they always agree.
     */
    override val isLoggedIn: Boolean
        get() = isLogged

    /**
     * Same write as assigning isLogged; saveUser sets the same key to true, and clear() removes
     * it.
     */
    override fun setLoggedIn(value: Boolean) {
        isLogged = value
    }

    /**
     * Both callers (the active-session check and the push service) ask whether a session is open.
     */
    override fun isFirstLaunch(): Boolean = isLogged

    /**
     * Stored under onboarded, a key that clear() leaves in place.
     */
    override fun setOnboarded(value: Boolean) {
        onboardedFlag = value
    }

    /**
     * The safe call makes the expression nullable; comparing with true turns a null result into
     * false.
     */
    override fun isVerified(): Boolean = user?.isVerified == true

    /**
     * setRememberMe, setBiometricEnabled and isBiometricEnabled are older names of
     * isInProgressPersonData: CheckInProcessUserCase stores and reads the in-progress flag through
     * them.
     */
    override fun setRememberMe(value: Boolean) {
        isInProgressPersonData = value
    }

    override fun setBiometricEnabled(value: Boolean) {
        isInProgressPersonData = value
    }

    /**
     * Returns the last value written by either setter, since both write is-inProgress; clear()
     * removes that key.
     */
    override fun isBiometricEnabled(): Boolean = isInProgressPersonData

    /**
     * Pairs with isNotificationsEnabled, which reads the same notifications-enabled key.
     */
    override fun setNotificationsEnabled(value: Boolean) {
        notificationsEnabledFlag = value
    }

    override fun isNotificationsEnabled(): Boolean = notificationsEnabledFlag

    override fun setNuovoInstalled(value: Boolean) {
        nuovoInstalledFlag = value
    }

    override fun setKeyUserSavedPushNotification(value: Boolean) {
        userSavedPushNotificationFlag = value
    }


    // Entries removed by clear()
    // The property classes keep their key private, so the keys are listed here.
    private val primitiveProperties = arrayListOf(
        "is-logged",
        "bearer-token",
        "is-inProgress",
        "email",
        "start-from"
    )

    /**
     * With primitiveProperties, this list gives nine keys to wipe; the other seventeen keys of the
     * main store and the whole number store are kept. For example, step and attempts still read
     * their old values after clear().
     */
    private val objectProperties = arrayListOf(
        "user-information",
        "current-process",
        "person-information",
        "credit-information"
    )

    /**
     * Each key gets its own edit block, so nine separate edits are queued. The androidx edit
     * helper applies by default rather than committing, so the disk writes run in the background.
     * Removing a key that is not stored has no effect.
     */
    override fun clear() {
        primitiveProperties.forEach { property ->
            preferences.edit {
                this.remove(property)
            }
        }
        objectProperties.forEach { property ->
            preferences.edit {
                remove(property)
            }
        }
    }

    /**
     * A null token is stored as an empty string, so this call never writes null as the token.
     * isLogged is set last, after the token and the user are stored, and each assignment is its
     * own write.
     */
    override fun saveUser(user: User) {
        bearerToken = user.token ?: ""
        this.user = user
        isLogged = true
    }
}
