/* Stand-in for the ads attribution measurement calls of the Google Mobile Ads stack, which no registry serves here: nothing is measured or registered. */
package measurement;

import android.net.Uri;
import android.view.InputEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Registers an attribution source: nothing is registered. */
public final class RegisterSourceCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {

    public final MeasurementManagerImpl owner;
    public final Uri source;
    public final InputEvent event;

    public RegisterSourceCoroutine(MeasurementManagerImpl owner, Uri source, InputEvent event, Continuation completion) {
        this.owner = owner;
        this.source = source;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }
}
