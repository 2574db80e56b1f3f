package taskapi;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Holds a listener or success continuation (continuation also serves as the lock its callers
 * take) and passes a task's outcome on to completion.
 */
public class TaskCompletion<C> implements com.google.android.gms.tasks.OnCompleteListener<Object>,
        OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final C continuation;
    public final Object listener;
    public final TaskImpl completion;

    public TaskCompletion(C continuation, Object listener, TaskImpl completion) {
        this.continuation = continuation;
        this.listener = listener;
        this.completion = completion;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Object> task) {
        // The outcome arrives through the success, failure and cancel callbacks.
    }

    @Override
    public void onSuccess(Object result) {
        completion.trySetResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        completion.trySetException(exception);
    }

    @Override
    public void onCanceled() {
        completion.cancel();
    }

    public void cancel() {
        completion.cancel();
    }
}
