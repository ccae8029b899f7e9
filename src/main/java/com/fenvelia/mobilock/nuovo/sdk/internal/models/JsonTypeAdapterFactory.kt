package com.fenvelia.mobilock.nuovo.sdk.internal.models

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Applies to every type Gson builds. Any top-level object holding a "data" object or array is
 * parsed from that member instead of from the whole envelope.
 */
class JsonTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter = gson.getAdapter(
            JsonElement::class.java
        )
        // nullSafe makes a JSON null read as null, and a null value write as null, without
        // reaching the delegate.
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                delegate.write(out, value)
            }

            // Unwraps a "data" object or array from the response envelope before delegating
            override fun read(reader: JsonReader): T? {
                var jsonElement = elementAdapter.read(reader)
                if (jsonElement.isJsonObject()) {
                    val jsonObject = jsonElement.getAsJsonObject()
                    // A "data" member that is a primitive or null is not unwrapped, so the whole
                    // object is parsed.
                    if (jsonObject.has("data") && jsonObject.get("data").isJsonObject()) {
                        jsonElement = jsonObject.get("data")
                    } else if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) {
                        jsonElement = jsonObject.getAsJsonArray("data")
                    }
                }
                return delegate.fromJsonTree(jsonElement)
            }
        }.nullSafe()
    }
}
