/*
 * Text helpers for inbox messages: a check for brace-marked text, reading link text from a JSON
 * array, and turning the {marked} parts of a string into colored spans with the braces stripped.
 */
package com.torlevex.notificationcenter.utils.stringutil

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import org.json.JSONArray
import org.json.JSONException

class StringUtil {

        /**
         * True when a '{' is followed later on the same line by a '}', since '.' does not match
         * line breaks; "a{b}c" gives true, "}{" gives false.
         */
        fun hasBraces(input: String): Boolean {
            val bracesRegex = Regex("""\{.*\}""")
            return input.contains(bracesRegex)
        }

        /**
         * Reads only the first link object; returns null for a null array or, after logging, on
         * JSONException, and an empty string when that object has no text key.
         */
        fun getLinkText(linkArray: JSONArray?): String? {
            var linkText: String? = null
            val link = linkArray?.getJSONObject(0)
            if (link != null) {
                try {
                    linkText = if (link.has("text")) {
                        link.getString("text")
                    } else {
                        ""
                    }
                } catch (t: JSONException) {
                    com.clevertap.android.sdk.Logger.v("Unable to get Link Text with JSON - ${t.localizedMessage}")
                }
            }
            return linkText
        }

        /**
         * Removes the braces from [inputString] and applies [color] to the text they enclosed
         */
        fun applyColorToBraces(color: Int, inputString: String): SpannableString {
            val bracesRegex = Regex("""\{([^}]*)\}""")

            // Remove surrounding { and }
            val visibleString =
                inputString.replace("{", "").replace("}", "")
            val spannable = SpannableString(visibleString)

            // Find and style all substrings enclosed in {}
            bracesRegex.findAll(inputString).forEach { match ->
                val substring = match.value.substring(1, match.value.length - 1) // Exclude { and }
                // A match's start in the brace-free string is its start in the input minus the
                // braces before it. Example: in "Hi {Ann}, see {x}" the second match starts at 14
                // with 2 braces before it, so x is colored at 12..13 of "Hi Ann, see x".
                val startIndex = match.range.first -
                    inputString.substring(0, match.range.first).count { it == '{' || it == '}' }
                val endIndex = startIndex + substring.length

                // Apply color span
                val colorSpan = ForegroundColorSpan(color)
                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the color,
                // but not text inserted at its end.
                spannable.setSpan(
                    colorSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            return spannable
        }
}
