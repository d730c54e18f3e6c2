// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender {

    PlayerInventory getInventory();

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    boolean performCommand(String command);

    void kickPlayer(String message);
}
