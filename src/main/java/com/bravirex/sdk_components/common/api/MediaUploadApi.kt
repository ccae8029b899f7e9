package com.bravirex.sdk_components.common.api

import android.webkit.MimeTypeMap
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.DocPage
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

internal open class MediaUploadApi(
    private val client: HttpClient,
    private val urlManager: UrlManager
) {

    suspend fun uploadMedia(
        verificationId: String,
        mediaType: MediaType,
        filePath: String,
    ): ApiResponse<Unit> {
        return uploadMedia(
            verificationId = verificationId,
            filePath = filePath,
            mediaType = mediaType,
            page = null
        )
    }

    suspend fun uploadMedia(
        verificationId: String,
        mediaType: MediaType,
        filePath: String,
        page: DocPage<*>?,
    ): ApiResponse<Unit> {
        // The form is built before the request, so a failure while reading the file is not mapped to an ApiResponse
        val formParts = formData {
            append("verificationId", verificationId)
            append("inputId", mediaType.code)
            page?.let {
                append("documentType", it.document.id)
                it.document.country?.let { country -> append("country", country.code) }
                it.document.region?.let { region -> append("region", region) }
                it.document.title?.let { title -> append("overriddenFields", title) }
                it.document.attributes?.forEach { attribute ->
                    append(
                        attribute.key.toString(),
                        attribute.value.toString()
                    )
                }
                if (it.isFirstPage()) {
                    append("pageId", "front")
                } else {
                    append("pageId", "back")
                }
            }
            val fileToUpload = File(filePath)
            val fileBytes = fileToUpload.readBytes()
            val headers = Headers.build {
                val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
                val mimeType = extension?.let {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                }

                if (mimeType != null) {
                    append(HttpHeaders.ContentType, mimeType)
                }

                append(
                    HttpHeaders.ContentDisposition,
                    "filename=${fileToUpload.name}"
                )
            }

            append(mediaType.multiPartKey, fileBytes, headers)
        }

        return runCatching {
            val multiPart = MultiPartFormDataContent(formParts)

            client
                .post {
                    setBody(multiPart)
                    url("file")
                    url { host = urlManager.resolveUrls().uploadUrl }
                }
                .call
                .body<Unit>()
        }
            .mapCatching<ApiResponse<Unit>, Unit> { ApiResponse.Success(Unit) }
            .getOrElse { error ->
                when (error) {
                    is ResponseException -> {
                        val statusCode = error.response.status.value
                        val errorMsg = error.message
                        val requestError = RequestErrorType.fromHttpCode(
                            statusCode,
                            errorMsg.parseVerificationErrorResponse()
                        )
                        ApiResponse.Error(requestError)
                    }

                    is UnknownHostException -> {
                        ApiResponse.Error(RequestErrorType.UnknownHostError)
                    }

                    is HttpRequestTimeoutException -> {
                        ApiResponse.Error(RequestErrorType.RequestTimeout)
                    }

                    is ConnectTimeoutException -> {
                        ApiResponse.Error(RequestErrorType.RequestConnectTimeout)
                    }

                    is SocketTimeoutException -> {
                        ApiResponse.Error(RequestErrorType.RequestSocketTimeout)
                    }

                    is CancellationException -> {
                        throw error
                    }

                    else -> {
                        ApiResponse.Error(RequestErrorType.Other)
                    }
                }
            }
    }
}
