package helpers

import android.content.Context

/**
 * Holds the application context for helpers that are called without one.
 */
object ContextHelper {
    @Volatile
    private var appContext: Context? = null

    fun register(context: Context) {
        appContext = context.applicationContext
    }

    fun context(): Context? = appContext
}
