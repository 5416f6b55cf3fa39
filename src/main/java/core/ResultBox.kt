/*
 * Wraps a value, null included, as a successful kotlin.Result for Java callers.
 */
package core

/** kotlin.Result's boxing (Result.box-impl) for Java callers: [value] as the boxed Result it holds. */
object ResultBox {
    @JvmStatic fun box(value: Any?): Any = Result.success(value)
}
