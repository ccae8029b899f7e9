/*
 * Advances a two-page permission tutorial on each click; a click on the last page dismisses the
 * dialog and, if the fragment is still attached, opens the system usage-access settings screen.
 */
package com.obvaza.app.ui.home

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.obvaza.app.databinding.ActivityTutuorialPermissionBinding
import kotlin.jvm.internal.Ref

class TutorialPermissionClickListener(
    private val binding: ActivityTutuorialPermissionBinding,
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // From page 0 the click moves to page 1; from page 1 nextItem is 2, which ends the
        // tutorial.
        val itemCount = 2
        val currentItem = binding.viewPager.currentItem
        val nextItem = currentItem + 1
        if (nextItem < itemCount) {
            binding.viewPager.currentItem = nextItem
        } else {
            dialog.element?.dismiss()
            // Calling startActivity on a fragment not added to an activity throws
            // IllegalStateException, hence the check.
            if (fragment.isAdded) {
                fragment.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            }
        }
    }
}
