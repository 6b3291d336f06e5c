/*
 * Unbound, non-top-level property reference on GameFragment whose name and signature come from the
 * subclass. reflect returns the reference itself. onFinish and invoke go through getReflectOrThrow
 * and casts to SyntheticPropertyRef and UnboundRef.
 */
package app.reflect;

import com.velrivan.mapgame.ui.fragments.GameFragment;

import callbacks.CombinedCallbacks;

public abstract class SyntheticPropertyRef extends BaseProperty implements CombinedCallbacks {
	public SyntheticPropertyRef(String name, String signature) {
		super(NoReceiver.NO_RECEIVER, GameFragment.class, name, signature, 0);
	}
	
    @Override
    public final app.callbacks.ProtobufConfig reflect() {
        ReflectionFactory.factory.getClass();
        return this;
    }
	
	@Override
	public final void onFinish() {
		((SyntheticPropertyRef)((CombinedCallbacks)this.getReflectOrThrow())).onFinish();
	}
	
	@Override
	public final Object invoke(Object t) {
		((UnboundRef) this).onFinish();
        throw null;
	}
}
