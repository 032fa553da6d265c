/*
 * Immutable row model for one event category shown in a list.
 */
package com.FenroVel.EViteMaker.models

data class CategoryItem(
    val eventName: String,
    val eventDescription: String,
    val imageResId: Int,
    val isChecked: Boolean
)
