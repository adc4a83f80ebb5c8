package com.pelvivan.goodnews.entity

//{
//        "openid": " OPENID",
//        "nickname": "NICKNAME",
//        "sex": 1,
//        "province":"PROVINCE"
//        "city":"CITY",
//        "country":"COUNTRY",
//        "headimgurl":    "https://images.example/avatar.big",
//        "unionid": "UNIONID",
// }

class ResultUserInfo {
    var openid: String? = ""
    var headimgurl: String? = ""
    var nickname: String? = ""
    /**
     * sex arrives as a number in the sample but is stored here as a string.
     */
    var sex: String? = ""
    var province: String? = ""
    var city: String? = ""
    var country: String? = ""
    var unionid: String? = ""
    /**
     * userType, userDes and token do not appear in the sample JSON above.
     */
    var userType: Int? = 0
    var userDes: String? = ""
    /**
     * token is the only non-nullable field, defaulting to an empty string.
     */
    var token: String = ""
}
