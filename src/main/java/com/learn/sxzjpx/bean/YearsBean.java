/*
 * The reply listing the years in which a user has records.
 */
package com.learn.sxzjpx.bean;

import java.util.List;

public class YearsBean {
    public int status;
    public List<String> years;
}
