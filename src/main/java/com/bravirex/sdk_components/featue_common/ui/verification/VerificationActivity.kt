/*
 * Hosts the verification flow's navigation graph in one activity and owns the chrome all its
 * screens share: the toolbar and the powered-by view. The base context is first rebuilt with the
 * saved language. onCreate then wires the toolbar buttons to analytics and navigation, and
 * registers a listener that hands the toolbar to each started ActivityViewReceiver fragment.
 * Screens report outcomes through changeState, which either finishes with a result or reloads the
 * graph through startSdk. resetAndRestart also clears the prefetched data first. The
 * DependencyProvider modules must be set before the activity uses them.
 */
package com.bravirex.sdk_components.featue_common.ui.verification

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.Navigation
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.shared_pref.SharedPreferenceManager
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import com.bravirex.sdk_components.featue_common.navigation.MetamapNavigation
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.io.File
import java.util.Locale

internal class VerificationActivity :
    AppCompatActivity(R.layout.metamap_activity_verification) {

    /**
     * Looked up on first use, which must come after super.onCreate has inflated the layout passed
     * to the constructor.
     */
    internal val toolbar: MetamapToolbar by lazy {
        findViewById(R.id.toolbar)
    }

    private val poweredBy: View by lazy {
        findViewById(R.id.llPoweredBy)
    }

    /**
     * Child manager of the nav host fragment, which holds the flow's screens. It is null if the
     * nav host is not found, and then the register and unregister calls on it are skipped.
     */
    private val childFragmentManager by lazy {
        supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager
    }

    /**
     * The !! throws if the tools module or its holder is still null at first use.
     */
    private val prefetchDataHolder by lazy {
        DependencyProvider.toolsModule?.prefetchDataHolder!!
    }

    /**
     * Registered non-recursively, so it sees starts of the nav host's direct screens but not
     * fragments nested inside them.
     */
    private val fragmentLifecycleListener =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f is ActivityViewReceiver) {
                    // The appearance colour is applied only once a verification flow is loaded.
                    // Before that the toolbar keeps its current colour.
                    if (prefetchDataHolder.verificationFlow != null) {
                        val backgroundColor =
                            prefetchDataHolder.appearanceData.toolbarBackgroundColor

                        toolbar.setToolbarBackgroundColor(backgroundColor)
                    }

                    f.initToolbar(toolbar)
                    // Each receiver is handed the powered-by view with visible set to true.
                    f.initPoweredByView(poweredBy, true)
                }
            }
        }

    /**
     * The factory builds VerificationVm from the DependencyProvider modules and a SavedStateHandle
     * from this activity. Without delegation this field is the Lazy itself, so callers read
     * verificationVm.value.
     */
    internal val verificationVm = viewModels<VerificationVm> {
        viewModelFactory {
            initializer {
                VerificationVm(
                    analyticsRegistry = DependencyProvider.appModule!!.analyticsRegistry.value,
                    savedStateHandle = createSavedStateHandle(),
                    prefetchDataSaveStateHandler = DependencyProvider.appModule!!.prefetchDataSaveStateHandler.value,
                    prefetchDataHolder = DependencyProvider.toolsModule?.prefetchDataHolder!!,
                    socketManager = DependencyProvider.appModule!!.socketManager.value,
                )
            }
        }
    }

    /**
     * Built on first access, with this activity and the app module's destination factory.
     */
    internal val navigation: Lazy<MetamapNavigation> = lazy {
        MetamapNavigation(this, DependencyProvider.appModule!!.navigationDestinationFactory.value)
    }

    /**
     * Runs before onCreate, so all of the activity's resources and strings resolve in the saved
     * language. LocaleManager is given its preference manager before getSavedLanguage is called.
     */
    override fun attachBaseContext(newBase: Context) {
        val application = newBase.applicationContext as Application
        LocaleManager.sharedPreferenceManager = SharedPreferenceManager(application)
        val language = LocaleManager.getSavedLanguage()
        val locale = Locale(language)
        val configuration = newBase.resources.configuration
        configuration.setLocale(locale)
        // The context built from the locale-adjusted configuration becomes the activity's base.
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DependencyProvider.appModule!!.rootInfo.application.javaClass

        val isEmulator = CommonInfo.isEmulator()
        val buildTags = android.os.Build.TAGS

        // Release builds on real devices must not be signed with test keys or ship an su binary
        val rooted = !isEmulator && buildTags != null && buildTags.contains("test-keys")
            || File("/system/app/Superuser.apk").exists()
            || !isEmulator && File("/system/xbin/su").exists()

        // On a flagged device, a long toast tells the user why and the activity is asked to
        // finish.
        if (rooted) {
            Toast.makeText(applicationContext, getString(R.string.metamap_device_rooted), Toast.LENGTH_LONG).show()
            finish()
        }

        // All three toolbar actions start hidden here.
        toolbar.setCloseImageVisible(false)
        toolbar.setChooseLanguageVisible(false)
        toolbar.setBackImageVisible(false)
        // Logs the click, then navigates to the factory's default destination.
        toolbar.setLanguageClickListener {
            sendClickAnalytics(
                activity = this,
                uiElement = "selectLanguageButton",
            )
            navigation.value.navigateTo(
                destination = navigation.value.destinationFactory
                    .createDefaultDestination()
            )
        }

        toolbar.setCloseClickListener {
            // With a flow loaded, close logs the click and opens the exit screen. Before that, the
            // activity finishes at once.
            if (prefetchDataHolder.verificationFlow != null) {
                sendClickAnalytics(
                    activity = this,
                    uiElement = "exitButton",
                )
                navigation.value.navigateTo(
                    destination = ExitFragment.create()
                )
            } else {
                finish()
            }
        }

        // Removed in onPause only when finishing, so the listener stays registered across ordinary
        // pauses and resumes.
        childFragmentManager
            ?.registerFragmentLifecycleCallbacks(
                fragmentLifecycleListener,
                false
            )
    }

    override fun onPause() {
        // Outside of finishing, for example on a configuration change, the listener is left in
        // place.
        if (isFinishing) {
            childFragmentManager
                ?.unregisterFragmentLifecycleCallbacks(fragmentLifecycleListener)
        }

        super.onPause()
    }

    /**
     * What the prefetch screen's error action asks of the activity: Success and Back/Error finish
     * the flow (RESULT_OK / RESULT_CANCELED), Retry prefetches again.
     */
    internal sealed class ActivityState {
        class SuccessState : ActivityState()
        class BackState : ActivityState()
        class RetryState : ActivityState()
        class ErrorState : ActivityState()
    }

    /**
     * Example: ErrorState sets RESULT_CANCELED for the caller and finishes, the same as BackState.
     * RetryState neither sets a result nor finishes.
     */
    fun changeState(state: ActivityState) {
        when (state) {
            is ActivityState.SuccessState -> {
                setResult(RESULT_OK)
                finish()
            }
            is ActivityState.BackState, is ActivityState.ErrorState -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            is ActivityState.RetryState -> startSdk()
        }
    }

    /**
     * Sets the flow graph again, so its start destination (the prefetch screen) opens anew with a
     * new view model, which prefetches from the launch extras again.
     */
    fun startSdk() {
        // The launch intent's extras become the start destination's arguments, so a retry
        // prefetches from the same input.
        Navigation.findNavController(this, R.id.nav_host_fragment)
            .setGraph(R.navigation.metamap_flow_navigation, intent.extras)
    }

    /**
     * Drops what was prefetched for this flow before starting again.
     */
    fun resetAndRestart() {
        // Cleared before the graph is set again, so the restarted flow starts from an emptied
        // holder.
        prefetchDataHolder.clear()
        startSdk()
    }

    companion object {
        /**
         * Uses the first fragment in the nav host to name the current screen. If that fragment is
         * a BaseVerificationFragment, its screenName is used. Otherwise, as when no screen is
         * attached yet, the name is verificationStart. A null uiElement is sent as an empty
         * string.
         */
        fun sendClickAnalytics(
            activity: VerificationActivity,
            uiElement: String?
        ) {
            // Goes through navigation.value, so a first click builds the navigation object if it
            // does not exist yet.
            val fragmentManager =
                activity.navigation.value
                    .activity
                    .supportFragmentManager

            val navHostFragment =
                fragmentManager.findFragmentById(R.id.nav_host_fragment)

            val childFragment =
                navHostFragment?.childFragmentManager?.fragments?.firstOrNull()

            val baseFragment = childFragment as? BaseVerificationFragment

            val currentScreen = baseFragment?.screenName
                ?: "verificationStart"

            dispatchEvent(
                UserActionEvent(
                    uploadState = Clicked(),
                    currentScreen = currentScreen,
                    uiElement = uiElement.orEmpty(),
                )
            )
        }
    }
}
