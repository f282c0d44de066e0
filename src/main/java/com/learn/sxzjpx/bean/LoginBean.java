/*
 * The login reply as Gson reads it; user carries the account's id and uuid.
 */
package com.learn.sxzjpx.bean;

public class LoginBean {
    public User user;

    public static class User {
        public String id;
        public String uuid;
    }
}
