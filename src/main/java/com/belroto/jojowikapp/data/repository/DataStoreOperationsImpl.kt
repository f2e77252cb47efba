/*
 * Saves and reads whether onboarding is done as one boolean in a Preferences DataStore file; the
 * read is a flow that emits again after each save.
 */
package com.belroto.jojowikapp.data.repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.belroto.jojowikapp.domain.repository.DataStoreOperations
import com.belroto.jojowikapp.util.PREFERENCES_KEY
import com.belroto.jojowikapp.util.PREFERENCES_NAME
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Keeps the onboarding flag in a Preferences DataStore; one instance a file, so it is provided as
 * a singleton.
 */
class DataStoreOperationsImpl(context: Context) : DataStoreOperations {

    private val onBoardingKey = booleanPreferencesKey(name = PREFERENCES_KEY)

    private val dataStore = PreferenceDataStoreFactory.create {
        context.preferencesDataStoreFile(PREFERENCES_NAME)
    }

    override suspend fun saveOnBoardingState(completed: Boolean) {
        // edit applies the change as one transaction and suspends until it is written.
        dataStore.edit { preferences -> preferences[onBoardingKey] = completed }
    }

    override fun readOnBoardingState(): Flow<Boolean> {
        // An IOException while reading yields empty preferences, so the flag reads false instead
        // of the flow failing; any other exception still ends the flow. A missing key, as before
        // the first save, also reads false.
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }
            .map { preferences -> preferences[onBoardingKey] ?: false }
    }
}
