/*
 * Robolectric tests of what AppHost starts. A banner request puts OneTrustActivity on top with the
 * action showBanner; otherwise MainActivity stays on top, makes the notification channel and asks
 * for permissions with request code 1. getConsentJS answers a script after a fetch and an empty
 * string when the consent server is down, and in that case forceShowConsent still opens the
 * consent activity, but without its TV container fragment.
 */
package com.example.filmstaden

import android.Manifest
import android.app.NotificationManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The consent start-up, as the app starts: the SDK fetches the consent data, then the banner shows
 * or the notifications are set up; the consent script for web views once the SDK has its data;
 * without the data, the consent screens are not shown.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentStartTest {
    @Test
    fun dataThatAsksForTheBannerShowsIt() {
        val host = AppHost(bannerWanted = true)
        assertTrue(host.top is OneTrustActivity)
        // The intent extra tells the consent activity which screen to open.
        assertEquals("showBanner", host.top.intent.getStringExtra("action"))
    }

    @Test
    fun withoutTheBannerTheNotificationChannelIsMadeAndPermissionsAsked() {
        val host = AppHost()
        assertTrue(host.top is MainActivity)
        val notifications = host.main.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel("se.sfbio.mobile.android.notifications"))
        val request = shadowOf(host.main).lastRequestedPermission
        assertEquals(1, request.requestCode)
        // assertArrayEquals compares element by element, so the permissions must be requested in
        // exactly this order.
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions)
    }

    @Test
    fun getConsentJSAnswersTheScriptOnceTheSdkHasItsData() {
        val host = AppHost()
        val script = host.call("oneTrustChannel", "getConsentJS").value as String
        assertTrue(script, script.startsWith("(function(){window.OTConsent="))
    }

    @Test
    fun aFailingFetchLeavesTheAppRunning() {
        val host = AppHost(consentServerUp = false)
        assertTrue(host.top is MainActivity)
        assertTrue(host.main.isResumed)
        // With the fetch failed, the channel answers an empty string, not null.
        assertEquals("", host.call("oneTrustChannel", "getConsentJS").value)

        host.call("oneTrustChannel", "forceShowConsent")
        val consent = host.top as OneTrustActivity
        // The activity opens, but no consent fragment is added because there is no data to show.
        assertNull(consent.supportFragmentManager.findFragmentByTag("OT_TV_CONTAINER"))
    }
}
