/*
 * Turns navigation bar selections into NavController navigation, with kind choosing between two
 * modes. In KIND_BOTTOM mode it builds single-top, state-restoring NavOptions and picks transition
 * resources by destination type. Unless the item is in the secondary category, it also pops back
 * to the graph's start destination. It reports success by whether the new destination is the
 * selected item or one of its parents. Any other kind navigates directly for four known items.
 */
package app.navigation

import android.view.Menu
import android.view.MenuItem
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import com.obvaza.app.R

class BottomNavListener(
    private val navController: NavController,
    private val kind: Int
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean = when (kind) {
        KIND_BOTTOM -> {
            // The !! calls below need a current destination that has a parent graph, and findNode
            // looks the item id up in that graph with its parents also searchable.
            val builder = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
            // Activity destinations and other destinations use different transition resources
            if (navController.currentDestination!!.parent!!.findNode(item.itemId, true) is ActivityNavigator.Destination)
                builder.setEnterAnim(2130772012)
                    .setExitAnim(2130772013)
                    .setPopEnterAnim(2130772014)
                    .setPopExitAnim(2130772015)
            else builder.setEnterAnim(2130837538)
                .setExitAnim(2130837539)
                .setPopEnterAnim(2130837540)
                .setPopExitAnim(2130837541)
            // Kotlin's infix and binds tighter than ==, so this tests that the order has no
            // CATEGORY_SECONDARY bits. popUpTo then keeps the start destination, since inclusive
            // is false, and saves the popped state.
            if (item.order and Menu.CATEGORY_SECONDARY == 0) {
                builder.setPopUpTo(
                    navController.graph.findStartDestination().id,
                    false,
                    true
                )
            }
            val options = builder.build()
            try {
                navController.navigate(item.itemId, null, options)
                // The result is true only when the item id is the new current destination or one
                // of its parent graphs.
                navController.currentDestination?.hierarchy?.any { it.id == item.itemId } == true
            } catch (e: IllegalArgumentException) {
                false
            }
        }
        else -> {
            when (item.itemId) {
                R.id.add_item -> navController.navigate(R.id.add_item, null, null)
                R.id.map_item -> navController.navigate(R.id.map_item, null, null)
                R.id.profile_item -> navController.navigate(R.id.profile_item, null, null)
                R.id.dashboard_item -> navController.navigate(R.id.dashboard_item, null, null)
            }
            // Ids other than the four above cause no navigation but are still reported as
            // selected.
            true
        }
    }

    companion object {
        const val KIND_BOTTOM = 0
    }

}
