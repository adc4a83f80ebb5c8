/*
 * Same paging shape as CollectInfo, but record holds News items directly and defaults to an empty
 * list.
 */
package com.pelvivan.goodnews.entity

class NewsInfo {
    var page: String? = ""
    var pageSize: String? = ""
    var totalRecords: String? = ""
    var totalPages: Int? = 0
    var currentPageRecords: String? = ""
    var record: List<News> = ArrayList()
}
