/*
 * Opens the system location settings through a launcher held by one of two fragments, chosen by
 * the index fixed at construction. The pressed button in which is not consulted. Index 0 needs a
 * LocationFetchTimeOutErrorFragment and any other index needs a VerifyLocationFragment, otherwise
 * the cast throws ClassCastException.
 */
package com.bravirex.sdk_components.feature.location.fragment

import android.content.DialogInterface
import android.content.Intent
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

internal class LocationSettingsDialogListener(private val fragment: BaseVerificationFragment, private val index: Int): DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(index){
            0 -> {
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                (fragment as LocationFetchTimeOutErrorFragment).locationSettingsLauncher.launch(intent)
            }
            else -> {
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                (fragment as VerifyLocationFragment).locationSettingsLauncher.launch(intent)
            }
        }
    }

}
