/*
 * Stand-in for com.caverock.androidsvg.SVG of the newer AndroidSVG (after 1.4) that the app was built
 * against: the registry serves only 1.4, which keeps the parsed document tree package-private. This
 * stand-in loads an SVG asset and holds its parsed document (see utils/SVGBase); it reads path
 * elements only and renders nothing.
 */
package com.caverock.androidsvg;

import android.content.res.AssetManager;

import com.caverock.androidsvg.utils.SVGBase;

import java.io.IOException;
import java.io.InputStream;

public class SVG {
    /** The parsed document. */
    public final SVGBase document;

    private SVG(SVGBase document) {
        this.document = document;
    }

    /** Reads and parses an SVG file from the app's assets. */
    public static SVG getFromAsset(AssetManager assetManager, String filename) throws IOException {
        try (InputStream in = assetManager.open(filename)) {
            return new SVG(SVGBase.parse(in));
        }
    }
}
