/*
 * Joins v_2 and SendChannel into one type without adding members.
 */
package app.channels;

import a9.v_2;

public interface ChannelLike extends v_2, SendChannel {
}
