/*
 * Holds two error conversions for media verification. One maps a network RequestErrorType to a
 * MediaVerificationError, picking the case by the error's subtype. The other turns a
 * MediaVerificationError into the input data for the generic error screen, resolving its string
 * resources through a Context.
 */
package com.bravirex.sdk_components.common.mappers

import android.content.Context
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenAnalyticsData
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenInputData

/**
 * Maps domain [MediaVerificationError] to [ErrorScreenInputData] for the generic error screen.
 * Uses localized strings from context resources.
 */
internal fun MediaVerificationError.toErrorScreenInputData(context: Context): ErrorScreenInputData {
    // The title, subtitle and button label are string resource ids resolved in the context's
    // locale. The analytics names are fixed strings that are the same for every error.
    return ErrorScreenInputData(
        mediaVerificationId = id,
        drawableResource = iconId,
        heading = context.getString(title),
        subHeading = context.getString(subtitle),
        primaryButtonName = context.getString(primaryButtonLabel),
        analytics = ErrorScreenAnalyticsData(
            primaryButtonName = "primaryButton",
            errorScreenName = "uploadError"
        ),
        verificationError = this
    )
}
/**
 * The branches are checked top to bottom by subtype. Where a branch uses apply, the status code or
 * server message is written onto the returned error before it is returned.
 */
internal fun RequestErrorType.toMediaVerificationError(): MediaVerificationError {
    val type = this

    return when {
        type is RequestErrorType.ServerError -> {
            MediaVerificationError.SERVER_ERROR.apply { responseCode = type.statusCode }
        }

        type is RequestErrorType.ResponseError -> {
            // ResponseError shares OTHER with the fallback branch, but only this branch records a
            // status code on it.
            MediaVerificationError.OTHER.apply { responseCode = type.statusCode }
        }

        type is RequestErrorType.CooldownError -> {
            // A cooldown carries the server's message into BLOCK_CUSTOM. A plain BlockedError maps
            // to BLOCK and sets no message.
            MediaVerificationError.BLOCK_CUSTOM.apply { serverResponseErrorMessage = type.response }
        }

        type is RequestErrorType.BlockedError -> {
            MediaVerificationError.BLOCK
        }

        type is RequestErrorType.UnknownHostError -> {
            MediaVerificationError.NO_INTERNET_CONNECTION
        }

        type is RequestErrorType.RequestTimeout -> {
            // Each timeout subtype maps to its own error, so request, connect and socket timeouts
            // stay distinct.
            MediaVerificationError.NETWORK_TIMEOUT
        }

        type is RequestErrorType.RequestConnectTimeout -> {
            MediaVerificationError.NETWORK_CONNECT_TIMEOUT
        }

        type is RequestErrorType.RequestSocketTimeout -> {
            MediaVerificationError.NETWORK_SOCKET_TIMEOUT
        }

        else -> {
            // Any subtype not listed above ends here, with no code or message set in this branch.
            MediaVerificationError.OTHER
        }
    }
}
