package com.bravirex.sdk_components.featue_common.navigation

import android.os.Bundle
import androidx.annotation.IdRes

/**
 * Pairs a navigation action resource id with the argument bundle sent along that action.
 */
internal data class MetamapDestination(
    @IdRes val actionId: Int,
    val args: Bundle
)
