/*
 * Starts loading through the owner's repository and returns its result.
 */
package app.input

 internal suspend fun DataLoadCoroutine(owner: InputOwner) = owner.repository.load()
