/*
 * Room queries for the character table: a paging source over all rows, a lookup by id, a bulk
 * insert that replaces rows with the same primary key, and a full delete.
 */
package com.belroto.jojowikapp.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belroto.jojowikapp.domain.model.Character

@Dao
interface CharacterDAO {

    @Query("SELECT * FROM character")
    fun getAllCharacters(): PagingSource<Int, Character>

    @Query("SELECT * FROM character where id=:characterId")
    fun getSingleCharacter(characterId: Int): Character

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCharacter(characters: List<Character>)

    @Query("DELETE FROM character")
    suspend fun deleteAllCharacters()
}
