/*
 * Extends g_2 and q8.l_2 and declares one extra no-argument method.
 */
package w8;

import q8.l_2;

public interface e_2 extends g_2, l_2 {
    void l();
}
