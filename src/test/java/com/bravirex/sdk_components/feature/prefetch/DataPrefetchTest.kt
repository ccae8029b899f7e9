package com.bravirex.sdk_components.feature.prefetch

import android.app.Activity
import android.view.View
import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.SdkFlowKit
import com.bravirex.sdk_components.SdkFlowKit.screen
import com.bravirex.sdk_components.core.DependencyProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The prefetch screen's failures (the flow's start through the service is in every step's test):
 * each shows its error with the action that error asks for.
 */
@RunWith(RobolectricTestRunner::class)
class DataPrefetchTest {

    @After
    fun clear() = DependencyProvider.prefetchDataHolder.clear()

    @Test
    fun failedRoomJoinShowsTheSocketError() {
        val server = SdkFlowKit.vendorFlow("""["joinRoom.failed"]""", CopyOnWriteArrayList())
        try {
            val activity = SdkFlowKit.launch(metadata = SdkFlowKit.develMetadata())
            val screen = activity.screen() as DataPrefetchFragment
            SdkFlowKit.settle({ screen.binding.errorComponent.root.visibility == View.VISIBLE }, 10_000)

            assertEquals(activity.getString(R.string.metamap_something_wrong_socket_title), screen.binding.errorComponent.errorTitle.text.toString())
        } finally {
            SdkFlowKit.stop(server)
        }
    }

    @Test
    fun customBlockShowsTheTimeLeftAndCloses() {
        val server = SdkFlowKit.vendorServer()
        try {
            server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"access_token":"access-1","id_token":"a.e30.c"}"""))
            val expiry = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(System.currentTimeMillis() + (125 * 60 + 30) * 1000L))
            server.enqueue(MockResponse().setResponseCode(409).setHeader("Content-Type", "application/json")
                .setBody("""{"name":"Conflict","code":409,"data":{"mode":"block-custom","expiredAt":"$expiry"}}"""))

            val activity = SdkFlowKit.launch(metadata = SdkFlowKit.develMetadata())
            val screen = activity.screen() as DataPrefetchFragment
            SdkFlowKit.settle({ screen.binding.errorComponent.root.visibility == View.VISIBLE })

            // The token is asked with the host app's client id and flow, then the verification is created with it.
            val token = server.takeRequest(5, TimeUnit.SECONDS)
            assertNotNull("no token request; shown: " + screen.binding.errorComponent.errorTitle.text, token)
            token!!
            assertEquals("/oauth/token", token.path)
            val form = token.body.readUtf8()
            assertTrue(form, form.contains("application_key=client-t5") && form.contains("flow_id=flow-t5"))
            assertEquals("Basic " + Base64.getEncoder().encodeToString("client-t5:".toByteArray()), token.getHeader("Authorization"))
            val verification = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("/verifications", verification.path)
            assertEquals("Basic access-1", verification.getHeader("Authorization"))
            val body = verification.body.readUtf8()
            assertTrue(body, body.contains("\"flowId\":\"flow-t5\"") && body.contains("\"registryUuid\":\"uuid-7\""))

            val error = screen.binding.errorComponent
            assertEquals(
                activity.getString(R.string.metamap_error_heading_sdk_cooldown_user_block_custom,
                    activity.getString(R.string.metamap_hours, 2) + " " + activity.getString(R.string.metamap_minutes, 5)),
                error.errorTitle.text.toString()
            )
            assertTrue(error.errorTitle.text.toString(), error.errorTitle.text.contains("2 hours 5 minutes"))
            assertEquals(activity.getString(R.string.metamap_label_close), error.actionButton.text.toString())
            error.actionButton.performClick()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun unreachableServerShowsNoConnectionAndClosingCancels() {
        // Staging hosts: no name of theirs resolves on this machine.
        val activity = SdkFlowKit.launch(metadata = Metadata.Builder().additionalData(Metadata.ENV_KEY, "staging").build())
        assertNotNull("modules built at the activity's creation", DependencyProvider.repoModule)
        val screen = activity.screen() as DataPrefetchFragment
        SdkFlowKit.settle({ screen.binding.errorComponent.root.visibility == View.VISIBLE })

        val error = screen.binding.errorComponent
        assertEquals(View.VISIBLE, error.root.visibility)
        assertEquals(activity.getString(R.string.metamap_label_no_internet_connection_title), error.errorTitle.text.toString())
        error.actionButton.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
