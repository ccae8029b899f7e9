/*
 * Uploads a signature file, using a token, as a suspending call that yields a step verification
 * result.
 */
package com.bravirex.sdk_components.common.repo

import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult

interface ESignSignatureTouchSignUploadRepo {
    suspend fun uploadSignature(token: String, file: String): StepVerificationResult<*>
}
