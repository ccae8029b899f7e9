/*
 * Contract for the app's persisted session state and settings: login state, user and person
 * records, the current process, tokens, counters, timers and logging flags. Most entries are
 * mutable properties, so reads and writes look like plain field access. Several flags are set
 * through functions, and only some of these, such as the biometric and notification flags, have a
 * matching read function here. isLoggedIn and deviceId are read-only, and clear resets stored
 * state. currentProcess, user and person each appear a second time under a name ending in 2.
 */
package obvaza.domain.preferences

import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.response.Person
import obvaza.domain.api.response.User

interface Preferences {
    var isLogged: Boolean
    var isInProgressPersonData: Boolean
    var user: User
    var person: Person
    var currentProcess: CurrentProcess
    var bearerToken: String
    var amountCredit: Int
    var email: String
    var startFrom: String
    var timeSms: Int
    var timeWarning: Int
    var logMixPanel: Boolean
    var logNuovoMixPanel: Boolean
    var logEnrolledMixPanel: Boolean
    fun saveUser(user: User)

    var token: String
    var attempts: Int
    var username: String?
    var language: String
    var counter: Int
    var currentProcess2: CurrentProcess
    var step: Int
    val deviceId: String
    var user2: User
    var person2: Person

    fun clear()
    fun isFirstLaunch(): Boolean
    fun setOnboarded(value: Boolean)
    val isLoggedIn: Boolean
    fun setLoggedIn(value: Boolean)
    fun setRememberMe(value: Boolean)
    fun setBiometricEnabled(value: Boolean)
    fun isBiometricEnabled(): Boolean
    fun setNotificationsEnabled(value: Boolean)
    fun isNotificationsEnabled(): Boolean
    fun isVerified(): Boolean

    var surveyId: Int
    var isContractShown: Boolean
    var isLoanPending: Boolean
    var activeCreditLogged: Boolean
    fun setNuovoInstalled(value: Boolean)
    fun setKeyUserSavedPushNotification(value: Boolean)
}
