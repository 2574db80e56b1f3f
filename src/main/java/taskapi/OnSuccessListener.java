package taskapi;

/** Told the result of a task that succeeded. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
