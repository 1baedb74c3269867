/*
 * Feeds TerminalResponseHandler hand-built Retrofit responses and reads the PostCardDataResponse
 * that its presenter callback receives. reply clears the last answer, wraps 2xx codes as successes
 * carrying a body and other codes as errors with an empty body, and calls onResponse directly with
 * a null call. The tests then check status, error code and outcome type for page bodies, error
 * bodies, redirects and a failed request.
 */
package app.payment.network

import app.registration.result.BadRequestResult
import app.registration.result.NetworkingFailure
import app.registration.result.ResponseContainsError
import app.registration.result.UnrecognizedRedirect
import eu.quamera.pia.data.exception.PiaErrorCode
import eu.quamera.pia.data.model.TransactionInfo
import eu.quamera.pia.network.model.PostCardDataResponse
import eu.quamera.pia.network.model.PostCardDataResponse.Status
import java.io.IOException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import presenter.PaymentPresenter
import retrofit2.Response
import terminal.PaymentTerminal

/** How the terminal's replies become payment outcomes. */
@RunWith(RobolectricTestRunner::class)
class TerminalResponseHandlerTest {
    private val redirectUrl = "https://merchant.example/return"
    private var answer: PostCardDataResponse? = null
    private lateinit var handler: TerminalResponseHandler

    @Before
    fun setUp() {
        System.setProperty("pia.terminal.url", PaymentTerminal.start())
        // The presenter's lambda stores each answer in the field that reply and the failure test
        // read.
        handler = TerminalResponseHandler(PaymentPresenter { answer = it }, TransactionInfo("t1", redirectUrl))
    }

    /**
     * Builds just what Retrofit needs in a raw OkHttp response; the Location header is set only
     * when a location is given, as the redirect cases do.
     */
    private fun raw(code: Int, location: String? = null): okhttp3.Response {
        val builder = okhttp3.Response.Builder().code(code).message("status").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://127.0.0.1/terminal/default.aspx").build())
        location?.let { builder.header("Location", it) }
        return builder.build()
    }

    private fun reply(code: Int, body: String? = null, location: String? = null): PostCardDataResponse {
        // Cleared first, so the non-null assertion below fails if the handler gave no answer to
        // this reply.
        answer = null
        // For example, 200 becomes a success carrying the body, while 302 or 400 becomes an error
        // whose raw response still carries Location.
        val response = if (code in 200..299) Response.success(body, raw(code))
        else Response.error(ResponseBody.create(null, ""), raw(code, location))
        handler.onResponse(null, response)
        return answer!!
    }

    @Test
    fun successfulReplyIsTheThreeDSecurePageUnlessItCarriesAnError() {
        val page = reply(200, "<html><form action=\"https://acs.example\"></form></html>")
        assertEquals(Status.THREEDSECURE, page.status)
        assertEquals(redirectUrl, page.redirectOkUrl)
        assertTrue(page.redirectHtml!!.startsWith("<html>"))

        // A 200 whose body is a terminal query string with an error parameter becomes an error:
        // GENERIC_ERROR, with the parameter's value as the message.
        val error = reply(200, "terminal/default.aspx?transactionId=t1&error=unpaid")
        assertEquals(Status.ERROR, error.status)
        assertEquals(PiaErrorCode.GENERIC_ERROR, error.error!!.code)
        assertEquals("unpaid", error.error!!.message)
        assertTrue(error.errorOutcome is ResponseContainsError)

        // A 200 with a null body counts as an unknown terminal error.
        assertEquals(PiaErrorCode.UNKNOWN_TERMINAL_ERROR, reply(200, null).error!!.code)
    }

    @Test
    fun redirectIsPaidOnlyToTheRedirectUrlWithResponseCodeOk() {
        assertEquals(Status.SUCCESS, reply(302, location = "$redirectUrl?transactionId=t1&responseCode=OK").status)

        // Same redirect URL but responseCode Cancel: the payment is not made, and the outcome is
        // reported as an unrecognized redirect.
        val refused = reply(302, location = "$redirectUrl?transactionId=t1&responseCode=Cancel")
        assertEquals(Status.ERROR, refused.status)
        assertEquals(PiaErrorCode.UNKNOWN_TERMINAL_ERROR, refused.error!!.code)
        assertTrue(refused.errorOutcome is UnrecognizedRedirect)

        // A checkout Location outside the redirect URL is passed on unchanged in redirectHtml
        // instead of becoming an error.
        val payPal = reply(302, location = "https://www.PayPal.com/checkoutnow?cmd=_express-checkout&token=x")
        assertEquals(Status.PAYPAL, payPal.status)
        assertEquals("https://www.PayPal.com/checkoutnow?cmd=_express-checkout&token=x", payPal.redirectHtml)

        // responseCode=OK on another host is not a payment: it gives a BadRequestResult with code
        // 302, just as a plain 400 gives 400.
        val elsewhere = reply(302, location = "https://elsewhere.example/?responseCode=OK")
        assertEquals(Status.ERROR, elsewhere.status)
        assertEquals(302, (elsewhere.errorOutcome as BadRequestResult).errorCode)
        assertEquals(400, (reply(400).errorOutcome as BadRequestResult).errorCode)
    }

    @Test
    fun failedRequestReportsRequestFailed() {
        handler.onFailure(null, IOException("connection refused"))
        assertEquals(Status.ERROR, answer!!.status)
        assertEquals(PiaErrorCode.REQUEST_FAILED, answer!!.error!!.code)
        assertTrue(answer!!.errorOutcome is NetworkingFailure)
    }
}
