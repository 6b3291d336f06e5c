/*
 * Declares the receiving side: cancel with a cause, receive, iteration and two select hooks.
 */
package app.channels;

import java.util.concurrent.CancellationException;

import t0.c1_2;

public interface ChannelApi {
    void a(CancellationException cause);

    Object receive();

    ElementIterator iterator();

    Object select(e9.s_2 clause);

    Object registerSelect(c1_2 select);
}
