/*
 * Uploads the video at a path, using a token, and suspends until a step verification result
 * returns.
 */
package com.bravirex.sdk_components.common.repo

import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult

interface VideoRepo {
    suspend fun uploadVideo(token: String, videoPath: String): StepVerificationResult<*>
}
