package com.appsflyer;

// an owned subscription, for the game
public class txsXjiT_flower_2 {
    public String id;
    public long expireTime;
}
