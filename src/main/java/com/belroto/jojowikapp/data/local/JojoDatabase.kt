/*
 * Defines the Room database holding the Character and CharacterRemoteKey tables, exposes one DAO
 * for each, and registers DatabaseConverter for column types Room cannot store directly. The
 * create factory builds either an in-memory or a file-backed instance.
 */
package com.belroto.jojowikapp.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belroto.jojowikapp.data.local.dao.CharacterDAO
import com.belroto.jojowikapp.data.local.dao.CharacterRemoteKeyDAO
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.domain.model.CharacterRemoteKey

@Database(
    version = 1,
    exportSchema = false,
    entities = [Character::class, CharacterRemoteKey::class]
)
@TypeConverters(DatabaseConverter::class)
abstract class JojoDatabase : RoomDatabase() {
    abstract fun characterDAO(): CharacterDAO
    abstract fun characterRemoteKeyDAO(): CharacterRemoteKeyDAO

    //Can be use for testing
    companion object {
        fun create(context: Context, useInMemory: Boolean): JojoDatabase {
            val databaseBuilder = if (useInMemory) {
                Room.inMemoryDatabaseBuilder(context, JojoDatabase::class.java)
            } else {
                Room.databaseBuilder(context, JojoDatabase::class.java, "test_database.db")
            }
            // Without a migration, a version change drops and recreates the tables, so stored
            // characters and keys are lost.
            return databaseBuilder
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
