/*
 * Margin layout parameters that carry extra integer settings, three flags, a Rect and an optional
 * a_2 instance. The attribute constructor reads its values from a styled attribute array. When
 * attribute index 3 holds a class name, it creates the a_2 by reflection, caching each constructor
 * in a per-thread map kept in CoordinatorLayout.N, then hands the new params to it through c. The
 * other constructors take only size and margins from their source and set every other field to its
 * default.
 */
package x;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class d_2 extends ViewGroup.MarginLayoutParams {
    public a_2 a;
    public boolean b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public View k;
    public View l;
    public boolean m;
    public boolean n;
    public boolean o;
    public final Rect p;

    public d_2() {
        // -2 is WRAP_CONTENT, so both width and height wrap their content.
        super(-2, -2);
        this.b = false;
        this.c = 0;
        this.d = 0;
        this.e = -1;
        this.f = -1;
        this.g = 0;
        this.h = 0;
        this.p = new Rect();
    }

    /**
     * Returns n for type 0 and o for type 1; any other type gives false.
     */
    public final boolean a(int type) {
        if (type != 0) {
            if (type != 1) {
                return false;
            } else {
                return this.o;
            }
        } else {
            return this.n;
        }
    }

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.b = false;
        this.c = 0;
        this.d = 0;
        this.e = -1;
        this.f = -1;
        this.g = 0;
        this.h = 0;
        this.p = new Rect();
        // Indexes 0 to 6 below are positions in w.a_2.b; the array is recycled before the a_2
        // callback runs.
        TypedArray array = context.obtainStyledAttributes(attrs, w.a_2.b);
        this.c = array.getInteger(0, 0);
        this.f = array.getResourceId(1, -1);
        this.d = array.getInteger(2, 0);
        this.e = array.getInteger(6, -1);
        this.g = array.getInt(5, 0);
        this.h = array.getInt(4, 0);
        // b records whether a class name was given. a is assigned only inside this branch, so it
        // stays null otherwise.
        this.b = array.hasValue(3);
        if (this.b) {
            String name = array.getString(3);
            String widgetPackage = CoordinatorLayout.L;
            a_2 behavior;
            if (TextUtils.isEmpty(name)) {
                behavior = null;
            } else {
                // Relative names resolve against the app package, bare names against the widget package.
                if (name.startsWith(".")) {
                    // Example: ".Foo" in an app whose package is my.app becomes "my.app.Foo".
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    String packageName = CoordinatorLayout.L;
                    if (!TextUtils.isEmpty(packageName)) {
                        name = packageName + "." + name;
                    }
                }
                try {
                    ThreadLocal constructors = CoordinatorLayout.N;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        // forName loads the class without initializing it. The constructor is
                        // looked up by the parameter types in CoordinatorLayout.M and must accept
                        // the context and attrs passed to newInstance.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.M);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    behavior = (a_2) constructor.newInstance(context, attrs);
                } catch (Exception ex) {
                    // Any failure here, whether a missing class, no matching constructor or a
                    // constructor that throws, is rethrown unchecked with the class name in the
                    // message.
                    throw new RuntimeException(s2.b_2.b("Could not inflate Behavior subclass ", name), ex);
                }
            }
            this.a = behavior;
        }

        array.recycle();
        a_2 current = this.a;
        if (current != null) {
            current.c(this);
        }

    }

    /**
     * Takes only the inherited size and margins; a, the flags and the integer settings of the
     * source are not carried over.
     */
    public d_2(d_2 source) {
        super((ViewGroup.MarginLayoutParams) source);
        this.b = false;
        this.c = 0;
        this.d = 0;
        this.e = -1;
        this.f = -1;
        this.g = 0;
        this.h = 0;
        this.p = new Rect();
    }

    public d_2(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.b = false;
        this.c = 0;
        this.d = 0;
        this.e = -1;
        this.f = -1;
        this.g = 0;
        this.h = 0;
        this.p = new Rect();
    }

    public d_2(ViewGroup.LayoutParams source) {
        super(source);
        this.b = false;
        this.c = 0;
        this.d = 0;
        this.e = -1;
        this.f = -1;
        this.g = 0;
        this.h = 0;
        this.p = new Rect();
    }
}
