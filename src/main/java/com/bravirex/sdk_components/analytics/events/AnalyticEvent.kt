/*
 * Base for analytics events, pairing a name and a serializer with nullable payload creation.
 */
package com.bravirex.sdk_components.analytics.events

import kotlinx.serialization.KSerializer

abstract class AnalyticEvent<T>(val name: String,  val serializer: KSerializer<T>) {

     abstract fun createData(): T?

}
