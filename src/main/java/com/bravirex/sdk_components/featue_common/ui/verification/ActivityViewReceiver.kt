/*
 * Lets a started fragment set up the activity's shared toolbar and powered-by view.
 */
package com.bravirex.sdk_components.featue_common.ui.verification

import android.view.View
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

interface ActivityViewReceiver {

    fun initToolbar(toolbar: MetamapToolbar)

    fun initPoweredByView(pbview: View, visible: Boolean)

}
