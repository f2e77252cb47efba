/*
 * Paged list of all characters, read from Room while the server fills it, reached through
 * Repository; invoke lets callers call it like a function.
 */
package com.belroto.jojowikapp.domain.use_cases.get_all_characters

import androidx.paging.PagingData
import com.belroto.jojowikapp.data.repository.Repository
import com.belroto.jojowikapp.domain.model.Character
import kotlinx.coroutines.flow.Flow

class GetAllCharactersUseCase(private val repository: Repository) {
    operator fun invoke(): Flow<PagingData<Character>> = repository.getAllCharacters()
}
