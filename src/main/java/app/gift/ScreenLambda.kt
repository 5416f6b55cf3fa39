/*
 * Provides three callbacks that share one GiftShopViewModel. Kind 0 fills a lazy grid with one
 * cell per gift, kind 1 stores the query string, and any other kind stores the showEmpty flag.
 * Each kind casts its argument to the type it expects.
 */
package app.gift
import e1.*
import app.ui.*
import a0.*
import c0.*

import com.brirevo.app.data.api.GiftItemDto

/** Gift screen callbacks merged into one class; [kind] selects which one runs. */
class ScreenLambda(@JvmField val viewModel: GiftShopViewModel, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val viewModel = this.viewModel
        when (kind) {
            0 -> {
                // Grid content: one cell per gift, plus a full-line item while the flag is set
                val scope = arg as c0.i_2
                // getItems() is read once, and ItemRowContent kind 0 indexes into this same list,
                // so the item count and the cells agree.
                val list = viewModel.getItems()
                val keyOf = { gift: GiftItemDto -> gift.id }
                val size = list.size
                // Each cell is keyed by gift.id through keyOf, and contentType returns null for
                // every index.
                val key = a0.h1_2(keyOf, 4, list)
                val contentType = { _: Int -> null }
                val row = ItemRowContent(list, viewModel, 0)
                val itemContent = e1.a_2(699646206, row, true)
                val intervals = scope.g
                val span = c0.g_2.l
                intervals.d(size, c0.f_2(key, span, contentType, itemContent))
                // The extra item is added after the gifts, with the same span as the gift cells,
                // and only while sending is true. Its body is GiftScreenSingletons.content.
                if (viewModel.sending.value) {
                    val singleton = GiftScreenSingletons.content
                    val footerType = c0.p_2(1, 3)
                    val footerBody = c0.h_2(singleton, 4)
                    val footerContent = e1.a_2(-34608120, footerBody, true)
                    intervals.d(1, c0.f_2(null, span, footerType, footerContent))
                }
                return unit
            }
            1 -> {
                val s = arg as String
                viewModel.query.value = s
                return unit
            }
            else -> {
                val b = arg as Boolean
                viewModel.showEmpty.value = b
                return unit
            }
        }
    }
}
