/*
 * Handles clicks for the game screen's buttons: id 0 is the check button, and any other id opens
 * an image preview. The check path clears isTimerRunning and isLocked, hides the button and clears
 * the selection, then launches AnswerFeedbackCoroutine in the view lifecycle scope.
 */
package app.game.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.game3.GameMode
import app.game3.State
import com.velrivan.mapgame.ui.fragments.GameFragment
import kotlinx.coroutines.launch
import app.log.Log2

class GameButtonListener(
    val fragment: GameFragment,
    val id: Int
) : View.OnClickListener
{
	override fun onClick(v: View)
	{
		when(id)
		{
			0 ->
			{
				Log2.log("Check button clicked. Visibility: ${v.visibility}")

				// The !! throws if nothing is selected, and the value is read before the selection
				// is cleared.
				val guess = fragment.getGameStateViewModel().selectedRegion.value!! as State

				fragment.isTimerRunning = false
				fragment.isLocked = false

				v.visibility = View.GONE
				fragment.getGameStateViewModel().selectedRegion.value = null

				val correct = fragment.getGameStateViewModel().currentItem
				val gameState = fragment.getGameStateViewModel().modeFlow.value as GameMode?

				fragment.viewLifecycleOwner.lifecycleScope.launch { AnswerFeedbackCoroutine(guess, correct, fragment, gameState).invoke() }
			}
			else ->
			{
				val bundle = Bundle()
				// The wiki image's tag must hold an Int resource id, or this cast throws.
				bundle.putInt("resourceId", fragment.binding.wikiPanel.imageView.tag as Int)

				val preview = ImagePreviewDialog()
				preview.arguments = bundle
				preview.show(fragment.parentFragmentManager, ImagePreviewDialog.Companion.getTag())
			}
		}
	}
}
