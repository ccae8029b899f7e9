package com.bravirex.sdk_components.common.repo

import com.bravirex.sdk_components.common.models.clean.Document

/**
 * Mutable in-memory list of the uploaded documents that may need a credit-check consent; it starts empty, and nothing here limits or deduplicates it.
 */
class DocumentConsentRuntimeRepo{
    val documents = arrayListOf<Document>()
}
