package com.belroto.jojowikapp.domain.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * La classe [CharacterRemoteKey] representa une clé distante utilisée pour naviguer entre les pages de résultats.
 * Elle contient les informations nécessaires pour déterminer les pages précédentes et suivantes d'une page actuelle,
 * ainsi que la date de dernière mise à jour.
 *
 * @property tag Le tag identifiant cette clé.
 * @property prevPage Le numéro de la page précédente (facultatif).
 * @property nextPage Le numéro de la page suivante (facultatif).
 * @property lastUpdated La date de dernière mise à jour (facultatif).
 */
@Entity(tableName = "remote_keys")
data class CharacterRemoteKey(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val tag: Int,
    val prevPage: Int?,
    val nextPage: Int?,
    val lastUpdated: Long?
)
