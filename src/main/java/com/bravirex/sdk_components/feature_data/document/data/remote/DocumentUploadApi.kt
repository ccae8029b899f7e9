/*
 * Document uploads reuse MediaUploadApi unchanged, passing the HTTP client and URL manager
 * straight through.
 */
package com.bravirex.sdk_components.feature_data.document.data.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import io.ktor.client.HttpClient

internal class DocumentUploadApi(
    httpClient: HttpClient,
    urlManager: UrlManager
) : MediaUploadApi(httpClient, urlManager)
