/*
 * Holds the state of the VPN-detected screen and resubmits connection data when the user retries.
 * The state starts as Loaded with a VPN-detected error. tryAgain switches it to Loading, sends the
 * verification's connection data through NetManager, then publishes Loaded with the error that the
 * result carries, or with none.
 */
package com.bravirex.sdk_components.feature.iprestrictions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.iprestrictions.data.mapper.VpnDetectMapper
import com.bravirex.sdk_components.feature_data.iprestrictions.data.remote.ConnectionApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class VpnDetectedVM(
    val netManager: NetManager,
    val connectionApi: ConnectionApi,
    val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    sealed class State {
        object Loading : State()
        /**
         * A null error means the screen has nothing to report.
         */
        data class Loaded(val error: VerificationError?) : State()
    }

    val state = MutableStateFlow<State>(
        State.Loaded(
            error = VerificationError(
                MediaVerificationError.CONNECTION_DATA_VPN_DETECTED,
                ErrorDetails.RestrictionErrorDetails(false)
            )
        )
    )

    fun tryAgain() {
        // Loading is set before the coroutine starts, so observers see it at once. Each call
        // launches its own request.
        state.value = State.Loading
        viewModelScope.launch {
            // 1) send data
            val result =
                netManager.processVerification(VerificationType.CONNECTION_DATA, VpnDetectMapper()) {
                    // The not-null assertion throws inside the coroutine if prefetched data has
                    // not been set.
                    connectionApi.submitConnectionData(prefetchDataHolder.prefetchedData!!.verificationId)
                }

            // 2) check error
            state.value = if (result.error?.type == MediaVerificationError.OTHER) {
                State.Loaded(error = null)
            } else {
                State.Loaded(error = result.error)
            }
        }
    }
}
