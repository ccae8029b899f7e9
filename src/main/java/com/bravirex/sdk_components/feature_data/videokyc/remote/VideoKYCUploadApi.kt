/*
 * Declares the upload endpoint type for the video agreement step, adding nothing to the
 * MediaUploadApi it extends.
 */
package com.bravirex.sdk_components.feature_data.videokyc.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import io.ktor.client.HttpClient

internal class VideoKYCUploadApi(
    client: HttpClient, urlManager: UrlManager
) : MediaUploadApi(client, urlManager)
