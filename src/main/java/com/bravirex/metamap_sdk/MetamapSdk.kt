/*
 * Builds the Intent for VerificationActivity and launches it either with startActivityForResult or
 * through an ActivityResultLauncher. Both startFlow variants delegate to createFlowIntent, which
 * adds only the extras whose values are non-null, so the receiving activity sees absent keys
 * rather than null values. Smart capture is switched on by asking SmartCaptureManager to load its
 * provider and switched off by clearing that provider.
 */
package com.bravirex.metamap_sdk

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import com.bravirex.sdk_components.common.managers.smart_capture.SmartCaptureManager
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity

@Keep
object MetamapSdk {

    /**
     * Default code for the startActivityForResult path; the calling activity matches it against
     * the code delivered to onActivityResult.
     */
    const val DEFAULT_REQUEST_CODE = 2576

    const val ARG_VERIFICATION_ID = "ARG_VERIFICATION_ID"
    const val ARG_IDENTITY_ID = "ARG_IDENTITY_ID"
    const val ARG_PROFILE_ID = "ARG_PROFILE_ID"
    const val ARG_PHONE = "ARG_PHONE"

    fun enableSmartCapture() {
        SmartCaptureManager.loadProvider()
    }

    fun disableSmartCapture() {
        SmartCaptureManager.provider = null
    }

    /**
     * Starts the verification flow for the provided clientId (and optional flowId) using Activity result
     */
    @JvmOverloads
    fun startFlow(
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        requestCode: Int = DEFAULT_REQUEST_CODE,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null
    ) {
        // The result returns to this activity's onActivityResult with requestCode, while the
        // launcher variant below delivers it to the launcher's registered callback.
        activity.startActivityForResult(
            createFlowIntent(
                activity,
                clientId,
                flowId,
                metadata,
                configurationId,
                encryptionConfigurationId
            ),
            requestCode
        )
    }

    /**
     * Starts the verification flow for the provided clientId (and optional flowId) using ActivityResultLauncher
     */
    @JvmOverloads
    fun startFlow(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null
    ) {
        launcher.launch(
            createFlowIntent(
                activity,
                clientId,
                flowId,
                metadata,
                configurationId,
                encryptionConfigurationId
            )
        )
    }

    /**
     * Creates the verification flow Intent for the provided clientId (and optional flowId)
     */
    @JvmOverloads
    fun createFlowIntent(
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        configurationId: String?,
        encryptionConfigurationId: String?
    ): Intent {
        // ARG_CLIENT_ID is always added; the flow, configuration and encryption ids are added only
        // when they are non-null.
        val intent = Intent(activity, VerificationActivity::class.java)
        intent.putExtra("ARG_CLIENT_ID", clientId)
        flowId?.let { intent.putExtra("ARG_FLOW_ID", it) }
        configurationId?.let { intent.putExtra("ARG_CONFIGURATION_ID", it) }
        encryptionConfigurationId?.let {
            intent.putExtra(
                "ARG_ENCRYPTION_CONFIGURATION_ID",
                encryptionConfigurationId
            )
        }
        // Only the metadata's config is carried, wrapped in MetadataProxy so it can be stored as
        // an Intent extra.
        metadata?.let {
            intent.putExtra(
                "ARG_METADATA",
                MetadataProxy(Metadata(it.config).config)
            )
        }

        return intent
    }
}
