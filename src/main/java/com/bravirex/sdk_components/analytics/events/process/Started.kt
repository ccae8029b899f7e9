/*
 * Singleton process state marking a start; its toJson() yields the JSON string "started".
 */
package com.bravirex.sdk_components.analytics.events.process

object Started : ProcessState("started")
