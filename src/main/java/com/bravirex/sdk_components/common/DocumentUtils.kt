/*
 * Extension checks that classify a Document as a Brazilian driving licence or national ID by its
 * subtype and country code.
 */
package com.bravirex.sdk_components.common

import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId

/**
 * Returns false when country or its code is null, because null never equals "BR".
 */
fun Document.isBrazilianDrivingLicense() = this is DrivingLicense && this.country?.code == "BR"
internal fun Document.isBrazilianNationalId() = this is NationalId && this.country?.code == "BR"
