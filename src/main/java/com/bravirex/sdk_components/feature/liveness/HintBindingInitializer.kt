/*
 * Builds the video liveness hint screen's view binding by hand from a fragment's existing view. It
 * casts the root, looks up each required child by ID, and throws a NullPointerException naming the
 * first ID it cannot find. Lookups run in a fixed order, so the reported ID is the first missing
 * one in that order. Only the root, the primary button and the video view go into the binding; the
 * hint items and text views are checked for presence and then dropped.
 */
package com.bravirex.sdk_components.feature.liveness

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoLivenessHintBinding
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.RoundVideoView
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout
import com.bravirex.sdk_components.widget.appearance.BodyTextView
import com.bravirex.sdk_components.widget.appearance.TitleTextView
import com.bravirex.sdk_components.widget.liveness.LivenessHintItem

internal class HintBindingInitializer :
    (Fragment) -> MetamapFragmentVideoLivenessHintBinding {
    override fun invoke(fragment: Fragment): MetamapFragmentVideoLivenessHintBinding {
        // requireView() throws if the fragment has no view yet, so this may only run after
        // onCreateView has returned one.
        val view = fragment.requireView()

        val button: MetamapIconButton = ViewBindings.findChildViewById<MetamapIconButton>(view, R.id.btnActionPrimary)
            ?: throwMissing(view, R.id.btnActionPrimary)
        // The cast throws ClassCastException if the layout root is of any other type.
        val root = view as BackgroundConstraintLayout
        if (ViewBindings.findChildViewById<LivenessHintItem>(view, R.id.confirmRecordHint) == null) {
            throwMissing(view, R.id.confirmRecordHint)
        }
        if (ViewBindings.findChildViewById<LivenessHintItem>(view, R.id.recordHint) == null) {
            throwMissing(view, R.id.recordHint)
        }
        if (ViewBindings.findChildViewById<LivenessHintItem>(view, R.id.recordStopHint) == null) {
            throwMissing(view, R.id.recordStopHint)
        }
        val videoView: RoundVideoView = ViewBindings.findChildViewById<RoundVideoView>(view, R.id.rvvLivenessHint)
            ?: throwMissing(view, R.id.rvvLivenessHint)
        if (ViewBindings.findChildViewById<BodyTextView>(view, R.id.tvStartRecordHint) == null) {
            throwMissing(view, R.id.tvStartRecordHint)
        }
        if (ViewBindings.findChildViewById<TitleTextView>(view, R.id.tvTitle) == null) {
            throwMissing(view, R.id.tvTitle)
        }

        return MetamapFragmentVideoLivenessHintBinding(
            root,
            button,
            videoView,
        )
    }

    /**
     * Returns Nothing, so it can sit on the right of ?: and leave the left-hand value typed as
     * non-null.
     */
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
