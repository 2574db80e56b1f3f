package coroutines

import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of the app's compiled suspend lambdas (a SuspendLambda subclass written in Java) in this scope and
 * returns what its body returns: kotlinx.coroutines starts it through create and resumeWith, as it starts any
 * Kotlin suspend lambda.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> CoroutineScope.runBody(body: Any): T = suspendCoroutine { continuation ->
    (body as suspend CoroutineScope.() -> T).startCoroutine(this, continuation)
}
