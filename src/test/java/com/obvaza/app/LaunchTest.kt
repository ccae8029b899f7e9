package com.obvaza.app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.obvaza.app.preferences.PreferencesImpl
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.main.MainActivity
import com.obvaza.app.ui.signin.SignInFragment
import com.obvaza.stubs.loanapi.LoanApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Launching the app as the system does: the manifest's MAIN/LAUNCHER activity, against the loan
 * API stand-in, shows the sign-in screen; an active session goes on to HomeActivity.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private lateinit var server: LoanApiServer
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesImpl(app.getSharedPreferences("prototype-preferences", 0), app)

    @Before
    fun setUp() {
        server = LoanApiServer.start(2095)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Resolves MAIN/LAUNCHER through the package manager and starts that activity. */
    private fun launch(): AppCompatActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, info.name)
        intent.component = ComponentName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<AppCompatActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper while the app's calls to the stand-in are answered on other threads. */
    private fun settle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launcherShowsSignIn() {
        preferences.isLogged = false
        val activity = launch()
        settle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue("shown: $screen", screen is SignInFragment)
        val root = screen!!.requireView()
        assertTrue(root.isShown)
        val binding = (screen as SignInFragment).binding
        assertTrue(binding.submitButton.isShown)
        assertTrue(binding.phoneLayout.phoneView.isShown)
        assertEquals(View.VISIBLE, binding.phoneLayout.infoView.visibility)

        // Ten digits enable the submit button, as the sign-in screen asks for a 10-digit phone.
        binding.phoneLayout.phoneView.setText("55123")
        assertFalse(binding.submitButton.isEnabled)
        binding.phoneLayout.phoneView.setText("5512345678")
        assertTrue(binding.submitButton.isEnabled)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun activeSessionGoesHome() {
        preferences.isLogged = true
        val activity = launch()
        // The sign-in screen's permission requests are started activities too: look past them.
        val started = mutableListOf<Intent>()
        settle {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == HomeActivity::class.java.name }
        }

        assertNotNull("started: $started", started.find { it.component?.className == HomeActivity::class.java.name })
        assertTrue(activity.isFinishing)
    }
}
