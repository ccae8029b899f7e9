/*
 * Declares what a dependency container must offer: getters for the objects that talk to the remote
 * service, plus the request manager behind them. Callers depend on this interface rather than on a
 * concrete builder. How each object is created, and whether it is shared, is left to the
 * implementing class.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.api.MediaDownloadApi
import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.api.TranslationsApi
import com.bravirex.sdk_components.common.managers.request_manager.ApiRequestManager
import com.bravirex.sdk_components.feature_data.document.data.remote.CustomDocUploadApi
import com.bravirex.sdk_components.feature_data.document.data.remote.DocumentUploadApi
import com.bravirex.sdk_components.feature_data.document.data.remote.UploadDocumentConsentApi
import com.bravirex.sdk_components.feature_data.email.data.remote.EmailProcessApi
import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignApi
import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignatureTouchSignImageUploadApi
import com.bravirex.sdk_components.feature_data.location.remote.LocationUploadApi
import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.PhoneInputApi
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.InitializationApi
import com.bravirex.sdk_components.feature_data.selfie.data.remote.SelfieUploadApi
import com.bravirex.sdk_components.feature_data.video_liveness.data.remote.VideoLivenessUploadApi
import com.bravirex.sdk_components.feature_data.videokyc.remote.VideoKYCUploadApi
import com.bravirex.sdk_components.feature_data.voice_liveness.data.remote.VoiceLivenessUploadApi

/**
 * Every getter takes no arguments, so an implementation alone decides whether to build a new
 * object per call or keep one. The shown implementation keeps one of each.
 */
internal interface ApiModule {
    /**
     * Listed apart from the feature APIs because, in the shown implementation, it owns the HTTP
     * client that every other object here is built on.
     */
    fun getApiRequestManager(): ApiRequestManager
    fun getTranslationsApi(): TranslationsApi
    fun getPhoneInputApi(): PhoneInputApi
    fun getSkipApi(): SkipApi
    fun getEmailProcessApi(): EmailProcessApi
    fun getESignApi(): ESignApi
    fun getDocumentUploadApi(): DocumentUploadApi
    fun getSelfieUploadApi(): SelfieUploadApi
    fun getLocationUploadApi(): LocationUploadApi
    fun getCustomDocUploadApi(): CustomDocUploadApi
    fun getUploadDocumentConsentApi(): UploadDocumentConsentApi
    fun getESignatureTouchSignImageUploadApi(): ESignatureTouchSignImageUploadApi
    fun getMediaDownloadApi(): MediaDownloadApi
    fun getVideoKYCUploadApi(): VideoKYCUploadApi
    fun getInitializationApi(): InitializationApi
    fun getVoiceLivenessUploadApi(): VoiceLivenessUploadApi
    fun getVideoLivenessUploadApi(): VideoLivenessUploadApi
}
