package app.game3;

import android.graphics.PointF;

/**
 * A marker location on the map with a size and a name resource
 * @param position the location of the marker on the map
 * @param size the size of the marker
 * @param nameRes the string resource of the marker's name
 */
public final class MapMarker {
	public final PointF position;
	public final float size;
	/**
	 * This is the only mutable field. The constructor leaves it null.
	 */
	public String name;
	public final int nameRes;
	
	public MapMarker(PointF position, float size, int nameRes) {
		this.position = position;
		this.size = size;
		this.nameRes = nameRes;
	}
}
