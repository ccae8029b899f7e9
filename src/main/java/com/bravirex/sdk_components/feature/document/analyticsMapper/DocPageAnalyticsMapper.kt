package com.bravirex.sdk_components.feature.document.analyticsMapper

import com.bravirex.sdk_components.analytics.events.document.DocPageAnalyticsData
import com.bravirex.sdk_components.analytics.events.document.DocumentCountryAnalyticsData
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.NationalId

/**
 * The analytics view of one page: the first page is the front; a custom document reports its own
 * page count, the others one or two pages by their sides. Countries offered for a document are the
 * supported ones, so the country is never reported as unsupported.
 */
internal fun DocPage<*>.toPageAnalyticsData(): DocPageAnalyticsData = DocPageAnalyticsData(
    isFront = isFirstPage(),
    documentType = document.type,
    documentName = document.title,
    pages = (document as? CustomDoc)?.pages ?: if (document.isDoubleSided) 2 else 1,
    documentSubtype = (document as? NationalId)?.documentSubtypeId,
    region = document.region,
    country = document.country?.let {
        DocumentCountryAnalyticsData(code = it.code, name = it.name, dialingCode = it.priority, unsupported = false)
    },
)
