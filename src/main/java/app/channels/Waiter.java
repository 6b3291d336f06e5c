/*
 * Holds one q1_2 waiter and renders it in toString as WaiterEB(waiter).
 */
package app.channels;

import a9.q1_2;

public final class Waiter {
    public final q1_2 waiter;

    public Waiter(q1_2 waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + waiter + ')';
    }
}
