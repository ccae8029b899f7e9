/*
 * Models the states a data prefetch can report as a closed set of loading, error, created
 * verification and success.
 */
package com.bravirex.sdk_components.feature_data.prefetch.domain.model

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData

internal sealed class DataPrefetchState {
    object Loading : DataPrefetchState()
    class ErrorState(val mediaVerificationError: MediaVerificationError) : DataPrefetchState()
    /**
     * verificationId is nullable, so a created verification may carry prefetched data without an
     * id.
     */
    class VerificationCreateSuccess(
        val prefetchedData: PrefetchedData,
        val verificationId: String?
    ) : DataPrefetchState()

    object Success : DataPrefetchState()
}
