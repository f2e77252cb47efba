/*
 * Gathers the onboarding use cases (save and read) and the character use cases (list all, search,
 * fetch one) into one data class, so all five are handed around as a single object.
 */
package com.belroto.jojowikapp.domain.use_cases

import com.belroto.jojowikapp.domain.use_cases.get_all_characters.GetAllCharactersUseCase
import com.belroto.jojowikapp.domain.use_cases.get_single_character.GetSingleCharacterUseCase
import com.belroto.jojowikapp.domain.use_cases.read_onborading.ReadOnBoarding
import com.belroto.jojowikapp.domain.use_cases.save_onboarding.SaveOnBoarding
import com.belroto.jojowikapp.domain.use_cases.search_characters.SearchCharacters

data class UseCases(
    val saveOnBoardingUseCase : SaveOnBoarding,
    val readOnBoardingUseCase: ReadOnBoarding,
    val getAllCharactersUseCase: GetAllCharactersUseCase,
    val searchCharacters: SearchCharacters,
    val getSingleCharacterUseCase:GetSingleCharacterUseCase
)
