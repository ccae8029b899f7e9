/*
 * Tests three view-model rules directly, without launching an activity: the SMS code length check,
 * CountryPickViewModel's list building, and a document page's analytics data. Only the SMS test
 * needs the SDK's modules, which smsCodeInputVm() wires by hand from the Robolectric application.
 * The other two tests call a companion builder and an extension on plain model objects. The two
 * countries are shared test data, compared by equality in the pick-list test.
 */
package com.bravirex.sdk_components.feature

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.di.ApiModuleImpl
import com.bravirex.sdk_components.di.AppModuleImpl
import com.bravirex.sdk_components.di.RepoModuleImpl
import com.bravirex.sdk_components.di.ToolsModuleImpl
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickViewModel
import com.bravirex.sdk_components.feature.document.analyticsMapper.toPageAnalyticsData
import com.bravirex.sdk_components.feature.phonevalidation.vm.SmsCodeInputVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rules of the screens' view models: the SMS code's length, the pick list's groups, and the
 * analytics view of a document's pages.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenRulesTest {

    /**
     * Priority and eKyc are not checked anywhere here; the rows are compared to these instances as
     * they are.
     */
    private val mexico = Country(code = "MX", name = "Mexico", priority = 52, eKyc = false)
    private val chile = Country(code = "CL", name = "Chile", priority = 56, eKyc = false)

    /** The SDK's own modules, built as the verification activity's lifecycle listener builds them. */
    private fun smsCodeInputVm(): SmsCodeInputVM {
        // Modules are built in dependency order: each one takes the modules built before it, so
        // tools comes first, then api, app and repo.
        val application: Application = RuntimeEnvironment.getApplication()
        // A new PrefetchDataHolder rather than DependencyProvider's shared one, so nothing left by
        // other tests reaches this view model.
        val holder = PrefetchDataHolder()
        val tools = ToolsModuleImpl(application, holder)
        val api = ApiModuleImpl(application, tools)
        val app = AppModuleImpl(application, tools, api)
        val repo = RepoModuleImpl(application, tools, app, api)
        return SmsCodeInputVM(repo.phoneVerificationRepo.value, holder)
    }

    @Test
    fun smsCodeOfOtherThanFourDigitsIsNotSent() {
        val vm = smsCodeInputVm()
        // A three-digit code and a five-digit code are both refused. State staying None and
        // attemptCount staying 0 show that neither was sent or counted.
        vm.verify(code = "123", phoneDigits = "5512345678", selectedCountry = mexico)
        vm.verify(code = "12345", phoneDigits = "5512345678", selectedCountry = mexico)
        assertEquals(SmsCodeInputVM.State.None, vm.stateLiveData.value)
        assertEquals(0, vm.attemptCount)
    }

    @Test
    fun pickListPutsSuggestedCountriesFirstUnderTheirTitles() {
        // With one suggested and one other country, the rows are: suggested title, Mexico, all
        // title, Chile. Title rows carry a null item and country rows carry a null title.
        val rows = CountryPickViewModel.buildListItems(suggested = listOf(mexico), all = listOf(chile))
        assertEquals(listOf("title_type_suggested", null, "title_type_all", null), rows.map { it.title })
        assertEquals(listOf(null, mexico, null, chile), rows.map { it.wrappedItem })
        // An empty suggested list drops the suggested title too, leaving only the all-countries
        // group.
        assertEquals(listOf("title_type_all", null), CountryPickViewModel.buildListItems(emptyList(), listOf(chile)).map { it.title })
    }

    @Test
    fun firstPageIsTheFrontAndDoubleSidedDocumentsHaveTwoPages() {
        // Pages are numbered from 1: page 1 is the front and page 2 is not. A national id counts
        // two pages and a passport one. With no country given, the analytics country is null.
        val front = DocPage(NationalId(), 1).toPageAnalyticsData()
        val back = DocPage(NationalId(), 2).toPageAnalyticsData()
        assertTrue(front.isFront)
        assertFalse(back.isFront)
        assertEquals(2, front.pages)
        assertEquals(1, DocPage(Passport(), 1).toPageAnalyticsData().pages)
        assertNull(front.country)
    }
}
