/*
 * Describes one page of Collects: paging counters, of which only totalPages is numeric, and a
 * record list that starts empty and can never be null.
 */
package com.pelvivan.goodnews.entity

class CollectInfo {
    var page: String? = ""
    var pageSize: String? = ""
    var totalRecords: String? = ""
    var totalPages: Int? = 0
    var currentPageRecords: String? = ""
    var record: List<Collects> = ArrayList()
}
