/*
 * Reads one stored character by id, as DetailsViewModel does with the route's id; null when not
 * stored.
 */
package com.belroto.jojowikapp.domain.use_cases.get_single_character

import com.belroto.jojowikapp.data.repository.Repository
import com.belroto.jojowikapp.domain.model.Character

class GetSingleCharacterUseCase(private val repository: Repository) {
    suspend operator fun invoke(characterId: Int): Character? = repository.getSingleCharacter(characterId = characterId)
}
