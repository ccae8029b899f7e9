/*
 * Holds the web verification state as a flow that starts at Loading, and gives the JavaScript
 * bridge write access through WebCallback. A timer started at construction switches the state to
 * ErrorTimeOut unless a handshake has been recorded first.
 */
package com.bravirex.sdk_components.feature.webcontainer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class WebVerificationVm(
    private val retrievingUrl: WebVerificationStep,
    val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {
    /**
     * The value is in milliseconds, so the page has 30 seconds to send its handshake.
     */
    val timeout = 30000L

    private var handshakeReceived = false
    private val _state = MutableStateFlow<State>(State.Loading)

    init {
        // The timer runs in viewModelScope, so it is cancelled when the view model is cleared.
        // When it fires without a handshake, it replaces whatever state is current, not only
        // Loading.
        viewModelScope.launch {
            delay(timeout)
            if (!handshakeReceived) {
                _state.value = State.ErrorTimeOut
            }
        }
    }

    val state: MutableStateFlow<State> get() = _state

    fun setHandshakeIsReceived() {
        handshakeReceived = true
    }

    fun setState(state: State) {
        _state.value = state
    }

    val webVerificationStep: WebVerificationStep get() = retrievingUrl

    /**
     * As an inner class, it lets the bridge reach this view model instance without holding a
     * separate reference to it.
     */
    inner class WebCallback {
        val viewModel get() = this@WebVerificationVm
    }

    sealed class State {
        data object Success : State()
        data object Loading : State()
        data object HandShake : State()
        data object ErrorTimeOut : State()
        data object Skip : State()
        data object Interrupt : State()
        data object Error : State()
    }

    companion object
}
