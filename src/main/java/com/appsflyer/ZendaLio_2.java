package com.appsflyer;

import com.google.gson.Gson;

public class ZendaLio_2 {

    private static final Gson GSON = new Gson();

    public static Gson beldaRen() {
        return GSON;
    }
}
