package com.obvaza.app.ui.support

import com.obvaza.app.LoanApiRule
import com.obvaza.app.R
import com.obvaza.app.SignedInSession
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.home.HomeFragment
import com.obvaza.app.ui.support.faq.FAQFragment
import com.obvaza.app.ui.support.faq.QuestionFaqDetailsFragment
import com.obvaza.app.ui.support.faq.QuestionsAdapter
import com.obvaza.app.ui.support.faq.QuestionsFaqFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The support tab opens the terms and conditions, the privacy notice (each a web page with a
 * close button back to support) and the frequently asked questions, by category, down to an answer.
 */
@RunWith(RobolectricTestRunner::class)
class SupportScreensTest {
    @get:Rule
    val loanApi = LoanApiRule()
    private val server get() = loanApi.server
    private val app = RuntimeEnvironment.getApplication()

    private fun HomeActivity.shown() = screen(R.id.frame_layout_body)

    @Test
    fun supportOpensTermsPrivacyAndFaq() {
        val activity = SignedInSession(server, "5550100500").apply { register() }.openHome()
        settle { activity.shown() is HomeFragment }
        activity.binding.bottomNavView.selectedItemId = R.id.fragmentSupport
        settle { activity.shown() is SupportFragment }

        (activity.shown() as SupportFragment).binding.fourthLayout.performClick()
        settle { activity.shown() is TermsAndConditionFragment }
        val terms = activity.shown() as TermsAndConditionFragment
        assertEquals("https://www.app.example/terminos_condiciones.html", shadowOf(terms.binding.webView).lastLoadedUrl)
        terms.binding.imageView.performClick()
        settle { activity.shown() is SupportFragment }

        (activity.shown() as SupportFragment).binding.thirdLayout.performClick()
        settle { activity.shown() is TermsAndConditionFragment }
        val privacy = activity.shown() as TermsAndConditionFragment
        assertEquals("https://www.app.example/aviso_privacidad.html", shadowOf(privacy.binding.webView).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.shown() is SupportFragment }

        (activity.shown() as SupportFragment).binding.firstLayout.performClick()
        settle { activity.shown() is FAQFragment }

        // A category lists its questions; a question opens its answer.
        (activity.shown() as FAQFragment).binding.thirdLayout.performClick()
        settle { ((activity.shown() as? QuestionsFaqFragment)?.binding?.questionList?.childCount ?: 0) > 0 }
        val questions = activity.shown() as QuestionsFaqFragment
        assertEquals(app.getString(R.string.my_credit), questions.binding.titleView.text.toString())
        val first = questions.binding.questionList.findViewHolderForAdapterPosition(0) as QuestionsAdapter.ViewHolder
        assertEquals(app.getString(R.string.credit_question_1), first.binding.titleText.text.toString())
        first.binding.contentLayout.performClick()
        settle { activity.shown() is QuestionFaqDetailsFragment }
        val details = (activity.shown() as QuestionFaqDetailsFragment).binding
        assertEquals(app.getString(R.string.credit_question_1), details.questionView.text.toString())
        assertEquals(app.getString(R.string.credit_response_1), details.answerView.text.toString())
    }
}
