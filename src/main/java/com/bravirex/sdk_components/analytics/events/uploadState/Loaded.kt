package com.bravirex.sdk_components.analytics.events.uploadState

/**
 * Upload state "loaded".
 */
class Loaded : SimpleUploadState("loaded")
