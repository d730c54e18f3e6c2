// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

    Material getType();

    void setType(Material type);

    Block getRelative(int modX, int modY, int modZ);

    boolean breakNaturally();
}
