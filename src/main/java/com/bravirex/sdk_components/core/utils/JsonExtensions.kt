package com.bravirex.sdk_components.core.utils

import org.json.JSONObject

/**
 * The value under [key], or null when the key is absent or holds JSON null.
 */
fun getJsonValueOrNull(key: String, json: JSONObject): Any? =
    if (json.has(key) && !json.isNull(key)) json.get(key) else null
