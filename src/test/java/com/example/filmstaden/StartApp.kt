/*
 * A runnable entry rather than a check: one test starts the app through AppHost, replays channel
 * calls read from system properties, and prints each reply with the activity then on top. Each
 * call line splits on whitespace into at most three parts: channel, method and an optional JSON
 * object, which toDart turns into plain Kotlin maps, lists and values. The run ends by printing
 * what the Dart side heard and writing a screenshot file.
 */
package com.example.filmstaden

import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric (see README): launches MainActivity, plays the Dart side's
 * calls given in -Dcalls ("channel method [JSON arguments]", separated by ";"), prints each reply,
 * and writes a PNG of the screen to -Dscreenshot (default target/screen.png). The consent data
 * asks for the consent banner, as for a new user, unless -Dbanner=false.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A landscape screen of TV size: the consent screens in the tree are the TV family.
@Config(qualifiers = "w960dp-h540dp-land")
class StartApp {
    @Test
    fun start() {
        // Any value other than the exact string false asks for the banner, and so does no property
        // at all.
        val host = AppHost(bannerWanted = System.getProperty("banner") != "false")
        println("Started ${host.top.javaClass.name}")
        // Blank entries are dropped, so 'a b; ;c d' gives two calls; with no calls property the
        // loop runs zero times.
        for (line in System.getProperty("calls", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            // limit = 3 keeps the spaces inside the JSON: 'ch m {"a": 1}' splits into ch, m and
            // the whole object.
            val parts = line.split(Regex("\\s+"), limit = 3)
            // The arguments must be a JSON object; JSONObject throws on an array or a scalar,
            // which fails the run.
            val arguments = parts.getOrNull(2)?.let { toDart(JSONObject(it)) }
            val reply = host.call(parts[0], parts[1], arguments)
            println("${parts[0]} ${parts[1]} -> $reply; screen: ${host.top.javaClass.simpleName}")
        }
        println("The Dart side heard: ${host.heard}")
        val file = File(System.getProperty("screenshot", "target/screen.png"))
        host.screenshot(file)
        println("Screenshot: ${file.absolutePath}")
    }

    /** JSON values as the Dart codec hands them over: maps, lists, numbers, strings, null. */
    private fun toDart(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { toDart(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { toDart(value.get(it)) }
        // JSONObject.NULL is matched by equality, so a JSON null becomes Kotlin null.
        JSONObject.NULL -> null
        else -> value
    }
}
