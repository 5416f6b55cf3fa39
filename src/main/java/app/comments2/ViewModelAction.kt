/*
 * Routes one untyped callback value to a CommentComposerViewModel call chosen by caseId, so a
 * single class can stand in for many typed lambdas.
 */
package app.comments2

import com.brirevo.app.data.api.CommentDto
import java.io.File

class ViewModelAction(
    private val viewModel: CommentComposerViewModel,
    private val caseId: Int,
) : (Any?) -> Unit {
    /**
     * Several ids reach the same call, for example 0, 2 and 19 all set autoSaveEnabled; caseId 7
     * with value 3 calls selectIndex(3).
     */
    override fun invoke(value: Any?) {
        // Each branch casts value to the type its call takes, so a null or wrongly typed value
        // throws on the cast; any id outside 0 to 25, negatives included, falls to startEdit.
        when (caseId) {
            0 -> viewModel.autoSaveEnabled.value = value as Boolean
            1 -> viewModel.onDraftChange(value as String)
            2 -> viewModel.autoSaveEnabled.value = value as Boolean
            3 -> viewModel.onDraftChange(value as String)
            4 -> viewModel.submitText(value as String)
            5 -> viewModel.attachFile(value as File)
            6 -> viewModel.onTextAction(value as String)
            7 -> viewModel.selectIndex(value as Int)
            8 -> viewModel.setScrollTarget(value as CommentDto)
            9 -> viewModel.toggleLike(value as CommentDto)
            10 -> viewModel.startEdit(value as CommentDto)
            11 -> viewModel.submitText(value as String)
            12 -> viewModel.attachFile(value as File)
            13 -> viewModel.onTextAction(value as String)
            14 -> viewModel.selectIndex(value as Int)
            15 -> viewModel.setScrollTarget(value as CommentDto)
            16 -> viewModel.toggleLike(value as CommentDto)
            17 -> viewModel.startEdit(value as CommentDto)
            18 -> viewModel.onDraftChange(value as String)
            19 -> viewModel.autoSaveEnabled.value = value as Boolean
            20 -> viewModel.submitText(value as String)
            21 -> viewModel.attachFile(value as File)
            22 -> viewModel.onTextAction(value as String)
            23 -> viewModel.selectIndex(value as Int)
            24 -> viewModel.setScrollTarget(value as CommentDto)
            25 -> viewModel.toggleLike(value as CommentDto)
            else -> viewModel.startEdit(value as CommentDto)
        }
    }
}
