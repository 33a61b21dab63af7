/*
 * Abstract CoroutineScope adding no members; subclasses supply the coroutine context.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

abstract class LifecycleCoroutineScope : CoroutineScope
