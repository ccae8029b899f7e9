/*
 * An empty no-argument function object whose invoke does nothing.
 */
package com.bravirex.sdk_components.core.utils

internal class LoadRemoteImageLambda : () -> Unit {
    override fun invoke() {

    }
}
