package com.appsflyer;

// an owned purchase not consumed yet, for the game
public class UnconsumedPurchase {
    public String id;
    public String orderId;
}
