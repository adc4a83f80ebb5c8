/*
 * Holds an uploaded file's path as a nullable string that defaults to empty.
 */
package com.pelvivan.goodnews.entity

// {"file_path": "zzz_17060617501441598.png"}
class ResultUpload {
    var file_path: String? = ""
}
