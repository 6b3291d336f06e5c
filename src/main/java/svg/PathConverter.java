package svg;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts SVG path data into a drawable Path and into the points of each subpath, one list per
 * subpath, for building the region's geometry. The map's polygons use moveto, lineto and closepath.
 */
public final class PathConverter {
    public final Path path;
    public final List<List<PointF>> points = new ArrayList<>();

    private List<PointF> subpath;
    private float x;
    private float y;
    private float startX;
    private float startY;

    public PathConverter(String d) {
        PathParser.PathDataNode[] nodes = PathParser.createNodesFromPathData(d);
        path = new Path();
        PathParser.PathDataNode.nodesToPath(nodes, path);
        for (PathParser.PathDataNode node : nodes) {
            char type = node.mType;
            float[] p = node.mParams;
            boolean relative = Character.isLowerCase(type);
            switch (Character.toUpperCase(type)) {
                case 'M':
                    for (int k = 0; k + 1 < p.length; k += 2) {
                        if (k == 0) {
                            // a moveto starts a new subpath; further pairs are linetos
                            subpath = null;
                            startX = relative ? x + p[0] : p[0];
                            startY = relative ? y + p[1] : p[1];
                            x = startX;
                            y = startY;
                            point();
                        } else {
                            lineTo(p[k], p[k + 1], relative);
                        }
                    }
                    break;
                case 'L':
                    for (int k = 0; k + 1 < p.length; k += 2) {
                        lineTo(p[k], p[k + 1], relative);
                    }
                    break;
                case 'H':
                    for (float px : p) {
                        lineTo(px, relative ? 0f : y, relative);
                    }
                    break;
                case 'V':
                    for (float py : p) {
                        lineTo(relative ? 0f : x, py, relative);
                    }
                    break;
                case 'Z':
                    // closes the subpath; the next drawing command starts a new one here
                    subpath = null;
                    x = startX;
                    y = startY;
                    break;
                default:
                    break;
            }
        }
    }

    private void lineTo(float px, float py, boolean relative) {
        if (subpath == null) {
            point();
        }
        x = relative ? x + px : px;
        y = relative ? y + py : py;
        point();
    }

    /** Adds the current point, starting a new subpath when none is open. */
    private void point() {
        if (subpath == null) {
            subpath = new ArrayList<>();
            points.add(subpath);
            startX = x;
            startY = y;
        }
        subpath.add(new PointF(x, y));
    }
}
