/*
 * Holds a single nullable likes count that starts at zero.
 */
package com.pelvivan.goodnews.entity

class ResultFollow {
    var likes: Int? = 0
}
