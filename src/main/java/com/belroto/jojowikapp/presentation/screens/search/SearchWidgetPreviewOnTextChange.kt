/*
 * Stateless (String) -> Unit singleton whose invoke discards its argument and has no effect.
 */
package com.belroto.jojowikapp.presentation.screens.search

internal object SearchWidgetPreviewOnTextChange: Function1<String, Unit> {
    override operator fun invoke(it: String) {}
}
