/*
 * Subclasses MediaUploadApi, passing the client and UrlManager straight through and adding or
 * overriding nothing.
 */
package com.bravirex.sdk_components.feature_data.esign.data.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import io.ktor.client.HttpClient

internal class ESignatureTouchSignImageUploadApi(client: HttpClient, urlManager: UrlManager): MediaUploadApi(client, urlManager)
