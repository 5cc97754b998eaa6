package welraVio;

public class Group extends belteRo.brivaRex_2<Group.GroupItem> {
    public class GroupItem {
    }
}
