package app.recording

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The block that launch() runs in the background: it starts the recording operation.
 */
class StartLambda(private val operation: RecordingOperation) : (CoroutineScope, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { operation.start() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
