/*
 * Serializable holder of three text fields, each starting as an empty string rather than null.
 */
package com.pelvivan.goodnews.entity

import java.io.Serializable

class Alarm : Serializable {
    var position: String? = ""
    var solution: String? = ""
    var createTime: String? = ""
}
