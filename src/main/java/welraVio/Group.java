/*
 * Wrapper typed with GroupItem, a payload class that declares no fields.
 */
package welraVio;

public class Group extends belteRo.Wrapper<Group.GroupItem> {
    public class GroupItem {
    }
}
