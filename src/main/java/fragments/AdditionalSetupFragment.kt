/*
 * Hosts one button whose press follows a fixed order: battery optimisation first, then exact-alarm
 * scheduling on Android 12 and later. Once neither is missing, it closes the hosting activity.
 */
package fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils

/**
 * Asks for what keeps the SDK running: no battery optimisation and exact alarms. Each press opens
 * the next setting still missing; once asked, the setup counts as done.
 */
class AdditionalSetupFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.additional_setup_fragment, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.setup_continue).setOnClickListener { openNextSetting() }
    }

    private fun openNextSetting() {
        val context = requireContext()
        val intent = when {
            // Checked first: while battery optimisation is still on, each press reopens that
            // request, even if exact alarms are missing too.
            !AlarmFlags.isBatteryOptimizationGranted(context, context.packageName) ->
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
            // The exact-alarm setting exists only from API 31 (S), so older devices go straight to
            // finishing.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionUtils.canScheduleExactAlarms() ->
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
            else -> null
        }
        // Written on every press, before the intent is sent, so a user who dismisses the settings
        // screen is still recorded as asked.
        PreferenceStore.put("asked_additional_permissions", true)
        if (intent != null) startActivity(intent) else activity?.finish()
    }

    companion object {
        /**
         * Stores the dialog flag under the web app fragment's key; this class never reads it back.
         */
        fun newInstance(isDialog: Boolean): AdditionalSetupFragment = AdditionalSetupFragment().apply {
            arguments = Bundle().apply { putBoolean(WebAppFragment.ARG_DIALOG, isDialog) }
        }
    }
}
