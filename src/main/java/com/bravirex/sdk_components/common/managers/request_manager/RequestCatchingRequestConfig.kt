/*
 * A no-op request configuration whose invoke leaves the given builder untouched.
 */
package com.bravirex.sdk_components.common.managers.request_manager

import io.ktor.client.request.HttpRequestBuilder

internal object RequestCatchingRequestConfig : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {}
}
