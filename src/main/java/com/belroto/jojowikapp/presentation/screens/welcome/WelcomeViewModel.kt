/*
 * Hands the onboarding-completed flag to the injected save use case on a background coroutine.
 */
package com.belroto.jojowikapp.presentation.screens.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belroto.jojowikapp.domain.use_cases.UseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelcomeViewModel @Inject constructor(
    private val useCases: UseCases
) : ViewModel() {

    fun saveOnBoardingState(completed: Boolean) {
        // Runs on Dispatchers.IO and returns at once; clearing the view model cancels any save
        // still running.
        viewModelScope.launch(Dispatchers.IO) {
            useCases.saveOnBoardingUseCase(completed)
        }
    }
}
