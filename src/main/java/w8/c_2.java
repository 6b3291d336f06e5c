/*
 * Merges a_2 and f8.a_2 into one type and declares no members of its own.
 */
package w8;

public interface c_2 extends a_2, f8.a_2 {
}
