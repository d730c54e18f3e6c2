// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.permissions;

public class Permission {

    private final String name;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
