package com.appsflyer;

public class FlyerLog extends lorsaLix_2 {
}
