/*
 * Single callback whose implementer performs navigation to the login screen.
 */
package obvaza.domain.logout

interface GlobalNavigationHandler{
    fun navigateToLogin()
}
