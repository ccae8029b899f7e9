/*
 * Room type converters that store a List<String> as JSON text.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Converters {

    @TypeConverter
    @JvmStatic
    fun listToString(list: List<String>?): String? {
        // A null list stays a null column value.
        if (list == null) return null
        val gson = Gson()
        return gson.toJson(list)
    }


    @TypeConverter
    @JvmStatic
    fun stringToList(data: String?): List<String> {
        // A null column or unparsable JSON both come back as an empty mutable list rather than
        // null.
        if (data == null) return mutableListOf()
        return try {
            // The anonymous TypeToken keeps the generic element type that Gson needs at runtime.
            val listType = object : TypeToken<List<String>>() {

            }.type
            Gson().fromJson<List<String>>(data, listType)
        } catch (e: Exception) {
            mutableListOf()
        }

    }
}
