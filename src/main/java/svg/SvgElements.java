package svg;

import com.caverock.androidsvg.utils.SVGBase;

import java.util.List;

/**
 * Walks an SVG element tree.
 */
public final class SvgElements {
    private SvgElements() {
    }

    /**
     * Adds the leaf elements below the given children to out, in document order; containers are
     * entered, not added.
     */
    public static void flatten(List<SVGBase.SvgObject> out, List<SVGBase.SvgObject> children) {
        for (SVGBase.SvgObject child : children) {
            if (child instanceof SVGBase.SvgContainer) {
                flatten(out, ((SVGBase.SvgContainer) child).children);
            } else {
                out.add(child);
            }
        }
    }
}
