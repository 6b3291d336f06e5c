/*
 * Implements q1_2 by passing every a(node, i) call unchanged to the wrapped a9.h_2 target.
 */
package app.channels;

import a9.q1_2;

public final class ForwardingListener implements q1_2 {
    public final a9.h_2 target;

    public ForwardingListener(a9.h_2 h) {
        this.target = h;
    }

    @Override
    public final void a(f9.t_2 node, int i) {
        this.target.a(node, i);
    }
}
