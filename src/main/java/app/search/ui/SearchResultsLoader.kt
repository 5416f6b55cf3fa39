package app.search.ui

/**
 * Each loader fetches the next page of one result type, using the number of
 * items already loaded as the offset. The new items are merged with the loaded
 * ones without duplicates, and a full page of 20 means more may remain.
 * Failures are ignored; the loading flag is reset in every case.
 */
suspend fun SearchViewModel.loadBlogs() {
    recordsLoading.value = true
    val response = runCatching {
        // The offset is the count already held, so 40 loaded blogs asks from 40; the other two
        // groups get 0.
        userRepositoryProvider.get().search(currentQuery(), usersPage = 0, blogsPage = blogs.size, groupsPage = 0, pageSize = 20)
    }
    if (response.isSuccess) {
        val result = response.getOrThrow()
        // Loaded items go first, and distinctBy keeps the first match, so a returned copy is
        // dropped in favour of the one already shown with the same id.
        blogs = (blogs + result.blogs).distinctBy { it.blogentryId }
        // 20 or more back means another page may exist; 19 ends paging for this group.
        blogsHasMore = result.blogs.size >= 20
    }
    // This runs on failure too, because runCatching keeps the error from escaping.
    recordsLoading.value = false
}

suspend fun SearchViewModel.loadGroups() {
    communitiesLoading.value = true
    val response = runCatching {
        userRepositoryProvider.get().search(currentQuery(), usersPage = 0, blogsPage = 0, groupsPage = groups.size, pageSize = 20)
    }
    if (response.isSuccess) {
        val result = response.getOrThrow()
        groups = (groups + result.groups).distinctBy { it.groupId }
        groupsHasMore = result.groups.size >= 20
    }
    communitiesLoading.value = false
}

suspend fun SearchViewModel.loadUsers() {
    peopleLoading.value = true
    val response = runCatching {
        userRepositoryProvider.get().search(currentQuery(), usersPage = users.size, blogsPage = 0, groupsPage = 0, pageSize = 20)
    }
    if (response.isSuccess) {
        val result = response.getOrThrow()
        users = (users + result.users).distinctBy { it.userId }
        usersHasMore = result.users.size >= 20
    }
    peopleLoading.value = false
}
