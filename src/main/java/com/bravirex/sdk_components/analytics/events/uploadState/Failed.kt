/*
 * Failed upload state. Each toJson call copies the constructor values into a fresh FailedData and
 * encodes it with FailedData's serializer.
 */
package com.bravirex.sdk_components.analytics.events.uploadState

class Failed(
    private val retryCount: Int,
    private val errorCode: String,
    private val errorMessage: String?
) : ComplexUploadState<FailedData>(FailedData.serializer()) {

    override fun buildData() = FailedData(
        errorCode = errorCode,
        retryCount = retryCount,
        errorMessage = errorMessage
    )

}
