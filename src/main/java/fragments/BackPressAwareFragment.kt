package fragments

/**
 * A fragment that handles the back key itself.
 */
interface BackPressAwareFragment {
    fun handleBackPress()
}
