/*
 * Serializable post record holding flags, author, text, place and counters; NewsInfo lists it
 * directly, and CollectInfo reaches it through Collects.msgInfo.
 */
package com.pelvivan.goodnews.entity

import java.io.Serializable

class News : Serializable {
    /**
     * The two flags are the only non-nullable fields here and both start false.
     */
    var isFavorite: Boolean = false
    var isLike: Boolean = false
    var Id: String? = ""
    var userId: String? = ""
    var imageUrl: String? = ""
    var thumbnailUrl: String? = ""
    var content: String? = ""
    var location: String? = ""
    var createTime: String? = ""
    var nickname: String? = ""
    var headimgurl: String? = ""
    /**
     * view is the only numeric counter; likes and favorites are held as text.
     */
    var view: Int? = 0
    var postStatus: String? = ""
    var province: String? = ""
    var city: String? = ""
    var area: String? = ""
    var address: String? = ""
    var likes: String? = ""
    var favorites: String? = ""
    var rejectReason: String? = ""
}
