/*
 * Holds the create-community form as Compose state and starts the save. create refuses a second
 * submit and a blank title. It then raises isSaving and clears the last error before launching the
 * repository call in the view-model scope, passing that call this state object itself.
 */
package app.group.ui
import androidx.lifecycle.*

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.BlogRepoHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import kotlinx.coroutines.launch

/**
 * Form of a new community: title, description, who may see it ([topicIndex]: 0 open, 1 closed, 2
 * secret) and whether joining waits for approval ([isPrivate]).
 */
class CreateGroupState(val container: AppContainer) : ViewModel() {
    val name = mutableStateOf("")
    val description = mutableStateOf("")
    val isPrivate = mutableStateOf(false)
    val topicIndex = mutableIntStateOf(0)
    val error = mutableStateOf<String?>(null)
    val isSaving = mutableStateOf(false)

    /** Creates the community and hands its id to [onOpen]; does nothing while saving or without a title. */
    fun create(onOpen: (Int) -> Unit) {
        // Example: a title of only spaces counts as blank, so no request starts and isSaving stays
        // false.
        if (isSaving.value || name.value.isBlank()) return
        isSaving.value = true
        error.value = null
        // Nothing in this class lowers isSaving again, so any reset of the flag or setting of
        // error has to come from the repository call that receives this object.
        viewModelScope.launch { BlogRepoHolder().createGroup(this@CreateGroupState, onOpen) {} }
    }
}
