/*
 * Stand-in for com.caverock.androidsvg.utils.SVGBase of the newer AndroidSVG (after 1.4): the parsed
 * document with its public element tree. It keeps only what the app reads: the root <svg> element
 * with the size of its viewBox (which the app's maps give), <g> containers with their children, and
 * <path> elements with their path data (kept as the raw "d" string). Other elements and their
 * content are skipped.
 */
package com.caverock.androidsvg.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SVGBase {
    /** The outermost svg element; null for a document without one. */
    public Svg rootElement;

    /** The root element's view box. */
    public Box getViewBox() {
        return rootElement.viewBox;
    }

    /** Parses an SVG document. */
    public static SVGBase parse(InputStream in) throws IOException {
        SVGBase document = new SVGBase();
        // open elements; null stands for an element whose content is skipped
        List<SvgContainer> open = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    SvgContainer parent = open.isEmpty() ? null : open.get(open.size() - 1);
                    String name = parser.getName();
                    SvgObject element = null;
                    if ("svg".equals(name) && parent == null && document.rootElement == null) {
                        Svg svg = new Svg();
                        String[] box = parser.getAttributeValue(null, "viewBox").trim().split("[\\s,]+");
                        svg.viewBox = new Box(Float.parseFloat(box[2]), Float.parseFloat(box[3]));
                        document.rootElement = svg;
                        element = svg;
                    } else if ("g".equals(name) && parent != null) {
                        element = new Group();
                    } else if ("path".equals(name) && parent != null) {
                        Path path = new Path();
                        String d = parser.getAttributeValue(null, "d");
                        path.d = d != null ? d : "";
                        element = path;
                    }
                    if (element != null && parent != null) {
                        parent.children.add(element);
                    }
                    open.add(element instanceof SvgContainer ? (SvgContainer) element : null);
                } else if (event == XmlPullParser.END_TAG) {
                    open.remove(open.size() - 1);
                }
            }
        } catch (XmlPullParserException | RuntimeException e) {
            throw new IOException("Invalid SVG document", e);
        }
        return document;
    }

    /** The size of a view box in user units. */
    public static class Box {
        public final float width;
        public final float height;

        public Box(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Any element of the document tree. */
    public abstract static class SvgObject {
    }

    /** An element with child elements, in document order. */
    public abstract static class SvgContainer extends SvgObject {
        public final List<SvgObject> children = new ArrayList<>();
    }

    /** An svg element. */
    public static class Svg extends SvgContainer {
        public Box viewBox;
    }

    /** A g element. */
    public static class Group extends SvgContainer {
    }

    /** A path element. */
    public static class Path extends SvgObject {
        /** The path data. */
        public String d;
    }
}
