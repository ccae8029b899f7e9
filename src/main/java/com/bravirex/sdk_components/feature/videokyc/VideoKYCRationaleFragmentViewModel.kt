/*
 * Holds the click state of the rationale screen in a StateFlow that starts at Initial and that
 * observers collect.
 */
package com.bravirex.sdk_components.feature.videokyc

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

internal class VideoKYCRationaleFragmentViewModel : ViewModel() {

    private val mutableState = MutableStateFlow<State>(State.Initial)

    /**
     * The mutable flow itself is exposed, so holders of the view model can also emit states.
     */
    val state = mutableState

    internal sealed class State {
        object Initial : State()

        class PrimaryButtonClick : State() {
            /**
             * Any two PrimaryButtonClick instances are equal. StateFlow drops equal values, so a
             * second click while this state is current is not re-emitted.
             */
            override fun equals(other: Any?): Boolean = this === other || other is PrimaryButtonClick

            override fun hashCode(): Int = 0

            override fun toString(): String = "PrimaryButtonClick(position=0)"
        }

        class SecondaryButtonClick : State() {
            override fun equals(other: Any?): Boolean = this === other || other is SecondaryButtonClick

            override fun hashCode(): Int = 0

            override fun toString(): String = "SecondaryButtonClick(position=0)"
        }
    }
}
