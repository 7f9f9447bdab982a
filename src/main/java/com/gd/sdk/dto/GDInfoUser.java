package com.gd.sdk.dto;

/**
 * The logged-in user, as the game's login gives it.
 */
public class GDInfoUser {

    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
