/*
 * Fetches translations for one language through TranslationsApi. A successful response is read as
 * a JSON object and copied into a map from key to text; any other response gives null.
 */
package com.bravirex.sdk_components.featue_common.translations

import com.bravirex.sdk_components.common.api.TranslationsApi
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

internal class TranslationsRepo(private val translationsApi: TranslationsApi) {

    suspend fun fetchTranslationsForMerlin(
        language: String
    ): Map<String, String?>? {
        return when (val response = translationsApi.getTranslationsForMerlinType(urlString = language)) {
            is ApiResponse.Success<*> -> {
                // Each value must be a JSON primitive or jsonPrimitive throws, and a JSON null
                // value becomes a null entry through contentOrNull.
                hashMapOf<String, String?>().also {
                    (response.data as JsonElement).jsonObject.mapValuesTo(it) { (_, value) ->
                        value.jsonPrimitive.contentOrNull
                    }
                }
            }

            else -> {
                // Every response other than Success ends here, so callers see null instead of an
                // exception.
                null
            }
        }
    }
}
