// Stand-in of the Bukkit server API (the host), not the real one: a block of the console server's world.
package standin;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class StandInBlock implements Block {

    private final StandInServer server;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;

    StandInBlock(StandInServer server, int x, int y, int z) {
        this.server = server;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public Block getRelative(int modX, int modY, int modZ) {
        return server.blockAt(x + modX, y + modY, z + modZ);
    }

    public boolean breakNaturally() {
        boolean broken = type != Material.AIR;
        type = Material.AIR;
        return broken;
    }
}
