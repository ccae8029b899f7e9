/*
 * Handles the result of either a camera capture, which reports a Boolean, or an image picked from
 * storage, which reports a nullable Uri. After a successful capture it decodes a scaled bitmap
 * from a temp file and recompresses it, keeping its EXIF data, into a new timestamped file. It
 * then records an analytics event and opens the preview screen with that file. A failed decode
 * opens an error screen instead, while a picked Uri goes to saveItemPickResult on the IO
 * dispatcher.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.compressAndCopyExif
import com.bravirex.sdk_components.core.utils.createTimestampedImagePath
import com.bravirex.sdk_components.core.utils.decodeScaledBitmap
import com.bravirex.sdk_components.core.utils.getImageFilePath
import com.bravirex.sdk_components.core.utils.getTargetSize
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.document.analyticsMapper.toPageAnalyticsData
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The type must match the contract this callback is registered with, because the result is cast to
 * Boolean or Uri without a check and a mismatch throws.
 */
class CameraResultCallback(
    val fragment: DocumentCameraFragment,
    val type: Int,
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any?) {
        // 0: result of taking a picture with the camera; otherwise an image picked from storage
        when (type) {
            0 -> {
                (result as Boolean).let { success ->
                    if (success && fragment.latestTmpUri != null) {
                        // With no context, because the fragment is detached, the result is dropped
                        // without navigating.
                        fragment.context?.let { context ->

                            val tempImagePath = getImageFilePath(context, "temp")

                            // The target size is chosen by the document id, with isIdScan fixed to
                            // false for this flow.
                            when (val result = decodeScaledBitmap(
                                targetSize = getTargetSize(fragment.document.id, isIdScan = false),
                                fileName = tempImagePath
                            )) {
                                is BitmapTransformation.Success -> {
                                    // Each capture gets a fresh timestamped path, so the temp file
                                    // can be reused by the next capture.
                                    val imagePath = createTimestampedImagePath(context)

                                    compressAndCopyExif(
                                        bitmap = result.bitmap,
                                        fromFileName = tempImagePath,
                                        toFileName = imagePath
                                    )

                                    // The event records the native camera as the media source,
                                    // together with the page's analytics data.
                                    dispatchEvent(
                                        DocumentUploadEvent(
                                            MediaObtained(MediaSource.NATIVE_CAMERA.id),
                                            document = fragment.docPageLazy.toPageAnalyticsData()
                                        )
                                    )

                                    // The same compressed file is passed as both the selfie and
                                    // the cropped photo name, and no video upload is requested.
                                    fragment.navigation.navigateTo(
                                        DocumentPreviewFragment.createDestination(
                                            docStep = DocPageStep(
                                                docPage = fragment.docPageLazy,
                                                docGroupNumber = fragment.groupLazy,
                                                selfiePhotoName = imagePath,
                                                croppedPhotoName = imagePath
                                            ),
                                            isVideoUploadRequired = false,
                                            canOmitFlow = fragment.canOmitFlowLazy
                                        )
                                    )
                                }

                                else -> {
                                    // Any decode result other than Success maps to the generic
                                    // OTHER error.
                                    val error = MediaVerificationError.OTHER

                                    fragment.navigation.navigateTo(
                                        BaseErrorFragment.createDestination(
                                            error.toErrorScreenInputData(fragment.requireContext())
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                (result as Uri?)?.let { uri ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        // Running in the view lifecycle scope cancels the save if the view is
                        // destroyed, and a null Uri, such as a cancelled pick, launches nothing.
                        saveItemPickResult(fragment, uri)
                    }
                }
            }
        }
    }
}
