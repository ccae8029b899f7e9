/*
 * Gives liveness video uploads their own type over the shared media upload API, with no added
 * behavior.
 */
package com.bravirex.sdk_components.feature_data.video_liveness.data.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import io.ktor.client.HttpClient

internal class VideoLivenessUploadApi(
    client: HttpClient,
    urlManager: UrlManager
) : MediaUploadApi(client, urlManager)
