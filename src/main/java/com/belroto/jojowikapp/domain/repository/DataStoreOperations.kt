/*
 * Contract for persisting the onboarding-completed flag and observing it as a Flow.
 */
package com.belroto.jojowikapp.domain.repository

import kotlinx.coroutines.flow.Flow

interface DataStoreOperations {
    suspend fun saveOnBoardingState(completed: Boolean)

    fun readOnBoardingState(): Flow<Boolean>
}
