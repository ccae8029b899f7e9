/*
 * Singleton process state marking success; its toJson() yields the JSON string "succeeded".
 */
package com.bravirex.sdk_components.analytics.events.process

object Succeeded : ProcessState("succeeded")
