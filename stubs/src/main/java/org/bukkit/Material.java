// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit;

public enum Material {

    /**
     * Only these materials exist in this stub, far fewer than Bukkit's Material enum, so
     * matchMaterial gives null for any other name.
     */
    AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, SAND, GRAVEL, GOLD_ORE, IRON_ORE, COAL_ORE, LOG, LAPIS_ORE,
    LAPIS_BLOCK, SANDSTONE, GOLD_BLOCK, IRON_BLOCK, DOUBLE_STEP, STEP, BRICK, MOSSY_COBBLESTONE, WOOD_STAIRS,
    DIAMOND_ORE, DIAMOND_BLOCK, SOIL, COBBLESTONE_STAIRS, REDSTONE_ORE, GLOWING_REDSTONE_ORE, SNOW, SNOW_BLOCK, CLAY,
    FENCE, NETHERRACK, SOUL_SAND, GLOWSTONE, SMOOTH_BRICK, FENCE_GATE, BRICK_STAIRS, SMOOTH_STAIRS, MYCEL,
    NETHER_BRICK, NETHER_BRICK_STAIRS, ENDER_STONE, WOOD_DOUBLE_STEP, WOOD_STEP, SANDSTONE_STAIRS, EMERALD_ORE,
    EMERALD_BLOCK, SPRUCE_WOOD_STAIRS, BIRCH_WOOD_STAIRS, JUNGLE_WOOD_STAIRS, COBBLE_WALL, REDSTONE_BLOCK, QUARTZ_ORE,
    QUARTZ_BLOCK, QUARTZ_STAIRS, STAINED_CLAY, LOG_2, ACACIA_STAIRS, DARK_OAK_STAIRS, PRISMARINE, HARD_CLAY,
    COAL_BLOCK, RED_SANDSTONE, RED_SANDSTONE_STAIRS, SPRUCE_FENCE_GATE, BIRCH_FENCE_GATE, JUNGLE_FENCE_GATE,
    DARK_OAK_FENCE_GATE, ACACIA_FENCE_GATE, SPRUCE_FENCE, BIRCH_FENCE, JUNGLE_FENCE, DARK_OAK_FENCE, ACACIA_FENCE,
    IRON_SPADE(250), IRON_PICKAXE(250), IRON_AXE(250), STICK, DIAMOND_SPADE(1561), DIAMOND_PICKAXE(1561),
    DIAMOND_AXE(1561), GOLD_PICKAXE(32), IRON_HOE(250), DIAMOND_HOE(1561);

    private final short maxDurability;

    Material() {
        this(0);
    }

    Material(int maxDurability) {
        this.maxDurability = (short) maxDurability;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    /** The material of that name, in any case and with spaces for underscores, or null. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.trim().toUpperCase().replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
