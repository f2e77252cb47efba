/*
 * Stateless singleton usable as a (String) -> Unit callback; invoke ignores its String argument.
 */
package com.belroto.jojowikapp.presentation.screens.search

internal object SearchWidgetPreviewOnSearch: Function1<String, Unit> {
    override operator fun invoke(it: String) {}
}
