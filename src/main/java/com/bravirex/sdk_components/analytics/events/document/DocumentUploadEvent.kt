/*
 * Builds the documentUpload analytics event from an upload state, a group number and optional page
 * data. The event name and payload serializer go to AnalyticEvent, and createData flattens the
 * page data into a DocumentVerificationEventDescription.
 */
package com.bravirex.sdk_components.analytics.events.document

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/**
 * The opt-in covers the class-based serializer() lookup passed to the superclass.
 */
@OptIn(InternalSerializationApi::class)
class DocumentUploadEvent(
    val uploadState: UploadState,
    val group: Int = 0,
    val pageData: DocPageAnalyticsData? = null
) :
    AnalyticEvent<DocumentVerificationEventDescription>(
        "documentUpload",
        DocumentVerificationEventDescription::class.serializer()
    ) {
    /**
     * With pageData null, every page field is null and pageId is "back", because only isFront ==
     * true gives "front". Only the country's code is kept.
     */
    override fun createData() = DocumentVerificationEventDescription(
        uploadState = uploadState.toJson(),
        group = group,
        documentType = pageData?.documentType,
        documentName = pageData?.documentName,
        pages = pageData?.pages,
        country = pageData?.country?.code,
        region = pageData?.region,
        pageId = if (pageData?.isFront == true) "front" else "back",
        documentSubtype = pageData?.documentSubtype,
    )
}
