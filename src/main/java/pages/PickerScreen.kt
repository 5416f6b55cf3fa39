package pages

import androidx.compose.runtime.Composer
import app.di.AppContainer
import app.recording.Dimension

/**
 * Route "im_search": the message search, [Dimension.showChatScreen]; a found message opens its
 * conversation through [onOpen] (conversation id, message id).
 */
fun PickerScreen(
    container: AppContainer,
    onBack: () -> Unit,
    onOpen: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = Dimension.showChatScreen(container, onBack, onOpen, composer, changed)
