/*
 * Shows an explanation screen for a denied camera or microphone permission, picking its texts and
 * analytics screen name from a permission string passed in the arguments. The primary button logs
 * a click event and opens the app's page in system settings. Each time the fragment starts, it
 * checks that permission again and navigates up if it has been granted, so coming back from
 * settings after allowing access closes the screen. System back leads to the exit screen rather
 * than the previous one.
 */
package com.bravirex.sdk_components.featue_common.ui.permission_denial

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPermissionDenialInfoBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.hasCameraPermission
import com.bravirex.sdk_components.core.utils.hasRecordAudioPermission
import com.bravirex.sdk_components.core.utils.loadResourceIntoView
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

class PermissionDenialInfoFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_permission_denial_info) {
    companion object {
        /**
         * Key that createDestination writes to and permissionLazy reads from, so both must use the
         * same constant.
         */
        private const val ARG_PERMISSION = "ARG_PERMISSION"

        /**
         * Accepts any permission string. Only CAMERA and RECORD_AUDIO get specific texts and the
         * automatic close when the permission is granted.
         */
        internal fun createDestination(permission: String): MetamapDestination =
            MetamapDestination(
                R.id.toPermissionDenialInfo,
                Bundle().apply { putString(ARG_PERMISSION, permission) }
            )
    }

    /**
     * Read on first use. The !! throws if the fragment was created without ARG_PERMISSION, for
     * example by a path other than createDestination.
     */
    private val permissionLazy = lazy { requireArguments().getString(ARG_PERMISSION)!! }
    /**
     * For example, Manifest.permission.RECORD_AUDIO maps to "microphoneAccessError", and any
     * string other than the two handled permissions maps to "unknownPermissionError".
     */
    private val screenNameLazy = lazy {
        when (permissionLazy.value) {
            Manifest.permission.CAMERA -> "cameraAccessError"
            Manifest.permission.RECORD_AUDIO -> "microphoneAccessError"
            else -> "unknownPermissionError"
        }
    }
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentPermissionDenialInfoBinding.bind(fragment.requireView())
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // The toolbar back arrow is hidden, leaving the system back press, which is routed to the
        // exit screen.
        toolbar.setBackImageVisible(false)
    }

    override val screenName: String get() = screenNameLazy.value

    /**
     * onStart runs again when the user returns from the settings screen, which is what lets a
     * newly granted permission close this screen.
     */
    override fun onStart() {
        super.onStart()
        when (permissionLazy.value) {
            Manifest.permission.CAMERA -> {
                if (requireContext().hasCameraPermission())
                    navigation.navigateUp()
            }
            Manifest.permission.RECORD_AUDIO -> {
                if (requireContext().hasRecordAudioPermission())
                    navigation.navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Registered with viewLifecycleOwner, so the callback is removed together with the view
        // and is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigation.navigateTo(ExitFragment.create())
                }
            })

        // For any other permission no branch matches, and the views keep whatever the layout
        // defines.
        when (permissionLazy.value) {
            Manifest.permission.RECORD_AUDIO -> {
                binding.ivMain.loadResourceIntoView(R.drawable.metamap_ic_microphone_access_denied)
                binding.tvTitle.setText(getString(R.string.metamap_title_microphone_permission_denied))
                binding.tvSubtitle.setText(getString(R.string.metamap_subtitle_microphone_permission_denied))
                binding.btnActionPrimary.setText(getString(R.string.metamap_label_allow_microphone_access))
            }
            Manifest.permission.CAMERA -> {
                binding.ivMain.loadResourceIntoView(R.drawable.metamap_ic_camera_access_denied)
                binding.tvTitle.setText(getString(R.string.metamap_title_camera_permission_denied))
                binding.tvSubtitle.setText(getString(R.string.metamap_subtitle_camera_permission_denied))
                binding.btnActionPrimary.setText(getString(R.string.metamap_label_allow_camera_access))
            }
        }

        // The analytics event is sent before settings opens. It uses the per-permission screen
        // name and the label "tryAgainButton".
        binding.btnActionPrimary.setDebouncedClickListener {
            dispatchEvent(
                UserActionEvent(
                    Clicked(),
                    screenName,
                    "tryAgainButton"
                )
            )
            // Builds a "package:" URI with this app's package name, so settings opens this app's
            // own details page, where the permission can be granted.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

            val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)

            intent.data = uri

            startActivity(intent)
        }
    }
}
