/*
 * Checks the country picker inside a launched flow: it is opened through the activity's
 * navigation, its rows are read by laying the list out off screen, and a search is typed and a row
 * tapped. The pick is read back from the activity-scoped CountryPickViewModel, the same instance
 * the picker used. The prefetched state is stored before the test and the shared holder is cleared
 * after it.
 */
package com.bravirex.sdk_components.featue_common.ui.country_picker

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.sdk_components.SdkFlowKit
import com.bravirex.sdk_components.SdkFlowKit.screen
import com.bravirex.sdk_components.core.DependencyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The country picker the document steps open: it lists the flow's countries, filters them by the
 * search text, and a tap stores the pick for the step and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class CountryPickTest {

    @Before
    fun prefetched() = SdkFlowKit.prefetched()

    @After
    fun clear() = DependencyProvider.prefetchDataHolder.clear()

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 before reading, so its children match
     * the adapter's current rows. Only rows that fit in that height are created, so a country
     * further down would not be found. Children that are not TextViews give null and are dropped.
     */
    private fun RecyclerView.texts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).mapNotNull { (getChildAt(it) as? TextView)?.text?.toString() }
    }

    @Test
    fun searchAndPickACountry() {
        val activity = SdkFlowKit.launch().also { SdkFlowKit.settle(millis = 500) }
        // The picker is opened the way a document step opens it, with the string "Country" as its
        // argument.
        activity.navigation.value.openCountryPicker("Country")
        SdkFlowKit.settle({ activity.screen() is CountryPickFragment }, 2_000)
        val picker = activity.screen() as CountryPickFragment
        // The extra 300 ms lets the list fill after the picker screen appears.
        SdkFlowKit.settle(millis = 300)

        val list = picker.binding.countriesList
        // The message is the list of rows read, so a failure shows what the list held.
        assertTrue(list.texts().toString(), list.texts().any { it.contains("Mexico") })
        // "zzz" matches no country, so Mexico has to disappear. "mex" must then bring it back,
        // which also shows the filter matches lowercase text against "Mexico".
        picker.binding.searchField.setText("zzz")
        SdkFlowKit.settle(millis = 300)
        assertFalse(list.texts().toString(), list.texts().any { it.contains("Mexico") })
        picker.binding.searchField.setText("mex")
        SdkFlowKit.settle(millis = 300)
        // first throws NoSuchElementException when no row holds Mexico after the "mex" filter,
        // failing the test there.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { (it as? TextView)?.text?.contains("Mexico") == true }
        row.performClick()
        SdkFlowKit.settle({ activity.screen() !is CountryPickFragment }, 2_000)

        assertFalse(activity.screen() is CountryPickFragment)
        // ViewModelProvider on the same activity returns the instance the picker stored its pick
        // in; "MX" is the code of the Mexico row tapped.
        val state = ViewModelProvider(activity)[CountryPickViewModel::class.java].uiState.value
        assertNotNull(state as? CountryPickViewModel.State.CountrySelected)
        assertEquals("MX", (state as CountryPickViewModel.State.CountrySelected).country.code)
    }
}
