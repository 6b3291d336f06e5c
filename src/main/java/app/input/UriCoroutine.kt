/*
 * Passes a possibly null URI to the owner's repository handler.
 */
package app.input

import android.net.Uri

 internal suspend fun UriCoroutine(
    owner: InputOwner,
    url: Uri?
) {
    owner.repository.handleUri(url)
}
