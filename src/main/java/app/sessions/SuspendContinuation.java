/*
 * Continuation used by StateMachine, with public fields the owner can fill between calls. Resuming
 * records the result and runs owner.runStateMachine with this frame.
 */
package app.sessions;

import coroutines.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

import locking.Lock;

public final class SuspendContinuation extends ContinuationImpl {
    public Iterator entries;
    public Object first;
    public Object input;
    public Lock lock;
    public Map cache;
    public CoroutineState state;
    public Map snapshot;
    public final StateMachine owner;
    public int resultLabel;

    public SuspendContinuation(StateMachine stateMachine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = stateMachine;
    }

    // Stores the result, flags the continuation as resumed and re-enters the state machine.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Only the sign bit is ORed in, so whatever the lower bits of resultLabel hold stays
        // intact.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.runStateMachine(this);
    }
}
