package com.bravirex.sdk_components.common.repo

interface VideoRepo {
    /**
     * Suspends while uploading the video at videoPath; each implementation decides what the result
     * holds.
     */
    suspend fun uploadVideo(token: String, videoPath: String): Any?
}
