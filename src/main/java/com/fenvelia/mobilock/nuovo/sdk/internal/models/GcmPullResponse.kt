package com.fenvelia.mobilock.nuovo.sdk.internal.models

import android.os.Bundle
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Payload as delivered by the pull endpoint; getData flattens it into a Bundle of strings.
 */
class GcmPullResponse {
    class Body {
        @SerializedName("gcm_body")
        var data: HashMap<String, JsonElement>? = null

        @SerializedName("collapse_key")
        var collapseKey = "do_not_collapse"
    }

    @SerializedName("job_id")
    var jobId: String? = null

    @SerializedName("body")
    var body: Body? = null

    internal fun getData(): Bundle {
        val bundle = Bundle()
        if (body != null) {
            if (body!!.data != null && body!!.data!!.size > 0) {
                for ((key, value1) in body!!.data!!) {
                    // Nested objects are stored as their JSON text; every other value goes through
                    // getAsString, so the Bundle holds strings only.
                    bundle.putString(key, if (value1 is JsonObject) value1.toString() else value1.getAsString())
                }
            }
            // Put after the data loop, so this overrides any "collapse_key" entry in gcm_body. It
            // is only set when body exists, while job_id is always put, possibly as null.
            bundle.putString("collapse_key", body!!.collapseKey)
        }
        bundle.putString("job_id", jobId)
        return bundle
    }
}
