package me.tools.delzaros;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.bukkit.BanList;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Receives the server's events for the heavy tools and the banhammer. It reads DTools' shared
 * tables and the config when each event comes, since it is registered before they are built.
 */
public class EventListener implements Listener {

    private final DTools plugin;

    public EventListener(DTools plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // The same 0 entries that onEnable puts for players already online.
        String name = event.getPlayer().getName();
        DTools.stop.put(name, 0);
        DTools.blockFace.put(name, 0);
        DTools.toolModeHM.put(name, 0);
        DTools.toolModeHL.put(name, 0);
        DTools.toolModeHE.put(name, 0);
        DTools.toolModeHF.put(name, 0);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {

        Player player = event.getPlayer();
        String name = player.getName();
        List<String> lore = lore(player.getItemInHand());

        // The last clicked face picks the plane of the next 3x3 break: 0 across y, 1 across z,
        // 2 across x.
        if(event.getAction() == Action.LEFT_CLICK_BLOCK) {
            BlockFace face = event.getBlockFace();
            if(face == BlockFace.UP || face == BlockFace.DOWN) {
                DTools.blockFace.put(name, 0);
            } else if(face == BlockFace.NORTH || face == BlockFace.SOUTH) {
                DTools.blockFace.put(name, 1);
            } else if(face == BlockFace.EAST || face == BlockFace.WEST) {
                DTools.blockFace.put(name, 2);
            }
        } else if(event.getAction() == Action.RIGHT_CLICK_AIR) {
            if(DTools.loreHM.equals(lore)) {
                switchMode(player, DTools.toolModeHM, "Heavy Pickaxe");
            } else if(DTools.loreHL.equals(lore)) {
                switchMode(player, DTools.toolModeHL, "Heavy Axe");
            } else if(DTools.loreHE.equals(lore)) {
                switchMode(player, DTools.toolModeHE, "Heavy Shovel");
            } else if(DTools.loreHF.equals(lore)) {
                switchMode(player, DTools.toolModeHF, "Heavy Hoe");
            }
        } else if(event.getAction() == Action.RIGHT_CLICK_BLOCK && DTools.loreHF.equals(lore) && player.hasPermission("dt.hoe")
                && DTools.toolModeHF.get(name) == 0 && DTools.listHF.contains(event.getClickedBlock().getType())) {

            // The clicked block is tilled as the hoe itself would; each block around it wears the tool.
            ItemStack tool = player.getItemInHand();
            event.getClickedBlock().setType(Material.SOIL);
            for(Block block : square(event.getClickedBlock(), 0)) {
                if(DTools.listHF.contains(block.getType())) {
                    if(!canWear(tool)) {
                        break;
                    }
                    block.setType(Material.SOIL);
                    wear(tool);
                }
            }
            player.setItemInHand(tool);
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {

        Player player = event.getPlayer();
        String name = player.getName();
        // stop is 1 while this listener calls the break events of its own extra blocks.
        if(DTools.stop.get(name) != 0) {
            return;
        }

        ItemStack tool = player.getItemInHand();
        List<String> lore = lore(tool);
        Block block = event.getBlock();
        Material type = block.getType();

        if(DTools.loreHM.equals(lore) && DTools.toolModeHM.get(name) == 0 && player.hasPermission("dt.pickaxe")) {
            if(DTools.listHM.contains(type)) {
                breakAll(player, tool, square(block, DTools.blockFace.get(name)), DTools.listHM);
            }
        } else if(DTools.loreHL.equals(lore) && DTools.toolModeHL.get(name) == 0 && player.hasPermission("dt.axe")) {
            if(DTools.listTF.contains(type)) {
                breakAll(player, tool, tree(block), DTools.listTF);
            } else if(DTools.listHL.contains(type)) {
                breakAll(player, tool, square(block, DTools.blockFace.get(name)), DTools.listHL);
            }
        } else if(DTools.loreHE.equals(lore) && DTools.toolModeHE.get(name) == 0 && player.hasPermission("dt.shovel")) {
            if(DTools.listHE.contains(type)) {
                breakAll(player, tool, square(block, DTools.blockFace.get(name)), DTools.listHE);
            }
        }
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {

        if(event.getDamager() instanceof Player && event.getEntity() instanceof Player) {
            Player damager = (Player) event.getDamager();
            Player target = (Player) event.getEntity();

            // Op is the banhammer's only gate, as in the give command.
            if(damager.isOp() && DTools.loreBH.equals(lore(damager.getItemInHand()))) {
                this.plugin.getServer().getBanList(BanList.Type.NAME).addBan(target.getName(), "Hit by the Golden Banhammer", null, damager.getName());
                target.kickPlayer(DTools.DT + ChatColor.RED + "You have been banned by " + ChatColor.WHITE + damager.getName() + ChatColor.RED + "!");

                String message = DTools.DT + ChatColor.WHITE + target.getName() + ChatColor.RED + " has been banned by " + ChatColor.WHITE + damager.getName()
                        + ChatColor.RED + " with the " + ChatColor.GOLD + "Golden Banhammer" + ChatColor.RED + "!";
                if(this.plugin.getConfig().getBoolean("banAnnounce") == true) {
                    this.plugin.getServer().broadcastMessage(message);
                } else {
                    for(Player player : this.plugin.getServer().getOnlinePlayers()) {
                        if(player.hasPermission("dt.announceBan")) {
                            player.sendMessage(message);
                        }
                    }
                }
            }
        }
    }

    /**
     * Breaks each block of the list in turn, each only if the break event it calls for that block
     * is not cancelled, and stops when the tool's wear protection says so.
     */
    private void breakAll(Player player, ItemStack tool, List<Block> blocks, ArrayList<Material> list) {
        for(Block block : blocks) {
            if(list.contains(block.getType())) {
                if(!canWear(tool)) {
                    break;
                }
                DTools.stop.put(player.getName(), 1);
                BlockBreakEvent extra = new BlockBreakEvent(block, player);
                this.plugin.getServer().getPluginManager().callEvent(extra);
                DTools.stop.put(player.getName(), 0);
                if(!extra.isCancelled()) {
                    block.breakNaturally();
                    wear(tool);
                }
            }
        }
        player.setItemInHand(tool);
    }

    /** With toolBreakProtection, false once one more block's wear would bring the tool to its max durability. */
    private boolean canWear(ItemStack tool) {
        return !(this.plugin.getConfig().getBoolean("extraDurabilityLoss") && this.plugin.getConfig().getBoolean("toolBreakProtection")
                && tool.getDurability() + 1 >= tool.getType().getMaxDurability());
    }

    /** With extraDurabilityLoss, one more damage on the tool for an extra block. */
    private void wear(ItemStack tool) {
        if(this.plugin.getConfig().getBoolean("extraDurabilityLoss") == true) {
            tool.setDurability((short) (tool.getDurability() + 1));
        }
    }

    /** The 8 other blocks of the 3x3 square around the block, in the plane of the given blockFace value. */
    private List<Block> square(Block centre, int face) {
        List<Block> blocks = new ArrayList<Block>();
        for(int a = -1; a <= 1; a++) {
            for(int b = -1; b <= 1; b++) {
                if(a == 0 && b == 0) {
                    continue;
                }
                if(face == 0) {
                    blocks.add(centre.getRelative(a, 0, b));
                } else if(face == 1) {
                    blocks.add(centre.getRelative(a, b, 0));
                } else {
                    blocks.add(centre.getRelative(0, a, b));
                }
            }
        }
        return blocks;
    }

    /** Every listTF block joined to the given one through any of the 26 blocks around each, itself left out. */
    private List<Block> tree(Block start) {
        List<Block> logs = new ArrayList<Block>();
        HashSet<Block> seen = new HashSet<Block>();
        logs.add(start);
        seen.add(start);
        for(int i = 0; i < logs.size(); i++) {
            for(int x = -1; x <= 1; x++) {
                for(int y = -1; y <= 1; y++) {
                    for(int z = -1; z <= 1; z++) {
                        Block next = logs.get(i).getRelative(x, y, z);
                        if(DTools.listTF.contains(next.getType()) && seen.add(next)) {
                            logs.add(next);
                        }
                    }
                }
            }
        }
        return logs.subList(1, logs.size());
    }

    private void switchMode(Player player, HashMap<String, Integer> toolMode, String tool) {
        if(toolMode.get(player.getName()) == 0) {
            toolMode.put(player.getName(), 1);
            player.sendMessage(DTools.DT + ChatColor.DARK_AQUA + tool + ChatColor.WHITE + " mode: " + ChatColor.RED + "one block at a time");
        } else {
            toolMode.put(player.getName(), 0);
            player.sendMessage(DTools.DT + ChatColor.DARK_AQUA + tool + ChatColor.WHITE + " mode: " + ChatColor.GREEN + "heavy");
        }
    }

    /** The lore of the item, or null for an empty hand. */
    private List<String> lore(ItemStack item) {
        ItemMeta im = item.getItemMeta();
        return im == null ? null : im.getLore();
    }
}
