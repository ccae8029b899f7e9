/*
 * Builds the SDK's data repositories on demand from the network manager, API services and shared
 * tools that the three injected modules supply. Each repo sits in a Kotlin lazy, so its
 * constructor and the module getters it calls run only on the first read of value. Every later
 * read returns that same instance. A few repos can also be reached through plain getter functions
 * that unwrap their lazy.
 */
package com.bravirex.sdk_components.di

import android.app.Application
import com.bravirex.sdk_components.common.repo.BiometricRuntimeRepo
import com.bravirex.sdk_components.common.repo.DocumentConsentRuntimeRepo
import com.bravirex.sdk_components.featue_common.translations.TranslationsRepo
import com.bravirex.sdk_components.feature_data.document.data.repo.DocHintRepository
import com.bravirex.sdk_components.feature_data.document.data.repo.DocUploadRepository
import com.bravirex.sdk_components.feature_data.email.data.repo.DefaultEmailVerificationRepository
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignRepo
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignSignatureTouchSignUploadRepoImpl
import com.bravirex.sdk_components.feature_data.location.domain.repo.LocationUpdateRuntimeRepo
import com.bravirex.sdk_components.feature_data.location.domain.repo.LocationUploadRepository
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo
import com.bravirex.sdk_components.feature_data.prefetch.data.repo.DataPrefetchRepo
import com.bravirex.sdk_components.feature_data.selfie.data.repo.SelfieRepo
import com.bravirex.sdk_components.feature_data.video_liveness.data.repo.VideoLivenessRepo
import com.bravirex.sdk_components.feature_data.videokyc.repo.VideoKYCRepo
import com.bravirex.sdk_components.feature_data.voice_liveness.data.repo.VoiceLivenessRepo

/**
 * The constructor only stores the modules and calls nothing on them, so they need to be usable
 * only by the time the first repo is read. If a repo's initializer throws, the lazy does not cache
 * the failure and tries again on the next read.
 */
internal class RepoModuleImpl(
    private val application: Application,
    private val toolsModule: ToolsModule,
    private val appModule: AppModule,
    private val apiModule: ApiModule
) : RepoModule {

    // repos
    val translationsRepo: Lazy<TranslationsRepo> = lazy {
        TranslationsRepo(apiModule.getTranslationsApi())
    }
    /**
     * Reading value here creates the repo with the translations API on the first call and returns
     * the cached one afterwards; the other get functions below work the same way.
     */
    fun getTranslationsRepo(): TranslationsRepo {
        return translationsRepo.value
    }

    /**
     * Like docHintRepository and defaultEmailVerificationRepository, this repo also gets the skip
     * API along with the net manager and its own API.
     */
    val phoneVerificationRepo: Lazy<PhoneVerificationRepo> = lazy {
        PhoneVerificationRepo(
            appModule.getNetManager(),
            apiModule.getPhoneInputApi(),
            apiModule.getSkipApi()
        )
    }

    val docHintRepository: Lazy<DocHintRepository> = lazy {
        DocHintRepository(
            appModule.getNetManager(),
            apiModule.getSkipApi()
        )
    }

    /**
     * Gets three separate APIs: document upload, custom document upload and document consent
     * upload.
     */
    val docUploadRepository: Lazy<DocUploadRepository> = lazy {
        DocUploadRepository(
            appModule.getNetManager(),
            apiModule.getDocumentUploadApi(),
            apiModule.getCustomDocUploadApi(),
            apiModule.getUploadDocumentConsentApi()
        )
    }

    val defaultEmailVerificationRepository: Lazy<DefaultEmailVerificationRepository> = lazy {
        DefaultEmailVerificationRepository(
            appModule.getNetManager(),
            apiModule.getEmailProcessApi(),
            apiModule.getSkipApi()
        )
    }

    /**
     * This is the only repo here given the Application. It shares
     * toolsModule.prefetchDataHolder with locationUploadRepository.
     */
    val eSignRepo: Lazy<ESignRepo> = lazy {
        ESignRepo(
            application,
            apiModule.getESignApi(),
            appModule.getNetManager(),
            apiModule.getMediaDownloadApi(),
            toolsModule.prefetchDataHolder
        )
    }

    /**
     * Each liveness repo pairs the net manager with its own upload API.
     */
    val videoLivenessRepo: Lazy<VideoLivenessRepo> = lazy {
        VideoLivenessRepo(
            appModule.getNetManager(),
            apiModule.getVideoLivenessUploadApi()
        )
    }
    fun getVideoLivenessRepo(): VideoLivenessRepo {
        return videoLivenessRepo.value
    }

    val voiceLivenessRepo: Lazy<VoiceLivenessRepo> = lazy {
        VoiceLivenessRepo(
            appModule.getNetManager(),
            apiModule.getVoiceLivenessUploadApi()
        )
    }
    fun getVoiceLivenessRepo(): VoiceLivenessRepo {
        return voiceLivenessRepo.value
    }

    /**
     * Takes no dependencies, so the one instance made here is the one every caller of this module
     * shares.
     */
    val biometricRuntimeRepo: Lazy<BiometricRuntimeRepo> = lazy { BiometricRuntimeRepo() }

    /**
     * Unlike most repos here, it gets no net manager; it is given the initialization API and the
     * JSON parser from toolsModule.
     */
    val dataPrefetchRepo: Lazy<DataPrefetchRepo> = lazy {
        DataPrefetchRepo(
            apiModule.getInitializationApi(),
            toolsModule.json
        )
    }

    val selfieRepo: Lazy<SelfieRepo> = lazy {
        SelfieRepo(
            appModule.getNetManager(),
            apiModule.getSelfieUploadApi()
        )
    }

    fun getSelfieRepo(): SelfieRepo {
        return selfieRepo.value
    }

    /**
     * Built without arguments, like biometricRuntimeRepo and locationUpdateRuntimeRepo.
     */
    val documentConsentRuntimeRepo: Lazy<DocumentConsentRuntimeRepo> = lazy {
        DocumentConsentRuntimeRepo()
    }

    /**
     * Its arguments go API first, then holder, then net manager, which differs from the
     * net-manager-first order used by most repos here.
     */
    val locationUploadRepository: Lazy<LocationUploadRepository> = lazy {
        LocationUploadRepository(
            apiModule.getLocationUploadApi(),
            toolsModule.prefetchDataHolder,
            appModule.getNetManager()
        )
    }

    val locationUpdateRuntimeRepo: Lazy<LocationUpdateRuntimeRepo> = lazy {
        LocationUpdateRuntimeRepo()
    }

    val videoKYCRepo: Lazy<VideoKYCRepo> = lazy {
        VideoKYCRepo(
            appModule.getNetManager(),
            apiModule.getVideoKYCUploadApi()
        )
    }

    /**
     * Declared with the concrete Impl class as its type, so callers get
     * ESignSignatureTouchSignUploadRepoImpl itself rather than an abstraction.
     */
    val eSignatureTouchSignUploadRepo: Lazy<ESignSignatureTouchSignUploadRepoImpl> =
        lazy {
            ESignSignatureTouchSignUploadRepoImpl(
                appModule.getNetManager(),
                apiModule.getESignatureTouchSignImageUploadApi()
            )
        }
}
