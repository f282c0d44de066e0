/*
 * A course as Gson reads it: its number and its courseware base URL.
 */
package com.learn.sxzjpx.bean;

public class CourseBean {
    public String course_no;
    public String courseware_url;
}
