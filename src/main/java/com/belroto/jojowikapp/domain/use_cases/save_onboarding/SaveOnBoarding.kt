/*
 * Stores the onboarding flag, suspending until the DataStore write completes.
 */
package com.belroto.jojowikapp.domain.use_cases.save_onboarding

import com.belroto.jojowikapp.data.repository.Repository

class SaveOnBoarding(private val repository: Repository) {
    suspend operator fun invoke(completed: Boolean) {
        repository.saveOnBoardingState(completed = completed)
    }
}
