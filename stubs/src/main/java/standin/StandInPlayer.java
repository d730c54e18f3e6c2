// Stand-in of the Bukkit server API (the host), not the real one: a player of the console server.
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player, PlayerInventory {

    private final StandInServer server;
    private final String name;
    boolean op;
    final Set<String> permissions = new HashSet<String>();
    /** The inventory; slot 0 is the hand. */
    final ItemStack[] slots = new ItemStack[36];

    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Ops pass every node here, whereas Bukkit lets a permission's default, such as false,
     * withhold it from ops.
     */
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public boolean performCommand(String command) {
        return server.dispatch(this, command);
    }

    public void kickPlayer(String message) {
        server.kick(this, message);
    }

    public PlayerInventory getInventory() {
        return this;
    }

    public ItemStack getItemInHand() {
        return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
    }

    public void setItemInHand(ItemStack item) {
        slots[0] = item == null ? null : new ItemStack(item);
    }

    /**
     * Each item takes the first empty slot, never joining a matching stack as Bukkit does.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            int slot = 0;
            while (slot < slots.length && slots[slot] != null) {
                slot++;
            }
            if (slot < slots.length) {
                slots[slot] = new ItemStack(items[i]);
            } else {
                left.put(i, items[i]);
            }
        }
        return left;
    }
}
