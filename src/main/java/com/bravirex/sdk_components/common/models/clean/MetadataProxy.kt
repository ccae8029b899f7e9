/*
 * Parcelable wrapper around a Config that exposes its additional data as a JSONObject.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
internal class MetadataProxy(
    val config: Config
) : Parcelable {
    /**
     * The cast runs on the first read of value, so a value that is not a JSONObject fails only
     * then.
     */
    internal val additionalDataJson = lazy {  config.additionalDataJson as JSONObject }
}
