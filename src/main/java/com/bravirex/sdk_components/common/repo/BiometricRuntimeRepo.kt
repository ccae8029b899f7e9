/*
 * Holds one nullable token string in memory; it starts null, and nothing here sets or clears it.
 */
package com.bravirex.sdk_components.common.repo

class BiometricRuntimeRepo {
    var token: String? = null
}
