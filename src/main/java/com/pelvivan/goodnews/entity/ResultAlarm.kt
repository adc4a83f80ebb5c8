/*
 * Four nullable string fields, each defaulting to an empty string, z_age included.
 */
package com.pelvivan.goodnews.entity

class ResultAlarm {
    var z_uid: String? = ""
    var z_name: String? = ""
    var z_gender: String? = ""
    var z_age: String? = ""
}
