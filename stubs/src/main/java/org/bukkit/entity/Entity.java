// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.entity;

public interface Entity {
}
