/*
 * Reacts to each destination change of a NavController by setting the bottom navigation view's
 * visibility from the new destination id; the arguments are ignored.
 */
package com.obvaza.app.ui.home

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvaza.app.R

class BottomNavVisibilityListener(
    private val bottomNavView: BottomNavigationView,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // The bottom bar is hidden on this one destination only
        val isMainDestination = destination.id == R.id.homeFragment
        with(bottomNavView) {
            // The core-ktx isVisible setter maps false to View.GONE, so on home the bar also gives
            // up its layout space.
            isVisible = !isMainDestination
        }
    }
}
