package transition

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.game.GameButtonsController
import app.game.RoundAnimationCoroutine
import app.game3.GameMode
import kotlinx.coroutines.launch

/**
 * Click listeners of the game screen, merged into one class; the id picks the behaviour.
 * Id 3 (built by GameButtonsController) answers with one of the four options, text button or flag
 * image: it is taken only while the fragment accepts an answer (isInputEnabled, set on start or
 * restart and again after each round), stops input and the timer flag, and plays the round in the
 * view's lifecycle scope, as the check button does in STATES mode.
 */
class TransitionRunner(val controller: GameButtonsController, val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            3 -> {
                val fragment = controller.gameFragment
                if (!fragment.isInputEnabled) return
                fragment.isInputEnabled = false
                fragment.isTimerRunning = false
                val mode = controller.gameViewModel.modeFlow.value as GameMode
                fragment.viewLifecycleOwner.lifecycleScope.launch { RoundAnimationCoroutine(controller, v, mode) }
            }
        }
    }
}
