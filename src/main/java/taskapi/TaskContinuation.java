package taskapi;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.function.Function;

/**
 * Passes the outcome of the task that a continuation returned on to completion.
 */
public class TaskContinuation implements com.google.android.gms.tasks.OnCompleteListener<Object>,
        OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Function continuation;
    public final TaskImpl completion;

    public TaskContinuation(Function continuation, TaskImpl completion) {
        this.continuation = continuation;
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
}
