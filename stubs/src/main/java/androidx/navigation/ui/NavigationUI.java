// Stands for androidx.navigation:navigation-ui (NavigationUI), which no registry here serves: the two
// calls that tie a bottom navigation bar to a NavController.
package androidx.navigation.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

public final class NavigationUI {

    private NavigationUI() {
    }

    /**
     * Navigates to the destination whose id is the item's id, as a single top entry that pops back
     * to the graph's start destination; true when that destination is then the current one.
     */
    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true);
        NavGraph graph = navController.getGraph();
        builder.setPopUpTo(graph.getStartDestinationId(), false, true);
        try {
            navController.navigate(item.getItemId(), null, builder.build());
            NavDestination current = navController.getCurrentDestination();
            return current != null && current.getId() == item.getItemId();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Selecting an item navigates to its destination, and each destination change checks the item
     * of the same id.
     */
    public static void setupWithNavController(NavigationBarView navigationBarView, NavController navController) {
        navigationBarView.setOnItemSelectedListener(item -> onNavDestinationSelected(item, navController));
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            Menu menu = navigationBarView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.getItemId() == destination.getId()) {
                    item.setChecked(true);
                }
            }
        });
    }
}
