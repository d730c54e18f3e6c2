// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {

    private final Player player;
    private final Action action;
    private final Block clickedBlock;
    private final BlockFace clickedFace;

    /**
     * Ignores the item, which Bukkit keeps for getItem; nor, unlike Bukkit's, can this event be
     * cancelled.
     */
    public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock, BlockFace clickedFace) {
        this.player = who;
        this.action = action;
        this.clickedBlock = clickedBlock;
        this.clickedFace = clickedFace;
    }

    public Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }

    public Block getClickedBlock() {
        return clickedBlock;
    }

    public BlockFace getBlockFace() {
        return clickedFace;
    }
}
