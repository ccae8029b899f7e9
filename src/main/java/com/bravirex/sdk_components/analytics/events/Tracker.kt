/*
 * Single-method sink that receives each dispatched event and can be written as a lambda.
 */
package com.bravirex.sdk_components.analytics.events

fun interface Tracker {

    fun track(event: AnalyticEvent<*>)

}
