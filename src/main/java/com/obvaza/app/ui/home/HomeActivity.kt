/*
 * Hosts the home screen's bottom navigation. onCreate caches the bottom nav view and installs a
 * back handler. onResume binds that view to the NavController of the body container and registers
 * a destination listener, which onPause removes again. Between onStart and onStop the activity is
 * the GlobalNavigator handler, so a navigateToLogin request opens MainActivity and finishes this
 * screen. Two further methods set the badges on the notifications and support tabs.
 */
package com.obvaza.app.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvaza.app.R
import com.obvaza.app.databinding.ActivityHomeBinding
import com.obvaza.app.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import obvaza.domain.logout.GlobalNavigationHandler
import obvaza.domain.logout.GlobalNavigator
import zendesk.android.Zendesk

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>(), GlobalNavigationHandler {

    private lateinit var navView: BottomNavigationView
    private var bottomNavVisibilityListener: BottomNavVisibilityListener? = null
    private lateinit var context: HomeActivity

    override fun navigateToLogin() {
        val intent = Intent(context, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        context = this
        navView = binding.bottomNavView
        // On any other tab, back first switches to the support tab. Only a back press while
        // support is already selected finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (navView.selectedItemId == R.id.fragmentSupport) {
                    finish()
                } else {
                    navView.selectedItemId = R.id.fragmentSupport
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()

        val navController = (supportFragmentManager.findFragmentById(R.id.frame_layout_body) as NavHostFragment).navController

        NavigationUI.setupWithNavController(navView, navController)
        val listener = BottomNavVisibilityListener(
            binding.bottomNavView
        )
        // Kept so onPause can remove this same instance. onResume runs each time the screen
        // returns, so without that removal duplicate listeners would stack up on the controller.
        bottomNavVisibilityListener = listener
        navController.addOnDestinationChangedListener(listener)
        // Reselecting the current tab does nothing
        navView.setOnItemReselectedListener { }
        // NavigationUI navigates to the destination whose id equals the menu item id, so the
        // bottom menu ids must match destinations in the nav graph.
        navView.setOnItemSelectedListener { item -> NavigationUI.onNavDestinationSelected(item, navController) }
        MainActivity.handOnEnrollment(this)
    }

    override fun onPause() {
        super.onPause()
        bottomNavVisibilityListener?.let {
            (supportFragmentManager.findFragmentById(R.id.frame_layout_body) as NavHostFragment).navController
                .removeOnDestinationChangedListener(it)
        }
        bottomNavVisibilityListener = null
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the activity is started and cleared in onStop, so a stopped
        // instance no longer receives global navigation requests.
        GlobalNavigator.handler = this
    }

    override fun onStop() {
        super.onStop()
        GlobalNavigator.handler = null
    }

    fun updateBadgeCount(count: Int) {
        navView.getOrCreateBadge(R.id.fragment_notifications).apply {
            // Negative counts are clamped to 0 for display. For example, a count of 5 shows a
            // visible 5, and a count of 0 hides the badge.
            number = max(0, count)
            isVisible = count != 0
        }
    }

    fun updateSupportBadge() {
        navView.getOrCreateBadge(R.id.fragmentSupport).apply {
            number = max(0, Zendesk.instance.messaging.getUnreadMessageCount())
            isVisible = Zendesk.instance.messaging.getUnreadMessageCount() != 0
        }
    }
}
