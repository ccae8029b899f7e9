package com.fenvelia.mobilock.nuovo.sdk

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.component.NuovoDeviceAdmin
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.LockStateManager
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.SmsUnlockManager
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.NuovoLauncher
import events.UnlockCodeEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceStateJobsTest {
    private val app by lazy { SdkTestKit.attach() }

    @Before
    fun setUp() {
        SdkTestKit.attachDatabase(app)
        val dpm = app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val admin = ComponentName(app, NuovoDeviceAdmin::class.java)
        shadowOf(dpm).setActiveAdmin(admin)
        shadowOf(dpm).setDeviceOwner(admin)
        PolicyManager.initialize()
    }

    private fun saveSettings(state: Int, configure: SyncSettings.() -> Unit = {}) {
        SyncSettings.save(SyncSettings().apply {
            setState(state)
            configure()
        })
    }

    @Test
    fun aLockStateFromTheServerLocksAndShowsTheLockScreen() {
        saveSettings(SyncSettings.LOCK_DEVICE)

        LockStateManager.update()

        assertTrue(Nuovo.instance().isLocked())
        assertEquals(NuovoLauncher::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        saveSettings(SyncSettings.UNLOCK_DEVICE)
        LockStateManager.update()

        assertFalse(Nuovo.instance().isLocked())
    }

    @Test
    fun anUnlockCodeBySmsFromAWhiteListedSenderReachesTheLockScreen() {
        PreferenceStore.put("is_sms_unlock_enabled", true)
        saveSettings(SyncSettings.LOCK_DEVICE) {
            mWhitelistedSMSSenders = mutableListOf("+5215550001111")
            mUnlockValidationPattern = "UNLOCK (\\d{6})"
        }

        SmsUnlockManager.processSms("Your code: UNLOCK 123456", "+5215550001111")

        assertEquals("123456", Nuovo.INSTANCE.bus().getStickyEvent(UnlockCodeEvent::class.java)?.unlockCode())
    }

    @Test
    fun anSmsFromAnotherSenderIsIgnored() {
        PreferenceStore.put("is_sms_unlock_enabled", true)
        saveSettings(SyncSettings.LOCK_DEVICE) {
            mWhitelistedSMSSenders = mutableListOf("+5215550001111")
            mUnlockValidationPattern = "UNLOCK (\\d{6})"
        }

        SmsUnlockManager.processSms("UNLOCK 123456", "+5215559999999")

        assertNull(Nuovo.INSTANCE.bus().getStickyEvent(UnlockCodeEvent::class.java))
    }
}
