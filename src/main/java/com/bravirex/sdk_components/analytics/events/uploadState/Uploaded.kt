package com.bravirex.sdk_components.analytics.events.uploadState

/**
 * Upload state "uploaded".
 */
class Uploaded : SimpleUploadState("uploaded")
