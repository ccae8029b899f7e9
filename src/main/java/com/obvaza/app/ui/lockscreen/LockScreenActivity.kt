/*
 * At creation, finds the nav host fragment and gives its controller the lock screen navigation
 * graph.
 */
package com.obvaza.app.ui.lockscreen

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.ActivityLockScreenBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockScreenActivity : Hilt_LockScreenActivity<ActivityLockScreenBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if no NavHostFragment exists with this id.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.lockscreen_nav_host_fragment
        ) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.lockscreen_nav_graph)

        // Passing null gives the start destination no arguments.
        navHostFragment.navController.setGraph(graph, null)

    }


}
