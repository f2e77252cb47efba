package androidx.compose.ui.layout

/**
 * Represents the direction in which an item is requested beyond the existing
 * items. For eg. BeyondBoundsLayoutDirection.Below represents the direction in which the item
 * below the existing items is requested.
 */
@kotlin.jvm.JvmInline
value class BeyondBoundsLayoutDirection private constructor(private val value: Int) {
    /**
     * Each constant wraps a distinct Int from 1 to 6, so equality picks out the name. The else
     * branch is reached only for another value.
     */
    override fun toString(): String {
        return when (this) {
            Before -> "Before"
            After -> "After"
            Left -> "Left"
            Right -> "Right"
            Above -> "Above"
            Below -> "Below"
            else -> "invalid BeyondBoundsLayoutDirection"
        }
    }

    /**
     * The constructor is private, so these six constants are the only directions callers can
     * build.
     */
    companion object {
        /**
         * Refers to the position Before the existing items.
         */
        val Before = BeyondBoundsLayoutDirection(1)

        /**
         * Refers to the position After the existing items.
         */
        val After = BeyondBoundsLayoutDirection(2)

        /**
         * Refers to the position to `Left` of the existing items.
         */
        val Left = BeyondBoundsLayoutDirection(3)

        /**
         * Refers to the position to `Right` of the existing items.
         */
        val Right = BeyondBoundsLayoutDirection(4)

        /**
         * Refers to the position `Above` the existing items.
         */
        val Above = BeyondBoundsLayoutDirection(5)

        /**
         * Refers to the position `Below` the existing items.
         */
        val Below = BeyondBoundsLayoutDirection(6)
    }
}
