/*
 * Token response fields kept as nullable strings, including expires_in, so any arithmetic on it
 * needs a conversion first.
 */
package com.pelvivan.goodnews.entity

class ResultAccessToken {
    var access_token: String? = ""
    var expires_in: String? = ""
    var refresh_token: String? = ""
    var openid: String? = ""
    var scope: String? = ""
    var unionid: String? = ""
}
