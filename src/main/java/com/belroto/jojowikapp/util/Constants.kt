package com.belroto.jojowikapp.util

/**
 * The server that serves the characters and their images. It is read from the system property
 * jojowikapp.base_url, so runs and tests point it at the server on this machine.
 */
val BASE_URL: String = System.getProperty("jojowikapp.base_url") ?: "http://127.0.0.1:8080"

/**
 * Page size. The tests' 15 characters come in pages of 4, 4, 4 and 3.
 */
const val ITEMS_PER_PAGE = 4

const val PREFERENCES_NAME = "jojo_preferences"
const val PREFERENCES_KEY = "on_boarding_completed"

const val DETAILS_ARGUMENT_KEY = "characterId"
