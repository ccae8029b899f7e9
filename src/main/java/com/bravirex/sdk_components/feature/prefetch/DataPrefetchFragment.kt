/*
 * Shows the prefetch loading screen of the verification flow and reacts to the prefetch state
 * emitted by DataPrefetchVm. While the state is Loading, shimmer placeholders run and a repeating
 * timer swaps a loading label with a connection-slow label. An ErrorState stops the shimmer and
 * fills the error component, whose button hands control back to the hosting VerificationActivity.
 * A Success state leaves this screen through the activity's navigation. The toolbar, the shimmer
 * timer and the view binding are shared by these paths. Appearance settings from the view model's
 * config are applied in onViewCreated before the state is collected.
 */
package com.bravirex.sdk_components.feature.prefetch

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapErrorLayoutBinding
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDataPrefetchBinding
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.verification.ActivityViewReceiver
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.feature_data.prefetch.domain.model.DataPrefetchState
import com.facebook.shimmer.ShimmerFrameLayout
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal class DataPrefetchFragment :
    Fragment(R.layout.metamap_fragment_data_prefetch),
    ActivityViewReceiver {

    /**
     * The shimmer timer drives the loading and connection-slow label swap. It is cancelled when
     * shimmering stops or the view is destroyed.
     */
    private var shimmerTimer: CountDownTimer? = null

    /**
     * Resolved on first use; null when the host activity is not a VerificationActivity, in which
     * case every activity call below made through ?. is skipped.
     */
    private val verificationActivity by lazy {
        activity as? VerificationActivity
    }

    /**
     * Set only by initToolbar; until then the setLogoShimmeringVisible calls made through ?. do
     * nothing.
     */
    var toolbar: MetamapToolbar? = null

    /**
     * Builds the binding by hand. Each required child is looked up in a fixed order, and the first
     * one not found ends the lookup. It then throws a NullPointerException naming that id's
     * resource. The lambda calls requireView, so the fragment's view must already exist.
     */
    val binding by FragmentViewBindingProperty bind@{ fragment: Fragment ->
        val view = fragment.requireView()
        val root = view as ConstraintLayout
        // Holds the id of the view looked up last, reported if it is missing
        var missingId = R.id.connectionSlowInfoTV
        val connectionSlowInfoTV = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (connectionSlowInfoTV != null) {
            // missingId is updated before each lookup so that the id reported at the end is
            // exactly the one that failed.
            missingId = R.id.errorComponent
            val errorComponent = ViewBindings.findChildViewById<View>(view, missingId)
            if (errorComponent != null) {
                val errorBinding = MetamapErrorLayoutBinding.bind(errorComponent)
                missingId = R.id.loadingInfoTV
                val loadingInfoTV = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (loadingInfoTV != null) {
                    missingId = R.id.primaryButtonShimmer
                    val primaryButtonShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId)
                    if (primaryButtonShimmer != null) {
                        missingId = R.id.subTitleShimmer
                        val subTitleShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId)
                        if (subTitleShimmer != null) {
                            missingId = R.id.termsFirstLineShimmer
                            val termsFirstLineShimmer =
                                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId)
                            if (termsFirstLineShimmer != null) {
                                missingId = R.id.termsSecondLineShimmer
                                val termsSecondLineShimmer =
                                    ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId)
                                if (termsSecondLineShimmer != null) {
                                    missingId = R.id.titleShimmer
                                    val titleShimmer =
                                        ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId)
                                    if (titleShimmer != null) {
                                        // The root ConstraintLayout is passed for both of the
                                        // first two constructor parameters.
                                        return@bind MetamapFragmentDataPrefetchBinding(
                                            root,
                                            root,
                                            connectionSlowInfoTV,
                                            errorBinding,
                                            loadingInfoTV,
                                            primaryButtonShimmer,
                                            subTitleShimmer,
                                            termsFirstLineShimmer,
                                            termsSecondLineShimmer,
                                            titleShimmer,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The factory builds the view model from the activity intent's extras, used as its saved
     * state, and from shared dependencies. Each `!!` throws a NullPointerException if its
     * DependencyProvider module is not set when the view model is first created.
     */
    val viewModel by viewModels<DataPrefetchVm> {
        viewModelFactory {
            initializer {
                DataPrefetchVm(
                    SavedStateHandle.createHandle(null, requireActivity().intent.extras),
                    DependencyProvider.appModule!!.socketManager.value,
                    DependencyProvider.repoModule!!.dataPrefetchRepo.value,
                    DependencyProvider.repoModule!!.biometricRuntimeRepo.value,
                    DependencyProvider.appModule!!.prefetchDataSaveStateHandler.value,
                    DependencyProvider.toolsModule!!.prefetchDataHolder,
                    DependencyProvider.appModule!!.signalsManager.value,
                    DependencyProvider.appModule!!.drawablePrefetchUtil.value,
                )
            }
        }
    }

    /**
     * All appearance overrides come from viewModel.config; any value that is null leaves the
     * layout's own styling in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The regular font covers both status labels and the error title and message. The bold
        // font goes only to the action button.
        viewModel.config?.regularFontName?.let { regularFontName ->
            val typeface: Typeface? =
                AppearanceManager.loadTypeface(
                    requireContext().applicationContext.assets,
                    regularFontName,
                )
            binding.loadingInfoTV.typeface = typeface
            binding.connectionSlowInfoTV.typeface = typeface
            binding.errorComponent.errorTitle.typeface = typeface
            binding.errorComponent.errorMessage.typeface = typeface
        }
        viewModel.config?.boldFontName?.let { boldFontName ->
            val typeface: Typeface? =
                AppearanceManager.loadTypeface(
                    requireContext().applicationContext.assets,
                    boldFontName,
                )
            binding.errorComponent.actionButton.typeface = typeface
        }
        viewModel.config?.apply {
            titleTextColor?.let { tintColor ->
                binding.loadingInfoTV.setTextColor(tintColor)
                binding.connectionSlowInfoTV.setTextColor(tintColor)
                binding.errorComponent.errorTitle.setTextColor(tintColor)
            }
            subtitleTextColor?.let { tintColor ->
                binding.errorComponent.errorMessage.setTextColor(tintColor)
            }
            backgroundColor?.let { color ->
                binding.background.setBackgroundColor(color)
            }
        }
        // launchWhenStarted suspends the collector while the view lifecycle is below STARTED, so
        // states emitted then are handled on return to STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                when (state) {
                    is DataPrefetchState.Loading -> {
                        startShimmering()
                        // INVISIBLE rather than GONE hides a previous error while keeping its
                        // layout space.
                        binding.errorComponent.root.visibility = View.INVISIBLE
                    }
                    is DataPrefetchState.ErrorState -> {
                        stopShimmering()
                        showError(state)
                    }
                    is DataPrefetchState.Success -> {
                        // If there is no VerificationActivity or no navigation value, this state
                        // is dropped without reaching stopShimmering below, so the shimmer keeps
                        // running.
                        val va = verificationActivity ?: return@collect
                        val v = va.navigation.value ?: return@collect
                        toolbar?.setLogoShimmeringVisible(false)
                        // The screen first leaves itself with navigateUp. It then goes to the
                        // pending connection destination if one exists; otherwise it starts the
                        // step with false.
                        v.navigateUp()
                        v.connectionDestination
                            ?.let { connectionDestination ->
                                v.navigateTo(connectionDestination)
                            } ?: run {
                            v.startStep(false)
                        }
                        stopShimmering()
                    }
                    // VerificationCreateSuccess is followed by Success once the flow arrives; the
                    // shimmer keeps running until then.
                    else -> Unit
                }
            }
        }
    }

    /**
     * Fills the error component from the MediaVerificationError and shows it. Only BLOCK_CUSTOM
     * with server data gets the cooldown title. Every other case, and BLOCK_CUSTOM without data,
     * falls through to the plain title with an optional response code.
     */
    private fun showError(state: DataPrefetchState.ErrorState) {
        val errorResp = state.mediaVerificationError
        val errorBinding = binding.errorComponent
        errorBinding.actionButton.text = getString(errorResp.primaryButtonLabel)

        var title: String? =
            if (errorResp == MediaVerificationError.BLOCK_CUSTOM) {
                errorResp.serverResponseErrorMessage
                    ?.data
                    ?.let { data ->
                        val debugMessage = data.expiredAt
                        val stringBuilder = StringBuilder()
                        val context = requireContext()

                        // Works out how long remains until expiredAt. The text must match the
                        // pattern, with millis and a literal Z, and it is read as UTC. Text that
                        // does not match makes parse throw ParseException.
                        if (debugMessage != null) {
                            val currentTime = Calendar.getInstance()

                            val sdf =
                                SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    Locale.getDefault(),
                                )
                            sdf.timeZone = TimeZone.getTimeZone("UTC")
                            val resultdate = sdf.parse(debugMessage)
                            val endTime = Calendar.getInstance()
                            if (resultdate != null) {
                                endTime.time = resultdate
                            }
                            // diff is in milliseconds and is negative once expiredAt has passed.
                            val diff: Long = resultdate.time - currentTime.timeInMillis

                            // toMinutes and toSeconds truncate toward zero. For example, 9,000,000
                            // ms gives 150 minutes and 9,000 seconds.
                            val diffInMinutes: Long =
                                TimeUnit.MILLISECONDS.toMinutes(diff)
                            val diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(diff)

                            // Continuing the example, 150 minutes split into hours = 2 and
                            // remainingMinutes = 30.
                            val hours = diffInMinutes / 60
                            val remainingMinutes = diffInMinutes % 60

                            // Branches are tried in order, so combined hour and minute text wins
                            // over single units. 150 min gives the hours text with 2 and the
                            // minutes text with 30. 90 min gives the hour text with 1 and the
                            // minutes text with 30. 120 min gives only the hours text with 2. 45 s
                            // gives the seconds text with 45. A negative diff matches nothing and
                            // leaves the builder empty.
                            when {
                                hours > 1 && remainingMinutes > 1 -> {
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_hours,
                                            hours,
                                        ),
                                    )
                                    stringBuilder.append(" ")
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_minutes,
                                            remainingMinutes,
                                        ),
                                    )
                                }
                                hours > 1 && remainingMinutes == 1L -> {
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_hours,
                                            hours,
                                        ),
                                    )
                                    stringBuilder.append(" ")
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_minute,
                                            remainingMinutes,
                                        ),
                                    )
                                }
                                hours == 1L && remainingMinutes > 1 -> {
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_hour,
                                            hours,
                                        ),
                                    )
                                    stringBuilder.append(" ")
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_minutes,
                                            remainingMinutes,
                                        ),
                                    )
                                }
                                hours == 1L && remainingMinutes == 1L -> {
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_hour,
                                            hours,
                                        ),
                                    )
                                    stringBuilder.append(" ")
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_minute,
                                            remainingMinutes,
                                        ),
                                    )
                                }
                                hours > 1 -> {
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_hours,
                                            hours,
                                        ),
                                    )
                                }
                                // This branch is only reached with hours at 0, so diffInMinutes
                                // equals remainingMinutes here.
                                remainingMinutes > 1 -> {
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_minutes,
                                            diffInMinutes.toInt(),
                                        ),
                                    )
                                }
                                hours == 1L -> {
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_hour,
                                            hours,
                                        ),
                                    )
                                }
                                remainingMinutes == 1L -> {
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_minute,
                                            diffInMinutes.toInt(),
                                        ),
                                    )
                                }
                                // Only reached when fewer than one whole minute remains.
                                diffInSeconds >= 1 -> {
                                    stringBuilder.append(
                                        context.resources.getString(
                                            R.string.metamap_seconds,
                                            diffInSeconds.toInt(),
                                        ),
                                    )
                                }
                            }
                        }
                        // errorResp.title is formatted with one argument, the remaining-time
                        // text. With no expiredAt, the title is the plain heading without a time.
                        if (debugMessage == null) {
                            getString(R.string.metamap_error_heading_sdk_cooldown_user_block)
                        } else {
                            resources.getString(errorResp.title, stringBuilder.toString())
                        }
                    }
            } else {
                null
            }
        // Fallback title. For example, a title "Error" with responseCode 500 becomes "Error
        // (500)"; with no responseCode the title stays as is.
        if (title == null) {
            title =
                StringBuilder()
                    .apply {
                        append(getString(errorResp.title))
                        errorResp.responseCode?.let { responseCode ->
                            append(" ($responseCode)")
                        }
                    }
                    .toString()
        }
        errorBinding.errorTitle.text = title
        errorBinding.errorMessage.text = getString(errorResp.subtitle)
        errorBinding.errorImage.setImageResource(errorResp.iconId)
        errorBinding.root.visibility = View.VISIBLE
        // The click maps the error kind to an activity action. BLOCK_CUSTOM reports success,
        // token-fetching and init errors go back, connectivity retries, reset restarts, and
        // continue starts the SDK. BLOCK_CLOSE and every other kind report an error state.
        errorBinding.actionButton.setOnClickListener {
            when (errorResp) {
                MediaVerificationError.BLOCK_CUSTOM -> {
                    verificationActivity?.changeState(VerificationActivity.ActivityState.SuccessState())
                }
                MediaVerificationError.BLOCK_TOKEN_FETCHING_ERROR,
                MediaVerificationError.BLOCK_INIT_ERROR,
                -> {
                    verificationActivity?.changeState(VerificationActivity.ActivityState.BackState())
                }
                MediaVerificationError.BLOCK_CONNECTIVITY_ERROR,
                -> {
                    verificationActivity?.changeState(VerificationActivity.ActivityState.RetryState())
                }
                MediaVerificationError.BLOCK_CLOSE -> {
                    verificationActivity?.changeState(VerificationActivity.ActivityState.ErrorState())
                }
                MediaVerificationError.BLOCK_RESET_PROCESS -> {
                    verificationActivity?.resetAndRestart()
                }
                MediaVerificationError.BLOCK_CONTINUE_ECENCRYPTION -> {
                    verificationActivity?.startSdk()
                }
                else -> {
                    verificationActivity?.changeState(VerificationActivity.ActivityState.ErrorState())
                }
            }
        }
    }

    /**
     * The locale is set here, before the view is created. The view model is created at this point
     * too, because config is read from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.config?.fixedLanguage?.let {
            LocaleManager.setLocale(requireContext(), it.id)
        }
    }

    /**
     * Cancelling here keeps the timer's onFinish from restarting once the view is gone.
     */
    override fun onDestroyView() {
        shimmerTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Cross-fades two labels over 700 ms with a vertical slide. The outgoing label moves up by the
     * dimension's distance and fades out. The incoming label starts that far below at zero alpha
     * and rises into place.
     */
    private fun startAnimatingLabels(
        labelToShow: TextView,
        labelToHide: TextView,
    ) {
        val translateDistance: Float =
            requireContext().resources.getDimension(
                R.dimen._45sdp,
            )
        labelToHide.animate()
            .translationY(-translateDistance)
            .alpha(0.0f)
            .setDuration(700)
            .setInterpolator(FastOutSlowInInterpolator())
            .withEndAction { labelToHide.visibility = View.INVISIBLE }
            .start()
        labelToShow.translationY = translateDistance
        labelToShow.alpha = 0.0f
        labelToShow.visibility = View.VISIBLE
        labelToShow.animate()
            .translationY(0.0f)
            .setInterpolator(FastOutSlowInInterpolator())
            .alpha(1.0f)
            .setDuration(700)
            .start()
    }

    /**
     * Cancels any earlier timer first, so repeated Loading states never leave two timers swapping
     * labels.
     */
    private fun startShimmering() {
        shimmerTimer?.cancel()
        // Each run fires onFinish after 2.5 s and then restarts itself, so the labels swap every
        // 2.5 s until cancelled. The 1 s tick does nothing.
        object : CountDownTimer(2500, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Once the fragment is no longer added, the timer stops itself instead of touching
                // the binding.
                if (!isAdded) {
                    shimmerTimer?.cancel()
                } else {
                    // After stopShimmering both labels are GONE, so the first swap of a new
                    // Loading phase shows loadingInfoTV and hides connectionSlowInfoTV. After that
                    // they alternate.
                    if (binding.loadingInfoTV.visibility == View.VISIBLE) {
                        startAnimatingLabels(binding.connectionSlowInfoTV, binding.loadingInfoTV)
                    } else {
                        startAnimatingLabels(binding.loadingInfoTV, binding.connectionSlowInfoTV)
                    }
                    shimmerTimer?.start()
                }
            }
        }.apply {
            shimmerTimer = this
            start()
        }
        toolbar?.setLogoShimmeringVisible(true)
        binding.titleShimmer.startShimmer()
        binding.subTitleShimmer.startShimmer()
        binding.termsFirstLineShimmer.startShimmer()
        binding.termsSecondLineShimmer.startShimmer()
        binding.primaryButtonShimmer.startShimmer()
    }

    /**
     * Both labels are set to GONE, not INVISIBLE, so neither takes space while an error or the
     * next screen is shown.
     */
    private fun stopShimmering() {
        binding.connectionSlowInfoTV.visibility = View.GONE
        binding.loadingInfoTV.visibility = View.GONE
        shimmerTimer?.cancel()
        toolbar?.setLogoShimmeringVisible(false)
        binding.titleShimmer.stopShimmer()
        binding.subTitleShimmer.stopShimmer()
        binding.termsFirstLineShimmer.stopShimmer()
        binding.termsSecondLineShimmer.stopShimmer()
        binding.primaryButtonShimmer.stopShimmer()
    }

    override fun initPoweredByView(
        poweredBy: View,
        fixedWidth: Boolean,
    ) = Unit

    /**
     * The logo shimmer follows whether an error is already on screen: it is hidden if the error
     * component is visible and shown otherwise. This reads the binding, so it needs the fragment's
     * view to exist.
     */
    override fun initToolbar(metamapToolbar: MetamapToolbar) {
        this.toolbar = metamapToolbar
        metamapToolbar.setCloseImageVisible(true)
        val isErrorShown = binding.errorComponent.root.visibility == View.VISIBLE
        metamapToolbar.setLogoShimmeringVisible(!isErrorShown)
    }
}
