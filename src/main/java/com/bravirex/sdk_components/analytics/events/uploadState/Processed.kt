package com.bravirex.sdk_components.analytics.events.uploadState

/**
 * Upload state "processed".
 */
class Processed : SimpleUploadState("processed")
