// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {

    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    ItemMeta clone();
}
