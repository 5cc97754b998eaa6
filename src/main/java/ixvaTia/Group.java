package ixvaTia;

import DorreRel.brivaRex_2;

import java.util.List;

public class Group {

    //分组ID
    @brivaRex_2("")
    public long id;
    //状态码
    @brivaRex_2("")
    public int status;

    //分组头部
    @brivaRex_2("")
    public Item header;
    //分组项集合
    @brivaRex_2("")
    public List<Item> items;

    public class Item {
        @brivaRex_2("")
        public long code;
        //分组项标题
        @brivaRex_2("")
        public String title;
        //分组项总数
        @brivaRex_2("")
        public int count;
        //分组项标签
        @brivaRex_2("")
        public String label;
        //分组项备注
        @brivaRex_2("")
        public String note;
    }
}
