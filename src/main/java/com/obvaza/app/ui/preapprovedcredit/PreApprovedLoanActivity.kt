/*
 * Reads a Credit extra from the launching intent and hands it to the navigation graph as the start
 * destination's arguments. The NavHostFragment must already exist in the layout when onCreate runs
 * after super.onCreate, and the graph is set in code so that the "credit" argument can be
 * attached.
 */
package com.obvaza.app.ui.preapprovedcredit

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.ActivityPreapprovedLoanBinding
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.Credit

@AndroidEntryPoint
class PreApprovedLoanActivity : Hilt_PreApprovedLoanActivity<ActivityPreapprovedLoanBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelableExtra; older versions use the untyped call
        // with a safe cast, so a value of another type becomes null.
        val args = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("credit", Credit::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("credit") as? Credit
        }
        val fragment = supportFragmentManager.findFragmentById(
            R.id.main_nav_fragment
        ) as NavHostFragment

        val navController = fragment.navController
        val graph = navController
            .navInflater.inflate(R.navigation.pre_approved_navigation)
        // The bundle key "credit" must match the argument name read by the destinations; a null
        // Credit is still passed under that key.
        navController.setGraph(graph, bundleOf("credit" to args))
    }
}
