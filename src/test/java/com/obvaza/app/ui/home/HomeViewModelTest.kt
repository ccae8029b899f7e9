/*
 * Builds the real HomeViewModel from real repositories and use cases, all over the test kit's mock
 * web server. Each test scripts the server's answers and reads LiveData, preferences and the
 * global navigator. The first test queues a 401 and checks the error message, the bearer header,
 * the call to the navigation handler and the logout. The second checks that device data stops at
 * missing contacts and calendar permissions without sending any request. GlobalNavigator.handler
 * is global state, so tearDown clears it before shutting the kit down.
 */
package com.obvaza.app.ui.home

import android.Manifest
import com.obvaza.app.AppTestKit
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.permissions.ObvazaPermissions
import com.obvaza.app.state.ViewModelResult
import obvaza.data.devicedata.DeviceDataHandlerImpl
import obvaza.data.repositories.credit.CreditRepositoryImpl
import obvaza.data.repositories.device.DeviceRepositoryImpl
import obvaza.data.repositories.device.SimRepositoryImpl
import obvaza.data.repositories.netpromoterscore.NetPromoterScoreRepositoryImpl
import obvaza.data.repositories.notifications.NotificationsRepositoryImpl
import obvaza.data.repositories.person.PersonRepositoryImpl
import obvaza.data.repositories.verifications.VerificationsRepositoryImpl
import obvaza.domain.api.CreditApi
import obvaza.domain.api.NetPromoterScoreApi
import obvaza.domain.api.NotificationApi
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.PersonApi
import obvaza.domain.api.VerificationApi
import obvaza.domain.api.response.User
import obvaza.domain.deviceinfo.AppsData
import obvaza.domain.deviceinfo.CalendarData
import obvaza.domain.deviceinfo.ContactsData
import obvaza.domain.deviceinfo.DeviceData
import obvaza.domain.deviceinfo.NetworkData
import obvaza.domain.deviceinfo.StorageInfo
import obvaza.domain.logout.GlobalNavigationHandler
import obvaza.domain.logout.GlobalNavigator
import obvaza.domain.usecases.credit.CreditActiveUseCase
import obvaza.domain.usecases.device.DeviceUseCase
import obvaza.domain.usecases.device.SimUseCase
import obvaza.domain.usecases.home.CheckInProcessUserCase
import obvaza.domain.usecases.home.GetCurrentSurveyProcessUseCase
import obvaza.domain.usecases.netpromoterscore.SurveyIsAvailableUserCase
import obvaza.domain.usecases.notification.CountNotificationUseCase
import obvaza.domain.usecases.verifications.VerificationStatusUserCase
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * Declared before viewModel, because property initializers run in order and the view model's
     * construction reads the kit.
     */
    private val kit = AppTestKit()
    /**
     * with(kit) supplies application, logger, dispatchers, io, preferences, loggerDog, mixpanel
     * and api(). The arguments below are positional, so their order must follow HomeViewModel's
     * constructor.
     */
    private val viewModel = with(kit) {
        val obvazaApi = api(ObvazaApi::class.java)
        val handler = DeviceDataHandlerImpl(DeviceData(), NetworkData(application), CalendarData(application),
            ContactsData(application), AppsData(application), StorageInfo(application))
        // Each use case gets io and its own repository. The sim and device repositories share one
        // ObvazaApi instance.
        HomeViewModel(application, logger, dispatchers, ErrorParser(), preferences,
            GetCurrentSurveyProcessUseCase(io, PersonRepositoryImpl(application, loggerDog, api(PersonApi::class.java), dispatchers, logger, preferences)),
            CreditActiveUseCase(io, CreditRepositoryImpl(application, loggerDog, api(CreditApi::class.java), dispatchers, logger, preferences)),
            CheckInProcessUserCase(io, preferences),
            VerificationStatusUserCase(io, VerificationsRepositoryImpl(dispatchers, logger, loggerDog, application, api(VerificationApi::class.java))),
            SimUseCase(io, SimRepositoryImpl(application, loggerDog, obvazaApi, dispatchers, logger)),
            handler, ObvazaPermissions(application),
            DeviceUseCase(io, DeviceRepositoryImpl(application, loggerDog, obvazaApi, dispatchers, logger)),
            SurveyIsAvailableUserCase(io, NetPromoterScoreRepositoryImpl(application, loggerDog, api(NetPromoterScoreApi::class.java), dispatchers, logger)),
            CountNotificationUseCase(io, NotificationsRepositoryImpl(api(NotificationApi::class.java))),
            mixpanel)
    }

    @After
    fun tearDown() {
        // Cleared so that a handler set by one test does not reach the next.
        GlobalNavigator.handler = null
        kit.shutdown()
    }

    @Test
    fun anExpiredSessionLogsOutAndSendsToLogin() {
        var sentToLogin = false
        GlobalNavigator.handler = object : GlobalNavigationHandler {
            override fun navigateToLogin() {
                sentToLogin = true
            }
        }
        kit.preferences.username = "5550100000"
        // A stored user with a token lets the request carry that token, as checked below.
        kit.preferences.saveUser(User(id = 7, token = "old-token"))
        // A single queued 401 whose userMessage becomes the error message asserted below.
        kit.server.enqueue(MockResponse().setResponseCode(401).setBody("""{"statusCode":401,"userMessage":"Sesión expirada"}"""))

        viewModel.getActiveCredit()

        // Waits until the LiveData leaves Loading, then checks the result, which must be an Error.
        val result = kit.await(viewModel.creditActiveLiveData) { it !is ViewModelResult.Loading }
        assertEquals("Sesión expirada", (result as ViewModelResult.Error).message)
        // takeRequest returns the first request served, the active-credit call, with the saved
        // token after "Bearer ".
        assertEquals("Bearer old-token", kit.server.takeRequest().getHeader("Authorization"))
        assertTrue(sentToLogin)
        // After the 401 the user is no longer logged in, besides being sent to login.
        assertFalse(kit.preferences.isLogged)
    }

    @Test
    fun deviceDataWaitsForContactsAndCalendarPermissions() {
        viewModel.getData()

        // getData stops at the permission check and flags the missing ones instead of collecting.
        assertEquals(true, viewModel.missingPermissionsResult.value)
        // The missing permissions are listed with contacts first, then calendar.
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR), viewModel.missingPermissions)
        // No request reaches the server while permissions are missing.
        assertEquals(0, kit.server.requestCount)

        shadowOf(kit.application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR)
        // getData is not called again, yet the list is now empty, so missingPermissions is worked
        // out on each read from the granted permissions.
        assertTrue(viewModel.missingPermissions.isEmpty())
    }
}
