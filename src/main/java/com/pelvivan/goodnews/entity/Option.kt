/*
 * Serializable name with a checked flag; both constructor parameters have defaults, so Option() is
 * valid.
 */
package com.pelvivan.goodnews.entity

import java.io.Serializable

class Option(
    var name: String? = "",
    var isChecked: Boolean = false
) : Serializable
