/*
 * Provides a lenient JSON mapper and a parser that reads a CreateVerificationErrorResponse from
 * the JSON after a Text: marker in error text.
 */
package com.bravirex.sdk_components.common.managers.request_manager

import com.bravirex.sdk_components.common.models.socket.response.join_room.CreateVerificationErrorResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal val jsonResponseMapper = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

internal fun String?.parseVerificationErrorResponse(): CreateVerificationErrorResponse? {
    return try {
        // Only the segment between the first and any second Text: is used. A null receiver, a
        // missing marker or brace, or bad JSON ends in the catch and returns null.
        val json = this!!.split("Text:")[1]
        if (json.length > 2) {
            // For the segment "{"code":"x"}" in quotes, the first { to the last } yields
            // {"code":"x"}.
            json
                .substring(
                    json.indexOf("{"),
                    json.lastIndexOf("}") + 1
                )
                .let { jsonResponseMapper.decodeFromString<CreateVerificationErrorResponse>(it) }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}
