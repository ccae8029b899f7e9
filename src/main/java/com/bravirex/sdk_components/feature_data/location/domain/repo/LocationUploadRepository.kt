/*
 * Uploads a location payload for the prefetched verification by passing the API call to the
 * network manager's verification processing. The manager gets the location verification type, a
 * new mapper per call and the raw API call as a suspend block, which it runs itself.
 */
package com.bravirex.sdk_components.feature_data.location.domain.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.location.domain.model.LocationIntelligenceRequestBody
import com.bravirex.sdk_components.feature_data.location.mapper.UploadLocationMapper
import com.bravirex.sdk_components.feature_data.location.remote.LocationUploadApi

internal class LocationUploadRepository(
    private val locationUploadRepository: LocationUploadApi,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val netManager: NetManager
) {

    /**
     * Read on the first upload and then kept, so a later change to the holder's id is not seen by
     * this repository.
     */
    private val verificationId by lazy { prefetchDataHolder.prefetchedDataId }

    /**
     * No group is awaited for location requests; isCache is passed through unchanged as
     * trackEvent.
     */
    suspend fun uploadLocation(
        data: LocationIntelligenceRequestBody,
        isCache: Boolean
    ) = netManager.processVerification(
        type = VerificationType.LOCATION,
        mapper = UploadLocationMapper(),
        group = null,
        trackEvent = isCache
    ) {
        // Runs only when the manager calls the block and returns the ApiResponse unchanged.
        locationUploadRepository.uploadLocationApi(verificationId, data)
    }
}
