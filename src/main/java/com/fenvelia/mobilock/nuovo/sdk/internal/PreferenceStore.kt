package com.fenvelia.mobilock.nuovo.sdk.internal

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.BaseBundle
import android.os.Bundle
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import org.json.JSONObject

/**
 * The SDK's key-value settings, kept in one SharedPreferences file. Values are stored with their
 * own type; a bundle is stored as a JSON object of its plain values.
 */
object PreferenceStore {
    private const val FILE_NAME = "nuovo_prefs"
    private const val KEY_ENROLLMENT_INTENT = "enrollment_intent"
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    private fun store(): SharedPreferences =
        prefs ?: Nuovo.INSTANCE.context().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).also { prefs = it }

    /**
     * Returns the stored value, or the default when the key is missing. A number stored as Int is
     * read back as Long (and the reverse) when the default asks for it.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T {
        val value = store().all[key] ?: return default
        return when {
            default is Long && value is Int -> value.toLong() as T
            default is Int && value is Long -> value.toInt() as T
            else -> (value as? T) ?: default
        }
    }

    fun <T> getValue(key: String, default: T): T = get(key, default)

    fun getString(key: String, default: String? = ""): String? = get(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = get(key, default)

    fun getInt(key: String, default: Int = 0): Int = get(key, default)

    fun getLong(key: String, default: Long = 0L): Long = get(key, default)

    /** Stores the value under its own type; null removes the key. */
    fun put(key: String, value: Any?) {
        val editor = store().edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is BaseBundle -> editor.putString(key, toJson(value).toString())
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    operator fun set(key: String, value: Any?) = put(key, value)

    fun putValue(key: String, value: Any?) = put(key, value)

    fun setValue(key: String, value: Any?) = put(key, value)

    fun putInt(key: String, value: Int) = put(key, value)

    fun putLong(key: String, value: Long) = put(key, value)

    fun remove(key: String) {
        store().edit().remove(key).apply()
    }

    /** Reads back a bundle stored with put; null when none is stored. */
    fun getBundle(key: String): Bundle? {
        val json = getString(key, null) ?: return null
        return try {
            val obj = JSONObject(json)
            val bundle = Bundle()
            for (name in obj.keys()) {
                when (val v = obj.get(name)) {
                    is Boolean -> bundle.putBoolean(name, v)
                    is Int -> bundle.putInt(name, v)
                    is Long -> bundle.putLong(name, v)
                    is Double -> bundle.putDouble(name, v)
                    else -> bundle.putString(name, v.toString())
                }
            }
            bundle
        } catch (e: Exception) {
            null
        }
    }

    fun setEnrollmentIntent(intent: Intent?) = put(KEY_ENROLLMENT_INTENT, intent?.toUri(Intent.URI_INTENT_SCHEME))

    fun getEnrollmentIntent(): Intent? {
        val uri = getString(KEY_ENROLLMENT_INTENT, null) ?: return null
        return try {
            Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        } catch (e: Exception) {
            null
        }
    }

    /** Keeps the provisioning intent so the fake launcher can start enrollment from it later. */
    fun saveIntent(intent: Intent) = setEnrollmentIntent(intent)

    /** Records, per permission, whether it has been asked for. */
    fun savePermissions(asked: Boolean, vararg permissions: String) {
        for (permission in permissions) put("permission_asked_$permission", asked)
    }

    private fun toJson(bundle: BaseBundle): JSONObject {
        val obj = JSONObject()
        for (name in bundle.keySet()) {
            @Suppress("DEPRECATION")
            obj.put(name, bundle.get(name))
        }
        return obj
    }
}
