/*
 * Sets isExtracting on the file log tree, when one exists, and shows a toast when the long press
 * fires; release does nothing.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.widget.Toast
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.LongPressTouchListener
import logging.TreeHolder

class LogExtractionTouchListener : LongPressTouchListener(3) {
    override fun onRelease() {}

    override fun onLongPress() {
        TreeHolder.fileLogTree()?.isExtracting = true
        val context = Nuovo.INSTANCE.context()
        Toast.makeText(
            context, context.getString(R.string.txt_extracting_logs),
            Toast.LENGTH_SHORT
        ).show()
    }
}
