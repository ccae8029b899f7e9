/*
 * Base fragment for verification screens hosted in VerificationActivity. On create, it restores
 * prefetched state from the saved-state handle, narrows it by screenName and reports whether the
 * screen was opened or reopened. On view creation, it logs the screen, registers the back handler
 * tied to the view lifecycle and applies appearance to the root view. It also implements the
 * ActivityViewReceiver hooks for toolbar and powered-by setup, and offers showErrorIfFailure
 * overloads that coroutines can call to navigate to an error screen on the main thread.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.navigation.NavigationEvent
import com.bravirex.sdk_components.analytics.events.navigation.NavigationState
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.PdfToImageTransformation
import com.bravirex.sdk_components.featue_common.navigation.MetamapNavigation
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.verification.ActivityViewReceiver
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationVm
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseVerificationFragment(@LayoutRes layoutId: Int) : Fragment(layoutId),
    ActivityViewReceiver {
    private val prefetchDataHolder by lazy {
        DependencyProvider.toolsModule!!.prefetchDataHolder
    }
    /**
     * Read once from arguments. A missing bundle or key gives false, which keeps the toolbar back
     * arrow visible and lets system back navigate up.
     */
    private val newStepStarted: Boolean by lazy {
        arguments?.getBoolean(ARG_NEW_STEP_STARTED, false) ?: false
    }

    /**
     * Registered in onViewCreated with the view lifecycle owner, so it is removed when the view is
     * destroyed. When this screen began a new step, system back opens ExitFragment instead of
     * returning to the previous step.
     */
    val blockBackToPreviousStep: OnBackPressedCallback =
        object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                if (newStepStarted) {
                    navigation.navigateTo(ExitFragment.create())
                } else {
                    navigation.navigateUp()
                }
            }
        }

    /**
     * Lazy, so it needs the fragment attached to a VerificationActivity on first use.
     * requireActivity throws before attachment, and the cast throws for any other activity type.
     */
    internal val navigation: MetamapNavigation by lazy {
        (requireActivity() as VerificationActivity).navigation.value
    }

    internal val appearanceManager: AppearanceManager by lazy {
        DependencyProvider.appModule!!.appearanceManager
    }

    /**
     * Used as the flow id when syncing prefetched data and as the screen name in logs and
     * analytics, so it must already be valid in onCreate.
     */
    abstract val screenName: String

    override fun initToolbar(metamapToolbar: MetamapToolbar) {
        configureToolbar(metamapToolbar)
    }

    /**
     * Open for subclasses. The back image is hidden after a new step started, matching the exit
     * behavior of system back. A toolbar back click always records a click event and navigates up.
     */
    open fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.LIGHT)
        toolbar.setBackImageVisible(!newStepStarted)
        toolbar.setCloseImageVisible(true)
        toolbar.setChooseLanguageVisible(false)
        toolbar.setBackClickListener {
            dispatchEvent(
                UserActionEvent(
                    uploadState = Clicked(),
                    currentScreen = screenName,
                    uiElement = "backButton"
                )
            )
            navigation.navigateUp()
        }
    }

    /**
     * Shown only when appearance data allows it and the flow has a logo URL. darkText picks the
     * secondary text color with the dark-text logo; otherwise it picks white text with the
     * light-text logo.
     */
    override fun initPoweredByView(poweredBy: View, darkText: Boolean) {
        poweredBy.isVisible =
            appearanceManager.getAppearanceData().showPoweredBy && verificationFlow.logoUrl != null
        val poweredByText: TextView = poweredBy.findViewById(R.id.tvPoweredBy)
        val brandLogo: ImageView = poweredBy.findViewById(R.id.ivBrandLogo)
        val textColorAndBrandLogoRes = if (darkText) {
            ContextCompat.getColor(requireContext(), R.color.metamap_secondary_text) to R.drawable.metamap_logo_dark_text_vector
        } else {
            ContextCompat.getColor(requireContext(), R.color.metamap_white) to R.drawable.metamap_logo_light_text_vector
        }
        poweredByText.setTextColor(textColorAndBrandLogoRes.first)
        brandLogo.setImageResource(textColorAndBrandLogoRes.second)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoggerFactory.log("${screenName} screen opened")
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            blockBackToPreviousStep
        )
        // The cast assumes the layout root is a ViewGroup; a plain View root would throw here.
        appearanceManager.applyAppearance(view as ViewGroup)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring from the saved-state handle comes before syncByFlowId, so a recreated fragment
        // filters restored data rather than empty state.
        verificationVm.prefetchDataSaveStateHandler.syncState(
            verificationVm.prefetchDataHolder,
            verificationVm.savedStateHandle
        )
        // A null savedInstanceState means first creation and gives OPENED. A non-null one means
        // the fragment was recreated and gives REOPENED.
        val openingState =
            if (savedInstanceState == null) NavigationState.OPENED else NavigationState.REOPENED
        verificationVm.prefetchDataHolder.syncByFlowId(screenName)
        dispatchEvent(
            NavigationEvent(
                currentScreen = screenName,
                navigationState = openingState
            )
        )
    }

    /**
     * Returns true only when it navigated to an error screen, so the caller can stop processing.
     * Any other transformation result returns false with no side effect. Navigation switches to
     * Dispatchers.Main because callers may run on a background dispatcher.
     */
    suspend fun showErrorIfFailure(bitmapTransformation: BitmapTransformation): Boolean {
        when (bitmapTransformation) {
            is BitmapTransformation.BitmapDecodingError -> {
                val errorScreenInputData = MediaVerificationError.BITMAP_DECODING_ERROR
                withContext(Dispatchers.Main) {
                    navigation.navigateTo(
                        BaseErrorFragment.createDestination(
                            errorScreenInputData.toErrorScreenInputData(requireContext())
                        )
                    )
                }
                return true
            }
            is BitmapTransformation.SmallImageError -> {
                val errorScreenInputData = MediaVerificationError.DOCUMENT_SMALL_IMAGE_SIZE
                withContext(Dispatchers.Main) {
                    navigation.navigateTo(
                        BaseErrorFragment.createDestination(
                            errorScreenInputData.toErrorScreenInputData(requireContext())
                        )
                    )
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Only PdfTransformationError opens the PDF failure error screen; any other result returns
     * false without navigating.
     */
    suspend fun showErrorIfFailure(bitmapTransformation: PdfToImageTransformation): Boolean {
        if (bitmapTransformation is PdfToImageTransformation.PdfTransformationError) {
            val errorScreenInputData = MediaVerificationError.DOCUMENT_PDF_TRANSFORMATION_FAILURE
            withContext(Dispatchers.Main) {
                navigation.navigateTo(
                    BaseErrorFragment.createDestination(
                        errorScreenInputData.toErrorScreenInputData(requireContext())
                    )
                )
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Evaluated on every access rather than cached like navigation, so it needs the activity
     * attached each time.
     */
    internal val verificationVm: VerificationVm
        get() = (requireActivity() as VerificationActivity).verificationVm.value

    /**
     * The !! throws if the prefetch holder has no flow yet. initPoweredByView reads this, so the
     * flow must be loaded before the activity sets up the powered-by view.
     */
    val verificationFlow: VerificationFlow
        get() = verificationVm.prefetchDataHolder.verificationFlow!!

    companion object {
        /**
         * Bundle key read by newStepStarted; when it is absent, the fragment behaves as if no new
         * step started.
         */
        const val ARG_NEW_STEP_STARTED = "ARG_NEW_STEP_STARTED"
    }
}
