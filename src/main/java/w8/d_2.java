/*
 * Joins e_2 and g_2 into a single type without adding members.
 */
package w8;

public interface d_2 extends e_2, g_2 {
}
