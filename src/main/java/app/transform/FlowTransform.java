package app.transform;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow operators, told apart by id: 1 = filter { it == true }, 2 = map { prefs[languagePreferenceKey] },
 * 3 = filterNotNull(). The work is done by TransformCollector on each upstream value.
 */
public final class FlowTransform implements Flow {
    public final Flow upstream;
    public final int id;

    public FlowTransform(Flow upstream, int id) {
        this.upstream = upstream;
        this.id = id;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new TransformCollector(collector, this.id), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
