package app.ui.screens

import androidx.compose.runtime.Composable
import app.ui3.CommonHelpers
import com.brirevo.app.data.api.UserCardDto

/** A user card's round avatar: its photo, or the first letter of its name. */
@Composable
fun UserAvatar(user: UserCardDto) = CommonHelpers.ShowAvatar(user.photo ?: "", user.displayname ?: user.username)
