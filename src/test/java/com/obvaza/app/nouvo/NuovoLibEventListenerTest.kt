/*
 * Drives the shared NuovoLibEventListener.INSTANCE hub with two recording listeners. Each Recorder
 * appends "name event" to seen, so one list shows which listeners got which events, and in what
 * order. first answers a lock with an Intent; second answers with null. The hub outlives each
 * test, so tearDown removes both listeners and clears its context.
 */
package com.obvaza.app.nouvo

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentStatus
import com.fenvelia.mobilock.nuovo.sdk.NuovoEventListener
import com.fenvelia.mobilock.nuovo.sdk.internal.models.Message
import com.obvaza.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The app's device-lock event hub: the device-admin step is answered with the consent dialog on
 * the current screen; other events go to the registered listeners.
 */
@RunWith(RobolectricTestRunner::class)
class NuovoLibEventListenerTest {
    /**
     * This is a singleton, so listeners added here stay registered until they are removed.
     */
    private val hub = NuovoLibEventListener.INSTANCE
    private val seen = mutableListOf<String>()

    private inner class Recorder(val name: String, val lockIntent: Intent?) : NuovoEventListener {
        // The listener's Intent is returned, and the call is recorded as it is.
        override fun onDeviceLocked(): Intent? = lockIntent.also { seen += "$name locked" }
        override fun onDeviceUnLocked() { seen += "$name unlocked" }
        override fun onEnrollmentStatusUpdated(status: EnrollmentStatus?): Boolean { seen += "$name $status"; return true }
        override fun onLibraryInitialised() { seen += "$name initialised" }
        // Reminders are refused and never recorded.
        override fun postNewReminder(message: Message): Boolean = false
    }

    private val first = Recorder("first", Intent("lock"))
    private val second = Recorder("second", null)

    @After
    fun tearDown() {
        hub.remove(first)
        hub.remove(second)
        hub.updateContext(null)
    }

    @Test
    fun theDeviceAdminStepShowsTheConsentDialogInsteadOfTellingListeners() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        hub.add(first)
        // The hub shows its consent dialog on the context given here.
        hub.updateContext(activity)

        // The hub reports the step as handled, yet first, though registered, records nothing.
        assertTrue(hub.onEnrollmentStatusUpdated(EnrollmentStatus.WAITING_FOR_DEVICE_ADMIN))

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The expected text is custom_step_one rendered from HTML in legacy mode, compared as
        // plain text.
        assertEquals(HtmlCompat.fromHtml(activity.getString(R.string.custom_step_one), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
            dialog.findViewById<TextView>(R.id.step_one_text).text.toString())
        assertTrue(seen.isEmpty())
    }

    @Test
    fun eventsGoToTheFirstListenerAndInitialisationToAll() {
        // With no listeners, a lock yields null and an enrollment update yields false.
        assertNull(hub.onDeviceLocked())
        assertFalse(hub.onEnrollmentStatusUpdated(EnrollmentStatus.ENROLLED))

        hub.add(first)
        hub.add(second)
        // Only first is asked; second's null Intent never reaches the caller.
        assertSame(first.lockIntent, hub.onDeviceLocked())
        assertTrue(hub.onEnrollmentStatusUpdated(EnrollmentStatus.ENROLLED))
        hub.onDeviceUnLocked()
        hub.onLibraryInitialised()
        // Lock, enrollment and unlock reach first alone. Initialisation reaches both, in the order
        // they were added.
        assertEquals(listOf("first locked", "first ENROLLED", "first unlocked", "first initialised", "second initialised"), seen)

        hub.remove(first)
        hub.remove(second)
        assertNull(hub.onDeviceLocked())
    }
}
