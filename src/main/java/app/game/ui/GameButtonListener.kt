package app.game.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrivan.mapgame.ui.fragments.GameFragment
import kotlinx.coroutines.launch
import util.Log2

/**
 * An id of 0 handles the check button; any other id opens the image preview.
 */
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
				Log2.debug("Check button clicked. Visibility: ${v.visibility}")

				val guess = fragment.gameStateViewModel.currentState.value!!

				fragment.isTimerRunning = false
				fragment.isLocked = false

				v.visibility = View.GONE
				fragment.gameStateViewModel.feedback.value = null

				val correct = fragment.gameStateViewModel.question
				val gameState = fragment.gameStateViewModel.mode.value

				// Running in the view lifecycle scope cancels the feedback sequence if the
				// fragment's view is destroyed.
				fragment.viewLifecycleOwner.lifecycleScope.launch { AnswerFeedbackCoroutine(guess, correct, fragment, gameState).invoke() }
			}
			else ->
			{
				val bundle = Bundle()
				// The preview image's tag must hold an Int resource id, or this cast throws.
				bundle.putInt("resourceId", fragment.binding.previewContainer.previewImage.tag as Int)

				val preview = ImagePreviewDialog()
				preview.arguments = bundle
				preview.show(fragment.parentFragmentManager, ImagePreviewDialog.tag())
			}
		}
	}
}
