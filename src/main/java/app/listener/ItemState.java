/*
 * Immutable snapshot of an item's enabled flag, title and icon, built only by copying another
 * ItemState.
 */
package app.listener;

import app.drawing.IconSpec;

public final class ItemState {
    public final boolean enabled;
    public final String title;
	public final IconSpec icon;
    
    public ItemState(ItemState other) {
        this.enabled = other.enabled;
        this.title = other.title;
		this.icon = other.icon;
    }
}
