/*
 * Runs one of two deferred actions chosen by kind. Kind 0 treats target as a
 * MapStoreSelectionFragment and payload as typed search text. It fetches suggestions only while
 * the fragment's view is active, the text has more than two characters and skipNextSearch is
 * false. Any other kind treats target as a DownloadHelper.Request and passes payload to its
 * listener as an IllegalStateException failure.
 */
package app.common.core.shared.support.util

import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import java.io.Serializable

class SearchRunnable(@JvmField val target: Any, @JvmField val payload: Serializable, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as MapStoreSelectionFragment
                val inputText = payload as String
                if (fragment.isViewActive()) {
                    if (inputText.length > 2 && !fragment.skipNextSearch) {
                        // Text that carries serialized prediction fields is not searched again
                        if (!inputText.contains("placeId", true) && !inputText.contains("placeTypes", true)
                            && !inputText.contains("primaryText", true)
                            && !inputText.contains("secondaryText", true)
                        ) {
                            // lastSearchText records only text that is actually sent for
                            // suggestions.
                            fragment.lastSearchText = inputText
                            fragment.suggestionProvider?.fetchSuggestions(inputText)
                        }
                    } else {
                        // Short text or a pending skip clears skipNextSearch, so a skip covers one
                        // run. Example: with the flag set, "abc" only clears it, and a following
                        // "abcd" is searched.
                        fragment.skipNextSearch = false
                    }
                }
            }
            else -> {
                val request = target as DownloadHelper.Request
                request.listener.onFailure(payload as IllegalStateException)
            }
        }
    }
}
