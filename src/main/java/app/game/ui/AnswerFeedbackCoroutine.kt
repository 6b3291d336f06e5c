/*
 * Gives feedback on a checked answer and then continues or ends the game, as a suspend call
 * launched by the check button's listener. A right guess colours the region and shows the feedback
 * panel, then either shows the next item or stops the timer and finishes the game. A wrong guess
 * shows a hint naming the guessed region, schedules a FlashTask on it and costs a life. The
 * listener clears isLocked and isTimerRunning before this runs, and each path that continues play
 * sets both back to true.
 */
package app.game.ui

import android.view.View
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.game3.GameMode
import app.game3.State
import app.game3.States
import com.velrivan.mapgame.ui.fragments.GameFragment
import com.velrivan.provincesofcanada.R
import kotlinx.coroutines.delay
import map.animation.FlashTask
import app.log.Log2

// Shows whether the checked answer was right, then continues or finishes the game
class AnswerFeedbackCoroutine (private val guess: State, private val correct: State, private val fragment: GameFragment, private val gameState: GameMode?)
{
	suspend operator fun invoke()
	{
		if (guess == correct)                                                      // correct answer
		{
			fragment.mapView.setItemColor(guess, fragment.correctColor)
			fragment.binding.feedbackPanel.visibility = View.VISIBLE

			// A true result means there is another item to show; false means the game is over.
			if (fragment.getGameStateViewModel().advanceItem())
			{
				delay(1000L)
				fragment.isLocked = true
				fragment.isTimerRunning = true

				GameFragment.showQuestionItem(fragment, fragment.getGameStateViewModel().currentItem)
				fragment.updateProgress(fragment.getGameStateViewModel().itemIndexRange, true)
			}
			else
			{
				val rawTime = fragment.stopTimer()
				// Drops the milliseconds past the last whole second, e.g. 12345 becomes 12345 -
				// 345 = 12000.
				val roundedTime = rawTime - (rawTime % 1000)      // round to seconds

				fragment.getGameStateViewModel().pause()
				fragment.updateProgress(fragment.getGameStateViewModel().itemIndexRange, true)

				delay(800L)
				Log2.getInstance().onGameEnd(fragment.requireActivity())
				delay(200L)

				fragment.finishGame(roundedTime, gameState)
			}

			// Runs after either branch, so the guessed region's colour and the panel are reset
			// even after finishGame.
			fragment.mapView.resetItemColor(guess, true)
			fragment.binding.feedbackPanel.visibility = View.GONE
			// Returning here keeps a right guess from reaching the life-loss code below.
			return
		}
		else
		{
			// Finds the guessed state in States.allStates by name and puts its name resource into
			// the hint; the !! throws if no name matches.
			fragment.binding.userHint.text = fragment.getString(R.string.hint_clicked_wrong, (States.allStates as List<State>).find { s -> s.name == guess.name }!!.nameResource.run { fragment.getString(this) })

			TransitionManager.beginDelayedTransition(fragment.binding.root, Fade().addTarget(fragment.binding.userHint))
			fragment.binding.userHint.visibility = View.VISIBLE

			// flash the wrongly chosen region
			val mapView = fragment.mapView
			val value = fragment.incorrectColorValue.value as Int
			mapView.animationTimer.schedule(FlashTask(mapView, mapView.regions[guess.sourceIndex], value), 0L, 180L)
		}

		// A false result from loseLife ends the game: the correct region is coloured and shown
		// before finishing.
		if (!fragment.loseLife())
		{
			fragment.getGameStateViewModel().pause()
			val rawTime = fragment.stopTimer()
			val roundedTime = rawTime - (rawTime % 1000)      // round to seconds

			fragment.mapView.setItemColor(correct, fragment.correctColor)
			fragment.mapView.animateToItem(correct, 0.0f)

			// Waits 1210 ms in total before logging the game end.
			delay(800L + 410)
			Log2.getInstance().onGameEnd(fragment.requireActivity())
			delay(200L)

			fragment.mapView.resetItemColor(correct, true)
			fragment.binding.userHint.visibility = View.GONE

			fragment.finishGame(roundedTime, gameState)
			return
		}
		else
		{
			delay(540L)

			fragment.isLocked = true

			delay(500L)
			fragment.binding.userHint.visibility = View.GONE
			fragment.isTimerRunning = true
		}
	}
}
