/*
 * A smoke test that AppHost's default start leaves MainActivity on top and resumed.
 */
package com.example.filmstaden

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherStartsMainActivityResumed() {
        val host = AppHost()
        assertTrue(host.top is MainActivity)
        assertTrue(host.main.isResumed)
    }
}
