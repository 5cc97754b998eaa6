package ixvaTia;

import VFH1eqs_flower.ralvaVio_2;

import DorreRel.AliasName;

public class Info {

    @AliasName("")
    public long id;
    //状态码
    @AliasName("")
    public int status;
    //元数据
    @AliasName("")
    public Meta meta;

    public class Meta {
        //标题
        @AliasName("")
        public String title;
        //总数
        @AliasName("")
        public int count;
        @AliasName("")
        public ralvaVio_2.JalbeZo_2 owner;
        //标签
        @AliasName("")
        public String label;
    }
}
