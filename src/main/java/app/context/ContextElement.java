/*
 * Base for one-element contexts that carry a fixed Key. Folding visits only this element, plus
 * merges through PLUS_FOLD, and get and minusKey delegate to ViewFinder.
 */
package app.context;

import kotlin.jvm.functions.Function2;

import helpers.ViewFinder;

import runtime.Intrinsics;

public abstract class ContextElement implements Element {
    public final Key _key;

    public ContextElement(Key key) {
        this._key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter("context", coroutineContext);
        // Adding the empty context returns this unchanged. Otherwise the other context is folded
        // with this as the starting accumulator, so PLUS_FOLD layers each of its elements over
        // this one.
        return coroutineContext == EmptyContext.INSTANCE ? this : (CoroutineContext) coroutineContext.fold(this, FoldOperations.PLUS_FOLD);
    }

    @Override
    public final Key getKey() {
        return this._key;
    }

    @Override
    public Element get(Key key) {
        return ViewFinder.get(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return ViewFinder.minusKey(this, key);
    }
}
