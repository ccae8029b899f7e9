/*
 * Marker interface with no members, implemented by DefaultAnalyticsRegistry.
 */
package com.bravirex.sdk_components.analytics

interface AnalyticsRegistry
