package app.theme

import androidx.compose.ui.unit.Dp

/** Padding around a list's own rows (the gift list's loading row). */
val ListItemPadding: Dp = Dimens.itemPadding
