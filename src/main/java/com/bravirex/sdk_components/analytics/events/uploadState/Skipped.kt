package com.bravirex.sdk_components.analytics.events.uploadState

/**
 * Upload state "skipped".
 */
class Skipped : SimpleUploadState("skipped")
