/*
 * Serves grid entries to the lazy layout: count, keys and content types come from the interval
 * content and key map, and Item composes one entry through ItemHost inside a restart group.
 * Equality and hash use only the interval content, so providers that differ just in state or key
 * map compare equal.
 */
package app.lazygrid
import runtime.*
import composable.*
import items.*

import composable.BlockFactory
import itemlambdas.IndexedContent
import itemlambdas.RestartItem
import items.ItemHost
import keys.KeyIndexMap
import lazylayout.ItemProvider
import runtime.UiComposer

class LazyItemProvider(
    @JvmField val state: GridScrollState,
    @JvmField val intervalContent: GridIntervalContent,
    @JvmField val keyIndexMap: KeyIndexMap
) : ItemProvider {
    override fun getItemCount(): Int {
        return intervalContent.intervals().size
    }

    override fun getKeyIndex(key: Any?): Int {
        return keyIndexMap.indexOf(key)
    }

    override fun getKey(index: Int): Any? {
        val key = keyIndexMap.keyAt(index)
        // Falls back to the interval content's default key when the map has none for this index.
        return key ?: intervalContent.defaultKey(index)
    }

    override fun getContentType(index: Int): Any? {
        return intervalContent.contentTypeAt(index)
    }

    override fun Item(
        index: Int,
        key: Any?,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(1493551140)
        // The index sets bits 1-2 as 4 or 2, the key sets bits 4-5 as 32 or 16, and this provider
        // sets bits 7-8 as 256 or 128.
        val dirty = (if (composer.changedInt(index)) 4 else 2) or
            changed or
            (if (composer.changedValue(key)) 32 else 16) or
            (if (composer.changedInstance(this)) 256 else 128)
        // 146 is 0x92, so bits 1, 4 and 7 are set (all three inputs unchanged) and bit 0 is clear.
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The flags passed on move the key bits down to 1-2 and the index bits up to 4-5, and
            // add 0xc00.
            ItemHost.item(
                key,
                index,
                state.itemHolder,
                BlockFactory.rememberBlock(726189336, IndexedContent(this, index, 1), composer),
                composer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = RestartItem(this, index, key, changed, 1)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int {
        return intervalContent.hashCode()
    }
}
