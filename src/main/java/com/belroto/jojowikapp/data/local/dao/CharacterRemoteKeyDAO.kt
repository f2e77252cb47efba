package com.belroto.jojowikapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belroto.jojowikapp.domain.model.CharacterRemoteKey

/**
 * Inserts replace rows with the same primary key. getRemoteKey returns null when no key exists for
 * the id. Each delete clears its whole table.
 */
@Dao
interface CharacterRemoteKeyDAO {

    /**
     * It will always replace on conflict hence if we have any remote key
     * against the id that exists in the database, it will be replaced
     * with the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAllRemoteKeys(characterRemoteKeys: List<CharacterRemoteKey>)

    /**
     * Fetches the remote key against a particular id
     */
    @Query("SELECT * FROM remote_keys WHERE id = :id")
    suspend fun getRemoteKey(id: Int): CharacterRemoteKey?

    /**
     * Deletes all the remote keys
     */
    @Query("DELETE FROM remote_keys")
    suspend fun deleteAllRemoteKeys()

}
