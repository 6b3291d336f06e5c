/*
 * Forwards a URI and an optional input event to the owner's repository.
 */
package app.input

import android.view.InputEvent
import android.net.Uri

 internal suspend fun InputEventCoroutine(
    owner: InputOwner,
    url: Uri,
    event: InputEvent?
) {
    owner.repository.handle(url, event)
}
