package com.obvaza.app

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.obvaza.app.DaggerObvazaApplication_HiltComponents_SingletonC.ActivityCBuilder
import com.obvaza.app.DaggerObvazaApplication_HiltComponents_SingletonC.ActivityCImpl
import com.obvaza.app.DaggerObvazaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl
import com.obvaza.app.DaggerObvazaApplication_HiltComponents_SingletonC.SingletonCImpl
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.ui.signin.SignInViewModel
import com.obvaza.stubs.loanapi.LoanApiServer
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.runBlocking
import obvaza.domain.exceptions.NetworkException
import obvaza.domain.logout.GlobalNavigationHandler
import obvaza.domain.logout.GlobalNavigator
import obvaza.domain.preferences.Preferences
import obvaza.domain.repositories.person.PersonRepository
import obvaza.domain.repositories.user.UserRepository
import obvaza.domain.usecases.smscode.SmsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The graph that ObvazaApplication builds, against the loan API stand-in at the app's own server
 * address: view models come out of it the way Hilt's view-model factory takes them, and its one
 * OkHttp client carries the interceptor's 401 handling.
 */
@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {
    private lateinit var server: LoanApiServer
    private val application get() = RuntimeEnvironment.getApplication() as ObvazaApplication
    /**
     * Each read casts the component to SingletonCImpl so its provider fields can be called
     * directly.
     */
    private val graph get() = application.generatedComponent() as SingletonCImpl

    @Before
    fun setUp() {
        server = LoanApiServer.start(2095)
    }

    @After
    fun tearDown() {
        server.stop()
        // GlobalNavigator.handler is a static slot: a handler left here would receive later tests'
        // logouts.
        GlobalNavigator.handler = null
    }

    @Test
    fun theApplicationGivesOneGraphWithOneClientAndOnePreferencesForAllRepositories() {
        assertSame(graph, application.generatedComponent())
        // Two get() calls return the same instance only if the client is scoped to the singleton
        // graph.
        assertSame(graph.okHttpClientProvider.get(), graph.okHttpClientProvider.get())
        assertSame(graph.preferencesProvider.get(), graph.preferencesProvider.get())
        assertNotNull(graph.paymentRepositoryProvider.get())
    }

    @Test
    fun theGraphsSignInViewModelAsksTheLoanApiForTheCode() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A fresh ActivityRetainedCImpl on the singleton graph, then an activity component for
        // this activity. The view-model keys and builder the factory needs come from that
        // component.
        val activityComponent = ActivityCBuilder(graph, ActivityRetainedCImpl(graph)).activity(activity).build() as ActivityCImpl
        // The factory creates classes listed in the component's view-model keys through their Hilt
        // binding. For any other class it uses the activity's default factory.
        val factory = HiltViewModelFactory(activityComponent.getViewModelKeys(),
            activity.defaultViewModelProviderFactory, activityComponent.getViewModelComponentBuilder())
        val viewModel = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[SignInViewModel::class.java]

        viewModel.savePhone("5550100002")
        viewModel.checkIsValidNumber()

        // The code request runs off the main thread. The main looper is idled every 10 ms until
        // the LiveData's content is neither null nor Loading, or 10 s pass. A timeout then
        // surfaces as a mismatch in assertEquals.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.verificationCodeLiveData.value?.content.let { it == null || it is ViewModelResult.Loading } &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val result = viewModel.verificationCodeLiveData.value?.content
        // A phone the server has not seen is not verified yet, and the server sent it a code.
        assertEquals(ViewModelResult.Success(false), result)
        assertNotNull(server.codeFor("5550100002"))
    }

    @Test
    fun anUnknownTokenOnTheGraphsClientSendsTheUserToLogin() {
        var sentToLogin = false
        GlobalNavigator.handler = object : GlobalNavigationHandler {
            override fun navigateToLogin() {
                sentToLogin = true
            }
        }
        // The repositories and preferences come from one graph, so sign-in stores its token where
        // the client's interceptor reads it.
        val users = graph.userRepositoryProvider.get() as UserRepository
        val persons = graph.personRepositoryProvider.get() as PersonRepository
        val preferences = graph.preferencesProvider.get() as Preferences
        val phone = "5550100003"
        runBlocking {
            users.getVerificationCode(phone)
            preferences.username = phone
            users.sendSmsCode(SmsData(phone, server.codeFor(phone)))
        }
        assertTrue(preferences.isLogged)
        preferences.saveUser(preferences.user.copy(token = "expired"))

        // runCatching takes the exception out of runBlocking so that its type can be asserted.
        val failure = runCatching { runBlocking { persons.getPersonalDetails() } }.exceptionOrNull()

        assertTrue(failure is NetworkException)
        assertTrue(sentToLogin)
        // All three effects come from the one failed call: the exception, the handler's
        // navigateToLogin and the cleared login flag.
        assertFalse(preferences.isLogged)
    }
}
