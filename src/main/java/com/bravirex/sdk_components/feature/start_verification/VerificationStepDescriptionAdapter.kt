/*
 * Turns a verification flow into a list of rows, one per step that still needs doing, each with an
 * icon and a label. The row list is built lazily the first time it is read, which in practice is
 * the first getItemCount call. Each step class maps to fixed drawable and string resources, except
 * web steps, which carry their own icon URI and translated text. Binding picks between those two
 * kinds of content. Inflation picks a row layout by how many rows there are in total.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep

/**
 * excludingFlowList is checked against each step's exact runtime Java class, so a listed class
 * hides only steps of that exact class.
 */
internal class VerificationStepDescriptionAdapter(
    verificationFlow: VerificationFlow,
    private val appearanceManager: AppearanceManager,
    private val excludingFlowList: List<Class<*>>
) : RecyclerView.Adapter<VerificationStepDescriptionViewHolder>() {

    /**
     * An unknown step type throws from inside this initializer, so the exception surfaces at the
     * first access of descriptions, not at construction.
     */
    private val descriptions: List<VerificationStepDescription> by lazy {
        val descriptions = mutableListOf<VerificationStepDescription>()
        for (verificationStep in verificationFlow.verificationSteps) {
            // Only the first step of each class is kept, but web steps may repeat. The check runs
            // only against rows already added. For example, with the flow [Doc(completed),
            // Doc(pending)], the completed Doc is dropped below, so the pending Doc still passes
            // here and is shown. Selfie, video and voice biometry share the BiometryUpload class,
            // so only the first of them appears.
            if (descriptions.any { it.verificationStep::class == verificationStep::class && verificationStep::class != WebVerificationStep::class }) continue
            if (verificationStep.javaClass in excludingFlowList) continue
            if (verificationStep.completed) continue

            descriptions.add(
                when (verificationStep) {
                    is DocumentVerificationStep -> VerificationStepDescription(
                        verificationStep,
                        image = R.drawable.metamap_ic_document_icon,
                        description = R.string.metamap_label_upload_photos_proving_your_identity
                    )
                    is BiometryUpload -> {
                        // Every biometry type other than SELFIE and SELFIE_VIDEO gets the
                        // voice-liveness icon and title.
                        when (verificationStep.biometryType) {
                            BiometryType.SELFIE -> {
                                VerificationStepDescription(
                                    verificationStep,
                                    image = R.drawable.metamap_ic_biometric_selfie,
                                    description = R.string.metamap_label_take_a_selfie
                                )
                            }
                            BiometryType.SELFIE_VIDEO -> {
                                VerificationStepDescription(
                                    verificationStep,
                                    image = R.drawable.metamap_ic_biometric_video,
                                    description = R.string.metamap_label_record_a_short_selfie_video
                                )
                            }
                            else -> {
                                VerificationStepDescription(
                                    verificationStep,
                                    image = R.drawable.metamap_ic_biometric_selfie_voice,
                                    description = R.string.metamap_label_voiceliveness_title
                                )
                            }
                        }
                    }
                    is ESignVerificationStep -> VerificationStepDescription(
                        verificationStep,
                        image = R.drawable.metamap_ic_esign,
                        description = R.string.metamap_label_signature_centerTitle
                    )
                    is SmsUpload -> VerificationStepDescription(
                        verificationStep,
                        image = R.drawable.metamap_ic_phone,
                        description = R.string.metamap_label_sms_check_action
                    )
                    is EmailVerification -> VerificationStepDescription(
                        verificationStep,
                        image = R.drawable.metamap_ic_email_verification_step,
                        description = R.string.metamap_label_email_validation_action
                    )
                    is WebVerificationStep -> VerificationStepDescription(
                        verificationStep,
                        image = null,
                        description = null,
                        imageURI = verificationStep.iconURI,
                        translation = verificationStep.translation
                    )
                    is LocationIntelligenceStep -> VerificationStepDescription(
                        verificationStep,
                        image = R.drawable.metamap_ic_location_verification_step,
                        description = R.string.metamap_label_location_validation_action
                    )
                    is VideoKYCStep -> VerificationStepDescription(
                        verificationStep,
                        image = R.drawable.metamap_ic_action_video_kyc_verification_step,
                        description = R.string.metamap_label_record_video
                    )
                    else -> throw Exception("Unable to parse verification step")

                }
            )
        }

        descriptions
    }

    /**
     * Reading descriptions.size forces the lazy build above.
     */
    override fun getItemCount() = descriptions.size

    /**
     * Each bind reapplies typeface and text colour, then fills the icon and label from the
     * description at this position.
     */
    override fun onBindViewHolder(holder: VerificationStepDescriptionViewHolder, position: Int) {
        val description = descriptions[position]
        val tvVerificationSteps = holder.itemView.findViewById<TextView>(R.id.tvVerificationSteps)
        with(holder) {
            appearanceManager.applyTypefaces(tvVerificationSteps)
            tvVerificationSteps.setTextColor(appearanceManager.getAppearanceData().textColor)

            // Of the mappings above, only web steps pass imageURI or translation, so this branch
            // is the web-step path.
            if (description.imageURI != null || description.translation != null) {
                description.imageURI?.let {
                    // A new Coil loader with the SVG decoder is built on every bind. enqueue
                    // returns at once, and the image is set on the view later, when loading
                    // finishes.
                    val imageView = itemView.findViewById<ImageView>(R.id.ivVerificationStep)
                    // SVG icons need the SVG decoder registered on the loader
                    val imageLoader = ImageLoader.Builder(imageView.context)
                        .components {
                            add(SvgDecoder.Factory())
                        }
                        .build()
                    val request = ImageRequest.Builder(imageView.context)
                        .data(it)
                        .target(imageView)
                        .build()
                    imageLoader.enqueue(request)
                } ?: itemView.findViewById<ImageView>(R.id.ivVerificationStep).setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.metamap_ic_doc)
                )

                // A missing translation falls back to the generic custom-input title.
                tvVerificationSteps.text = description.translation
                    ?: itemView.context.getString(R.string.metamap_custom_input_title)
            } else {
                // With a null image or a null description, the matching view is not touched, so it
                // keeps whatever it showed before.
                description.image?.let {
                    itemView.findViewById<ImageView>(R.id.ivVerificationStep).setImageResource(it)
                }

                description.description?.let { tvVerificationSteps.setText(it) }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): VerificationStepDescriptionViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(
            when (itemCount) {
                1 -> {
                    R.layout.metamap_item_verification_preview_big
                }
                2, 3 -> {
                    R.layout.metamap_item_verification_preview_mid
                }
                else -> {
                    R.layout.metamap_item_verification_preview_small
                }
            }, viewGroup, false
        )
        // The holder receives the same appearance manager used for the text styling in
        // onBindViewHolder.
        return VerificationStepDescriptionViewHolder(view, appearanceManager)
    }

}
