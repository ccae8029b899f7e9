/*
 * Seeds a saved CLABE account through the bank API, then launches, opens the card-error
 * destination and waits until its title is filled. It checks that the three text views echo the
 * seeded bank, type and number, then follows the footer link back to the add-card destination.
 */
package com.obvaza.app.ui.addcard

import com.obvaza.app.R
import com.obvaza.app.ui.HomeFlowKit
import kotlinx.coroutines.runBlocking
import obvaza.domain.api.BankApi
import obvaza.domain.api.request.BankAccountRequestClabe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card-error screen: it shows the saved account (bank, type, number) and its footer goes back
 * to entering another account.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorCardTest {
    private lateinit var flow: HomeFlowKit

    @Before
    fun setUp() {
        flow = HomeFlowKit().signIn()
        // The account is posted after sign-in and before launch, so it already exists when the
        // screen loads it.
        runBlocking { flow.api(BankApi::class.java).addBankAccountClabe(BankAccountRequestClabe("BANORTE", "clabe", "072180001234567897")) }
        flow.launch()
    }

    @After
    fun tearDown() = flow.close()

    @Test
    fun theSavedAccountIsShownAndTheFooterGoesBackToAddingOne() {
        val screen = flow.open(R.id.errorCardFragment) as ErrorCardFragment
        // The screen fills its texts after loading the account, so the assertions below wait until
        // the title is non-empty.
        flow.settle(5_000) { screen.binding.titleText.text.isNotEmpty() }

        assertEquals("BANORTE", screen.binding.titleText.text.toString())
        // The type is sent as "clabe" in the request but shown as "CLABE".
        assertEquals("CLABE", screen.binding.detailText.text.toString())
        assertEquals("072180001234567897", screen.binding.subtitleText.text.toString())

        screen.binding.footerText.performClick()
        flow.awaitDestination(R.id.cardAddFragment)
    }
}
