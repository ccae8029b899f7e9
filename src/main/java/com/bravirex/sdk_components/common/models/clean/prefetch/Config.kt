/*
 * Builds a parcelable SDK configuration from a JSON string. fromJson reads the environment,
 * language, identity, logging flag, colours and font names from fixed keys, and checks each
 * value's runtime type. It then packs every remaining non-metadata key into a JSON string that is
 * stored on the instance. Constructor defaults apply only to direct construction: fromJson passes
 * null for absent or mistyped values and false for the logging flag.
 */
package com.bravirex.sdk_components.common.models.clean.prefetch

import android.os.Parcelable
import android.util.Log

import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.metamap_sdk.metadata.MetamapLanguage
import com.bravirex.sdk_components.core.utils.getJsonValueOrNull

import org.json.JSONObject

import kotlinx.parcelize.Parcelize

/**
 * Only the primary constructor properties travel through a Parcel, so additionalDataJson is
 * rebuilt from the private string after unparcelling.
 */
@Parcelize
data class Config(
    val environment: Environment = Environment.Production,
    val sdkType: String? = null,
    val identityId: String? = null,
    val showAnalyticsLogs: Boolean = false,
    val fixedLanguage: MetamapLanguage? = null,
    val buttonColor: Int? = null,
    val buttonTextColor: Int? = null,
    val accentColor: Int? = null,
    val titleTextColor: Int? = null,
    val subtitleTextColor: Int? = null,
    val backgroundColor: Int? = null,
    val lineColor: Int? = null,
    val regularFontName: String? = null,
    val boldFontName: String? = null,
    private val additionalDataJsonString: String? = null
): Parcelable {
    /**
     * Parsed once, on first access. It is null only when the string is null, which fromJson never
     * passes.
     */
    val additionalDataJson: JSONObject? by lazy {
        additionalDataJsonString?.let { JSONObject(it) }
    }

    companion object {
        // Returns the value under the key if it has the expected type; logs a mismatch and returns null otherwise.
        private inline fun <reified T : Any> JSONObject.typedValueOrNull(key: String): T? {
            val value = getJsonValueOrNull(key, this) ?: return null
            if (value !is T) {
                Log.e(
                    "ParamTypeMismatch",
                    "Value for $key expected to be ${T::class.java.simpleName}, but got ${value.javaClass.simpleName}"
                )
                return null
            }
            return value
        }

        fun fromJson(jsonString: String): Config {
            val jsonObject = JSONObject(jsonString)

            // optString gives an empty string for a missing key, which then falls through to
            // Production below.
            val environmentStr = jsonObject.optString("MetaMapServer")
            val language = jsonObject.typedValueOrNull<String>("fixedLanguage")
            // A missing, non-string or empty id gives null, and a non-empty id that matches no
            // language, such as "xx", falls back to ENGLISH.
            val fixedLanguage: MetamapLanguage? = language?.let { id ->
                if (id.isEmpty()) null else MetamapLanguage.values().find { it.id == id } ?: MetamapLanguage.ENGLISH
            }

            val identityIdKey = jsonObject.typedValueOrNull<String>("identityId")
            // An empty identityId is treated the same as an absent one.
            val identityId: String? = identityIdKey?.let { if (it.isEmpty()) null else it }

            val showAnalyticsLogs = jsonObject.typedValueOrNull<Boolean>("showAnalyticsLogs")

            // Copies each top-level key not listed in Metadata.configKeys, with its value as-is,
            // so nested objects stay nested.
            val jsonObjectWithoutMetadataConfig = JSONObject()
            jsonObject.keys().forEach { key ->
                if (!Metadata.configKeys.contains(key)) {
                    jsonObjectWithoutMetadataConfig.put(key, jsonObject.get(key))
                }
            }

            // Order matters here: exact "staging" is tested first, any other string containing
            // "devel", such as "devel-2", becomes Devel carrying the full string, and everything
            // else, including "", is Production.
            val environment = when {
                environmentStr == "staging" -> Environment.Staging
                environmentStr.contains("devel") -> Environment.Devel(environmentStr)
                else -> Environment.Production
            }

            // A missing key or an empty value both give null.
            val sdkType = jsonObject.optString("sdkType").let { if (it.isEmpty()) null else it }
            // An absent or non-Boolean value leaves analytics logs off.
            val showAnalyticsLogsNotNullable = showAnalyticsLogs ?: false

            // Each colour must already be an Int at runtime; any other number or a string such as
            // "#FF0000" is logged and left null.
            val buttonColor = jsonObject.typedValueOrNull<Int>("buttonColor")

            val buttonTextColor = jsonObject.typedValueOrNull<Int>("buttonTextColor")

            val accentColor = jsonObject.typedValueOrNull<Int>("configAccentColor")

            val titleTextColor = jsonObject.typedValueOrNull<Int>("configTitleTextColor")

            val subtitleTextColor = jsonObject.typedValueOrNull<Int>("configSubtitleTextColor")

            val backgroundColor = jsonObject.typedValueOrNull<Int>("configBackgroundColor")

            val lineColor = jsonObject.typedValueOrNull<Int>("configLineColor")

            val regularFontName = jsonObject.typedValueOrNull<String>("regularFont")

            val boldFontName = jsonObject.typedValueOrNull<String>("boldFont")

            // This is always a JSON object string, and it is "{}" when every key was a metadata
            // config key.
            val additionalDataJsonString = jsonObjectWithoutMetadataConfig.toString()

            return Config(
                environment = environment,
                sdkType = sdkType,
                identityId = identityId,
                showAnalyticsLogs = showAnalyticsLogsNotNullable,
                fixedLanguage = fixedLanguage,
                buttonColor = buttonColor,
                buttonTextColor = buttonTextColor,
                accentColor = accentColor,
                titleTextColor = titleTextColor,
                subtitleTextColor = subtitleTextColor,
                backgroundColor = backgroundColor,
                lineColor = lineColor,
                regularFontName = regularFontName,
                boldFontName = boldFontName,
                additionalDataJsonString = additionalDataJsonString,
            )
        }
    }
}
