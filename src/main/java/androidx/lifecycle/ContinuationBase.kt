package androidx.lifecycle

import kotlin.coroutines.Continuation

/**
 * Abstract base; subclasses supply the Continuation members themselves.
 */
abstract class ContinuationBase : Continuation<Any?>
