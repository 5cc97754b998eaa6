package com.appsflyer;

public class uXvgHch_flower_2 {

    // gateway servers
    public static String[] dn0z9iT_flower = new String[]{JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")};
}
