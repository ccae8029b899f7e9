/*
 * Detects an optional smart capture module at runtime by loading a class by name and keeping it as
 * the provider. isAvailable reports whether that load succeeded.
 */
package com.bravirex.sdk_components.common.managers.smart_capture

import com.bravirex.smartCaptureInternal.SmartCaptureProvider

internal class SmartCaptureManager private constructor() {

    fun isAvailable(): Boolean {
        return provider != null
    }

    companion object {
        /**
         * Declared before init, so its null initializer runs first and does not overwrite what
         * loadProvider sets.
         */
        internal var provider: SmartCaptureProvider? = null

        val instance = SmartCaptureManager()

        init {
            loadProvider()
        }

        internal fun loadProvider() {
            // A missing class, a failed instantiation or a wrong type all leave provider null
            // instead of throwing.
            runCatching {
                val smartCaptureClass = Class.forName("com.bravirex.smartcapture.SmartCaptureManager")
                provider = smartCaptureClass.newInstance() as? SmartCaptureProvider
            }
        }
    }
}
