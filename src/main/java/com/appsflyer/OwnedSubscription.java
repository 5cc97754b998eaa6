package com.appsflyer;

// an owned subscription, for the game
public class OwnedSubscription {
    public String id;
    public long expireTime;
}
