/*
 * Binds the onboarding store to its DataStore implementation and builds the use-case bundle that
 * view models such as DetailsViewModel receive. All five use cases share the one Repository passed
 * in, which Hilt makes from its @Inject constructor.
 */
package com.belroto.jojowikapp.di

import android.content.Context
import com.belroto.jojowikapp.data.repository.DataStoreOperationsImpl
import com.belroto.jojowikapp.data.repository.Repository
import com.belroto.jojowikapp.domain.repository.DataStoreOperations
import com.belroto.jojowikapp.domain.use_cases.UseCases
import com.belroto.jojowikapp.domain.use_cases.get_all_characters.GetAllCharactersUseCase
import com.belroto.jojowikapp.domain.use_cases.get_single_character.GetSingleCharacterUseCase
import com.belroto.jojowikapp.domain.use_cases.read_onborading.ReadOnBoarding
import com.belroto.jojowikapp.domain.use_cases.save_onboarding.SaveOnBoarding
import com.belroto.jojowikapp.domain.use_cases.search_characters.SearchCharacters
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * A singleton, since only one DataStore may be open on its file.
     */
    @Provides
    @Singleton
    fun provideDataStoreOperations(@ApplicationContext context: Context): DataStoreOperations {
        // The application context keeps the store independent of any activity's lifetime.
        return DataStoreOperationsImpl(context = context)
    }

    @Provides
    @Singleton
    fun provideUseCases(repository: Repository): UseCases {
        // Built once, so every view model gets the same use-case objects over the same Repository.
        return UseCases(
            saveOnBoardingUseCase = SaveOnBoarding(repository),
            readOnBoardingUseCase = ReadOnBoarding(repository),
            getAllCharactersUseCase = GetAllCharactersUseCase(repository),
            searchCharacters = SearchCharacters(repository),
            getSingleCharacterUseCase = GetSingleCharacterUseCase(repository)
        )
    }
}
