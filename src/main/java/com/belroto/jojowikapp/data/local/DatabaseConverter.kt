package com.belroto.jojowikapp.data.local

import androidx.room.TypeConverter

/**
 * This class allow to convert a list of strings to a normal string.
 * It is used if I need to store a list of strings (aka TEXT) in my DB.
 * When I get the list, I can convert it back.
 */
class DatabaseConverter {
    private val separator = ","

    /**
     * Example: ["a", "b"] gives "a,b", and an empty list gives "".
     */
    @TypeConverter
    fun convertListToString(list: List<String>): String {
        val buffer = StringBuilder()
        val iterator = list.iterator()

        while (iterator.hasNext()) {
            buffer.append(iterator.next())
            buffer.append(separator)
        }

        // Drop the trailing separator, if any was written
        if (buffer.isNotEmpty()) {
            buffer.setLength(buffer.length - separator.length)
        }

        return buffer.toString()
    }

    @TypeConverter
    fun convertStringToList(string: String): List<String> {
        // "" gives a one-item list holding "". An item that itself held a comma comes back split
        // into several items.
        return string.split(separator)
    }
}
