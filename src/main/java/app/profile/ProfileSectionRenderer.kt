/*
 * Renders fixed pieces of the profile screen, chosen by an integer variant. The companion holds
 * one shared instance per piece. invoke runs RenderItem as the content of a lazy list item, and
 * RenderButton supplies the labels of text buttons. The item variants (2, 4, 5, 6) and the button
 * variants (0, 1, 3, 7) do not overlap, so rendering an item variant as a button, or the other way
 * round, emits nothing.
 */
package app.profile
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui3.runComposable
import androidx.compose.ui.res.stringResource
import com.brirevo.app.R
import components.CenteredBox

/**
 * Implementing the lazy item content function type lets an instance stand wherever a list item's
 * content lambda is expected.
 */
class ProfileSectionRenderer(val variant: Int) : (LazyItemScope, Composer, Int) -> Unit {

    /** The item variants in compiled form, as the content of a lazy list item. */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        runComposable(composer, changed) { with(scope) { RenderItem() } }

    /**
     * Only variant is stored, so each of these instances can be reused wherever its piece appears.
     */
    companion object {
        val SECTION_ONE = ProfileSectionRenderer(variant = 0x05)
        val SECTION_TWO = ProfileSectionRenderer(variant = 0x06)
        val PROFILE_CLOSED_ITEM = ProfileSectionRenderer(variant = 0x02)
        val BLOG_EMPTY_ITEM = ProfileSectionRenderer(variant = 0x04)
        val MANAGE_BUTTON = ProfileSectionRenderer(variant = 0x03)
        val EDIT_BUTTON = ProfileSectionRenderer(variant = 0x01)
        val SUBSCRIPTIONS_BUTTON = ProfileSectionRenderer(variant = 0x07)
        val DELETE_BUTTON = ProfileSectionRenderer(variant = 0x00)
    }

    // Content of the list items in the profile screen
    @Composable
    fun LazyItemScope.RenderItem() {
        // Variant 2 emits a title and a subtitle in the surface-variant colour, both from string
        // resources, and leaves their arrangement to the enclosing layout.
        when(variant) {
            0x02 -> {
                Text(
                    text = stringResource(R.string.profile_closed),
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = stringResource(R.string.profile_closed_subtitle),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The empty-blog label is a literal string, unlike the resource lookups used by
            // variant 2.
            0x04 -> {
                Text(
                    text = "Блог пуст",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Variants 5 and 6 differ only in which EmptyStateItem value CenteredBox receives.
            0x05 -> {
                CenteredBox(EmptyStateItem.FIRST)
            }
            0x06 -> {
                CenteredBox(EmptyStateItem.SECOND)
            }
        }
    }

    // Labels of the text buttons in the profile screen
    @Composable
    fun RowScope.RenderButton() {
        // All button labels are literal strings, and a variant with no branch leaves the row
        // without a label.
        when(variant) {
            0x03 -> {
                Text(text = "Управл.")
            }
            0x01 -> {
                Text(text = "Изменить")
            }
            0x07 -> {
                Text(text = "Подписки")
            }
            0x00 -> {
                Text(text = "Удалить")
            }
        }
    }
}
