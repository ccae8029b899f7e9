/*
 * Serves as one of three Function lambdas chosen by kind: kind 0 returns the DynamicColor in
 * source, kind 1 looks input up in a cache map, and any other kind invokes source as a Function0.
 */
package com.google.android.material.color.utilities

import kotlin.jvm.functions.Function0
import java.util.function.Function

// Shared Function; [kind] selects which lookup apply performs.
class ColorSchemeFunction(
    @JvmField val kind: Int,
    @JvmField val source: Any,
) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        when (this.kind) {

            0 -> {
                val dynamicColor = this.source as DynamicColor
                val dynamicScheme = input as DynamicScheme?

                return dynamicColor
            }

            1 -> {
                val temperatureCache = this.source as TemperatureCache
                val hct = input as Hct?

                val cache = temperatureCache.b() as HashMap<Hct?, Double?>

                // Returns null when the Hct key has no entry.
                return cache[hct]
            }

            else -> {
                val function0 = this.source as Function0<*>

                return function0.invoke()
            }
        }
    }
}
