/*
 * Repository for e-sign: it sends the user's acceptance through NetManager's verification
 * handling, downloads the document to sign into a private directory, and pairs a document id with
 * the current UTC time. The acceptance call reads the verification id from prefetchDataHolder at
 * the moment it runs.
 */
package com.bravirex.sdk_components.feature_data.esign.data.repo

import android.app.Application
import com.bravirex.sdk_components.common.api.MediaDownloadApi
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.feature_data.esign.data.mapper.ESignMapper
import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignApi
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class ESignRepo(
    application: Application,
    val eSignApi: ESignApi,
    val netManager: NetManager,
    val mediaDownloadApi: MediaDownloadApi,
    val prefetchDataHolder: PrefetchDataHolder
) {

    /**
     * Lazy, so the directory path is built only on first use. The folder itself is created later,
     * at download time.
     */
    val pdfDirectory: Lazy<File> = lazy {
        File("${AppFileManager.getDataDir(application)}/esign")
    }

    /**
     * Returns whatever processVerification produces with ESignMapper. The lambda only performs the
     * raw API call.
     */
    suspend fun accept(fullName: String, readDetails: Map<String, String>, signedAt: String) =
        netManager.processVerification(VerificationType.E_SIGN, ESignMapper()) {
            eSignApi.accept(
                verificationId = prefetchDataHolder.prefetchedDataId,
                fullName = fullName,
                readDetails = readDetails,
                signedAt = signedAt
            )
        }

    suspend fun downloadDoc(docToSign: DocToSign): String? {
        val url = docToSign.url
        // Keep only the part after "location=", or the whole url if it is absent
        val docUrl = url.substringAfter("location=", url)
        val response = mediaDownloadApi.downloadMedia(docUrl)
        if (response is ApiResponse.Success) {
            // mkdirs runs before every write, so a deleted folder is recreated.
            pdfDirectory.value.mkdirs()
            // createTempFile adds a random suffix, so repeated downloads of the same id do not
            // overwrite each other. An id shorter than three characters throws
            // IllegalArgumentException.
            val file = File.createTempFile(docToSign.id, ".pdf", pdfDirectory.value)
            file.writeBytes(response.data as ByteArray)
            return file.path
        }
        // Any non-success response writes nothing and yields null.
        return null
    }

    fun pairWithTimestamp(docToSign: DocToSign): Pair<String, String> {
        // A new formatter per call, because SimpleDateFormat is not thread-safe.
        val sdf =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // GMT keeps the literal 'Z' suffix accurate.
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        val timestamp = sdf.format(Date())
        return Pair(docToSign.id, timestamp)
    }

}
