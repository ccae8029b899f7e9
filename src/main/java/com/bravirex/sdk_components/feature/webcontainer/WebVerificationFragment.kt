/*
 * Runs one verification step inside a WebView. It checks the step's permission, builds the page
 * URL from prefetched session data, loads it once, and turns the view model's states into
 * navigation. Most entry paths, from onViewCreated and from the permission hooks, end in
 * loadWebVerification. That method starts the single page load and attaches a state collector to
 * the current view. The page can reach the view model through the JavaScript bridge, which is
 * given the view model's WebCallback. onCreateView reuses one inflated view, so the WebView and
 * its page survive view recreation and only the collector is renewed; isLoadStarted,
 * collectorOwner and handledState keep the fragment from loading or acting twice.
 */
package com.bravirex.sdk_components.feature.webcontainer

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentWebVerificationBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Failed
import com.bravirex.sdk_components.analytics.events.uploadState.Loaded
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.analytics.events.webVerification.WebVerificationEvent
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.camera.PermissionManager
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createErrorInputDataWithOptionalFields
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements PermissionManager's hooks; each one ends in a new permission check, a page load or
 * the denial screen.
 */
public class WebVerificationFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_web_verification), PermissionManager {

    /**
     * Binds to the fragment's current view. Because onCreateView reuses contentView, this is the
     * same WebView across view recreations.
     */
    private val binding: MetamapFragmentWebVerificationBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentWebVerificationBinding.bind(fragment.requireView())
    }
    /**
     * Set once the WebView has been configured and the URL loaded. Together with the state, it
     * decides whether loadWebVerification must load again.
     */
    private var isLoadStarted = false
    /**
     * The view lifecycle that last got a state collector. It is compared by identity, so a
     * recreated view gets its own collector and the same view never gets two.
     */
    private var collectorOwner: LifecycleOwner? = null
    /**
     * The last state a collector acted on. It is kept on the fragment, so it outlives any one view
     * and a repeated state is not handled twice, for example navigating twice on Success.
     */
    private var handledState: WebVerificationVm.State? = null
    /**
     * Read from the arguments on first use. The !! throws if the fragment was created without a
     * step under EXTRA_WEB_VERIFICATION_STEP.
     */
    internal val webVerificationStep by lazy { requireArguments().getParcelable<WebVerificationStep>(EXTRA_WEB_VERIFICATION_STEP)!! }

    private val viewModel: WebVerificationVm by viewModels {
        viewModelFactory {
            initializer {
                // The !! throws if toolsModule has not been set up by the time the view model is
                // first requested.
                WebVerificationVm(webVerificationStep, DependencyProvider.toolsModule!!.prefetchDataHolder)
            }
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)

        // Runs after the base setup, so this override decides the final visibility.
        toolbar.isVisible = false
    }

    override val screenName: String = "webVerification"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A step with no permission loads at once. Otherwise the page loads only after the
        // permission check passes.
        when (webVerificationStep.permission) {
            null -> {
                // no permission is required in current webVerification
                loadWebVerification()
            }
            else -> {
                // a permission request is required
                webVerificationStep.permission?.let {
                    checkPermissionAndPerformAction(it.manifestPermission)
                }
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view and added again
        // for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // For the IDEMIA input, back only shows a toast. For other inputs it first
                    // walks the WebView's own history and opens the exit screen only when there is
                    // none.
                    when (webVerificationStep.inputId) {
                        InputIdType.IDEMIA_WEB_CONFIG_ID.inputId -> {
                            Toast.makeText(
                                requireContext(),
                                R.string.metamap_message_back_button_disabled,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        else -> {
                            if (binding.wvWebVerification.canGoBack()) binding.wvWebVerification.goBack()
                            else navigation.navigateTo(
                                ExitFragment.create()
                            )
                        }
                    }
                }
            })
    }

    /**
     * Loads at once when permissionString is already granted. Otherwise it asks through
     * permissionLauncher, whose result leads back here or to loadWebVerification.
     */
    override fun checkPermissionAndPerformAction(permissionString: String) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permissionString
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            loadWebVerification()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPermissionRationaleShown(permissionString: String) {
        // Re-runs the check, so a rationale leads to a fresh request while the permission is still
        // missing.
        checkPermissionAndPerformAction(permissionString)
    }

    override fun onPermissionDenied(vararg permissions: String) {
        // Each denied permission goes back through the rationale path and so is requested again.
        permissions.forEach {
            onPermissionRationaleShown(it)
        }
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        // Permanent denial ends the request loop and shows the denial info screen for that
        // permission.
        navigation.navigateTo(
            PermissionDenialInfoFragment.createDestination(
                permission
            )
        )
    }

    /**
     * Registered while the fragment is constructed, as the activity result API requires. Inside
     * the handleResult block, the IDEMIA input checks the camera again before loading, while other
     * inputs load directly.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            handleResult(granted) {
                when (webVerificationStep.inputId) {
                    InputIdType.IDEMIA_WEB_CONFIG_ID.inputId -> {
                        checkPermissionAndPerformAction(Manifest.permission.CAMERA)
                    }
                    else -> {
                        loadWebVerification()
                    }
                }
            }
        }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebVerification() {
        // Loading runs once per fragment instance. It runs again only after a timeout, so retrying
        // from the timeout error screen reloads the page. In any other state the loaded page is
        // kept, and only a new view gets its own collector.
        val needsLoad = !isLoadStarted || viewModel.state.value == WebVerificationVm.State.ErrorTimeOut
        // Nothing happens when the page is already loaded and this view already has a collector,
        // for example on a second call from the same view.
        if (needsLoad || collectorOwner !== viewLifecycleOwner) {
            // Setting Loading also clears the ErrorTimeOut condition, so a further call right
            // after a retry does not reload again.
            if (needsLoad) viewModel.state.value = WebVerificationVm.State.Loading
            // Collection is tied to the view lifecycle. It pauses while the view is below STARTED
            // and ends when the view is destroyed, so each new view starts its own collector.
            if (collectorOwner !== viewLifecycleOwner) viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.state.collect { state ->
                    // A new view's collector gets the current state again; one already acted on is
                    // skipped.
                    if (state === handledState) return@collect
                    handledState = state
                    when (state) {
                        is WebVerificationVm.State.Loading -> {
                            binding.pbProgress.isVisible = true
                        }
                        is WebVerificationVm.State.HandShake -> {
                            binding.pbProgress.isInvisible = true
                            // evaluateJavascript must run on the main thread. The script posts a
                            // 'message' CustomEvent of type Handshake to the page's window.
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                binding.wvWebVerification.evaluateJavascript("javascript: window.dispatchEvent(new CustomEvent('message', { detail: {type: 'Handshake'  , payload: undefined}}));",
                                    null)
                            }
                        }
                        is WebVerificationVm.State.Success -> {
                            dispatchEvent(
                                WebVerificationEvent(
                                    Processed(),
                                    webVerificationStep.retrievingUrl
                                )
                            )
                            // Success sends the Processed event before moving on. Skip below moves
                            // on without any event.
                            navigation.goToNextStep()
                        }
                        is WebVerificationVm.State.ErrorTimeOut -> {
                            binding.pbProgress.isInvisible = true
                            // Stops the pending load so the page does not keep loading behind the
                            // error screen.
                            binding.wvWebVerification.stopLoading()
                            // This failure event carries an empty URL, unlike the Loaded and
                            // Processed events, which carry retrievingUrl.
                            dispatchEvent(
                                WebVerificationEvent(
                                    Failed(0, "408", "Web Url loading Timeout"),
                                    ""
                                )
                            )
                            navigation.navigateTo(
                                BaseErrorFragment.createDestination(
                                    createErrorInputDataWithOptionalFields(
                                        title = getString(R.string.metamap_label_timeout),
                                        subHeading = getString(R.string.metamap_label_check_your_internet),
                                        primaryCTALabel = getString(R.string.metamap_label_retry)
                                    )
                                )
                            )
                        }
                        is WebVerificationVm.State.Interrupt -> {
                            binding.pbProgress.isInvisible = true
                            // Interrupt leaves the flow through the same exit screen the back key
                            // uses.
                            navigation.navigateTo(ExitFragment.create())
                        }
                        is WebVerificationVm.State.Skip -> {
                            binding.pbProgress.isInvisible = true
                            navigation.goToNextStep()
                        }
                        is WebVerificationVm.State.Error -> {
                            binding.pbProgress.isInvisible = true
                            // Unlike a timeout, a generic error leaves needsLoad false, so a later
                            // call keeps the loaded page instead of reloading.
                            navigation.navigateTo(
                                BaseErrorFragment.createDestination(
                                    createErrorInputDataWithOptionalFields(
                                        title = getString(R.string.metamap_label_something_went_wrong),
                                        primaryCTALabel = getString(R.string.metamap_label_retry)
                                    )
                                )
                            )
                        }
                        else -> Unit
                    }
                }
            }
            // Recorded after launching, so the check at the top treats this view as already having
            // a collector.
            collectorOwner = viewLifecycleOwner
            // The WebView setup below runs only for a real load: the first one, or one after a
            // timeout.
            if (!needsLoad) return
            isLoadStarted = true

            // JavaScript must be on for the bridge and for the handshake script sent on HandShake.
            binding.wvWebVerification.settings.javaScriptEnabled = true
            binding.wvWebVerification.settings.javaScriptCanOpenWindowsAutomatically = true
            // Lets the page start media playback without a user tap.
            binding.wvWebVerification.settings.mediaPlaybackRequiresUserGesture = false
            // The bridge object is exposed to the page's scripts as window.AndroidBridge.
            binding.wvWebVerification.addJavascriptInterface(
                AndroidBridge(viewModel.WebCallback(), webVerificationStep.retrievingUrl),
                "AndroidBridge"
            )
            binding.wvWebVerification.webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request == null) return
                    // Grants every requested resource only to pages whose scheme and host match
                    // retrievingUrl. A page on the same host served over a different scheme is
                    // denied.
                    if (isVerificationOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // Double check that we don't have any existing callbacks
                    if (this@WebVerificationFragment.filePathCallback != null) {
                        this@WebVerificationFragment.filePathCallback?.onReceiveValue(null)
                        this@WebVerificationFragment.filePathCallback = null
                    }
                    this@WebVerificationFragment.filePathCallback = filePathCallback
                    val intent = fileChooserParams.createIntent()
                    try {
                        resultLauncher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Returning false tells WebView that no chooser was shown. The stored
                        // callback is cancelled by the check above on the next call.
                        return false
                    }
                    return true
                }
            }
            binding.wvWebVerification.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // onPageFinished fires for each page that finishes, so Loaded can be sent more
                    // than once during a step.
                    dispatchEvent(WebVerificationEvent(Loaded(), webVerificationStep.retrievingUrl))
                }
            }
            // Both !! here throw if prefetching has not filled prefetchedData and verificationFlow
            // before the load.
            val prefetchedData = viewModel.prefetchDataHolder.prefetchedData!!
            // The stored URL is decoded before parsing. Its own query is kept, and
            // appendQueryParameter encodes each added value.
            val builtUri = Uri.parse(Uri.decode(viewModel.webVerificationStep.retrievingUrl)).buildUpon()
                .appendQueryParameter("mobile", "true")
                .apply {
                    viewModel.prefetchDataHolder.config.buttonColor?.let {
                        // The mask drops the alpha byte and %06x pads to six lowercase hex digits:
                        // 0xFF1A73E8 gives "1a73e8" and 0xFF0000FF gives "0000ff". When there is
                        // no button color, the parameter is left out.
                        appendQueryParameter("color", String.format("%06x", it and 0xffffff))
                    }
                }
                .appendQueryParameter("locale", LocaleManager.getSavedLanguage())
                .appendQueryParameter("merchantToken", prefetchedData.accessToken)
                .appendQueryParameter("flowId", viewModel.prefetchDataHolder.verificationFlow!!.id)
                .appendQueryParameter("identityId", prefetchedData.identityId)
                .appendQueryParameter("verificationId", prefetchedData.verificationId)
                .build()
            binding.wvWebVerification.loadUrl(builtUri.toString())
        }
    }

    private fun isVerificationOrigin(origin: Uri?): Boolean {
        if (origin == null) return false
        val expected = Uri.parse(Uri.decode(webVerificationStep.retrievingUrl))
        // Port and path are not compared. If retrievingUrl yields no host, every origin is
        // rejected.
        return expected.host != null &&
            origin.scheme.equals(expected.scheme, ignoreCase = true) &&
            origin.host.equals(expected.host, ignoreCase = true)
    }

    /**
     * Holds the WebView's callback between onShowFileChooser and the chooser's result. At most one
     * is pending at a time.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Only a result with a single data URI is parsed and delivered. A cancel, or an OK
            // result without data, falls through to the null answer below.
            if (result.data?.data != null) {
                filePathCallback!!.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        result.resultCode,
                        result.data
                    )
                )
                filePathCallback = null
            }
        }
        // After a delivered result the field is already null, so within this handler the callback
        // is answered only once.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    companion object {
        /**
         * The argument key under which the step is read into webVerificationStep.
         */
        private const val EXTRA_WEB_VERIFICATION_STEP = "ARG_PATH"
    }

    /**
     * The inflated layout kept for the fragment's whole life, so a recreated view reuses the same
     * WebView.
     */
    private var contentView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only on the first call. Later view creations return the same view and WebView
        // with the page still loaded, which is why loadWebVerification renews only the collector.
        if (contentView == null)
            contentView = inflater.inflate(
                R.layout.metamap_fragment_web_verification, container, false
            )
        return contentView
    }

    override fun onDestroy() {
        // Released only when the fragment itself is destroyed, so a new fragment instance inflates
        // a fresh view.
        contentView = null
        super.onDestroy()
    }
}
