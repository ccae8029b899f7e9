/*
 * Handles the provisioning-completion intent. It stores the intent and its admin extras bundle,
 * tries to fetch an enrollment token from the bundle's management_server URL, and passes the
 * intent to AlarmFlags.handleProvisioningIntent. On Lollipop and later it reinitializes
 * PolicyManager, sets a fake launcher and queues a DelayedTask that grants permissions through the
 * policy provider. At the end of onCreate it returns RESULT_OK and finishes whatever the token
 * fetch gave, so the queued task may run after the activity is gone.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AndroidVersion
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedTask
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils

class ProvisioningComplianceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log2.debug("ProvisioningComplianceActivity::onCreate - package - %s", packageName)

        if (intent != null) {
            // Store the enrollment Intent Data
            PreferenceStore.saveIntent(intent)

            // The extras bundle may be null, and it is stored under enrollment_intent_bundle
            // before the null check, so readers of that key can get null.
            val provBundle = intent.getParcelableExtra<PersistableBundle>(
                DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE
            )
            PreferenceStore.put(
                "enrollment_intent_bundle",
                provBundle
            )

            // Fetch the enrollment token from the management server url in the provisioning bundle
            if (provBundle != null) {
                val mgmtServerURL = provBundle.getString("management_server")
                // A missing or empty URL, or an empty token, only logs; no token is stored and
                // provisioning goes on.
                if (!TextUtils.isEmpty(mgmtServerURL)) {
                    val enrollmentCode = AlarmFlags.getEnrollmentToken(mgmtServerURL)
                    if (!TextUtils.isEmpty(enrollmentCode)) {
                        PreferenceStore.put(
                            "enrollment_token",
                            enrollmentCode
                        )
                    } else {
                        Log2.info("Could not fetch the enrollment token from managed url")
                    }
                } else {
                    Log2.info("Could not fetch the managed url from bundle")
                }
            } else {
                Log2.info("Could not fetch extra provisioning bundle from intent")
            }

            // Runs whether or not the token was fetched.
            AlarmFlags.handleProvisioningIntent(intent)
        }

        if (AndroidVersion.isAtLeastLolipop()) {
            // Reinitialization comes before the fake launcher and the delayed task, so getProvider
            // in the task sees the new provider.
            PolicyManager.reinitialize()
            Log2.info("Setting fake launcher")
            PolicyManager.setFakeLauncher(this@ProvisioningComplianceActivity)

            DelayedExecutor.execute(object : DelayedTask() {
                override fun run() {
                    try {
                        // getProvider is read again on each line; with the safe calls, a provider
                        // that turns null between reads makes the later calls do nothing, without
                        // an error.
                        if (PolicyManager.getProvider() != null) {
                            Log2.info("Restriction provider after re-initialize - %s", PolicyManager.getProvider()?.getName())
                            // READ_PHONE_STATE is granted by name before the batch of runtime
                            // permissions that follows.
                            PolicyManager.getProvider()?.grantPermission(packageName, PermissionUtils.PermissionType.READ_PHONE_STATE.permission)
                            Log2.info("granting READ_PHONE_STATE permission")
                            PolicyManager.getProvider()?.grantRuntimePermissions(packageName)
                            Log2.info("granting other permissions")
                        } else {
                            Log2.info("NuovoEnterpriseManager.INSTANCE.provider instance is null")
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown inside run are logged here; onError logs whatever the
                        // executor reports through it.
                        Log2.error(e, "Exception while granting runtime permissions")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log2.error(e, "Exception while granting runtime permissions1")
                }
            })
        } else {
            // Before Lollipop, no policy work is done, but the activity still returns RESULT_OK
            // below.
            Log2.info("NuovoPay is not Device Owner why are we here??")
        }

        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log2.info("destroying provisioned activity")
    }
}
