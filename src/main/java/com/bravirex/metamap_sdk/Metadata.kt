/*
 * Holds SDK settings as a Config and exposes them as a lazily built JSON object. Builder collects
 * values into two JSON objects, with recognized config keys in one and everything else in the
 * other. build then parses the first into a Config and stores the second as its additional data
 * string. toJson and fromJson turn a Metadata into text and back through that same Config parsing.
 */
package com.bravirex.metamap_sdk

import androidx.annotation.Keep
import com.bravirex.metamap_sdk.metadata.UIConfig
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import org.json.JSONObject

@Keep
class Metadata internal constructor(
    internal val config: Config,
) {

    /**
     * Built on first access and then kept, so later changes inside config are not reflected; null
     * optional fields are left out and colors are stored as Int.
     */
    val dataJson: JSONObject by lazy {
        JSONObject()
            .apply {
                put(ENV_KEY, config.environment.name)
                put(KEY_SHOW_ANALYTICS_LOGS, config.showAnalyticsLogs)
                config.sdkType?.let { put(KEY_SDK_TYPE, it) }
                config.identityId?.let { put(KEY_IDENTITY_ID, it) }
                config.buttonColor?.let { put(KEY_BUTTON_COLOR, it.toInt()) }
                config.buttonTextColor?.let { put(KEY_BUTTON_TEXT_COLOR, it.toInt()) }
                config.accentColor?.let { put(KEY_ACCENT_COLOR, it.toInt()) }
                config.titleTextColor?.let { put(KEY_TITLE_TEXT_COLOR, it.toInt()) }
                config.subtitleTextColor?.let { put(KEY_SUBTITLE_TEXT_COLOR, it.toInt()) }
                config.backgroundColor?.let { put(KEY_BACKGROUND_COLOR, it.toInt()) }
                config.lineColor?.let { put(KEY_LINE_COLOR, it.toInt()) }
                config.regularFontName?.let { put(KEY_REGULAR_FONT, it) }
                config.boldFontName?.let { put(KEY_BOLD_FONT, it) }
                config.fixedLanguage?.let { put(KEY_FIXED_LANGUAGE, it.id) }
                // Additional keys are copied last, so one named like a config key, e.g.
                // buttonColor, replaces the value written above.
                config.additionalDataJson?.let { json ->
                    json.keys().forEach { key -> put(key, json.get(key)) }
                }
            }
    }

    /**
     * Unchecked cast: a missing key makes JSONObject.get throw JSONException, and a wrong T shows
     * up as ClassCastException where the value is used.
     */
    fun <T> get(key: String): T {
        return dataJson.get(key) as T
    }

    @Keep
    class Builder {
        private val metadataJson = JSONObject()
        private val additionalDataJson = JSONObject()

        /**
         * Android's JSONObject.put with a null value removes the key, so a null font config drops
         * both font keys; fixedLanguage is written only when set.
         */
        fun uiConfig(uiConfig: UIConfig) = apply {
            metadataJson
                .put(KEY_BUTTON_TEXT_COLOR, uiConfig.buttonTextColor)
                .put(KEY_BUTTON_COLOR, uiConfig.buttonColor)
                .put(KEY_ACCENT_COLOR, uiConfig.accentColor)
                .put(KEY_TITLE_TEXT_COLOR, uiConfig.titleTextColor)
                .put(KEY_SUBTITLE_TEXT_COLOR, uiConfig.subtitleTextColor)
                .put(KEY_BACKGROUND_COLOR, uiConfig.backgroundColor)
                .put(KEY_LINE_COLOR, uiConfig.lineColor)
                .put(KEY_REGULAR_FONT, uiConfig.fontConfig?.regularFontName)
                .put(KEY_BOLD_FONT, uiConfig.fontConfig?.boldFontName)
                .also { builder ->
                    uiConfig.fixedLanguage?.let {
                        builder.put(KEY_FIXED_LANGUAGE, it.id)
                    }
                }
        }

        /**
         * Written to both objects, matching the special case in additionalData.
         */
        fun identityId(identityId: String) = apply {
            metadataJson.put(KEY_IDENTITY_ID, identityId)
            additionalDataJson.put(KEY_IDENTITY_ID, identityId)
        }

        @Deprecated("")
        fun with(key: String, value: Any) = apply {
            additionalData(key, value)
        }

        /**
         * Routing example: ("buttonColor", 5) goes only to the config object, ("userId", "42")
         * only to additional data, and identityId to both; a repeated key overwrites the earlier
         * value.
         */
        fun additionalData(key: String, value: Any) = apply {
            if (configKeys.contains(key)) {
                // The identity id is kept in both the config and the additional data.
                if (key == KEY_IDENTITY_ID) {
                    additionalDataJson.put(key, value)
                }
                metadataJson.put(key, value)
            } else {
                additionalDataJson.put(key, value)
            }
        }

        /**
         * Config is rebuilt from the text form of the config keys, then copied with the additional
         * data attached as a string.
         */
        fun build(): Metadata {
            return Metadata(
                Config
                    .fromJson(metadataJson.toString())
                    .copy(
                        additionalDataJsonString = additionalDataJson.toString(),
                    )
            )
        }
    }

    companion object {
        const val ENV_KEY = "MetaMapServer"
        const val KEY_SDK_TYPE = "sdkType"
        const val KEY_IDENTITY_ID = "identityId"
        const val KEY_BUTTON_COLOR = "buttonColor"
        const val KEY_BUTTON_TEXT_COLOR = "buttonTextColor"
        const val KEY_ACCENT_COLOR = "configAccentColor"
        const val KEY_TITLE_TEXT_COLOR = "configTitleTextColor"
        const val KEY_SUBTITLE_TEXT_COLOR = "configSubtitleTextColor"
        const val KEY_BACKGROUND_COLOR = "configBackgroundColor"
        const val KEY_LINE_COLOR = "configLineColor"
        const val KEY_REGULAR_FONT = "regularFont"
        const val KEY_BOLD_FONT = "boldFont"
        const val KEY_SHOW_ANALYTICS_LOGS = "showAnalyticsLogs"
        const val KEY_FIXED_LANGUAGE = "fixedLanguage"

        /**
         * Keys that additionalData routes to the config object; the environment, SDK type and
         * analytics flag can only be set through that route.
         */
        @JvmField
        val configKeys = listOf(
            ENV_KEY,
            KEY_SDK_TYPE,
            KEY_IDENTITY_ID,
            KEY_SHOW_ANALYTICS_LOGS,
            KEY_FIXED_LANGUAGE,
            KEY_BUTTON_COLOR,
            KEY_BUTTON_TEXT_COLOR,
            KEY_ACCENT_COLOR,
            KEY_TITLE_TEXT_COLOR,
            KEY_SUBTITLE_TEXT_COLOR,
            KEY_BACKGROUND_COLOR,
            KEY_LINE_COLOR,
            KEY_REGULAR_FONT,
            KEY_BOLD_FONT,
        )

        @JvmStatic
        fun Metadata.toJson(): String {
            return dataJson.toString()
        }

        @JvmStatic
        fun String.fromJson(): Metadata {
            return Metadata(Config.fromJson(this))
        }
    }
}
