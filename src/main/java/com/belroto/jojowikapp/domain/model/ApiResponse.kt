package com.belroto.jojowikapp.domain.model

import kotlinx.serialization.Serializable

/**
 * One page of characters from the server; a null prevPage or nextPage marks an end of the list.
 */
@Serializable
data class ApiResponse(
    val prevPage: Int? = null,
    val nextPage: Int? = null,
    val characters: List<Character> = emptyList(),
    val lastUpdated: Long? = null
)
