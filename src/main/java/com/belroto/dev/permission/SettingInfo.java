package com.belroto.dev.permission;

/**
 * What the "open the settings" dialog tells the user when a permission was refused with
 * "never ask again".
 */
public class SettingInfo {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
