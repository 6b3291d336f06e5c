package app.game3;

import android.graphics.Bitmap;

/**
 * A bitmap paired with an array of float coordinates
 * @param bitmap the bitmap
 * @param vertices the coordinates belonging to the bitmap
 */
public final class Overlay {
	public final Bitmap bitmap;
	public final float[] vertices;
	
	/**
	 * The vertices array is stored by reference, so later writes to it show through here.
	 */
	public Overlay(Bitmap bitmap, float[] vertices) {
		this.bitmap = bitmap;
		this.vertices = vertices;
	}
}
