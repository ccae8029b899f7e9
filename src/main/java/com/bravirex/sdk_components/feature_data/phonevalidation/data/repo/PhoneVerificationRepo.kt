/*
 * Wraps three phone-verification calls (sending an SMS, skipping, and checking a code) so each
 * runs inside netManager.processVerification with the PHONE_VERIFICATION type and a new
 * PhoneVerificationMapper. The repo also holds shared mutable state: the chosen dialing-code
 * country in codeState, and a counter of back-to-back SMS requests for the same number. Only
 * sendSms reads or writes that counter.
 */
package com.bravirex.sdk_components.feature_data.phonevalidation.data.repo

import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.phonevalidation.data.mapper.PhoneVerificationMapper
import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.PhoneInputApi
import kotlinx.coroutines.flow.MutableStateFlow

internal class PhoneVerificationRepo(
    val netManager: NetManager,
    val phoneInputApi: PhoneInputApi,
    val skipApi: SkipApi,
) {

    /**
     * Starts null until a dialing-code country is picked.
     */
    val codeState: MutableStateFlow<Country?> = MutableStateFlow(null)
    /**
     * Counts consecutive sendSms calls for the same number; a different number resets it to 1.
     */
    var repeatCount = 0
    var lastPhone: String = ""

    suspend fun sendSms(country: Country, code: String, phone: String) = netManager.processVerification(
        type = VerificationType.PHONE_VERIFICATION,
        mapper = PhoneVerificationMapper()
    ) {
        // Only digits go to the API, so "+7 (900) 12" is sent as "790012".
        val rawPhone = phone.filter { it.isDigit() }
        // The counter key joins country.priority with the phone text as entered. With priority 7
        // and phone 900, the key is "7900"; a repeat of that key raises repeatCount to 2.
        val fullPhone = "${country.priority}$phone"
        // Count consecutive requests for the same number
        if (lastPhone.isEmpty()) {
            lastPhone = fullPhone
            repeatCount++
        } else if (fullPhone == lastPhone) {
            repeatCount++
        } else {
            repeatCount = 1
            lastPhone = fullPhone
        }

        phoneInputApi.sendSms(
            country = country,
            verificationId = code,
            value = rawPhone,
        )
    }

    /**
     * Passes null positionally as the third argument. Unlike sendSms, it sets trackEvent to true.
     */
    suspend fun skip(phone: String) = netManager.processVerification(
        VerificationType.PHONE_VERIFICATION,
        PhoneVerificationMapper(),
        null,
        trackEvent = true
    ) {
        skipApi.skip(phone, VerificationType.PHONE_VERIFICATION.id)
    }

    /**
     * Forwards all four values unchanged to phoneInputApi, with event tracking enabled.
     */
    suspend fun verifyPhoneNumber(
        code: String,
        verificationId: String,
        country: Country,
        phone: String,
    ) = netManager.processVerification(
        type = VerificationType.PHONE_VERIFICATION,
        mapper = PhoneVerificationMapper(),
        trackEvent = true
    ) {
        phoneInputApi.processVerification(
            code = code,
            verificationId = verificationId,
            country = country,
            phone = phone
        )
    }
}
