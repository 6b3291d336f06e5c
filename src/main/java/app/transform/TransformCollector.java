/*
 * Handles each upstream value for FlowTransform. With id 1 only Boolean.TRUE passes, with id 2 the
 * value is read as Preferences and the language key is looked up in it, and with any other id
 * nulls are dropped. Emission follows the Kotlin suspend state machine, so a suspension in the
 * downstream collector is resumed through the continuation's label.
 */
package app.transform;

import androidx.datastore.preferences.core.Preferences;

import app.mapgame.SuspendContinuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import settings.SettingsKt;

/**
 * The upstream collector of FlowTransform: applies the operator picked by id to each value and
 * emits the result downstream. Its continuation is SuspendContinuation.
 */
public final class TransformCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int id;

    public TransformCollector(FlowCollector downstream, int id) {
        this.downstream = downstream;
        this.id = id;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        SuspendContinuation continuation;
        // An existing SuspendContinuation is reused only when the sign bit of its label is set,
        // and clearing that bit gives back the saved label. Any other completion is wrapped in a
        // new SuspendContinuation.
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (SuspendContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new SuspendContinuation(this, completion);
        }
        Object result = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (continuation.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Object out;
                switch (this.id) {
                    case 1:
                        // false, null and any non-Boolean value return without emitting anything.
                        if (!Boolean.TRUE.equals(value)) {
                            return Unit.INSTANCE;
                        }
                        out = value;
                        break;
                    case 2:
                        // The cast throws if the value is not Preferences. A missing key gives
                        // null, and that null is still emitted downstream.
                        out = ((Preferences) value).get(SettingsKt.getLanguagePreferenceKey());
                        break;
                    default:
                        if (value == null) {
                            return Unit.INSTANCE;
                        }
                        out = value;
                        break;
                }
                // The label is set to 1 before emitting, so a resumption after the downstream
                // collector suspends enters case 1, which only rethrows a failure.
                continuation.label = 1;
                if (this.downstream.emit(out, continuation) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Reached only when the label is neither 0 nor 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
