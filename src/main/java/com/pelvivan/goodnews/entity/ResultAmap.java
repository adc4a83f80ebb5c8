/*
 * Plain data holder with string status fields, a count and ResultAddress entries.
 */
package com.pelvivan.goodnews.entity;

import java.util.List;

public class ResultAmap {
    public String count;
    public String info;
    public String infocode;
    public List<ResultAddress> pois;
    public String status;
}
