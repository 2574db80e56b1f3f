/*
 * Wraps a Play services Task and forwards listener registration, continuations and result queries
 * to one delegate task. The no-argument constructor builds its own completion source bound to a
 * cancellation token, so setResult, setException, their try variants and cancel decide the
 * delegate's outcome. The wrapping constructor adopts an existing task instead; the completion
 * calls then throw. Both constructors hook a cancel listener that raises the canceled field, and
 * listener methods return this so calls can be chained on the wrapper.
 */
package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * A Play services task under the names its callers use. Every member hands on to a real task:
 * either one this object completes itself (through setResult, setException or cancel) or one it
 * was given to wrap.
 */
public class PendingResult<T> extends Task<T> {
    /** Runs a listener on the thread that completes the task. */
    public static final Executor DIRECT = Runnable::run;

    /**
     * Null for a wrapped task; non-null only when this object completes the delegate itself.
     */
    private final TaskCompletionSource<T> source;
    /**
     * Null exactly when source is null, so the cancel path must check source before touching it.
     */
    private final CancellationTokenSource cancellation;
    private final Task<T> delegate;
    /** Set, before any other listener runs, once the task is canceled. */
    public volatile boolean canceled;

    public PendingResult() {
        this.cancellation = new CancellationTokenSource();
        // Binding the token means cancellation.cancel() cancels this task if it has not finished
        // yet; a task that already has an outcome keeps it.
        this.source = new TaskCompletionSource<>(cancellation.getToken());
        // The delegate is always the source's own task here, so every completion call on source
        // shows up in the delegate.
        this.delegate = source.getTask();
        // Called last because it reads delegate, which must be assigned first.
        watchCancel();
    }

    public PendingResult(Task<T> delegate) {
        this.cancellation = null;
        this.source = null;
        this.delegate = delegate;
        // A wrapped task gets the same cancel hook, but only once it has been handed in, so the
        // real task may already have other listeners.
        watchCancel();
    }

    private void watchCancel() {
        // DIRECT runs the lambda on whichever thread cancels the task, so the field flips
        // synchronously with no hop to the main thread.
        delegate.addOnCanceledListener(DIRECT, () -> canceled = true);
    }

    /** The real task behind this one. */
    public final Task<T> real() {
        return delegate;
    }

    private TaskCompletionSource<T> source() {
        // Gives wrapped tasks a clear IllegalStateException instead of a NullPointerException from
        // a null source.
        if (source == null) {
            throw new IllegalStateException("This task is completed by the task it wraps");
        }
        return source;
    }

    public void setResult(T result) {
        source().setResult(result);
    }

    public void setException(Exception exception) {
        source().setException(exception);
    }

    public boolean trySetResult(T result) {
        // Unlike setResult, returns false instead of throwing when the task already has an
        // outcome, so a late or duplicate completion is ignored.
        return source().trySetResult(result);
    }

    public boolean trySetException(Exception exception) {
        // Returns false, without throwing, when the task is already complete.
        return source().trySetException(exception);
    }

    /** Cancels a task this object completes itself; a finished task stays as it is. */
    public void cancel() {
        // Called only for its guard: on a wrapped task this throws before the null cancellation is
        // used.
        source();
        cancellation.cancel();
    }

    public Exception getError() {
        // Same value as getException; null while unfinished or after success.
        return delegate.getException();
    }

    public PendingResult<T> addListener(OnCompleteListener<T> listener) {
        // With no executor, Play services runs the listener on the main thread.
        delegate.addOnCompleteListener(listener);
        return this;
    }

    public PendingResult<T> addCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        delegate.addOnCompleteListener(executor, listener);
        return this;
    }

    public PendingResult<T> addSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        delegate.addOnSuccessListener(executor, listener);
        return this;
    }

    public PendingResult<T> addFailureListener(Executor executor, OnFailureListener listener) {
        delegate.addOnFailureListener(executor, listener);
        return this;
    }

    public PendingResult<T> addCancelListener(Executor executor, OnCanceledListener listener) {
        delegate.addOnCanceledListener(executor, listener);
        return this;
    }

    @Override
    public Task<T> addOnCanceledListener(OnCanceledListener listener) {
        delegate.addOnCanceledListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        delegate.addOnCanceledListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        delegate.addOnCanceledListener(executor, listener);
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        delegate.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        delegate.addOnCompleteListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        delegate.addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        delegate.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        delegate.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        delegate.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        delegate.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        delegate.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        delegate.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public <R> CompletableTask<R> continueWith(Continuation<T, R> continuation) {
        // Produces a new task for the continuation's outcome; this wrapper itself is not changed
        // by chaining.
        return new CompletableTask<>(delegate.continueWith(continuation));
    }

    @Override
    public <R> CompletableTask<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        return new CompletableTask<>(delegate.continueWith(executor, continuation));
    }

    @Override
    public <R> CompletableTask<R> continueWithTask(Continuation<T, Task<R>> continuation) {
        // The continuation returns a task, and the returned wrapper finishes only when that inner
        // task finishes.
        return new CompletableTask<>(delegate.continueWithTask(continuation));
    }

    @Override
    public <R> CompletableTask<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        return new CompletableTask<>(delegate.continueWithTask(executor, continuation));
    }

    @Override
    public <R> CompletableTask<R> onSuccessTask(SuccessContinuation<T, R> continuation) {
        // Runs only after success; on failure or cancel the returned task takes the same outcome
        // without calling the continuation.
        return new CompletableTask<>(delegate.onSuccessTask(continuation));
    }

    @Override
    public <R> CompletableTask<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        return new CompletableTask<>(delegate.onSuccessTask(executor, continuation));
    }

    @Override
    public Exception getException() {
        return delegate.getException();
    }

    @Override
    public T getResult() {
        // Throws, as a Play services Task does, when the delegate is unfinished or did not
        // succeed.
        return delegate.getResult();
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        // A failure whose exception is of the given type is rethrown as that type instead of being
        // wrapped.
        return delegate.getResult(type);
    }

    @Override
    public boolean isCanceled() {
        // Reads the delegate's own state; the canceled field is a separate flag raised by the
        // listener from watchCancel.
        return delegate.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return delegate.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        // False for a canceled task as well as a failed one, so check isCanceled to tell the two
        // apart.
        return delegate.isSuccessful();
    }
}
