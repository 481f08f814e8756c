// Stand-in for the host SDK's GameData: the role data the host sets before pay.
package com.sp.sdk.entity;

public class GameData {
    private String roleName;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
