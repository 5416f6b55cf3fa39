package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui3.runComposable
import com.brirevo.app.R

/**
 * The contents that ProfileComposables wraps. ProfileContent (the profile's top bar) shows four:
 * the own profile's editor button, share, the subscriptions button and the other user's menu
 * button. No file shows the others, so they are empty.
 */
object ProfileLambdaSetA {
    /** The editor button's content (an outlined button: a RowScope slot). */
    @JvmField
    val topBarContent: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Icon(Icons.Filled.Edit, contentDescription = "Редактировать профиль") }
    }

    @JvmField val bioContent: (Composer, Int) -> Unit = { _, _ -> }
    @JvmField val emptyContent = bioContent
    @JvmField val loadingContent = bioContent
    @JvmField val dialogContent = bioContent
    @JvmField val sheetContent = bioContent
    @JvmField val dividerContent = bioContent
}

/** See [ProfileLambdaSetA]. */
object ProfileLambdaSetC {
    @JvmField
    val bodyContent: (Composer, Int) -> Unit = { composer, changed ->
        runComposable(composer, changed) { Icon(Icons.Filled.OpenInBrowser, contentDescription = "Открыть в браузере") }
    }

    @JvmField
    val tabsContent: (Composer, Int) -> Unit = { composer, changed ->
        runComposable(composer, changed) { Icon(Icons.Filled.People, contentDescription = "Подписки") }
    }

    @JvmField
    val footerContent: (Composer, Int) -> Unit = { composer, changed ->
        runComposable(composer, changed) { Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.cd_more)) }
    }

    @JvmField val avatarContent = ProfileLambdaSetA.bioContent
    @JvmField val nameContent = avatarContent
    @JvmField val statsContent = avatarContent
    @JvmField val buttonsContent = avatarContent
    @JvmField val errorContent = avatarContent
    @JvmField val menuContent = avatarContent
    @JvmField val itemContent = avatarContent
}
