/*
 * Gives lifecycle view-model types short aliases and static accessors, so callers can reach the
 * default creation extras and viewModelScope.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

// Renamed names of androidx.lifecycle used by the compiled-form screens in app/recording/Dimension.kt.

typealias j = HasDefaultViewModelProviderFactory

/** defaultViewModelCreationExtras. */
fun HasDefaultViewModelProviderFactory.c(): CreationExtras = defaultViewModelCreationExtras

/** ViewModel (GroupFormViewModel's base, the view-model parameters of app/group/ui). */
typealias b1_2 = ViewModel

/** Holder of ViewModel.viewModelScope (`u0_2.k(viewModel)`, Kotlin and Java callers). */
object u0_2 {
    /**
     * viewModelScope is cancelled when the view model is cleared, so work launched on the returned
     * scope stops with it.
     */
    @JvmStatic
    fun k(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
