package com.appsflyer;

// a product with its prices, for the game
public class ProductInfo {
    public String id;
    public String KKFOkeO_flower;
    public String pMLQmAF_flower;
    public String type;
}
