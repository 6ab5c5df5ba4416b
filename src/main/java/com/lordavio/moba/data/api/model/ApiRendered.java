package com.lordavio.moba.data.api.model;

/**
 * Gson model of the API's {"rendered": ...} wrapper around HTML text.
 */
public class ApiRendered {

    private String rendered;

    public String getRendered() {
        return rendered;
    }
}
