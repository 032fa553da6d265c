/*
 * Holds a mutable current triple of reflected methods, initially null, and a shared all-null EMPTY
 * triple.
 */
package reflection

import java.lang.reflect.Method

object MethodCache {
    @JvmField
    var current: MethodTriple? = null

    @JvmField
    val EMPTY = MethodTriple(null, null, null)

    class MethodTriple(@JvmField val first: Method?, @JvmField val second: Method?, @JvmField val third: Method?)
}
