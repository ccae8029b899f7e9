/*
 * Builds the event body for each AnalyticEvent. The constructor fixes the session identifiers and
 * locales, while each toJson call reads the build fields and display size, encodes the event
 * payload with the event's own serializer, and merges that with the encoded wrapper into a single
 * kotlinx JsonObject. The result is reparsed into an org.json JSONObject for callers. The only
 * state is the immutable constructor values and the Json instance.
 */
package com.bravirex.sdk_components.analytics.events

import android.content.res.Resources
import android.os.Build
import com.bravirex.sdk_components.analytics.events.wrappedEvent.DeviceAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.OSAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.ScreenAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.SdkAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.WrappedEventAnalyticsData
import com.bravirex.sdk_components.common.Constants
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.json.JSONObject

/**
 * Wraps each event in the session's context (SDK, OS, ids, locales, device and screen):
 * {"eventName": name, "eventData": data, ...wrapper fields}.
 */
internal class DefaultAnalyticsDataMapper(
    private val sdkConfig: Config?,
    private val flowId: String,
    private val verificationId: String,
    private val identityId: String,
    private val deviceLanguage: String,
    private val uiLanguage: String,
    private val uuid: String,
) : AnalyticsDataMapper {

    /**
     * encodeDefaults makes properties left at their default values appear in the output instead of
     * being dropped, so every wrapper field is present in every event.
     */
    private val json = Json { encodeDefaults = true }

    override fun <T> toJson(analyticsEvent: AnalyticEvent<T>): JSONObject {
        // The display size comes from the system Resources and is read on each call rather than
        // stored.
        val metrics = Resources.getSystem().displayMetrics
        // When sdkConfig is null or its sdkType is null, the SDK type falls back to "android". A
        // null OS release, manufacturer or model becomes "". carrierName is always empty. flowId
        // is passed as the wrapper's merchantId.
        val wrapper = WrappedEventAnalyticsData(
            sdkAnalyticsData = SdkAnalyticsData(
                type = sdkConfig?.sdkType ?: "android",
                version = Constants.appVersion
            ),
            osAnalyticsData = OSAnalyticsData(Build.VERSION.RELEASE ?: ""),
            merchantId = flowId,
            verificationId = verificationId,
            identityId = identityId,
            deviceLocale = deviceLanguage,
            applicationLocale = uiLanguage,
            uuid = uuid,
            carrierName = "",
            deviceAnalyticsData = DeviceAnalyticsData(name = Build.MANUFACTURER ?: "", model = Build.MODEL ?: ""),
            screenAnalyticsData = ScreenAnalyticsData(width = metrics.widthPixels, height = metrics.heightPixels)
        )
        // A null result from createData becomes JsonNull, so eventData is still written, as null.
        // Otherwise the payload is encoded with the event's serializer, whose type must match what
        // createData returns.
        val data: JsonElement = analyticsEvent.createData()
            ?.let { json.encodeToJsonElement(analyticsEvent.serializer, it) }
            ?: JsonNull
        // A class serializes to a JSON object, so this cast holds for the wrapper type.
        val wrapped: JsonObject = json.encodeToJsonElement(WrappedEventAnalyticsData.serializer(), wrapper) as JsonObject
        // eventName and eventData are put first and the wrapper keys are copied after them. If a
        // wrapper key were named eventName or eventData, its value would replace the earlier one.
        // For example, name "x" with no data gives {"eventName":"x","eventData":null, ...wrapper
        // keys}.
        val body = buildJsonObject {
            put("eventName", analyticsEvent.name)
            put("eventData", data)
            wrapped.forEach { (key, value) -> put(key, value) }
        }
        // Round-trips through a string to convert the kotlinx tree into org.json. A JSON null in
        // eventData becomes JSONObject.NULL.
        return JSONObject(body.toString())
    }
}
