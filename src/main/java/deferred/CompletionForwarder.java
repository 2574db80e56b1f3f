package deferred;

import java.util.concurrent.CancellationException;

import futures.FutureCompleter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * The completion handler of a Deferred turned into a future: the Deferred's value, its cancellation or its
 * failure goes on to the future's completer.
 */
public final class CompletionForwarder implements Function1<Throwable, Unit> {
    public final int kind;
    private final FutureCompleter completer;
    private final Deferred deferred;

    public CompletionForwarder(int kind, FutureCompleter completer, Deferred deferred) {
        this.kind = kind;
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
