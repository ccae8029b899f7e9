package com.bravirex.sdk_components.common.repo

/**
 * Mutable in-memory list of consents; it starts empty, and nothing here limits or deduplicates it.
 */
class DocumentConsentRuntimeRepo{
    val consents = arrayListOf<DocumentConsent>()
}
