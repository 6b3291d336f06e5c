/*
 * A single Comparator whose ordering is fixed by the mode passed to the constructor. compare casts
 * both arguments to the type that mode expects, so passing the wrong types throws
 * ClassCastException. Modes 0 and 4 order Views, mode 1 orders q_2 objects, mode 2 orders strings
 * by their place in p_2.f, mode 3 orders Longs, and mode 5 orders Messages by getWhen. Any other
 * mode orders k9.d_2 objects by their a field.
 */
package x;

import android.os.Message;
import android.view.View;

import h3.p_2;

import j0.h0_2;
import j0.t0_2;

import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import p1.q_2;

public final class g_2 implements Comparator {
    public final int a;

    public g_2(int type) {
        this.a = type;
    }

    /**
     * Only mode 0 uses the h0_2.m ordering. Mode 4 also calls this method but falls to the default
     * and sorts by top edge: tops 10 and 30 give -20, so the first view comes first.
     */
    public final int a(View first, View second) {
        switch (this.a) {
            case 0: {
                // Higher elevation sorts first.
                WeakHashMap map = t0_2.a;
                float firstZ = h0_2.m(first);
                float secondZ = h0_2.m(second);
                if (firstZ > secondZ) {
                    return -1;
                } else {
                    return firstZ < secondZ ? 1 : 0;
                }
            }
            default:
                return first.getTop() - second.getTop();
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.a) {
            case 0:
                return a((View)first, (View)second);
            // Order: non-null d first, then a true first, then larger b first, then smaller c
            // first. Example: with d and a equal, b values 5 and 3 give 3 - 5 = -2, so the task
            // with b 5 sorts first.
            case 1: {
                q_2 firstTask = (q_2)first;
                q_2 secondTask = (q_2)second;
                boolean firstHasNoView = firstTask.d == null;
                boolean secondHasNoView = secondTask.d == null;
                if (firstHasNoView != secondHasNoView) {
                    return !firstHasNoView ? -1 : 1;
                }

                if (firstTask.a != secondTask.a) {
                    return !firstTask.a ? 1 : -1;
                }

                if (secondTask.b - firstTask.b != 0) {
                    return secondTask.b - firstTask.b;
                }

                return firstTask.c - secondTask.c;
            }
            case 2: {
                List order = p_2.f;
                // indexOf gives -1 for a string not in the list, so unlisted strings sort before
                // every listed one.
                return order.indexOf((String)first) - order.indexOf((String)second);
            }
            case 3:
                return Long.compare((Long)first, (Long)second);
            case 4:
                return a((View)first, (View)second);
            case 5: {
                Long firstWhen = ((Message)first).getWhen();
                Long secondWhen = ((Message)second).getWhen();
                int result = -1;
                if (firstWhen == secondWhen) {
                    result = 0;
                } else if (firstWhen != null) {
                    if (secondWhen == null) {
                        result = 1;
                    } else {
                        result = ((Comparable)firstWhen).compareTo((Object)secondWhen);
                    }
                }
                return result;
            }
            default: {
                j9.p_2 firstKey = ((k9.d_2)first).a;
                j9.p_2 secondKey = ((k9.d_2)second).a;
                int result = -1;
                // Null keys sort first: a null first key leaves result at -1, and a null second
                // key gives 1.
                if (firstKey == secondKey) {
                    result = 0;
                } else if (firstKey != null) {
                    if (secondKey == null) {
                        result = 1;
                    } else {
                        result = firstKey.compareTo(secondKey);
                    }
                }
                return result;
            }
        }
    }
}
