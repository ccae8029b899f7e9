/*
 * Wraps the given Application, exposing it only as a Context property.
 */
package com.bravirex.sdk_components.feature.prefetch

import android.app.Application
import android.content.Context

internal class DrawablePrefetchUtil(context: Application) {
    val context: Context = context
}
