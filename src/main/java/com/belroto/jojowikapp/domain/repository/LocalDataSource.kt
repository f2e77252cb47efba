/*
 * Contract for fetching one character by ID; callers must handle a null result.
 */
package com.belroto.jojowikapp.domain.repository

import com.belroto.jojowikapp.domain.model.Character

interface LocalDataSource {
    suspend fun getSingleCharacter(characterId : Int) : Character?
}
