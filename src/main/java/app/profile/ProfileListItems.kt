/*
 * Wraps three ProfileSectionRenderer bodies as composable lambda instances, each under its own
 * fixed key, for the profile list to show as rows.
 */
package app.profile

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The profile list's own rows, the part of the profile's composable singletons that
 * ProfileListContent shows: the first page loading, the empty blog list, the next page loading.
 * (ProfileComposables.java holds the rest, whose contents are in no file.)
 */
object ProfileListItems {
    /**
     * false is the tracked argument of composableLambdaInstance, and all three instances use it.
     */
    @JvmField val loadingItem = composableLambdaInstance(-1090482145, false, ProfileSectionRenderer.SECTION_ONE)
    @JvmField val emptyItem = composableLambdaInstance(-1843116322, false, ProfileSectionRenderer.BLOG_EMPTY_ITEM)
    @JvmField val loadingMoreItem = composableLambdaInstance(1699203551, false, ProfileSectionRenderer.SECTION_TWO)
}
