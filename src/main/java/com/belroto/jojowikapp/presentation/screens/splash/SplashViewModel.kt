/*
 * Reads the saved onboarding flag once at creation and exposes it as a StateFlow that starts at
 * null.
 */
package com.belroto.jojowikapp.presentation.screens.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belroto.jojowikapp.domain.use_cases.UseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    useCases: UseCases
) : ViewModel() {

    /**
     * Null until the saved onboarding state has been read.
     */
    private val _onBoardingCompleted = MutableStateFlow<Boolean?>(null)
    val onBoardingCompleted: StateFlow<Boolean?> = _onBoardingCompleted

    init {
        // Only the first value of the use case's flow is taken, on the IO dispatcher. The private
        // state is set only here, so it changes at most once from null, and later changes to the
        // stored flag never reach this flow.
        viewModelScope.launch(Dispatchers.IO) {
            _onBoardingCompleted.value = useCases.readOnBoardingUseCase().first()
        }
    }
}
