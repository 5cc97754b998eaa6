package com.appsflyer;

// an owned purchase not consumed yet, for the game
public class dalneRex_2 {
    public String id;
    public String orderId;
}
