/*
 * Checks PolicyManager's lock and restriction calls against the DevicePolicyManager shadow. It
 * reads back the lock-task packages, the uninstall block and the user restrictions. setUp makes
 * the SDK's admin component active admin and device owner before PolicyManager.initialize. It also
 * keeps the app's package name and that component for the assertions.
 */
package com.fenvelia.mobilock.nuovo.sdk

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.os.UserManager
import com.fenvelia.mobilock.nuovo.sdk.internal.component.NuovoDeviceAdmin
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyManagerLockTest {
    private lateinit var dpm: DevicePolicyManager
    private lateinit var admin: ComponentName
    private lateinit var packageName: String

    @Before
    fun setUp() {
        val app = SdkTestKit.attach()
        packageName = app.packageName
        dpm = app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        admin = ComponentName(app, NuovoDeviceAdmin::class.java)
        shadowOf(dpm).setActiveAdmin(admin)
        shadowOf(dpm).setDeviceOwner(admin)
        PolicyManager.initialize()
    }

    @Test
    fun lockKeepsOnlyTheSdkInLockTaskModeAndUnlockLiftsIt() {
        PolicyManager.setDeviceLocked(true)

        // While locked, the lock-task list holds only the app's own package.
        assertArrayEquals(arrayOf(packageName), dpm.getLockTaskPackages(admin))
        assertTrue(Nuovo.instance().isLocked())

        PolicyManager.setDeviceLocked(false)

        // Unlocking empties the list instead of leaving the app's package in it.
        assertEquals(0, dpm.getLockTaskPackages(admin).size)
        assertFalse(Nuovo.instance().isLocked())
    }

    @Test
    fun anAllowedPackageJoinsTheLockWhileLocked() {
        PolicyManager.setDeviceLocked(true)
        PolicyManager.allowPackage("com.android.settings", true)

        // The allowed package joins the app's own package in the list; toSet ignores their order.
        assertEquals(setOf(packageName, "com.android.settings"), dpm.getLockTaskPackages(admin).toSet())

        // The allowance and the lock are undone at the end; nothing is asserted after them.
        PolicyManager.allowPackage("com.android.settings", false)
        PolicyManager.setDeviceLocked(false)
    }

    @Test
    fun defaultRestrictionsBlockFactoryResetAndUninstall() {
        PolicyManager.applyDefaultRestrictions(false)

        // The default restrictions block uninstalling the app's own package under this admin.
        assertTrue(dpm.isUninstallBlocked(admin, packageName))
        // Restrictions are read from the same application's UserManager through the helper below.
        val restrictions = (RuntimeEnvironmentHolder.userManager()).userRestrictions
        assertTrue(restrictions.getBoolean(UserManager.DISALLOW_FACTORY_RESET))
    }
}

/**
 * Looks up the UserManager on each call, so it always comes from the application of the test that
 * is running.
 */
private object RuntimeEnvironmentHolder {
    fun userManager(): UserManager =
        org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.USER_SERVICE) as UserManager
}
