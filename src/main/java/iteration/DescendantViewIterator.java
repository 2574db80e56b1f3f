/*
 * Runs a sequence block one step at a time and hands out what it yields, either single values or
 * whole inner iterators. state records whether a value is waiting, whether an inner iterator is
 * being drained, or whether the block has ended or failed. The block reports its end through
 * resumeWith.
 */
package iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.SequenceScope;

/**
 * The iterator of a sequence { } block (Kotlin's sequence builder): the block, started through nextStep, runs
 * until it yields, and each hasNext resumes it for the next value.
 */
public final class DescendantViewIterator extends SequenceScope<Object> implements Iterator<Object>, Continuation<Unit> {
    private static final int NOT_READY = 0;
    private static final int MANY_NOT_READY = 1;
    private static final int READY = 2;
    private static final int MANY_READY = 3;
    private static final int DONE = 4;
    private static final int FAILED = 5;

    /**
     * Starts at NOT_READY, so the first hasNext resumes nextStep, which therefore must be set
     * before iterating.
     */
    private int state;
    private Object nextValue;
    private Iterator<?> nextIterator;
    /** The block's continuation, resumed to compute the next value. */
    public Continuation<Unit> nextStep;

    @Override
    public boolean hasNext() {
        // Each resume ends with a yield, an empty-skipping yieldAll or the block's end, so the
        // loop checks the new state again.
        while (true) {
            switch (state) {
                case NOT_READY:
                    break;
                case MANY_NOT_READY:
                    if (nextIterator.hasNext()) {
                        state = MANY_READY;
                        return true;
                    }
                    // The inner iterator is used up, so it is dropped and the block resumes for
                    // more.
                    nextIterator = null;
                    break;
                case DONE:
                    return false;
                case READY:
                case MANY_READY:
                    return true;
                default:
                    throw new IllegalStateException("Iterator has failed.");
            }
            // If the block throws while resuming, state stays FAILED and later hasNext calls
            // throw; a yield or the block's end overwrites it.
            state = FAILED;
            Continuation<Unit> step = nextStep;
            // Cleared first so a step is never resumed twice; the next yield stores a fresh one.
            nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        switch (state) {
            case NOT_READY:
            case MANY_NOT_READY:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // After a true hasNext the state is READY or MANY_READY, so the second call
                // returns a value.
                return next();
            case MANY_READY:
                // The next hasNext asks the same inner iterator before it resumes the block.
                state = MANY_NOT_READY;
                return nextIterator.next();
            case READY:
                state = NOT_READY;
                Object result = nextValue;
                nextValue = null;
                return result;
            default:
                throw new NoSuchElementException();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object yield(Object value, Continuation<? super Unit> continuation) {
        nextValue = value;
        state = READY;
        nextStep = (Continuation<Unit>) continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object yieldAll(Iterator<?> iterator, Continuation<? super Unit> continuation) {
        // An empty iterator doesn't suspend: the block goes on at once and MANY_READY never holds
        // an empty iterator.
        if (!iterator.hasNext()) {
            return Unit.INSTANCE;
        }
        nextIterator = iterator;
        state = MANY_READY;
        nextStep = (Continuation<Unit>) continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** The block has ended: rethrows its failure, else the sequence is done. */
    @Override
    public void resumeWith(Object result) {
        // A failed block rethrows here, into the hasNext that resumed it.
        ResultKt.throwOnFailure(result);
        state = DONE;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
