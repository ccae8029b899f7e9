/*
 * Builds and caches the remote API objects declared by ApiModule, creating each on first request
 * and reusing it afterwards. Creation flows from ToolsModule into one ApiRequestManager, whose
 * HTTP client is then shared by every API object here. So the first call to any API getter also
 * creates the request manager and the client. Many of the APIs also receive ToolsModule's URL
 * manager, and the initialization API receives its JSON instance.
 */
package com.bravirex.sdk_components.di

import android.app.Application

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
import com.bravirex.sdk_components.feature_data.iprestrictions.data.remote.ConnectionApi
import com.bravirex.sdk_components.feature_data.location.remote.LocationUploadApi
import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.PhoneInputApi
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.InitializationApi
import com.bravirex.sdk_components.feature_data.selfie.data.remote.SelfieUploadApi
import com.bravirex.sdk_components.feature_data.video_liveness.data.remote.VideoLivenessUploadApi
import com.bravirex.sdk_components.feature_data.videokyc.remote.VideoKYCUploadApi
import com.bravirex.sdk_components.feature_data.voice_liveness.data.remote.VoiceLivenessUploadApi

import io.ktor.client.HttpClient

/**
 * toolsModule is kept as a field because each lazy initializer below reads it at first use, not at
 * construction. Its values must therefore be ready by the first getter call rather than by the
 * time this object is built.
 */
internal class ApiModuleImpl(application: Application, private val toolsModule: ToolsModule): ApiModule {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one request
     * manager. If construction throws, nothing is cached and the next access tries again.
     */
    private val apiRequestManagerLazy: Lazy<ApiRequestManager> = lazy { ApiRequestManager(toolsModule.prefetchDataHolder,toolsModule.urlManager,toolsModule.commonInfo) }
    /**
     * Takes the client from getApiRequestManager() instead of building one, so all APIs share the
     * request manager's client and whatever configuration it carries. Asking for the client forces
     * the request manager to exist first.
     */
    private val clientLazy: Lazy<HttpClient> = lazy { getApiRequestManager().httpClient }
    /**
     * The only API here that is given the JSON instance, passed in alongside the shared client.
     */
    private val initializationApiLazy: Lazy<InitializationApi> = lazy { InitializationApi(getHttpClient(),toolsModule.json) }
    private val translationsApiLazy: Lazy<TranslationsApi> = lazy { TranslationsApi(getHttpClient(),toolsModule.urlManager) }
    private val phoneInputApiLazy: Lazy<PhoneInputApi> = lazy { PhoneInputApi(getHttpClient()) }
    private val skipApiLazy: Lazy<SkipApi> = lazy { SkipApi(getHttpClient()) }
    private val emailProcessApiLazy: Lazy<EmailProcessApi> = lazy { EmailProcessApi(getHttpClient()) }
    private val eSignApiLazy: Lazy<ESignApi> = lazy { ESignApi(getHttpClient()) }
    private val connectionApiLazy: Lazy<ConnectionApi> = lazy { ConnectionApi(getHttpClient()) }
    private val documentUploadApiLazy: Lazy<DocumentUploadApi> = lazy { DocumentUploadApi(getHttpClient(),toolsModule.urlManager) }
    private val selfieUploadApiLazy: Lazy<SelfieUploadApi> = lazy { SelfieUploadApi(getHttpClient(),toolsModule.urlManager) }
    private val videoLivenessUploadApiLazy: Lazy<VideoLivenessUploadApi> = lazy { VideoLivenessUploadApi(getHttpClient(),toolsModule.urlManager) }
    private val voiceLivenessUploadApiLazy: Lazy<VoiceLivenessUploadApi> = lazy { VoiceLivenessUploadApi(getHttpClient(),toolsModule.urlManager) }
    private val customDocUploadApiLazy: Lazy<CustomDocUploadApi> = lazy { CustomDocUploadApi(getHttpClient(),toolsModule.urlManager) }
    private val mediaDownloadApiLazy: Lazy<MediaDownloadApi> = lazy { MediaDownloadApi(getHttpClient(),toolsModule.urlManager) }
    /**
     * Built with the client alone, like the location, phone, skip, email, e-sign and connection
     * APIs, with no URL manager passed in.
     */
    private val uploadDocumentConsentApiLazy: Lazy<UploadDocumentConsentApi> = lazy { UploadDocumentConsentApi(getHttpClient()) }
    private val locationUploadApiLazy: Lazy<LocationUploadApi> = lazy { LocationUploadApi(getHttpClient()) }
    private val videoKYCUploadApiLazy: Lazy<VideoKYCUploadApi> = lazy { VideoKYCUploadApi(getHttpClient(),toolsModule.urlManager) }
    private val eSignatureTouchSignImageUploadApiLazy: Lazy<ESignatureTouchSignImageUploadApi> = lazy { ESignatureTouchSignImageUploadApi(getHttpClient(),toolsModule.urlManager) }

    /**
     * Each override only reads its Lazy's value, so repeated calls return the same instance for
     * the lifetime of this module.
     */
    override fun getSelfieUploadApi(): SelfieUploadApi = selfieUploadApiLazy.value
    override fun getVideoKYCUploadApi(): VideoKYCUploadApi = videoKYCUploadApiLazy.value
    override fun getApiRequestManager(): ApiRequestManager = apiRequestManagerLazy.value
    override fun getESignApi(): ESignApi = eSignApiLazy.value
    override fun getTranslationsApi(): TranslationsApi = translationsApiLazy.value
    override fun getVoiceLivenessUploadApi(): VoiceLivenessUploadApi = voiceLivenessUploadApiLazy.value
    override fun getPhoneInputApi(): PhoneInputApi = phoneInputApiLazy.value
    override fun getInitializationApi(): InitializationApi = initializationApiLazy.value
    override fun getESignatureTouchSignImageUploadApi(): ESignatureTouchSignImageUploadApi = eSignatureTouchSignImageUploadApiLazy.value
    override fun getCustomDocUploadApi(): CustomDocUploadApi = customDocUploadApiLazy.value
    override fun getMediaDownloadApi(): MediaDownloadApi = mediaDownloadApiLazy.value
    override fun getUploadDocumentConsentApi(): UploadDocumentConsentApi = uploadDocumentConsentApiLazy.value
    override fun getEmailProcessApi(): EmailProcessApi = emailProcessApiLazy.value
    override fun getDocumentUploadApi(): DocumentUploadApi = documentUploadApiLazy.value
    override fun getLocationUploadApi(): LocationUploadApi = locationUploadApiLazy.value
    override fun getSkipApi(): SkipApi = skipApiLazy.value
    override fun getVideoLivenessUploadApi(): VideoLivenessUploadApi = videoLivenessUploadApiLazy.value
    /**
     * Public but outside ApiModule. Callers holding only the interface reach the same client
     * through getApiRequestManager().httpClient instead.
     */
    fun getHttpClient(): HttpClient = clientLazy.value
    /**
     * Returns the connection API built on the shared client. It is not part of ApiModule, so it is
     * reachable only through a reference typed as ApiModuleImpl.
     */
    fun getConnectionApi(): ConnectionApi = connectionApiLazy.value
}
