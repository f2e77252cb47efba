/*
 * Defines a character record that Room stores as one row of the "character" table and that
 * kotlinx.serialization can encode or decode.
 */
package com.belroto.jojowikapp.domain.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * tag is the primary key in column "id". Because autoGenerate is false, callers must supply unique
 * tags.
 */
@Serializable
@Entity(tableName = "character")
data class Character(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val tag: Int,
    val role: String,
    val part: String,
    val name: String,
    val image: String,
    val about: String,
    val strength: Int?,
    val intelligence: Int?,
    val precisionC: Int?,
    val style: String?,
    val power: Float?,
    val speed: Float?,
    val range: Float?,
    val stamina: Float?,
    val precision: Float?,
    val potential: Float?,
    val abilities: List<String>,
    val quote: String,
)
