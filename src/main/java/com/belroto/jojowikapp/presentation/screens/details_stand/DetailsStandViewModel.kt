/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.belroto.jojowikapp.presentation.screens.details_stand

class DetailsStandViewModel
