/*
 * Uploads one file for a custom document as a multipart POST, together with the verification id,
 * the input code and, when a page is given, the document type, country, region and page position.
 * The whole form, file bytes included, is built in memory before the request starts. The result is
 * an ApiResponse: Success with Unit, or Error with a RequestErrorType for HTTP and network
 * failures. Coroutine cancellation is rethrown rather than turned into an error.
 */
package com.bravirex.sdk_components.feature_data.document.data.remote

import android.webkit.MimeTypeMap
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.CustomDoc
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

internal class CustomDocUploadApi(
    private val httpClient: HttpClient,
    private val urlManager: UrlManager
) {

    suspend fun uploadCustomDoc(
        verificationId: String,
        filePath: String,
        page: DocPage<*>?
    ): ApiResponse<Unit> {
        val type =  MediaType.CUSTOM_DOCUMENT

        val formData = formData {
            append("verificationId", verificationId)
            append("inputId", type.code)

            if (page != null) {
                // The page's document must be a CustomDoc, or the cast fails before any request is
                // made.
                val doc = page.document as CustomDoc
                append("documentType", doc.id)
                doc.country?.let { append("country", it.code) }
                doc.region?.let { append("region", it) }
                // singleFile takes priority over page position. A single-file doc on its first
                // page sends "multi", a two-sided doc's first page sends "front", and any later
                // page sends "back".
                val pageId = when {
                    doc.singleFile -> "multi"
                    page.isFirstPage() -> "front"
                    else -> "back"
                }
                append("pageId", pageId)
            }

            val file = File(filePath)
            val fileKey = type.multiPartKey
            // The file is read here, outside the try below, so a read failure propagates as an
            // exception instead of becoming ApiResponse.Error.
            val fileBytes = file.readBytes()

            append(
                fileKey,
                fileBytes,
                Headers.build {
                    // The MIME type is guessed from the path's extension. When none resolves, the
                    // part is sent without a Content-Type header.
                    val mimeType = MimeTypeMap.getFileExtensionFromUrl(filePath)?.let {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                    }
                    if (mimeType != null) append(HttpHeaders.ContentType, mimeType)
                    append(HttpHeaders.ContentDisposition, "filename=${file.name}")
                }
            )
        }

        return try {
            val response = httpClient.post {
                setBody(MultiPartFormDataContent(formData))
                // The relative path "file" is set first, then the host is replaced by the upload
                // URL resolved on each call.
                url("file")
                url { host = urlManager.resolveUrls().uploadUrl }
            }
            ApiResponse.Success(response.body<Unit>())
        } catch (e: Throwable) {
            // Non-2xx responses surface as ResponseException, and the response's status code is
            // combined with the error body parsed from the exception message.
            when (e) {
                is ResponseException -> {
                    val errorResponse = e.message.parseVerificationErrorResponse()
                    ApiResponse.Error(
                        RequestErrorType.fromHttpCode(
                            e.response.status.value,
                            errorResponse
                        )
                    )
                }

                is UnknownHostException -> ApiResponse.Error(RequestErrorType.UnknownHostError)
                is HttpRequestTimeoutException -> ApiResponse.Error(RequestErrorType.RequestTimeout)
                is ConnectTimeoutException -> ApiResponse.Error(RequestErrorType.RequestConnectTimeout)
                is SocketTimeoutException -> ApiResponse.Error(RequestErrorType.RequestSocketTimeout)
                is CancellationException -> throw e
                else -> ApiResponse.Error(RequestErrorType.Other)
            }
        }
    }
}
