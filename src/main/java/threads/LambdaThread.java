/*
 * Runs block on the new thread once start is called; kind is stored but never read by run.
 */
package threads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A thread that runs a Kotlin block.
 */
public final class LambdaThread extends Thread {
    public final Function0<Unit> block;
    public final int kind;

    public LambdaThread(Function0<Unit> block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
