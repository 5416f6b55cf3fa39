/*
 * Renders the blog tab's header inside a lazy list item: a section title over a row holding the
 * category picker and, on the user's own profile, a manage button. menuOpen belongs to the caller,
 * so whether the menu is open survives this object being recreated. The selected category lives in
 * the view model's page and changes only through selectPage.
 */
package app.ui.screens
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import app.ui.*

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.profile.ProfileSectionRenderer
import app.profile.ProfileViewModel2
import app.ui3.runComposable
import app.ui3.sectionTitle
import com.brirevo.app.R
import com.brirevo.app.data.api.ProfileDto

/**
 * Header rows of a profile tab in compiled form (scope, composer, changed); [kind] 5 is the blog tab:
 * its title, the category picker whose menu [menuOpen] holds open, and, on the user's own
 * profile, the button [onManage] that opens the blog management.
 */
class HeaderActionLambda(
    private val onManage: () -> Unit,
    private val profile: ProfileDto,
    private val viewModel: ProfileViewModel2,
    private val menuOpen: MutableState<Boolean>,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * runComposable runs the header body with the composer and change flags it is given. The item
     * scope is not used.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        runComposable(composer, changed) { BlogHeader() }

    @Composable
    private fun BlogHeader() {
        sectionTitle(stringResource(R.string.profile_tab_blog)) {
            Row {
                CategoryPicker()
                // Only the owner manages the blog.
                if (profile.isSelf == true) {
                    // isSelf == true treats a null isSelf as not the owner, so the button is
                    // hidden.
                    OutlinedButton(onClick = onManage) { with(ProfileSectionRenderer.MANAGE_BUTTON) { RenderButton() } }
                }
            }
        }
    }

    /** The selected category (all when none) and a menu of the user's blog categories. */
    @Composable
    private fun CategoryPicker() {
        val categories = viewModel.blogCategories
        // With no categories, the picker is not drawn and the row keeps only the owner's button.
        if (categories.isEmpty()) return
        // The selection is found by matching viewModel.page against catId. When nothing matches,
        // for example when page is null, the button reads "Все".
        val selected = categories.firstOrNull { it.catId == viewModel.page }
        // A tap only opens the menu, by setting the shared menuOpen state.
        TextButton(onClick = { menuOpen.value = true }) { Text(selected?.title ?: "Все") }
        DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
            // Every item closes the menu before selecting. "Все" passes null to selectPage, which
            // clears the category choice.
            DropdownMenuItem(text = { Text("Все") }, onClick = { menuOpen.value = false; viewModel.selectPage(null) })
            // A category without a title shows empty text but can still be picked.
            categories.forEach { category ->
                DropdownMenuItem(
                    text = { Text(category.title ?: "") },
                    onClick = { menuOpen.value = false; viewModel.selectPage(category.catId) },
                )
            }
        }
    }
}
