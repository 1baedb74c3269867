/*
 * Runs card payments end to end on an AppHost: a Dart call on paymentChannel opens
 * PaymentActivity, the test fills its fields and presses pay or cancel, and finishTop hands the
 * screen's result to MainActivity, which then answers the original call. The reply is therefore
 * read only after finishTop, and it is compared with the exact string that json builds. Without a
 * prior PaymentTerminal.approve for the transaction, the terminal leaves it unpaid.
 */
package com.example.filmstaden

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import eu.quamera.pia.ui.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import se.sfbio.mobile.android.R
import terminal.PaymentTerminal
import theme.PiaThemeFactory

/**
 * The card payment jobs, as the Dart side starts them: a call on the payment channel, which
 * MainActivity registers, with the payment's arguments; the reply is the result JSON.
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {
    private val redirectUrl = "https://merchant.example/return"

    /**
     * Amount is a Double; extra pairs replace defaults by key because map plus keeps the right
     * side, for example redirectUrl to null.
     */
    private fun arguments(transactionId: String, vararg more: Pair<String, Any?>) = mapOf(
        "transactionId" to transactionId, "merchantId" to "merchant-1", "redirectUrl" to redirectUrl,
        "amount" to 12500.0, "currency" to "SEK", "paymentType" to "card", "isTest" to true
    ) + more

    private fun AppHost.enter(id: Int, text: String) = top.findViewById<EditText>(id)!!.setText(text)

    /** Presses pay, waits for the terminal's answer, and returns the screen's result to MainActivity. */
    private fun AppHost.pay() {
        top.findViewById<View>(R.id.pia_pay)!!.performClick()
        // Up to 1000 turns of 10 ms, about ten seconds, running main-thread work on each turn,
        // since the answer arrives from another thread.
        for (i in 0 until 1000) {
            if (top.isFinishing) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("the payment screen finished", top.isFinishing)
        finishTop()
    }

    /**
     * Keys come in a fixed order, since the reply is compared as an exact string.
     */
    private fun json(success: Boolean, transactionId: String, info: String, redirect: String) =
        """{"success":$success,"transactionId":"$transactionId","merchantId":"merchant-1","info":"$info","redirectUrl":"$redirect"}"""

    @Test
    fun newCardIsUnpaidByDefault() {
        val host = AppHost()
        // No answer yet; reply gets its value only once the payment screen's result comes back.
        val reply = host.call("paymentChannel", "payWithNewCard", arguments("t-new-unpaid"))
        assertTrue(host.top is PaymentActivity)
        // 12500.0 shows as 125.00, so amount is given in hundredths of the currency unit.
        assertEquals("125.00 SEK", host.top.findViewById<TextView>(R.id.pia_amount)!!.text.toString())
        host.enter(R.id.pia_card_number, "4111 1111 1111 1111")
        host.enter(R.id.pia_expiry, "12/30")
        host.enter(R.id.pia_cvc, "123")
        host.pay()
        // Unpaid result: success false, info error, and the redirect URL from the arguments.
        assertEquals(json(false, "t-new-unpaid", "error", redirectUrl), reply.value)
    }

    @Test
    fun savedCardApprovedByTheTerminalIsPaid() {
        // Registered before the app starts, so the terminal answers this transaction as paid.
        PaymentTerminal.approve("t-saved", redirectUrl)
        val host = AppHost()
        // redirectUrl to null overrides the default, and the result JSON then holds an empty
        // redirectUrl.
        val reply = host.call("paymentChannel", "payWithSavedCard", arguments(
            "t-saved", "redirectUrl" to null, "easyPaymentCardType" to "VISA",
            "easyPaymentExpireDate" to "12/30", "easyPaymentMaskedCard" to "**** **** **** 1111"))
        assertEquals("**** **** **** 1111  12/30", host.top.findViewById<TextView>(R.id.pia_saved_card)!!.text.toString())
        assertEquals(View.GONE, host.top.findViewById<View>(R.id.pia_card_number)!!.visibility)
        host.enter(R.id.pia_cvc, "123")
        host.pay()
        assertEquals(json(true, "t-saved", "OK", ""), reply.value)
    }

    @Test
    fun aCallMissingOrMistypingARequiredArgumentStartsNothingAndAnswersAnError() {
        val host = AppHost()
        // Minus a key drops currency entirely; a missing key and an Int amount where a Double is
        // expected both end in INVALID_ARGUMENTS, with no screen opened.
        val reply = host.call("paymentChannel", "payWithNewCard", arguments("t-no-currency") - "currency")
        assertTrue(host.top is MainActivity)
        assertEquals("INVALID_ARGUMENTS", reply.error)
        val saved = host.call("paymentChannel", "payWithSavedCard", arguments("t-int-amount", "amount" to 12500))
        assertTrue(host.top is MainActivity)
        assertEquals("INVALID_ARGUMENTS", saved.error)
    }

    @Test
    fun cancelAnswersCancel() {
        val host = AppHost()
        val reply = host.call("paymentChannel", "payWithNewCard", arguments("t-cancel"))
        // Cancel finishes the screen at once, so no polling is needed before finishTop.
        host.top.findViewById<View>(R.id.pia_cancel)!!.performClick()
        assertTrue(host.top.isFinishing)
        host.finishTop()
        assertEquals(json(false, "t-cancel", "cancel", redirectUrl), reply.value)
    }

    @Test
    fun companyOwnerPicksTheBrandOfThePaymentScreen() {
        val host = AppHost()
        host.call("paymentChannel", "payWithNewCard", arguments("t-brand", "companyOwner" to "odeon"))
        val screen = host.top
        assertEquals(R.drawable.odeon_logo, shadowOf(screen.findViewById<android.widget.ImageView>(R.id.pia_logo)!!.drawable).createdFromResId)
        assertEquals(0xFF4A148C.toInt(), (screen.findViewById<View>(R.id.pia_toolbar)!!.background as ColorDrawable).color)
        assertEquals("Kortbetaling", screen.findViewById<TextView>(R.id.pia_title)!!.text.toString())
        // An unknown or empty company owner gets the app's own brand.
        assertEquals("filmstaden_logo", PiaThemeFactory(1).create("").logoName)
    }
}
