/*
 * Stateless singleton usable wherever a () -> Unit callback is expected; invoking it does nothing.
 */
package com.belroto.jojowikapp.presentation.screens.search

internal object SearchWidgetPreviewOnCloseSearch: Function0<Unit> {
    override operator fun invoke() {}
}
