/*
 * Draws one small piece of the group screen, chosen by kind. The pieces are section titles with
 * counts, the labels and load-more buttons for members and topics, and the block and invite
 * buttons. Each branch casts the held view model to GroupViewModel and reads its values while
 * composing. Each load-more button reuses this class, with the matching label kind, as its own
 * content.
 */
package app.group.ui
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui3.sectionTitle as SectionTitle

/** Элементы секций экрана группы: заголовки, подписи и кнопки. */
internal class GroupSectionItems(
    private val viewModel: Any,
    private val kind: Int,
) {
    /**
     * Any kind outside 0 to 8 falls to the last branch and draws the block list title. A view
     * model of any other type makes the cast throw ClassCastException.
     */
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                val vm = viewModel as GroupViewModel
                // remember(vm) keeps the same click lambda across recompositions until vm changes.
                OutlinedButton(
                    onClick = remember(vm) { { vm.openBlockDialog() } },
                    modifier = Modifier.fillMaxWidth(),
                    content = CommunityLabelContent.blockButton as @Composable RowScope.() -> Unit,
                )
            }
            1 -> {
                val vm = viewModel as GroupViewModel
                SectionTitle(
                    "Участники" + when {
                        // A positive server total wins; otherwise the count of loaded members is
                        // shown, so a total of 0 with 12 loaded gives "Участники (12)".
                        vm.membersTotal > 0 -> " (${vm.membersTotal})"
                        else -> " (${vm.members.value.size})"
                    },
                )
            }
            2 -> {
                val vm = viewModel as GroupViewModel
                Text(text = if (vm.isInitialLoading.value) "Загрузка…" else "Ещё участники")
            }
            3 -> {
                val vm = viewModel as GroupViewModel
                // Disabled while the first load runs; its label comes from kind 2, which then
                // shows the loading text.
                TextButton(
                    onClick = remember(vm) { { vm.loadOlderMembers() } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !vm.isInitialLoading.value,
                    content = { GroupSectionItems(vm, 2).Content() },
                )
            }
            4 -> {
                val vm = viewModel as GroupViewModel
                SectionTitle(
                    "Темы" + when {
                        // With a total of 0 the title stays plain "Темы", with no count.
                        vm.topicsTotal.intValue > 0 -> " (${vm.topicsTotal.intValue})"
                        else -> ""
                    },
                )
            }
            5 -> {
                val vm = viewModel as GroupViewModel
                Text(text = if (vm.isLoadingMore.value) "Загрузка…" else "Ещё темы")
            }
            6 -> {
                val vm = viewModel as GroupViewModel
                // Disabled while more topics load; the kind 5 label shows the same state as text.
                TextButton(
                    onClick = remember(vm) { { vm.loadOlderTopics() } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !vm.isLoadingMore.value,
                    content = { GroupSectionItems(vm, 5).Content() },
                )
            }
            7 -> {
                val vm = viewModel as GroupViewModel
                OutlinedButton(
                    onClick = remember(vm) { { vm.giveFeed() } },
                    modifier = Modifier.fillMaxWidth(),
                    content = CommunityLabelContent.inviteFriendsButton as @Composable RowScope.() -> Unit,
                )
            }
            8 -> {
                val vm = viewModel as GroupViewModel
                // Unlike the other titles, this count is shown even when it is zero.
                SectionTitle("Заявки (${vm.pendingMembers.value.size})")
            }
            else -> {
                val vm = viewModel as GroupViewModel
                SectionTitle(
                    "Чёрный список" + when {
                        // The count appears only for a non-empty list, so three entries give
                        // "Чёрный список (3)".
                        vm.blockList.value.isNotEmpty() -> " (${vm.blockList.value.size})"
                        else -> ""
                    },
                )
            }
        }
    }
}
