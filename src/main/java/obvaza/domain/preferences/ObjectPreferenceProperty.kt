/*
 * Property delegate bound to one SharedPreferences key, serializing values to JSON with Gson and
 * parsing them back as the given class.
 */
package obvaza.domain.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps an object in SharedPreferences as its JSON form
internal class ObjectPreferenceProperty<T>(
    private val preferences: SharedPreferences,
    private val cls: Class<T>,
    private val name: String
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The key is the constructor's name, not property.name, and an absent key reads as an
        // empty string handed to Gson.
        val string = preferences.getString(name,"")!!
        return Gson().fromJson(string,cls)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val edit = preferences.edit()
        val json = Gson().toJson(value)
        edit.putString(name, json)
        // apply writes asynchronously, so the setter does not block on disk.
        edit.apply()
    }

}
