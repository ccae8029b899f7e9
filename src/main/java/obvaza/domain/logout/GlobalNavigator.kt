/*
 * Process-wide singleton holding the login navigation handler, null until assigned.
 */
package obvaza.domain.logout

object GlobalNavigator {
    var handler: GlobalNavigationHandler? = null
}
