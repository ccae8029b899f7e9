/*
 * Singleton process state marking a stop; its toJson() yields the JSON string "stopped".
 */
package com.bravirex.sdk_components.analytics.events.process

object Stopped : ProcessState("stopped")
