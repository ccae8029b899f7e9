/*
 * Property delegate that keeps one primitive value in SharedPreferences under a fixed key,
 * choosing the getter and putter from the Type given at construction. T must match that Type,
 * since both methods cast the value to it.
 */
package obvaza.domain.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PrimitivePreferenceProperty<T>(val preferences: SharedPreferences, private val name: String, private val type: Type) : ReadWriteProperty<Any, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // An absent key reads as false, 0, 0L, 0F or an empty string, depending on the Type.
        return when (type) {
            Type.BOOLEAN -> {
                preferences.getBoolean(name, false)
            }
            Type.INT -> {
                preferences.getInt(name, 0)
            }
            Type.LONG -> {
                preferences.getLong(name, 0L)
            }
            Type.FLOAT -> {
                preferences.getFloat(name, 0F)
            }
            Type.STRING -> {
                // The cast to Any gives this branch a non-null type like the other branches before
                // the shared cast to T.
                preferences.getString(name, "") as Any
            }
        } as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // Each branch opens its own editor and calls apply, so every set is a separate
        // asynchronous write of one key.
        when (type) {
            Type.BOOLEAN -> {
                val edit = preferences.edit()
                edit.putBoolean(name, value as Boolean)
                edit.apply()
            }
            Type.INT -> {
                val edit = preferences.edit()
                edit.putInt(name, value as Int)
                edit.apply()
            }
            Type.LONG -> {
                val edit = preferences.edit()
                edit.putLong(name, value as Long)
                edit.apply()
            }
            Type.FLOAT -> {
                val edit = preferences.edit()
                edit.putFloat(name, value as Float)
                edit.apply()
            }
            Type.STRING -> {
                val edit = preferences.edit()
                edit.putString(name, value as String)
                edit.apply()
            }
        }
    }

}
