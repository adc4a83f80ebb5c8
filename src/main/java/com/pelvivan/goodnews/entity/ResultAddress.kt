/*
 * Address result whose name, address, distance and location are all nullable strings that default
 * to empty.
 */
package com.pelvivan.goodnews.entity

class ResultAddress {
    var name:String? = ""
    var address:String? = ""
    var distance:String? = ""
    var location:String? = ""
    var pname:String? = ""
    var cityname:String? = ""
    var adname:String? = ""
}
