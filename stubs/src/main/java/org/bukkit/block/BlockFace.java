// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.block;

public enum BlockFace {
    NORTH, EAST, SOUTH, WEST, UP, DOWN
}
