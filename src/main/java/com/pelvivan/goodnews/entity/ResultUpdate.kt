/*
 * All version fields are strings, so comparing versionCode as text puts "10" before "9" unless it
 * is converted to a number first.
 */
package com.pelvivan.goodnews.entity

class ResultUpdate {
    var versionCode: String? = ""
    var versionName: String? = ""
    var releaseNote: String? = ""
    var downloadUrl: String? = ""
}
