/*
 * Carries only a userId as a nullable string, while ResultUserData stores its userId as Int.
 */
package com.pelvivan.goodnews.entity

class ResultSubmit {
    var userId: String? = ""
}
