/*
 * Holds a single nullable favorites count that starts at zero.
 */
package com.pelvivan.goodnews.entity

class ResultCollect {
    var favorites: Int? = 0
}
