// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.inventory;

public interface Recipe {

    ItemStack getResult();
}
