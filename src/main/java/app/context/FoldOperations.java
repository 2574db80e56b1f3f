/*
 * Two fold callbacks share one class and are told apart by id. STRING_FOLD joins the string forms
 * of elements with commas. PLUS_FOLD merges one element into an accumulated context, replacing any
 * element with the same key and keeping the interceptor last.
 */
package app.context;

import kotlin.jvm.functions.Function2;

import runtime.Intrinsics;
import runtime.Lambda;

public final class FoldOperations extends Lambda implements Function2 {
    public static final FoldOperations STRING_FOLD = new FoldOperations(2, 0);
    public static final FoldOperations PLUS_FOLD = new FoldOperations(2, 1);
    /**
     * Selects the branch in invoke: 0 joins strings, and any other value runs the context merge.
     */
    public final int id;

    public FoldOperations(int i, int i2) {
        super(i);
        this.id = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                String str = (String) obj;
                Element element = (Element) obj2;
                Intrinsics.checkNotNullParameter("acc", str);
                Intrinsics.checkNotNullParameter("element", element);
                // The first element gets no leading separator: folding A then B from "" gives "A",
                // then "A, B".
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            default:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                Element element2 = (Element) obj2;
                Intrinsics.checkNotNullParameter("acc", coroutineContext);
                Intrinsics.checkNotNullParameter("element", element2);
                // Removes any element already stored under the new element's key, so the new one
                // replaces it instead of appearing twice.
                CoroutineContext minusKey = coroutineContext.minusKey(element2.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                CoroutineContext result;
                // When nothing else remains, the merged result is just the new element.
                if (minusKey == emptyContext) {
                    result = element2;
                } else {
                    // The interceptor, if any, is kept as the outermost element.
                    ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(ContextKey.INSTANCE);
                    // With no interceptor present, the new element is simply appended after the
                    // remainder.
                    if (continuationInterceptor == null) {
                        result = new CombinedContext2(minusKey, element2);
                    } else {
                        CoroutineContext minusKey2 = minusKey.minusKey(ContextKey.INSTANCE);
                        if (minusKey2 == emptyContext) {
                            result = new CombinedContext2(element2, continuationInterceptor);
                        } else {
                            result = new CombinedContext2(new CombinedContext2(minusKey2, element2), continuationInterceptor);
                        }
                    }
                }
                return result;
        }
    }
}
