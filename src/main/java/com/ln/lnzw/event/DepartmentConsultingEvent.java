/*
 * Carries a chosen matter's name, item code, group description and group name from the poster to
 * its handlers. All four are set once in the constructor and are only read afterwards, since the
 * class has no setters.
 */
package com.ln.lnzw.event;

/**
 * Posted when a department's matter is chosen for a consultation.
 */
public class DepartmentConsultingEvent {

    private String name;
    private String itemCode;
    private String groupCDesc;
    private String groupName;

    public DepartmentConsultingEvent(String name, String itemCode, String groupCDesc, String groupName) {
        this.name = name;
        this.itemCode = itemCode;
        this.groupCDesc = groupCDesc;
        this.groupName = groupName;
    }

    public String getName() {
        return name;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getGroupCDesc() {
        return groupCDesc;
    }

    public String getGroupName() {
        return groupName;
    }
}
