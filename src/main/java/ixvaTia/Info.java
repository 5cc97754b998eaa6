/*
 * Data model holding an ID, a status code and a Meta with title, count, owner order and label;
 * every field carries an AliasName annotation.
 */
package ixvaTia;

import VFH1eqs_flower.PurchaseVerifyRequest;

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
        public PurchaseVerifyRequest.Order owner;
        //标签
        @AliasName("")
        public String label;
    }
}
