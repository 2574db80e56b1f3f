/* Stand-in for the ads attribution measurement calls of the Google Mobile Ads stack, which no registry serves here: nothing is measured or registered. */
package measurement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Asks whether attribution measurement is on: it is not (0), since no measurement service runs. */
public final class MeasurementStatusCoroutine implements Function2<Object, Continuation<? super Integer>, Object> {

    public final MeasurementManagerImpl owner;

    public MeasurementStatusCoroutine(MeasurementManagerImpl owner, Continuation completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Integer> completion) {
        return Integer.valueOf(0);
    }
}
