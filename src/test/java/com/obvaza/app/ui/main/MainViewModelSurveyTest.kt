/*
 * Drives a MainViewModel built from the real repositories and use cases, whose APIs all talk to
 * the kit's MockWebServer. Each test queues replies in the order the requests come and reads the
 * requests back in that same order. The Before step loads a survey so the view model knows its id,
 * consumes the two load requests and queues the replies for one send. Each test then sends answers
 * and compares the exact JSON body posted.
 */
package com.obvaza.app.ui.main

import com.obvaza.app.AppTestKit
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import obvaza.data.repositories.config.ConfigRepositoryImpl
import obvaza.data.repositories.device.DeviceRepositoryImpl
import obvaza.data.repositories.person.PersonRepositoryImpl
import obvaza.data.repositories.survey.SurveyRepositoryImpl
import obvaza.domain.api.ConfigApi
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.PersonApi
import obvaza.domain.api.SurveyApi
import obvaza.domain.api.request.Answer
import obvaza.domain.api.request.AnswerMultiple
import obvaza.domain.usecases.MaintenanceUseCase
import obvaza.domain.usecases.home.CheckVersionUseCase
import obvaza.domain.usecases.home.GetCurrentSurveyProcessUseCase
import obvaza.domain.usecases.main.CheckActiveSessionUseCase
import obvaza.domain.usecases.main.SendSurveyMultipleUseCase
import obvaza.domain.usecases.main.SendSurveyUseCase
import obvaza.domain.usecases.signin.ConfigTimeUseCase
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase
import obvaza.domain.usecases.survey.GetSurveyUserCase
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelSurveyTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own kit and view model.
     */
    private val kit = AppTestKit()
    private val viewModel = with(kit) {
        val personApi = api(PersonApi::class.java)
        val person = PersonRepositoryImpl(application, loggerDog, personApi, dispatchers, logger, preferences)
        val survey = SurveyRepositoryImpl(application, loggerDog, personApi, api(SurveyApi::class.java), dispatchers, logger, preferences)
        val device = DeviceRepositoryImpl(application, loggerDog, api(ObvazaApi::class.java), dispatchers, logger)
        MainViewModel(application, logger, dispatchers, ErrorParser(), CheckActiveSessionUseCase(io, preferences),
            SendSurveyUseCase(io, survey), SendSurveyMultipleUseCase(io, survey), GetSurveyUserCase(io, survey),
            GetCurrentSurveyProcessUseCase(io, person), preferences, UpdateCurrentProcessUserCase(io, person),
            ConfigTimeUseCase(io, preferences, ConfigRepositoryImpl(application, loggerDog, api(ConfigApi::class.java), dispatchers, logger)),
            mixpanel, CheckVersionUseCase(io, device), MaintenanceUseCase(io, device))
    }

    /**
     * Loads form-3 (survey 12), the survey the answers then belong to.
     */
    @Before
    fun loadSurvey() {
        // Reply to the current-process lookup: its step form-3 is the code the next request asks
        // for, as the assertion below checks.
        kit.server.enqueue(MockResponse().setBody("""{"inProgress":{"step":"form-3","process":"credit"}}"""))
        // Its id 12 is the surveyId that both submissions carry.
        kit.server.enqueue(MockResponse().setBody("""{"id":12,"code":"form-3","questions":[]}"""))
        viewModel.getSurvey()
        kit.await(viewModel.surveyResult) { it.content is ViewModelResult.Success }
        // Drops the process lookup, the first recorded request, so the next take is the survey
        // fetch.
        kit.server.takeRequest()
        assertEquals("GET /v1/api/survey/form-3 HTTP/1.1", kit.server.takeRequest().requestLine)
        // Replies for the send: first the submission's answer with the next survey, then an empty
        // object for any further request.
        kit.server.enqueue(MockResponse().setBody("""{"nextSurvey":"form-4"}"""))
        kit.server.enqueue(MockResponse().setBody("{}"))
    }

    @After
    fun tearDown() = kit.shutdown()

    @Test
    fun singleAnswersArePostedOneValuePerQuestion() {
        // Answer(1, 5, null) posts questionId and answerId, and Answer(2, null, "Ingeniera") posts
        // questionId and value; the null fields are left out, as the expected body shows.
        viewModel.sendSurveyOneResult(listOf(Answer(1, 5, null), Answer(2, null, "Ingeniera")))

        val sent = kit.await(viewModel.sendSurveyOneResult) { it.content is ViewModelResult.Success }.content
        // form-4 comes from the first reply queued in the Before step.
        assertEquals("form-4", (sent as ViewModelResult.Success).data?.nextSurvey?.nextSurvey)
        val request = kit.server.takeRequest()
        assertEquals("POST /v1/api/survey/submission HTTP/1.1", request.requestLine)
        assertEquals("""{"surveyId":12,"answers":[{"questionId":1,"answerId":5},{"questionId":2,"value":"Ingeniera"}]}""",
            request.body.readUtf8())
    }

    @Test
    fun multipleAnswersArePostedAsAListOfIdsPerQuestion() {
        // The key 3 is not posted: the body holds only the value, its ids [7,8] and question 3, in
        // answerId-then-questionId order, and the string is compared exactly.
        viewModel.sendSurveyMultipleResult(mapOf(3 to AnswerMultiple(arrayListOf(7, 8), 3)))

        kit.await(viewModel.sendSurveyMultipleResult) { it.content is ViewModelResult.Success }
        val request = kit.server.takeRequest()
        assertEquals("POST /v1/api/survey/submission HTTP/1.1", request.requestLine)
        assertEquals("""{"surveyId":12,"answers":[{"answerId":[7,8],"questionId":3}]}""", request.body.readUtf8())
    }
}
