/*
 * Tests StringUtil's brace markup and link-text reading: braces are detected, stripped from the
 * text, and their contents coloured, and the link text comes from the first JSON object.
 */
package com.torlevex.notificationcenter.utils.stringutil

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric provides working Android classes; on a plain JVM the framework's spans and org.json
 * would only throw.
 */
@RunWith(RobolectricTestRunner::class)
class StringUtilTest {

    @Test
    fun bracesAreColouredAndRemoved() {
        assertTrue(StringUtil().hasBraces("Get {20%} off"))
        assertFalse(StringUtil().hasBraces("Get 20% off"))
        val text = StringUtil().applyColorToBraces(Color.RED, "Get {20%} off {today}")
        assertEquals("Get 20% off today", text.toString())
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        // Span offsets refer to the brace-free string, so each span must cover exactly the former
        // brace contents.
        assertEquals(listOf("20%", "today"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
    }

    @Test
    fun linkTextComesFromTheFirstLink() {
        assertEquals("Order now", StringUtil().getLinkText(JSONArray("""[{"text":"Order now"},{"text":"x"}]""")))
        assertEquals("", StringUtil().getLinkText(JSONArray("""[{"url":"brandapp://home"}]""")))
    }
}
