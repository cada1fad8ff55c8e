/*
 * Removes a url from both the owner's url cache items and url store items.
 */
package app.common.core.shared.support.util

class UrlCacheRemover(
    val owner: UrlCacheHolder
) : (String) -> Unit {
    override fun invoke(url: String) {
        owner.urlCache.items.remove(url)
        owner.urlStore.items.remove(url)
    }
}
