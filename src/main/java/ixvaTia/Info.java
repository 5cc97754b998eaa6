package ixvaTia;

import VFH1eqs_flower.ralvaVio_2;

import DorreRel.brivaRex_2;

public class Info {

    @brivaRex_2("")
    public long id;
    //状态码
    @brivaRex_2("")
    public int status;
    //元数据
    @brivaRex_2("")
    public Meta meta;

    public class Meta {
        //标题
        @brivaRex_2("")
        public String title;
        //总数
        @brivaRex_2("")
        public int count;
        @brivaRex_2("")
        public ralvaVio_2.JalbeZo_2 owner;
        //标签
        @brivaRex_2("")
        public String label;
    }
}
