/*
 * Emits whether onboarding is done; false until it is saved.
 */
package com.belroto.jojowikapp.domain.use_cases.read_onborading

import com.belroto.jojowikapp.data.repository.Repository
import kotlinx.coroutines.flow.Flow

class ReadOnBoarding(private val repository: Repository) {
    operator fun invoke(): Flow<Boolean> = repository.readOnBoardingState()
}
