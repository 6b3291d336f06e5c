package game;

/**
 * Marks the activity that hosts the game and its menu overlay.
 */
public interface GameHost {
}
