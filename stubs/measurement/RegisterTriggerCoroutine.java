/* Stand-in for the ads attribution measurement calls of the Google Mobile Ads stack, which no registry serves here: nothing is measured or registered. */
package measurement;

import android.net.Uri;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Registers an attribution trigger: nothing is registered. */
public final class RegisterTriggerCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {

    public final MeasurementManagerImpl owner;
    public final Uri trigger;

    public RegisterTriggerCoroutine(MeasurementManagerImpl owner, Uri trigger, Continuation completion) {
        this.owner = owner;
        this.trigger = trigger;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }
}
