package com.example.filmstaden

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import eu.quamera.pia.PiaSDK
import eu.quamera.pia.RegisterPaymentHandler
import eu.quamera.pia.data.model.MerchantInfo
import eu.quamera.pia.data.model.OrderInfo
import eu.quamera.pia.data.model.SchemeType
import eu.quamera.pia.data.model.TokenCardInfo
import eu.quamera.pia.data.model.TransactionInfo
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
 * The card payment jobs, driven as PaymentConsentHandler drives them: the payment's ids and the
 * pending reply on MainActivity, the brand theme, then PiaSDK.start with a registration handler.
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {
    private val redirectUrl = "https://merchant.example/return"

    private fun startPayment(
        host: AppHost, transactionId: String, redirect: String?, card: TokenCardInfo?, owner: String = "FILMSTADEN"
    ): AppHost.Reply {
        val reply = AppHost.Reply()
        host.main.pendingResult = reply
        host.main.transactionId = transactionId
        host.main.merchantId = "merchant-1"
        host.main.redirectUrl = redirect
        val bundle = Bundle()
        bundle.putParcelable("BUNDLE_MERCHANT_INFO", MerchantInfo("merchant-1", true))
        bundle.putParcelable("BUNDLE_ORDER_INFO", OrderInfo(12500.0, "SEK"))
        card?.let { bundle.putParcelable("BUNDLE_TOKEN_CARD_INFO", it) }
        host.main.configureTheme(PiaThemeFactory(1).create(owner))
        PiaSDK.getInstance().start(host.main, bundle, object : RegisterPaymentHandler {
            override fun doRegisterPaymentRequest(saveCard: Boolean) = TransactionInfo(transactionId, redirect ?: "")
        })
        host.settle()
        return reply
    }

    private fun AppHost.enter(id: Int, text: String) = top.findViewById<EditText>(id)!!.setText(text)

    /** Presses pay, waits for the terminal's answer, and returns the screen's result to MainActivity. */
    private fun AppHost.pay() {
        top.findViewById<View>(R.id.pia_pay)!!.performClick()
        for (i in 0 until 1000) {
            if (top.isFinishing) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("the payment screen finished", top.isFinishing)
        finishTop()
    }

    private fun json(success: Boolean, transactionId: String, info: String, redirect: String) =
        """{"success":$success,"transactionId":"$transactionId","merchantId":"merchant-1","info":"$info","redirectUrl":"$redirect"}"""

    @Test
    fun newCardIsUnpaidByDefault() {
        val host = AppHost()
        val reply = startPayment(host, "t-new-unpaid", redirectUrl, null)
        assertTrue(host.top is PaymentActivity)
        assertEquals("125.00 SEK", host.top.findViewById<TextView>(R.id.pia_amount)!!.text.toString())
        host.enter(R.id.pia_card_number, "4111 1111 1111 1111")
        host.enter(R.id.pia_expiry, "12/30")
        host.enter(R.id.pia_cvc, "123")
        host.pay()
        assertEquals(json(false, "t-new-unpaid", "error", redirectUrl), reply.value)
    }

    @Test
    fun newCardApprovedByTheTerminalIsPaid() {
        PaymentTerminal.approve("t-new-paid", redirectUrl)
        val host = AppHost()
        val reply = startPayment(host, "t-new-paid", redirectUrl, null)
        host.enter(R.id.pia_card_number, "4111 1111 1111 1111")
        host.enter(R.id.pia_expiry, "12/30")
        host.enter(R.id.pia_cvc, "123")
        host.pay()
        assertEquals(json(true, "t-new-paid", "OK", redirectUrl), reply.value)
    }

    @Test
    fun savedCardAsksOnlyForItsSecurityCode() {
        PaymentTerminal.approve("t-saved", redirectUrl)
        val host = AppHost()
        val reply = startPayment(host, "t-saved", null, TokenCardInfo("**** **** **** 1111", SchemeType.VISA, "12/30", true))
        assertEquals("**** **** **** 1111  12/30", host.top.findViewById<TextView>(R.id.pia_saved_card)!!.text.toString())
        assertEquals(View.GONE, host.top.findViewById<View>(R.id.pia_card_number)!!.visibility)
        host.enter(R.id.pia_cvc, "123")
        host.pay()
        assertEquals(json(true, "t-saved", "OK", ""), reply.value)
    }

    @Test
    fun cancelAnswersCancel() {
        val host = AppHost()
        val reply = startPayment(host, "t-cancel", redirectUrl, null)
        host.top.findViewById<View>(R.id.pia_cancel)!!.performClick()
        assertTrue(host.top.isFinishing)
        host.finishTop()
        assertEquals(json(false, "t-cancel", "cancel", redirectUrl), reply.value)
    }

    @Test
    fun companyOwnerPicksTheBrandOfThePaymentScreen() {
        val host = AppHost()
        startPayment(host, "t-brand", redirectUrl, null, owner = "ODEON")
        val screen = host.top
        assertEquals(R.drawable.odeon_logo, shadowOf(screen.findViewById<android.widget.ImageView>(R.id.pia_logo)!!.drawable).createdFromResId)
        assertEquals(0xFF4A148C.toInt(), (screen.findViewById<View>(R.id.pia_toolbar)!!.background as ColorDrawable).color)
        assertEquals("Kortbetaling", screen.findViewById<TextView>(R.id.pia_title)!!.text.toString())
        // An unknown or empty company owner gets the app's own brand.
        assertEquals("filmstaden_logo", PiaThemeFactory(1).create("").logoName)
    }
}
