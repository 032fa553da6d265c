/*
 * Immutable pairing of an event name with a drawable resource.
 */
package com.FenroVel.EViteMaker.models

data class EventItem(
    val eventName: String,
    val imageResId: Int
)
