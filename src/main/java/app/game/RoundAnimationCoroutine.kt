/*
 * Runs the feedback and round transition after an option is pressed, as a suspending chain of
 * color changes and delays. The pressed view's State tag is compared with the current item. A
 * match either advances through the local showNextRound or, after the last item, finishes the
 * game. A miss costs a life and either resumes play or reveals the answer and ends the game.
 */
package app.game

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Button
import app.log.Log2
import app.game3.GameMode
import app.game3.State
import com.velrivan.mapgame.ui.views.MapView
import kotlinx.coroutines.delay

/**
 * Animation + round transition after an answer.
 */
suspend fun RoundAnimationCoroutine(
    controller: GameButtonsController,
    pressedView: View,
    mode: GameMode
) {
    val gameFragment = controller.gameFragment
    val viewModel = controller.gameViewModel
    // Captured before advanceItem runs, so it still holds the answered item, and showNextRound
    // uses it to clear that item's map color.
    val correctItem = viewModel.currentItem

    suspend fun showNextRound(newItem: State) {
        // 3. Update texts and item colors
        controller.binding.questionText.text =
            controller.context.getString(newItem.nameResource)

        // 4. Update options texts
        controller.bindOptions(viewModel.entries, mode)

        val centerOffset = MapView.DEFAULT_INDEX;
        // 4. Update map

        controller.mapView.resetItemColor(correctItem, true)
        controller.mapView.setItemColor(newItem, controller.selectedColor)

        // The second argument is the anchor view's y minus half the root height; for example, an
        // anchor at 900 in a 1600-high root gives 100.
        controller.mapView.animateToItem(
            newItem,
            (controller.binding.anchorView.y
                    - (controller.binding.root.height / 2f)
                    )
        )

        // 4. Animate progress and re-enable input
        gameFragment.updateProgress(viewModel.itemIndexRange, true)
        // Waits 260 ms (10 × 26) after starting the progress animation, then accepts input and
        // runs the timer again.
        delay(10 * 26.toLong())


        gameFragment.isInputEnabled = true
        gameFragment.isTimerRunning = true

        controller.binding.imageMultiChoiceLayout.correctOverlay.setAlpha(0f)
    }

    // The tag must be a State, or this cast throws.
    if ((pressedView.tag as State) == correctItem) {
        GameButtonsController.applyStateColor(controller,
            pressedView,
            mode,
            300,
            true
        )

        // 2. Advance to next item
        if (viewModel.advanceItem()) {

            val newItem = viewModel.currentItem
            // The options are stored on the view model before the 1 s pause, so bindOptions in
            // showNextRound reads the new set.
            viewModel.entries = GameButtonsController.pickRandomOptions(
                newItem,
                mode
            )

            delay(1000)

            showNextRound(newItem)

        } else {
            // Game Completed!
            val timeElapsed = gameFragment.stopTimer()
            // Truncates to whole seconds in milliseconds; for example, 12345 becomes 12000.
            val roundedTime = timeElapsed - (timeElapsed % 1000)
            viewModel.pause()
            gameFragment.updateProgress(viewModel.itemIndexRange, true)
            delay(800)

            Log2.getInstance().onGameEnd(gameFragment.requireActivity())

            delay(200)
            gameFragment.finishGame(roundedTime, mode)

            controller.binding.imageMultiChoiceLayout.correctOverlay.setAlpha(0f)
        }
    } else {
        // A true result means lives remain and play resumes after the dimmed feedback, while false
        // leads to game over.
        if (gameFragment.loseLife()) {
            // Apply wrong color, delay, then resume
            GameButtonsController.applyDimmedColor(controller,
                pressedView,
                mode,
                240,
                true
            )

            delay(820)


            gameFragment.isInputEnabled = true
            gameFragment.isTimerRunning = true
            controller.binding.imageMultiChoiceLayout.incorrectOverlay.setAlpha(0f)
        } else {
            // Game Over
            GameButtonsController.applyDimmedColor(controller,
                pressedView,
                mode,
                120,
                false
            )
            viewModel.pause()
            val timeElapsed = gameFragment.stopTimer()
            val roundedTime = timeElapsed - (timeElapsed % 1000)

            Log2.log("MultiChoice game lost: " + viewModel.describe())
            Log2.log("Current item " + correctItem)
            var tags = ""

            // Logic to show correct answer
            val targetList: List<View> = if (mode == GameMode.FLAGS) {
                controller.imageButtons as List<View>
            } else {
                controller.buttons as List<View>
            }

            var foundCorrect = false
            for (view in targetList) {
                if ((view.getTag() as State) == correctItem) {
                    GameButtonsController.applyStateColor(controller,
                        view,
                        mode,
                        120,
                        false
                    )
                    foundCorrect = true
                    break
                }
                val state = view.getTag() as State
                // Only the tags of views checked before a match are collected, so the string is
                // complete only when no match is found, which is the one case where it is logged.
                tags = "$tags${state.name},"
            }
            if (!foundCorrect) {
                Log2.log("View tags: $tags")
                // Throws instead of finishing the game when none of the searched views carries the
                // correct item.
                throw IllegalStateException("No view with correct answer found")
            }

            delay(800)

            controller.binding.imageMultiChoiceLayout.correctOverlay.setAlpha(0f)
            controller.binding.imageMultiChoiceLayout.incorrectOverlay.setAlpha(0f)

            // After the 800 ms reveal, every text button is reset to the lapis tint with white
            // text, whatever the mode.
            for (button in controller.buttons as List<Button>) {
                button.setBackgroundTintList(
                    ColorStateList.valueOf(
                        controller.lapisColor
                    )
                )
                button.setTextColor(Color.WHITE)
            }

            Log2.getInstance().onGameEnd(gameFragment.requireActivity())

            delay(200)

            gameFragment.finishGame(roundedTime, mode)
        }
    }
}
