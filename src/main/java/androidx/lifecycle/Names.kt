package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

// Renamed names of androidx.lifecycle used by the compiled-form screens in app/recording/Dimension.kt.

typealias j = HasDefaultViewModelProviderFactory

/** defaultViewModelCreationExtras. */
fun HasDefaultViewModelProviderFactory.c(): CreationExtras = defaultViewModelCreationExtras
