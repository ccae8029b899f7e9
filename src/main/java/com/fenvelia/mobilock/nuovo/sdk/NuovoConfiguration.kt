/*
 * Settings snapshot copied from a Builder when constructed; the Builder checks its input, build()
 * requiring an event listener and url() accepting only https addresses. Values left unset keep the
 * Builder defaults: console logging off, EULA off and a null URL, so url() may return null.
 */
package com.fenvelia.mobilock.nuovo.sdk

import android.webkit.URLUtil

class NuovoConfiguration(builder: Builder) {
    private val mEventListener: NuovoEventListener? = builder.eventListener
    private var mLogToConsole = builder.logToConsole
    private var mShouldShowEULA: Boolean = builder.shouldShowEULA
    private var mURL: String? = builder.url

    fun eventListener(): NuovoEventListener? {
        return mEventListener
    }

    fun logToConsole(): Boolean {
        return mLogToConsole
    }

    fun shouldShowEULA(): Boolean {
        return mShouldShowEULA
    }

    fun url() = mURL

    class Builder {

        /**
         * Only the listener is required; a configuration can be built without any URL.
         */
        fun build(): NuovoConfiguration {
            if (eventListener == null)
                throw ExceptionInInitializerError("Did you forget to provide a NuovoEventListener?")

            return NuovoConfiguration(this)
        }

        internal var eventListener: NuovoEventListener? = null
        internal var logToConsole: Boolean = false
        internal var shouldShowEULA = false
        internal var url: String? = null

        fun eventListener(listener: NuovoEventListener): Builder {
            eventListener = listener
            return this
        }

        fun logToConsole(logToConsole: Boolean): Builder {
            this.logToConsole = logToConsole
            return this
        }

        fun showEULA(shouldShowEULA: Boolean): Builder {
            this.shouldShowEULA = shouldShowEULA
            return this
        }

        /**
         * A non-https URL, plain http included, is rejected with ExceptionInInitializerError,
         * which is an Error and so passes straight through the catch below; that catch only
         * handles an Exception from URLUtil. The URL is stored only after it passes, so a rejected
         * call keeps the previous value.
         */
        fun url(url: String): Builder {
            try {
                if (!URLUtil.isHttpsUrl(url)) {
                    throw ExceptionInInitializerError("Please provide a valid https URL!!")
                }
                this.url = url
                return this
            } catch (e: Exception) {
                throw ExceptionInInitializerError("Please provide a valid  https URL!!")
            }

        }
    }
}
