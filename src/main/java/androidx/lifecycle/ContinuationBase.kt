package androidx.lifecycle

import coroutines.Continuation2

/**
 * Abstract base; subclasses supply the Continuation2 members themselves.
 */
abstract class ContinuationBase : Continuation2
