/*
 * Answers single-character lookups from the Room table that CharacterRemoteMediator fills, with no
 * network call.
 */
package com.belroto.jojowikapp.data.repository

import com.belroto.jojowikapp.data.local.JojoDatabase
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.domain.repository.LocalDataSource

class LocalDataSourceImpl(jojoDatabase: JojoDatabase) : LocalDataSource {

    private val characterDAO = jojoDatabase.characterDAO()

    /**
     * Null when no stored row has that id.
     */
    override suspend fun getSingleCharacter(characterId: Int): Character? {
        return characterDAO.getSingleCharacter(characterId = characterId)
    }
}
