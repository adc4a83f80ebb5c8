package com.pelvivan.goodnews.entity

// {
//  "token": "TOKEN",
//  "userid": "ID",
//  "usertype": 2,
//  "userdes": "https://files.example/"
//
// }
class ResultUserData {
    /**
     * The sample uses the lowercase keys userid, usertype and userdes, which differ from these
     * camelCase names.
     */
    var userId: Int? = 0
    var token: String? = ""
    var userType: Int? = 0
    var userDes: String? = ""
}
