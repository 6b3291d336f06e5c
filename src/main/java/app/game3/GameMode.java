/*
 * Defines the four selectable game modes, each tying a 1-based index to its button's view id and a
 * color resource. ALL holds them in index order for code that loops over every mode.
 */
package app.game3;

import com.velrivan.provincesofcanada.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A game mode with its button view id and color resource.
 */
public final class GameMode {
	public final int viewId;
	public final int colorRes;
	public final int index;
	
	/**
	 * Arguments run index, view id, color, which is not the field order.
	 */
	public GameMode(int index, int viewId, int color) {
		this.index = index;
		this.viewId = viewId;
		this.colorRes = color;
	}

	public static final GameMode STATES   = new GameMode(1, R.id.mode_states,   R.color.mint);
	public static final GameMode CITIES   = new GameMode(2, R.id.mode_cities,   R.color.blue);
	public static final GameMode CAPITALS = new GameMode(3, R.id.mode_capitals, R.color.icterine);
	public static final GameMode FLAGS    = new GameMode(4, R.id.mode_flags,    R.color.orange);

	public static final List ALL = CollectionsKt.listOf(new GameMode[]{
		STATES,
		CITIES,
		CAPITALS,
		FLAGS
	});
}
