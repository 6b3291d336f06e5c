/*
 * Concrete SyntheticPropertyRef whose member name and signature are both null.
 */
package app.reflect;

public final class UnboundRef extends SyntheticPropertyRef {
    protected UnboundRef() {
        super(null, null);
    }
}
