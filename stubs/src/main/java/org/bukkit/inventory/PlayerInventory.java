// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

    /** Stores a copy of each item; returns those that found no room, by their index in items. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
