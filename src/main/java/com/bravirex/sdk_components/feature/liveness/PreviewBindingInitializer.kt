/*
 * Builds the liveness preview screen's view binding by hand from the fragment's view, the same way
 * as the hint screen. The root is cast to ConstraintLayout and each required child is looked up by
 * ID. The first missing ID, in lookup order, raises a NullPointerException carrying that ID's
 * resource name. The retry text, upload button and texture view go into the binding.
 */
package com.bravirex.sdk_components.feature.liveness

import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentLivenessPreviewBinding
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.liveness.VideoOverlay

internal class PreviewBindingInitializer :
    (Fragment) -> MetamapFragmentLivenessPreviewBinding {
    override fun invoke(fragment: Fragment): MetamapFragmentLivenessPreviewBinding {
        val view = fragment.requireView()
        val root = view as ConstraintLayout
        val ivRetryCta: MaterialTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ivRetryCTA)
            ?: throwMissing(view, R.id.ivRetryCTA)
        val ivUpload: MetamapIconButton = ViewBindings.findChildViewById<MetamapIconButton>(view, R.id.ivUpload)
            ?: throwMissing(view, R.id.ivUpload)
        val tvTextureView: TextureView = ViewBindings.findChildViewById<TextureView>(view, R.id.tvTextureView)
            ?: throwMissing(view, R.id.tvTextureView)
        // These two lookups only assert that the views exist; a missing title or overlay still
        // fails the whole binding.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) == null) {
            throwMissing(view, R.id.tvTitle)
        }
        if (ViewBindings.findChildViewById<VideoOverlay>(view, R.id.voLivenessPreview) == null) {
            throwMissing(view, R.id.voLivenessPreview)
        }

        return MetamapFragmentLivenessPreviewBinding(
            root,
            ivRetryCta,
            ivUpload,
            tvTextureView,
        )
    }

    private fun throwMissing(view: View, id: Int): Nothing {
        throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    id
                )
            }"
        )
    }
}
