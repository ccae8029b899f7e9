/*
 * Tests NetManager.processVerification against a SocketManager built on the Robolectric
 * application, feeding socket results by writing InputProcessedResponse values straight into
 * socketManager.inputState. Each test passes an upload lambda whose ApiResponse NetManager takes
 * as the HTTP result. The socket results come either from a coroutine launched next to the wait or
 * from inside the upload lambda itself. One PrefetchDataHolder is shared by the request managers,
 * the socket manager and NetManager.
 */
package com.bravirex.sdk_components

import com.bravirex.sdk_components.common.managers.merlin.MerlinManager
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.prs.PrsManager
import com.bravirex.sdk_components.common.managers.request_manager.ApiRequestManager
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.managers.reusage.ReUsageManager
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedData
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import com.bravirex.sdk_components.feature_data.document.data.mapper.DocHintSkipMapper
import com.bravirex.sdk_components.feature_data.document.data.mapper.DocUploadMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The upload wait: after the HTTP call, NetManager takes the first socket result for the step's
 * input id, returns an HTTP failure at once, and gives OTHER when nothing comes in time.
 */
@RunWith(RobolectricTestRunner::class)
class NetManagerTest {

    /**
     * Nothing is ever prefetched into this holder, so every manager built from it reads the same
     * empty state.
     */
    private val prefetchDataHolder = PrefetchDataHolder()

    /**
     * CommonInfo and SocketManager both take the application context. The tests never connect this
     * socket; they only set its inputState.
     */
    private val socketManager = RuntimeEnvironment.getApplication().let { application ->
        val apiRequestManager = ApiRequestManager(prefetchDataHolder, UrlManager(prefetchDataHolder), CommonInfo(application))
        SocketManager(
            prefetchDataHolder,
            MerlinManager(apiRequestManager),
            PrsManager(apiRequestManager),
            ReUsageManager(prefetchDataHolder),
            Json { ignoreUnknownKeys = true },
            application
        )
    }

    /**
     * NetManager reads the socket results from the inputState of this same socketManager.
     */
    private val netManager = NetManager(socketManager, prefetchDataHolder)

    /**
     * Builds a socket result for inputId. Without errorCode it has status 200 and no error; with
     * one it has status 400 and an InputProcessedError with that code. For example,
     * processed("document-photo", documentType = "passport") is a success that carries the
     * document type.
     */
    private fun processed(inputId: String, errorCode: String? = null, documentType: String? = null) =
        InputProcessedResponse(
            id = inputId,
            status = if (errorCode == null) 200 else 400,
            data = InputProcessedData(inputId = inputId, documentType = documentType),
            error = errorCode?.let { InputProcessedError(code = it) }
        )

    @Test
    fun uploadWaitsForTheSocketResultOfItsOwnInput() = runBlocking {
        // The launched coroutine shares runBlocking's thread, so its delays run while
        // processVerification is suspended waiting; the selfie result lands at about 100 ms and
        // the document result at about 200 ms.
        launch {
            delay(100)
            // Another step's result comes first and is passed over.
            socketManager.inputState.value = processed("selfie-photo", errorCode = "selfiePhoto.noFace")
            delay(100)
            socketManager.inputState.value = processed("document-photo", documentType = "passport")
        }
        val result = netManager.processVerification(
            type = VerificationType.DOCUMENT,
            mapper = DocUploadMapper(),
            group = 0
        ) {
            ApiResponse.Success<Unit>(Unit)
        }

        // No error and the document-photo result's data show that the earlier selfie error did not
        // end the wait.
        assertNull(result.error)
        assertEquals("passport", result.data?.documentType)
    }

    @Test
    fun socketErrorOfTheInputIsTheResult() = runBlocking {
        launch {
            delay(100)
            socketManager.inputState.value = processed("document-photo", errorCode = "inputLocked")
        }
        // The HTTP call succeeds here, so any error must come from the socket result.
        val result = netManager.processVerification(VerificationType.DOCUMENT, DocUploadMapper()) {
            ApiResponse.Success<Unit>(Unit)
        }

        // The socket code "inputLocked" becomes INPUT_LOCKED, even though the HTTP call succeeded.
        assertEquals(MediaVerificationError.INPUT_LOCKED, result.error?.type)
    }

    @Test
    fun httpFailureIsReturnedWithoutWaiting() = runBlocking {
        // Wall-clock start, used to show that the call returned before the socket wait could have
        // run out.
        val started = System.currentTimeMillis()
        val result = netManager.processVerification(VerificationType.DOCUMENT, DocHintSkipMapper()) {
            ApiResponse.Error(RequestErrorType.BlockedError())
        }

        // BlockedError from the upload maps to BLOCK; no socket result is ever published in this
        // test.
        assertEquals(MediaVerificationError.BLOCK, result.error?.type)
        // Returning in under SERVER_TIMEOUT shows that the socket wait was skipped for the HTTP
        // failure.
        assertTrue(System.currentTimeMillis() - started < NetManager.SERVER_TIMEOUT)
    }

    @Test
    fun noResultInTimeIsOther() = runBlocking {
        // timeoutLimit 300 shortens the wait, and the only result set during the upload is for the
        // selfie input, so nothing matches in time.
        val result = netManager.processVerification(
            type = VerificationType.DOCUMENT,
            mapper = DocUploadMapper(),
            timeoutLimit = 300
        ) {
            // Only other inputs are reported.
            socketManager.inputState.value = processed("selfie-photo")
            ApiResponse.Success<Unit>(Unit)
        }

        // A timeout gives OTHER and no data.
        assertEquals(MediaVerificationError.OTHER, result.error?.type)
        assertNull(result.data)
    }
}
