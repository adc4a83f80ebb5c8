/*
 * Serializable wrapper that pairs favorite details with a News; serializing it also serializes
 * msgInfo, so News must stay Serializable.
 */
package com.pelvivan.goodnews.entity

import java.io.Serializable

class Collects : Serializable {
    var favoriteId: String? = ""
    var favoriteTime: String? = ""
    var imageUrl: String? = ""
    var msgInfo: News = News()
}
