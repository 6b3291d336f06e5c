/*
 * Combines g_2 and q8.p_2 into one type and adds no members.
 */
package w8;

import q8.p_2;

public interface f_2 extends g_2, p_2 {
}
