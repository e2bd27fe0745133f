/*
 * Declares exactly two placement values, LEFT and RIGHT, for list items.
 */
package com.cs.bd.qulepai.main.ui

enum class ItemPosition {
    LEFT, RIGHT
}
