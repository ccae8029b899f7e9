/*
 * Holds one document page's details, front or back, which DocumentUploadEvent copies into its
 * analytics payload.
 */
package com.bravirex.sdk_components.analytics.events.document

class DocPageAnalyticsData(
    val isFront: Boolean, val documentType: String, val documentName: String?, val pages: Int?,
    val documentSubtype: String?, val region: String?, val country: DocumentCountryAnalyticsData?,
)
