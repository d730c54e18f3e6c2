// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Unlike Bukkit's, this stack has no amount or data, only type, durability and meta.
 */
public class ItemStack {

    private final Material type;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemStack(ItemStack stack) {
        this.type = stack.type;
        this.durability = stack.durability;
        setItemMeta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** A copy of this stack's meta to change and set back; null for AIR, which holds none. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta == null ? new Meta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        // Always reports success, unlike Bukkit, which returns false when the meta does not suit
        // the item.
        return true;
    }

    private static final class Meta implements ItemMeta {

        private String displayName;
        private List<String> lore;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public List<String> getLore() {
            return lore == null ? null : new ArrayList<String>(lore);
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<String>(lore);
        }

        @Override
        public Meta clone() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.setLore(lore);
            return copy;
        }
    }
}
