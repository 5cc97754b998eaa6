/*
 * Data model for a group: an ID, a status code, a header item and a list of items, with every
 * field carrying an AliasName annotation.
 */
package ixvaTia;

import DorreRel.AliasName;

import java.util.List;

public class Group {

    //分组ID
    @AliasName("")
    public long id;
    //状态码
    @AliasName("")
    public int status;

    //分组头部
    @AliasName("")
    public Item header;
    //分组项集合
    @AliasName("")
    public List<Item> items;

    /**
     * Item is a non-static inner class, so each instance needs an enclosing Group.
     */
    public class Item {
        @AliasName("")
        public long code;
        //分组项标题
        @AliasName("")
        public String title;
        //分组项总数
        @AliasName("")
        public int count;
        //分组项标签
        @AliasName("")
        public String label;
        //分组项备注
        @AliasName("")
        public String note;
    }
}
