/*
 * Wraps a BackingChannel so that every send, close, offer, receive, select and iterator call goes
 * straight to the delegate. The methods overridden from a9.a_2 tie the delegate to this object's
 * own state. Cancelling through a or x cancels the delegate before the cause reaches v. e0 closes
 * the delegate with no cause, and d0 closes it with the given exception.
 */
package app.channels;

import a9.a1_2;
import a9.u0_2;

import java.util.concurrent.CancellationException;

import t0.c1_2;

public final class DelegatingChannel extends a9.a_2 implements ChannelLike, DuplexChannel {
    public final DuplexChannel delegate;

    public DelegatingChannel(i8.h_2 context, BackingChannel channel) {
        super(context, true);
        this.delegate = channel;
    }

    @Override
    public final boolean b() {
        return super.b();
    }

    @Override
    public final Object send(Object element, i8.d_2 continuation) {
        return delegate.send(element, continuation);
    }

    @Override
    public final boolean close(Throwable cause) {
        return delegate.close(cause);
    }

    @Override
    public final Object offer(Object element) {
        return delegate.offer(element);
    }

    @Override
    public final Object receive() {
        return delegate.receive();
    }

    @Override
    public final Object select(e9.s_2 clause) {
        Object selected = delegate.select(clause);
        j8.a_2 suspended = j8.a_2.COROUTINE_SUSPENDED;
        return selected;
    }

    @Override
    public final Object registerSelect(c1_2 select) {
        return delegate.registerSelect(select);
    }

    @Override
    public final ElementIterator iterator() {
        return delegate.iterator();
    }

    @Override
    public final void a(CancellationException cause) {
        Object state = L();
        if ((state instanceof a9.q_2) || ((state instanceof a1_2) && ((a1_2) state).d())) {
            return;
        }
        // A null cause is replaced by a u0_2 built from A() and this object, so x always receives
        // a non-null cause.
        if (cause == null) {
            cause = new u0_2(A(), null, this);
        }
        x(cause);
    }

    @Override
    public final void x(CancellationException cause) {
        this.delegate.a(cause);
        v(cause);
    }

    @Override
    public final void e0(Object state) {
        f8.i_2 unit = (f8.i_2) state;
        this.delegate.close(null);
    }

    @Override
    public final void d0(Throwable exception, boolean handled) {
        // Only when the delegate refuses the close and the exception was not marked handled does
        // it go to e4.h_2.i, together with u.
        if (this.delegate.close(exception) || handled) {
            return;
        }
        e4.h_2.i(u, exception);
    }
}
