/*
 * Builds a set of "Heavy" tools and a gold-pickaxe banhammer item, registers crafting recipes for
 * them, fills per-family block lists from the configuration, and serves the /dt command. onEnable
 * has to run first. It fills the static lore lists, item templates, material lists and per-player
 * maps that onCommand later gives out or prints. Configuration flags decide which recipes are
 * registered and which block types join each list. onCommand chooses its branch from the number of
 * arguments and then the words in them, and it can give items, rewrite the lore of the held tool
 * or list materials.
 */
package me.tools.delzaros;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps its shared data in public static fields, so the values are reached through the class and
 * not through a plugin reference. The event listener registered during enable is handed this
 * instance.
 */
public class DTools extends JavaPlugin {

    /**
     * Uses the shared logger looked up by a fixed name, not the plugin's own logger, for the
     * enable and disable lines.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    /**
     * The description is read once when the object is built. Its name and version feed the log
     * lines and the header that /dt prints.
     */
    public final PluginDescriptionFile pdfFile = this.getDescription();

    /**
     * Chat prefix put in front of most replies: a dark aqua "DT" inside white brackets, then a
     * space. It is static, so it is built once for the class and is ready before onEnable.
     */
    public static String DT = ChatColor.WHITE + "[" + ChatColor.DARK_AQUA + "DT" + ChatColor.WHITE + "] ";    

    /**
     * Permission nodes, each registered with the plugin manager in onEnable. onCommand tests
     * "dt.commands" by its string and not through this field, so renaming the node means changing
     * both places.
     */
    public Permission pickaxe = new Permission("dt.pickaxe");
    public Permission axe = new Permission("dt.axe");
    public Permission shovel = new Permission("dt.shovel");
    public Permission hoe = new Permission("dt.hoe");
    public Permission commands = new Permission("dt.commands"); 
    public Permission announceBan = new Permission("dt.announceBan");

    /**
     * Lore lists, one per family (HM mining, HL lumbering, HE excavating, HF farming, BH
     * banhammer). The same list object is given to the iron tool, the diamond tool and /dt
     * enchant, so crafted, given and enchanted tools of a family all show the same lines.
     */
    public static ArrayList<String> loreHM = new ArrayList<String>(); 
    public static ArrayList<String> loreHL = new ArrayList<String>(); 
    public static ArrayList<String> loreHE = new ArrayList<String>(); 
    public static ArrayList<String> loreHF = new ArrayList<String>(); 
    public static ArrayList<String> loreBH = new ArrayList<String>(); 

    /**
     * Material lists per family. HM, HL and HE are filled from configuration flags, while HF and
     * TF always hold the same fixed entries. One flag can add several related materials. For
     * example, a true "blocksHM.cobblestone" adds three entries, and /dt list prints each list in
     * the order it was filled.
     */
    public static ArrayList<Material> listHM = new ArrayList<Material>(); 
    public static ArrayList<Material> listHL = new ArrayList<Material>(); 
    public static ArrayList<Material> listHE = new ArrayList<Material>(); 
    public static ArrayList<Material> listHF = new ArrayList<Material>(); 	 
    public static ArrayList<Material> listTF = new ArrayList<Material>(); 	 

    /**
     * Per-player integer state keyed by the exact name from getName, so lookups are case
     * sensitive. onEnable puts 0 into all six maps for every player online at that moment.
     */
    public static HashMap<String, Integer> stop = new HashMap<String, Integer>();
    public static HashMap<String, Integer> blockFace = new HashMap<String, Integer>();
    public static HashMap<String, Integer> toolModeHM = new HashMap<String, Integer>();
    public static HashMap<String, Integer> toolModeHL = new HashMap<String, Integer>();
    public static HashMap<String, Integer> toolModeHE = new HashMap<String, Integer>();
    public static HashMap<String, Integer> toolModeHF = new HashMap<String, Integer>();

    /**
     * Item templates built in onEnable, each with a display name and lore. The recipes use them as
     * results and /dt give passes them to addItem, so they are null until onEnable has run.
     */
    public static ItemStack ironPickAxe;
    public static ItemStack ironAxe;
    public static ItemStack ironSpade;
    public static ItemStack ironHoe;
    public static ItemStack diaPickAxe;
    public static ItemStack diaAxe;
    public static ItemStack diaSpade;
    public static ItemStack diaHoe;
    public static ItemStack banHammer;

    /**
     * Only writes the disable line, using the plugin name from the description.
     */
    @Override
    public void onDisable() { 
        // Uses the same bracketed name format as the enable message so both lines match in the
        // log.
        this.logger.info("[" + this.pdfFile.getName() + "] has been disabled!");
    }

    /**
     * Setup runs in a fixed order: listener and permissions, default config, lore, each tool with
     * its optional recipe, the block lists, a config summary, then per-player state. The lore must
     * be filled before setLore hands the lists to the items, and the default config must be on
     * disk before any getConfig read.
     */
    @Override
    public void onEnable() {

        PluginManager pm = this.getServer().getPluginManager();
        // The listener gets this plugin instance and is registered against it, so its handlers
        // stay tied to this plugin's lifecycle.
        pm.registerEvents(new EventListener(this), this);	
        // Adding the Permission objects makes the six nodes known to the server's permission
        // system before any command or event checks them.
        pm.addPermission(this.pickaxe);
        pm.addPermission(this.axe);
        pm.addPermission(this.shovel);
        pm.addPermission(this.hoe);
        pm.addPermission(this.commands);
        pm.addPermission(this.announceBan);

        // saveDefaultConfig copies the bundled config.yml into the data folder only when no file
        // exists yet. Edits made by the server owner survive, and a first start still has the keys
        // read below.
        this.saveDefaultConfig();

        // Each tool lore list gets one yellow line, and the banhammer list gets two, shown under
        // the item name in the order added.
        loreHM.add(ChatColor.YELLOW + "Heavy Mining 1");
        loreHL.add(ChatColor.YELLOW + "Heavy Lumbering 1");
        loreHE.add(ChatColor.YELLOW + "Heavy Excavating 1");
        loreHF.add(ChatColor.YELLOW + "Heavy Farming 1");
        loreBH.add(ChatColor.YELLOW + "If you got to ban someone?");
        loreBH.add(ChatColor.YELLOW + "Why not do it with some style!");	

        /* Heavy Mining (Iron) */
        ironPickAxe = new ItemStack(Material.IRON_PICKAXE);
        // The meta is fetched, changed and written back with setItemMeta, because editing the meta
        // object alone does not change the stack. The variable im is reused for every item built
        // below.
        ItemMeta im = ironPickAxe.getItemMeta();
        im.setDisplayName("Heavy Pickaxe");
        im.setLore(loreHM);
        ironPickAxe.setItemMeta(im);

        // The recipe is registered only when enableRecipeHM reads true. The diamond pickaxe recipe
        // checks the same flag, so one switch turns both on or off.
        if(this.getConfig().getBoolean("enableRecipeHM") == true) {
            ShapedRecipe recipe = new ShapedRecipe(ironPickAxe);
            // The three rows name the grid cells a to i left to right, top to bottom, and slot1 to
            // slot9 map onto those letters in order. For example, ironHM.slot5 fills 'e', the
            // centre cell, and slot7 fills 'g', the bottom-left cell.
            recipe.shape("abc", "def", "ghi");	
            // A slot is filled only when its key is present, so a key left out of the file leaves
            // that letter with no ingredient. Material.matchMaterial turns the configured text
            // into the Material value.
            if(this.getConfig().contains("ironHM.slot1"))
                recipe.setIngredient('a', Material.matchMaterial(this.getConfig().getString("ironHM.slot1")));
            if(this.getConfig().contains("ironHM.slot2"))
                recipe.setIngredient('b', Material.matchMaterial(this.getConfig().getString("ironHM.slot2")));
            if(this.getConfig().contains("ironHM.slot3"))
                recipe.setIngredient('c', Material.matchMaterial(this.getConfig().getString("ironHM.slot3")));
            if(this.getConfig().contains("ironHM.slot4"))
                recipe.setIngredient('d', Material.matchMaterial(this.getConfig().getString("ironHM.slot4")));
            if(this.getConfig().contains("ironHM.slot5"))
                recipe.setIngredient('e', Material.matchMaterial(this.getConfig().getString("ironHM.slot5")));
            if(this.getConfig().contains("ironHM.slot6"))
                recipe.setIngredient('f', Material.matchMaterial(this.getConfig().getString("ironHM.slot6")));
            if(this.getConfig().contains("ironHM.slot7"))
                recipe.setIngredient('g', Material.matchMaterial(this.getConfig().getString("ironHM.slot7")));
            if(this.getConfig().contains("ironHM.slot8"))
                recipe.setIngredient('h', Material.matchMaterial(this.getConfig().getString("ironHM.slot8")));
            if(this.getConfig().contains("ironHM.slot9"))
                recipe.setIngredient('i', Material.matchMaterial(this.getConfig().getString("ironHM.slot9")));

            // Registers the finished recipe with the server. Its result is the ironPickAxe
            // template, so a crafted tool carries the Heavy name and the mining lore.
            Bukkit.getServer().addRecipe(recipe);
            // The console note is printed once per family, from the iron branch only, so it
            // appears whenever that family's flag is true.
            System.out.println("[DT] Enabled Heavy Pickaxe recipes");
        }

        /* Heavy Mining (Diamond) */
        diaPickAxe = new ItemStack(Material.DIAMOND_PICKAXE);
        // Same build as the iron pickaxe, with the same display name and lore list, but a diamond
        // base and its own diaHM keys.
        im = diaPickAxe.getItemMeta();
        im.setDisplayName("Heavy Pickaxe");
        im.setLore(loreHM);
        diaPickAxe.setItemMeta(im);		

        // Shares enableRecipeHM with the iron version. Turning the flag on without any diaHM slot
        // keys registers a recipe with no ingredients set.
        if(this.getConfig().getBoolean("enableRecipeHM") == true) {
            ShapedRecipe recipe = new ShapedRecipe(diaPickAxe);
            recipe.shape("abc", "def", "ghi");	
            // diaHM.slot1 to slot9 map to a to i exactly as the iron keys do.
            if(this.getConfig().contains("diaHM.slot1"))
                recipe.setIngredient('a', Material.matchMaterial(this.getConfig().getString("diaHM.slot1")));
            if(this.getConfig().contains("diaHM.slot2"))
                recipe.setIngredient('b', Material.matchMaterial(this.getConfig().getString("diaHM.slot2")));
            if(this.getConfig().contains("diaHM.slot3"))
                recipe.setIngredient('c', Material.matchMaterial(this.getConfig().getString("diaHM.slot3")));
            if(this.getConfig().contains("diaHM.slot4"))
                recipe.setIngredient('d', Material.matchMaterial(this.getConfig().getString("diaHM.slot4")));
            if(this.getConfig().contains("diaHM.slot5"))
                recipe.setIngredient('e', Material.matchMaterial(this.getConfig().getString("diaHM.slot5")));
            if(this.getConfig().contains("diaHM.slot6"))
                recipe.setIngredient('f', Material.matchMaterial(this.getConfig().getString("diaHM.slot6")));
            if(this.getConfig().contains("diaHM.slot7"))
                recipe.setIngredient('g', Material.matchMaterial(this.getConfig().getString("diaHM.slot7")));
            if(this.getConfig().contains("diaHM.slot8"))
                recipe.setIngredient('h', Material.matchMaterial(this.getConfig().getString("diaHM.slot8")));
            if(this.getConfig().contains("diaHM.slot9"))
                recipe.setIngredient('i', Material.matchMaterial(this.getConfig().getString("diaHM.slot9")));

            // No console line is printed here. The iron branch already reported the family.
            Bukkit.getServer().addRecipe(recipe);
        }

        /* Heavy Lumbering (Iron) */
        ironAxe = new ItemStack(Material.IRON_AXE);
        // The Heavy Axe takes loreHL, the list that /dt enchant axe also applies.
        im = ironAxe.getItemMeta();
        im.setDisplayName("Heavy Axe");
        im.setLore(loreHL);
        ironAxe.setItemMeta(im);

        // Guarded by enableRecipeHL, which also controls the diamond axe recipe below.
        if(this.getConfig().getBoolean("enableRecipeHL") == true) {
            ShapedRecipe recipe = new ShapedRecipe(ironAxe);
            recipe.shape("abc", "def", "ghi");	
            // ironHL.slotN fills letter N of a to i. For example, slot3 is 'c', the top-right
            // cell.
            if(this.getConfig().contains("ironHL.slot1"))
                recipe.setIngredient('a', Material.matchMaterial(this.getConfig().getString("ironHL.slot1")));
            if(this.getConfig().contains("ironHL.slot2"))
                recipe.setIngredient('b', Material.matchMaterial(this.getConfig().getString("ironHL.slot2")));
            if(this.getConfig().contains("ironHL.slot3"))
                recipe.setIngredient('c', Material.matchMaterial(this.getConfig().getString("ironHL.slot3")));
            if(this.getConfig().contains("ironHL.slot4"))
                recipe.setIngredient('d', Material.matchMaterial(this.getConfig().getString("ironHL.slot4")));
            if(this.getConfig().contains("ironHL.slot5"))
                recipe.setIngredient('e', Material.matchMaterial(this.getConfig().getString("ironHL.slot5")));
            if(this.getConfig().contains("ironHL.slot6"))
                recipe.setIngredient('f', Material.matchMaterial(this.getConfig().getString("ironHL.slot6")));
            if(this.getConfig().contains("ironHL.slot7"))
                recipe.setIngredient('g', Material.matchMaterial(this.getConfig().getString("ironHL.slot7")));
            if(this.getConfig().contains("ironHL.slot8"))
                recipe.setIngredient('h', Material.matchMaterial(this.getConfig().getString("ironHL.slot8")));
            if(this.getConfig().contains("ironHL.slot9"))
                recipe.setIngredient('i', Material.matchMaterial(this.getConfig().getString("ironHL.slot9")));

            // The result is the ironAxe template, so crafted axes match the ones handed out by /dt
            // give ironaxe.
            Bukkit.getServer().addRecipe(recipe);
            System.out.println("[DT] Enabled Heavy Axe recipes");
        }
		
		/* Heavy Lumbering (Diamond) */
        diaAxe = new ItemStack(Material.DIAMOND_AXE);
        // Diamond axe: same name and lore as the iron axe, differing only in base material and
        // config keys.
        im = diaAxe.getItemMeta();
        im.setDisplayName("Heavy Axe");
        im.setLore(loreHL);
        diaAxe.setItemMeta(im);		

        // Same enableRecipeHL flag as the iron axe.
        if(this.getConfig().getBoolean("enableRecipeHL") == true) {
            ShapedRecipe recipe = new ShapedRecipe(diaAxe);
            recipe.shape("abc", "def", "ghi");	
            // diaHL slots use the same slot-to-letter order as every other recipe here.
            if(this.getConfig().contains("diaHL.slot1"))
                recipe.setIngredient('a', Material.matchMaterial(this.getConfig().getString("diaHL.slot1")));
            if(this.getConfig().contains("diaHL.slot2"))
                recipe.setIngredient('b', Material.matchMaterial(this.getConfig().getString("diaHL.slot2")));
            if(this.getConfig().contains("diaHL.slot3"))
                recipe.setIngredient('c', Material.matchMaterial(this.getConfig().getString("diaHL.slot3")));
            if(this.getConfig().contains("diaHL.slot4"))
                recipe.setIngredient('d', Material.matchMaterial(this.getConfig().getString("diaHL.slot4")));
            if(this.getConfig().contains("diaHL.slot5"))
                recipe.setIngredient('e', Material.matchMaterial(this.getConfig().getString("diaHL.slot5")));
            if(this.getConfig().contains("diaHL.slot6"))
                recipe.setIngredient('f', Material.matchMaterial(this.getConfig().getString("diaHL.slot6")));
            if(this.getConfig().contains("diaHL.slot7"))
                recipe.setIngredient('g', Material.matchMaterial(this.getConfig().getString("diaHL.slot7")));
            if(this.getConfig().contains("diaHL.slot8"))
                recipe.setIngredient('h', Material.matchMaterial(this.getConfig().getString("diaHL.slot8")));
            if(this.getConfig().contains("diaHL.slot9"))
                recipe.setIngredient('i', Material.matchMaterial(this.getConfig().getString("diaHL.slot9")));

            Bukkit.getServer().addRecipe(recipe);
        }

        /* Heavy Excavating (Iron) */
        ironSpade = new ItemStack(Material.IRON_SPADE);
        // The Heavy Shovel uses loreHE, the excavating lore also applied by /dt enchant shovel.
        im = ironSpade.getItemMeta();
        im.setDisplayName("Heavy Shovel");
        im.setLore(loreHE);
        ironSpade.setItemMeta(im);	

        // enableRecipeHE controls both shovel recipes.
        if(this.getConfig().getBoolean("enableRecipeHE") == true) {
            ShapedRecipe recipe = new ShapedRecipe(ironSpade);
            recipe.shape("abc", "def", "ghi");	
            // ironHE.slot1 to slot9 map to a to i row by row.
            if(this.getConfig().contains("ironHE.slot1"))
                recipe.setIngredient('a', Material.matchMaterial(this.getConfig().getString("ironHE.slot1")));
            if(this.getConfig().contains("ironHE.slot2"))
                recipe.setIngredient('b', Material.matchMaterial(this.getConfig().getString("ironHE.slot2")));
            if(this.getConfig().contains("ironHE.slot3"))
                recipe.setIngredient('c', Material.matchMaterial(this.getConfig().getString("ironHE.slot3")));
            if(this.getConfig().contains("ironHE.slot4"))
                recipe.setIngredient('d', Material.matchMaterial(this.getConfig().getString("ironHE.slot4")));
            if(this.getConfig().contains("ironHE.slot5"))
                recipe.setIngredient('e', Material.matchMaterial(this.getConfig().getString("ironHE.slot5")));
            if(this.getConfig().contains("ironHE.slot6"))
                recipe.setIngredient('f', Material.matchMaterial(this.getConfig().getString("ironHE.slot6")));
            if(this.getConfig().contains("ironHE.slot7"))
                recipe.setIngredient('g', Material.matchMaterial(this.getConfig().getString("ironHE.slot7")));
            if(this.getConfig().contains("ironHE.slot8"))
                recipe.setIngredient('h', Material.matchMaterial(this.getConfig().getString("ironHE.slot8")));
            if(this.getConfig().contains("ironHE.slot9"))
                recipe.setIngredient('i', Material.matchMaterial(this.getConfig().getString("ironHE.slot9")));

            // The crafted result is the ironSpade template with its name and lore.
            Bukkit.getServer().addRecipe(recipe);
            System.out.println("[DT] Enabled Heavy Shovel recipes");
        }
		
		/* Heavy Excavating (Diamond) */
        diaSpade = new ItemStack(Material.DIAMOND_SPADE);
        // Diamond shovel: same name and lore, diamond base, diaHE keys.
        im = diaSpade.getItemMeta();
        im.setDisplayName("Heavy Shovel");
        im.setLore(loreHE);
        diaSpade.setItemMeta(im);	

        // Reads enableRecipeHE again, so both shovel recipes appear or neither does.
        if(this.getConfig().getBoolean("enableRecipeHE") == true) {
            ShapedRecipe recipe = new ShapedRecipe(diaSpade);
            recipe.shape("abc", "def", "ghi");	
            // diaHE slots follow the same a to i mapping.
            if(this.getConfig().contains("diaHE.slot1"))
                recipe.setIngredient('a', Material.matchMaterial(this.getConfig().getString("diaHE.slot1")));
            if(this.getConfig().contains("diaHE.slot2"))
                recipe.setIngredient('b', Material.matchMaterial(this.getConfig().getString("diaHE.slot2")));
            if(this.getConfig().contains("diaHE.slot3"))
                recipe.setIngredient('c', Material.matchMaterial(this.getConfig().getString("diaHE.slot3")));
            if(this.getConfig().contains("diaHE.slot4"))
                recipe.setIngredient('d', Material.matchMaterial(this.getConfig().getString("diaHE.slot4")));
            if(this.getConfig().contains("diaHE.slot5"))
                recipe.setIngredient('e', Material.matchMaterial(this.getConfig().getString("diaHE.slot5")));
            if(this.getConfig().contains("diaHE.slot6"))
                recipe.setIngredient('f', Material.matchMaterial(this.getConfig().getString("diaHE.slot6")));
            if(this.getConfig().contains("diaHE.slot7"))
                recipe.setIngredient('g', Material.matchMaterial(this.getConfig().getString("diaHE.slot7")));
            if(this.getConfig().contains("diaHE.slot8"))
                recipe.setIngredient('h', Material.matchMaterial(this.getConfig().getString("diaHE.slot8")));
            if(this.getConfig().contains("diaHE.slot9"))
                recipe.setIngredient('i', Material.matchMaterial(this.getConfig().getString("diaHE.slot9")));

            Bukkit.getServer().addRecipe(recipe);
        }		

        /* Heavy Farming (Iron) */
        ironHoe = new ItemStack(Material.IRON_HOE);
        // The Heavy Hoe takes loreHF, which /dt enchant hoe also sets.
        im = ironHoe.getItemMeta();
        im.setDisplayName("Heavy Hoe");
        im.setLore(loreHF);
        ironHoe.setItemMeta(im);

        // enableRecipeHF governs this recipe and the diamond hoe recipe.
        if(this.getConfig().getBoolean("enableRecipeHF") == true) {
            ShapedRecipe recipe = new ShapedRecipe(ironHoe);
            recipe.shape("abc", "def", "ghi");	
            // ironHF.slotN fills letter N in row-major order. For example, slot9 is 'i', the
            // bottom-right cell.
            if(this.getConfig().contains("ironHF.slot1"))
                recipe.setIngredient('a', Material.matchMaterial(this.getConfig().getString("ironHF.slot1")));
            if(this.getConfig().contains("ironHF.slot2"))
                recipe.setIngredient('b', Material.matchMaterial(this.getConfig().getString("ironHF.slot2")));
            if(this.getConfig().contains("ironHF.slot3"))
                recipe.setIngredient('c', Material.matchMaterial(this.getConfig().getString("ironHF.slot3")));
            if(this.getConfig().contains("ironHF.slot4"))
                recipe.setIngredient('d', Material.matchMaterial(this.getConfig().getString("ironHF.slot4")));
            if(this.getConfig().contains("ironHF.slot5"))
                recipe.setIngredient('e', Material.matchMaterial(this.getConfig().getString("ironHF.slot5")));
            if(this.getConfig().contains("ironHF.slot6"))
                recipe.setIngredient('f', Material.matchMaterial(this.getConfig().getString("ironHF.slot6")));
            if(this.getConfig().contains("ironHF.slot7"))
                recipe.setIngredient('g', Material.matchMaterial(this.getConfig().getString("ironHF.slot7")));
            if(this.getConfig().contains("ironHF.slot8"))
                recipe.setIngredient('h', Material.matchMaterial(this.getConfig().getString("ironHF.slot8")));
            if(this.getConfig().contains("ironHF.slot9"))
                recipe.setIngredient('i', Material.matchMaterial(this.getConfig().getString("ironHF.slot9")));

            // Registers the hoe recipe with the ironHoe template as its result.
            Bukkit.getServer().addRecipe(recipe);
            System.out.println("[DT] Enabled Heavy Hoe recipes");
        }
		
		/* Heavy Farming (Diamond) */
        diaHoe = new ItemStack(Material.DIAMOND_HOE);
        // Diamond hoe: same display name and lore list as the iron hoe.
        im = diaHoe.getItemMeta();
        im.setDisplayName("Heavy Hoe");
        im.setLore(loreHF);
        diaHoe.setItemMeta(im);	

        // Same enableRecipeHF flag as the iron hoe.
        if(this.getConfig().getBoolean("enableRecipeHF") == true) {
            ShapedRecipe recipe = new ShapedRecipe(diaHoe);
            recipe.shape("abc", "def", "ghi");	
            // diaHF slots map to a to i like the others.
            if(this.getConfig().contains("diaHF.slot1"))
                recipe.setIngredient('a', Material.matchMaterial(this.getConfig().getString("diaHF.slot1")));
            if(this.getConfig().contains("diaHF.slot2"))
                recipe.setIngredient('b', Material.matchMaterial(this.getConfig().getString("diaHF.slot2")));
            if(this.getConfig().contains("diaHF.slot3"))
                recipe.setIngredient('c', Material.matchMaterial(this.getConfig().getString("diaHF.slot3")));
            if(this.getConfig().contains("diaHF.slot4"))
                recipe.setIngredient('d', Material.matchMaterial(this.getConfig().getString("diaHF.slot4")));
            if(this.getConfig().contains("diaHF.slot5"))
                recipe.setIngredient('e', Material.matchMaterial(this.getConfig().getString("diaHF.slot5")));
            if(this.getConfig().contains("diaHF.slot6"))
                recipe.setIngredient('f', Material.matchMaterial(this.getConfig().getString("diaHF.slot6")));
            if(this.getConfig().contains("diaHF.slot7"))
                recipe.setIngredient('g', Material.matchMaterial(this.getConfig().getString("diaHF.slot7")));
            if(this.getConfig().contains("diaHF.slot8"))
                recipe.setIngredient('h', Material.matchMaterial(this.getConfig().getString("diaHF.slot8")));
            if(this.getConfig().contains("diaHF.slot9"))
                recipe.setIngredient('i', Material.matchMaterial(this.getConfig().getString("diaHF.slot9")));

            Bukkit.getServer().addRecipe(recipe);
        }

        /* Golden Ban Hammer */
        banHammer = new ItemStack(Material.GOLD_PICKAXE);
        // The name is coloured gold through the ChatColor prefix. No recipe is registered for this
        // item, so within this class /dt give is the only path that hands it out.
        im = banHammer.getItemMeta();
        im.setDisplayName(ChatColor.GOLD + "The Golden Banhammer");
        im.setLore(loreBH);
        banHammer.setItemMeta(im);

        // Block lists: a flag adds its materials only when it reads true. A false flag adds
        // nothing, and so does a missing key, which getBoolean reads as false unless a default
        // supplies it.
        if(this.getConfig().getBoolean("blocksHM.stone") == true)
            listHM.add(Material.STONE);	
        // This flag covers three variants: the block, its stairs and its wall.
        if(this.getConfig().getBoolean("blocksHM.cobblestone") == true) {
            listHM.add(Material.COBBLESTONE);
            listHM.add(Material.COBBLESTONE_STAIRS);
            listHM.add(Material.COBBLE_WALL);
        }
        if(this.getConfig().getBoolean("blocksHM.mossy_cobblestone") == true)
            listHM.add(Material.MOSSY_COBBLESTONE);
        // Stone slabs need both the single and the double slab material, so one flag adds both.
        if(this.getConfig().getBoolean("blocksHM.stone_slabs") == true) {
            listHM.add(Material.STEP);
            listHM.add(Material.DOUBLE_STEP);
        }
        // Brick adds the block and its stairs together.
        if(this.getConfig().getBoolean("blocksHM.brick") == true) {
            listHM.add(Material.BRICK);
            listHM.add(Material.BRICK_STAIRS);
        }
        // Stone brick adds the block and its stairs.
        if(this.getConfig().getBoolean("blocksHM.stone_brick") == true) {
            listHM.add(Material.SMOOTH_BRICK);
            listHM.add(Material.SMOOTH_STAIRS);
        }
        // Sandstone and its stairs come in as a pair.
        if(this.getConfig().getBoolean("blocksHM.sandstone") == true) {
            listHM.add(Material.SANDSTONE);
            listHM.add(Material.SANDSTONE_STAIRS);
        }
        // Red sandstone and its stairs come in as a pair.
        if(this.getConfig().getBoolean("blocksHM.red_sandstone") == true) {
            listHM.add(Material.RED_SANDSTONE);
            listHM.add(Material.RED_SANDSTONE_STAIRS);
        }
        if(this.getConfig().getBoolean("blocksHM.stained_clay") == true) {
            listHM.add(Material.STAINED_CLAY);
        }
        if(this.getConfig().getBoolean("blocksHM.hardened_clay") == true) {
            listHM.add(Material.HARD_CLAY);
        }
        // Each ore and storage block has its own flag, so an ore can be enabled without its block.
        if(this.getConfig().getBoolean("blocksHM.coal_ore") == true)
            listHM.add(Material.COAL_ORE);
        if(this.getConfig().getBoolean("blocksHM.coal_block") == true)
            listHM.add(Material.COAL_BLOCK);
        if(this.getConfig().getBoolean("blocksHM.iron_ore") == true)
            listHM.add(Material.IRON_ORE);	
        if(this.getConfig().getBoolean("blocksHM.iron_block") == true)
            listHM.add(Material.IRON_BLOCK);
        if(this.getConfig().getBoolean("blocksHM.gold_ore") == true)
            listHM.add(Material.GOLD_ORE);
        if(this.getConfig().getBoolean("blocksHM.gold_block") == true)
            listHM.add(Material.GOLD_BLOCK);
        // Both redstone ore materials are added, because the game uses separate values for the
        // plain and glowing ore.
        if(this.getConfig().getBoolean("blocksHM.redstone_ore") == true) {
            listHM.add(Material.REDSTONE_ORE);
            listHM.add(Material.GLOWING_REDSTONE_ORE);
        }
        if(this.getConfig().getBoolean("blocksHM.redstone_block") == true)
            listHM.add(Material.REDSTONE_BLOCK);
        if(this.getConfig().getBoolean("blocksHM.lapis_ore") == true)
            listHM.add(Material.LAPIS_ORE);
        if(this.getConfig().getBoolean("blocksHM.lapis_block") == true)
            listHM.add(Material.LAPIS_BLOCK);
        if(this.getConfig().getBoolean("blocksHM.emerald_ore") == true)
            listHM.add(Material.EMERALD_ORE);
        if(this.getConfig().getBoolean("blocksHM.emerald_block") == true)
            listHM.add(Material.EMERALD_BLOCK);
        if(this.getConfig().getBoolean("blocksHM.diamond_ore") == true)
            listHM.add(Material.DIAMOND_ORE);	
        if(this.getConfig().getBoolean("blocksHM.diamond_block") == true)
            listHM.add(Material.DIAMOND_BLOCK);
        if(this.getConfig().getBoolean("blocksHM.netherrack") == true)
            listHM.add(Material.NETHERRACK);
        // Nether brick adds the block and its stairs.
        if(this.getConfig().getBoolean("blocksHM.nether_brick") == true) {
            listHM.add(Material.NETHER_BRICK);
            listHM.add(Material.NETHER_BRICK_STAIRS);
        }
        if(this.getConfig().getBoolean("blocksHM.quartz_ore") == true)
            listHM.add(Material.QUARTZ_ORE);
        // The quartz flag adds the block and its stairs.
        if(this.getConfig().getBoolean("blocksHM.quartz_block") == true) {
            listHM.add(Material.QUARTZ_BLOCK);
            listHM.add(Material.QUARTZ_STAIRS);
        }
        if(this.getConfig().getBoolean("blocksHM.glowstone") == true)
            listHM.add(Material.GLOWSTONE);
        if(this.getConfig().getBoolean("blocksHM.endstone") == true)
            listHM.add(Material.ENDER_STONE);	
        if(this.getConfig().getBoolean("blocksHM.prismarine") == true)
            listHM.add(Material.PRISMARINE);	
        // Lumbering flags fill listHL. The wood flag adds the plank block and the stairs of all
        // six wood types.
        if(this.getConfig().getBoolean("blocksHL.wood") == true) {
            listHL.add(Material.WOOD);
            listHL.add(Material.WOOD_STAIRS);
            listHL.add(Material.SPRUCE_WOOD_STAIRS);
            listHL.add(Material.BIRCH_WOOD_STAIRS);
            listHL.add(Material.JUNGLE_WOOD_STAIRS);
            listHL.add(Material.ACACIA_STAIRS);
            listHL.add(Material.DARK_OAK_STAIRS);
        }
        // Wood slabs add the single and double slab materials.
        if(this.getConfig().getBoolean("blocksHL.wood_slabs") == true) {
            listHL.add(Material.WOOD_STEP);
            listHL.add(Material.WOOD_DOUBLE_STEP);
        }
        // The fences flag adds six fence materials, one per wood type.
        if(this.getConfig().getBoolean("blocksHL.fences") == true) {
            listHL.add(Material.FENCE);
            listHL.add(Material.SPRUCE_FENCE);
            listHL.add(Material.BIRCH_FENCE);
            listHL.add(Material.JUNGLE_FENCE);
            listHL.add(Material.ACACIA_FENCE);
            listHL.add(Material.DARK_OAK_FENCE);
        }
        // The fence gates flag adds six gate materials, one per wood type.
        if(this.getConfig().getBoolean("blocksHL.fence_gates") == true) {
            listHL.add(Material.FENCE_GATE); 
            listHL.add(Material.SPRUCE_FENCE_GATE);
            listHL.add(Material.BIRCH_FENCE_GATE);
            listHL.add(Material.JUNGLE_FENCE_GATE);
            listHL.add(Material.ACACIA_FENCE_GATE);
            listHL.add(Material.DARK_OAK_FENCE_GATE);
        }	
        // Excavating flags fill listHE, each flag adding exactly one material.
        if(this.getConfig().getBoolean("blocksHE.grass") == true)
        listHE.add(Material.GRASS);
        if(this.getConfig().getBoolean("blocksHE.dirt") == true)
            listHE.add(Material.DIRT);
        if(this.getConfig().getBoolean("blocksHE.sand") == true)
            listHE.add(Material.SAND);
        if(this.getConfig().getBoolean("blocksHE.gravel") == true)
            listHE.add(Material.GRAVEL);
        if(this.getConfig().getBoolean("blocksHE.clay") == true)
            listHE.add(Material.CLAY);
        if(this.getConfig().getBoolean("blocksHE.snow") == true)
            listHE.add(Material.SNOW);
        if(this.getConfig().getBoolean("blocksHE.snow_block") == true)
            listHE.add(Material.SNOW_BLOCK);
        if(this.getConfig().getBoolean("blocksHE.soul_sand") == true)
            listHE.add(Material.SOUL_SAND);
        if(this.getConfig().getBoolean("blocksHE.mycelium") == true)
            listHE.add(Material.MYCEL);

        // The farming list is fixed at grass, dirt and tilled soil, with no configuration flag.
        listHF.add(Material.GRASS);
        listHF.add(Material.DIRT);
        listHF.add(Material.SOIL);

        // The tree felling list is fixed at the two log materials.
        listTF.add(Material.LOG);
        listTF.add(Material.LOG_2);

        // These three values are read as strings only for the console summary. A missing key
        // prints as "null" through string concatenation.
        System.out.println("[DT] Extra block durabillity: " + this.getConfig().getString("extraDurabilityLoss"));
        System.out.println("[DT] Tool break protection: " + this.getConfig().getString("toolBreakProtection"));
        System.out.println("[DT] Banhammer broadcast publicly: " + this.getConfig().getString("banAnnounce"));

        // Seeds state for players already online when the plugin enables, such as during a reload.
        // Players who join later are not added here.
        for(Player player : Bukkit.getServer().getOnlinePlayers()) {
            stop.put(player.getName(), 0);
            blockFace.put(player.getName(), 0);
            toolModeHM.put(player.getName(), 0);
            toolModeHL.put(player.getName(), 0);
            toolModeHE.put(player.getName(), 0);
            toolModeHF.put(player.getName(), 0);

            // containsKey follows a put for the same name, so the confirmation prints once for
            // each online player.
            if(stop.containsKey(player.getName())) {
                System.out.println("[DT] Successfully set settings for " + player.getName());
            } 
        }

        // The last enable step logs the version from the description file.
        this.logger.info("[" + this.pdfFile.getName() + "] Version " + this.pdfFile.getVersion() + " has been enabled!");
    }   

    /**
     * Handles /dt and returns true for every /dt call, so the server never prints the command's
     * usage text, and false for any other command. The argument count picks among four blocks, and
     * only one of them can match. Four or more arguments produce no reply.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {  

        // Compares the registered command name, not the typed label, so any alias of dt also lands
        // here.
        if(cmd.getName().equalsIgnoreCase("dt")) {

            // A sender without dt.commands only sees the name and version header from the else
            // branch below.
            if(sender.hasPermission("dt.commands")) {

                // For /dt
                if(args.length == 0) {

                    // Bare /dt prints a header and the three subcommand names.
                    sender.sendMessage(ChatColor.GRAY + "-----"); 
                    sender.sendMessage(DT + ChatColor.DARK_AQUA + this.pdfFile.getName() + ChatColor.WHITE + " v" + this.pdfFile.getVersion());
                    sender.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.WHITE + "Varnok");
                    sender.sendMessage(ChatColor.DARK_AQUA + "/dt " + ChatColor.WHITE + "give");
                    sender.sendMessage(ChatColor.DARK_AQUA + "/dt " + ChatColor.WHITE + "enchant");
                    sender.sendMessage(ChatColor.DARK_AQUA + "/dt " + ChatColor.WHITE + "list");

                    // For /dt *
                } if(args.length == 1) {

                    // With one argument, give, enchant and list each print an example and their
                    // accepted words. Any other word gets no reply.
                    if(args[0].equalsIgnoreCase("give")) {
                        sender.sendMessage(ChatColor.GRAY + "-----"); 
                        sender.sendMessage(DT + ChatColor.GRAY + "Example: " + ChatColor.DARK_AQUA + "/dt " + "give " + ChatColor.WHITE + "PLAYER ARGUMENT");
                        sender.sendMessage(DT + ChatColor.GRAY + "Arguments: " + ChatColor.WHITE + "iron/diapickaxe" + ChatColor.DARK_AQUA + ", " + ChatColor.WHITE + "iron/diaaxe" + ChatColor.DARK_AQUA + ", " + ChatColor.WHITE + "iron/diashovel");
                        sender.sendMessage(ChatColor.DARK_AQUA + "and " + ChatColor.WHITE + "iron/diahoe" + ChatColor.DARK_AQUA + ".");
                    } if(args[0].equalsIgnoreCase("enchant")) {
                        sender.sendMessage(ChatColor.GRAY + "-----"); 
                        sender.sendMessage(DT + ChatColor.GRAY + "Example: " + ChatColor.DARK_AQUA + "/dt " + "enchant " + ChatColor.WHITE + "ARGUMENT");
                        sender.sendMessage(DT + ChatColor.GRAY + "Arguments: " + ChatColor.WHITE + "pickaxe" + ChatColor.DARK_AQUA + ", " + ChatColor.WHITE + "axe" + ChatColor.DARK_AQUA + ", " + ChatColor.WHITE + "shovel " + ChatColor.DARK_AQUA + "and " + ChatColor.WHITE + "hoe" + ChatColor.DARK_AQUA + ".");
                    } if(args[0].equalsIgnoreCase("list")) {
                        sender.sendMessage(ChatColor.GRAY + "-----");
                        sender.sendMessage(DT + ChatColor.GRAY + "Example: " + ChatColor.DARK_AQUA + "/dt " + "list " + ChatColor.WHITE + "ARGUMENT");
                        sender.sendMessage(DT + ChatColor.GRAY + "Arguments: " + ChatColor.WHITE + "mining" + ChatColor.DARK_AQUA + ", " + ChatColor.WHITE + "lumbering" + ChatColor.DARK_AQUA + ", " + ChatColor.WHITE + "excavating" + ChatColor.DARK_AQUA + ", " + ChatColor.WHITE + "farming");
                        sender.sendMessage(ChatColor.DARK_AQUA + "and " + ChatColor.WHITE + "tree felling" + ChatColor.DARK_AQUA + ".");
                    }

                    // For /dt * *
                } if(args.length == 2) {

                    // For /dt give
                    if((args[0].equalsIgnoreCase("give")) && (sender instanceof Player)) { 

                        // The two-argument give only runs for a player sender, who receives the
                        // item. A console sender gets no reply from this branch.
                        Player player = (Player) sender;

                        // Item words are matched ignoring case, and the "iron" or "dia" start
                        // picks the template. For example, "DiaAxe" gives diaAxe.
                        if(args[1].equalsIgnoreCase("ironpickaxe")) {
                            player.getInventory().addItem(ironPickAxe);
                            player.sendMessage(DT + ChatColor.GREEN + "You've given yourself a " + ChatColor.WHITE + "Heavy Iron Pickaxe" + ChatColor.GREEN + ".");				
                        } else if(args[1].equalsIgnoreCase("diapickaxe")) {
                            player.getInventory().addItem(diaPickAxe);
                            player.sendMessage(DT + ChatColor.GREEN + "You've given yourself a " + ChatColor.WHITE + "Heavy Diamond Pickaxe" + ChatColor.GREEN + ".");		
                        } else if(args[1].equalsIgnoreCase("ironaxe")) {
                            player.getInventory().addItem(ironAxe);
                            player.sendMessage(DT + ChatColor.GREEN + "You've given yourself a " + ChatColor.WHITE + "Heavy Iron Axe" + ChatColor.GREEN + ".");				
                        } else if(args[1].equalsIgnoreCase("diaaxe")) {
                            player.getInventory().addItem(diaAxe);
                            player.sendMessage(DT + ChatColor.GREEN + "You've given yourself a " + ChatColor.WHITE + "Heavy Diamond Axe" + ChatColor.GREEN + ".");				
                        } else if(args[1].equalsIgnoreCase("ironshovel")) {
                            player.getInventory().addItem(ironSpade);
                            player.sendMessage(DT + ChatColor.GREEN + "You've given yourself a " + ChatColor.WHITE + "Heavy Iron Shovel" + ChatColor.GREEN + ".");				
                        } else if(args[1].equalsIgnoreCase("diashovel")) {
                            player.getInventory().addItem(diaSpade);
                            player.sendMessage(DT + ChatColor.GREEN + "You've given yourself a " + ChatColor.WHITE + "Heavy Diamond Shovel" + ChatColor.GREEN + ".");    			
                        } else if(args[1].equalsIgnoreCase("ironhoe")) {
                            player.getInventory().addItem(ironHoe);
                            player.sendMessage(DT + ChatColor.GREEN + "You've given yourself a " + ChatColor.WHITE + "Heavy Iron Hoe" + ChatColor.GREEN + ".");    			
                        } else if(args[1].equalsIgnoreCase("diahoe")) {
                            player.getInventory().addItem(diaHoe);
                            player.sendMessage(DT + ChatColor.GREEN + "You've given yourself a " + ChatColor.WHITE + "Heavy Diamond Hoe" + ChatColor.GREEN + ".");    			
                        } else if(args[1].equalsIgnoreCase("banhammer")) {
                            // The banhammer also needs operator status. A non-operator gets
                            // neither the item nor a message.
                            if(sender.isOp()) {
                                player.getInventory().addItem(banHammer);
                                player.sendMessage(DT + ChatColor.GREEN + "You've given yourself a " + ChatColor.GOLD + "Golden Banhammer" + ChatColor.GREEN + ".");				
                            }
                        } else {
                            // Reached only when the word matched none of the nine item names.
                            sender.sendMessage(DT + ChatColor.RED + "The argument " + ChatColor.WHITE + args[1] + ChatColor.RED + " is not valid for /give!"); 
                        }
                    } if((args[0].equalsIgnoreCase("enchant")) && (sender instanceof Player)) { 

                        // Enchant needs a player sender, because it works on the item in that
                        // player's hand.
                        Player player = (Player) sender;
                        ItemStack itemInHand = player.getItemInHand();					
                        // The meta is taken before the type check. It is only used once the held
                        // type is confirmed as an iron or diamond tool of the right kind.
                        ItemMeta im = itemInHand.getItemMeta();

                        // Enchant only replaces the lore with the family list. No game enchantment
                        // is added and the display name is left as it was. Only iron and diamond
                        // tools of the named kind qualify, so a stone pickaxe gets the refusal
                        // message.
                        if(args[1].equalsIgnoreCase("pickaxe")) {
                            if(itemInHand.getType() == Material.IRON_PICKAXE || itemInHand.getType() == Material.DIAMOND_PICKAXE) {
                                im.setLore(loreHM);
                                // The changed meta is written back to the stack, and setItemInHand
                                // then puts that stack into the hand slot.
                                itemInHand.setItemMeta(im);
                                player.setItemInHand(itemInHand);
                                player.sendMessage(DT + ChatColor.GREEN + "Enchant success!");				
                            } else {
                                player.sendMessage(DT + ChatColor.RED + "You are not holding a pickaxe right now!");
                            }
                        } else if(args[1].equalsIgnoreCase("axe")) {
                            // Axes take loreHL, the same list used by the Heavy Axe templates.
                            if(itemInHand.getType() == Material.IRON_AXE || itemInHand.getType() == Material.DIAMOND_AXE) {
                                im.setLore(loreHL);
                                itemInHand.setItemMeta(im);
                                player.setItemInHand(itemInHand);
                                player.sendMessage(DT + ChatColor.GREEN + "Enchant success!");				
                            } else {
                                player.sendMessage(DT + ChatColor.RED + "You are not holding an axe right now!");
                            }
                        } else if(args[1].equalsIgnoreCase("shovel")) {
                            // Shovels take loreHE.
                            if(itemInHand.getType() == Material.IRON_SPADE || itemInHand.getType() == Material.DIAMOND_SPADE) {
                                im.setLore(loreHE);
                                itemInHand.setItemMeta(im);
                                player.setItemInHand(itemInHand);
                                player.sendMessage(DT + ChatColor.GREEN + "Enchant success!");				
                            } else {
                                player.sendMessage(DT + ChatColor.RED + "You are not holding a shovel right now!");
                            }
                        } else if(args[1].equalsIgnoreCase("hoe")) {
                            // Hoes take loreHF.
                            if(itemInHand.getType() == Material.IRON_HOE || itemInHand.getType() == Material.DIAMOND_HOE) {
                                im.setLore(loreHF);
                                itemInHand.setItemMeta(im);
                                player.setItemInHand(itemInHand);
                                player.sendMessage(DT + ChatColor.GREEN + "Enchant success!");				
                            } else {
                                player.sendMessage(DT + ChatColor.RED + "You are not holding a hoe right now!");
                            }
                        } else {
                            // Reached when the second word is none of pickaxe, axe, shovel or hoe.
                            sender.sendMessage(DT + ChatColor.RED + "The argument " + ChatColor.WHITE + args[1] + ChatColor.RED + " is not valid for /enchant!"); 
                        }
                    } if(args[0].equalsIgnoreCase("list")) {

                        // list needs no inventory, so any sender, the console included, can use
                        // it. Each entry prints as the Material enum name.
                        if(args[1].equalsIgnoreCase("mining")) {
                            sender.sendMessage(ChatColor.GRAY + "-----");
                            sender.sendMessage(ChatColor.DARK_AQUA + "Material list of " + ChatColor.WHITE + "Heavy Mining" + ChatColor.DARK_AQUA + "."); 

                            // An empty list, for example when every mining flag is false, prints
                            // only the heading lines.
                            for(Material mat : listHM) {
                                sender.sendMessage(ChatColor.GRAY + " - " + ChatColor.WHITE + mat.toString()); 
                            }
                        } else if(args[1].equalsIgnoreCase("lumbering")) { 
                            sender.sendMessage(ChatColor.GRAY + "-----");
                            sender.sendMessage(ChatColor.DARK_AQUA + "Material list of " + ChatColor.WHITE + "Heavy Lumbering" + ChatColor.DARK_AQUA + "."); 

                            for(Material mat : listHL) {
                                sender.sendMessage(ChatColor.GRAY + " - " + ChatColor.WHITE + mat.toString()); 
                            }
                        } else if(args[1].equalsIgnoreCase("excavating")) {
                            sender.sendMessage(ChatColor.GRAY + "-----");
                            sender.sendMessage(ChatColor.DARK_AQUA + "Material list of " + ChatColor.WHITE + "Heavy Excavating" + ChatColor.DARK_AQUA + "."); 

                            for(Material mat : listHE) {
                                sender.sendMessage(ChatColor.GRAY + " - " + ChatColor.WHITE + mat.toString()); 
                            }
                        } else if(args[1].equalsIgnoreCase("farming")) {
                            sender.sendMessage(ChatColor.GRAY + "-----");
                            sender.sendMessage(ChatColor.DARK_AQUA + "Material list of " + ChatColor.WHITE + "Heavy Farming" + ChatColor.DARK_AQUA + "."); 

                            for(Material mat : listHF) {
                                sender.sendMessage(ChatColor.GRAY + " - " + ChatColor.WHITE + mat.toString()); 
                            }
                        } else if(args[1].equalsIgnoreCase("treefelling")) {
                            sender.sendMessage(ChatColor.GRAY + "-----");
                            sender.sendMessage(ChatColor.DARK_AQUA + "Material list of " + ChatColor.WHITE + "Tree felling" + ChatColor.DARK_AQUA + "."); 

                            for(Material mat : listTF) {
                                sender.sendMessage(ChatColor.GRAY + " - " + ChatColor.WHITE + mat.toString()); 
                            } 
                        } else {
                            // Any other list word is echoed back as invalid.
                            sender.sendMessage(DT + ChatColor.RED + "The argument " + ChatColor.WHITE + args[1] + ChatColor.RED + " is not valid for /list!"); 
                        }		


                    }

                    // For /dt * * *
                } if(args.length == 3) {

                    // With three arguments, when the second names the sender (ignoring case) and
                    // the sender is a player, the command is re-run as "dt give <item>" through
                    // performCommand. That lands in the two-argument give branch and fills the
                    // sender's own inventory. This test does not look at the first word.
                    if(args[1].equalsIgnoreCase(sender.getName()) && (sender instanceof Player)) {

                        Player player = (Player) sender;
                        player.performCommand("dt give " + args[2]);

                    } else {

                        // Records whether any online player matched, so the not-found message can
                        // be decided after the loop.
                        boolean playerFound = false;

                        // Scans every online player for a name match that ignores case. Each
                        // branch that gives an item ends with break, so only one target receives
                        // it.
                        for(Player target : Bukkit.getServer().getOnlinePlayers()) {

                            // The match needs both the give word and the name. With any other
                            // first word nothing matches and the not-found message follows.
                            if(args[0].equalsIgnoreCase("give") && target.getName().equalsIgnoreCase(args[1])) {

                                playerFound = true;

                                // These item tests are separate if statements, not an else chain,
                                // but each ends with break, so at most one item is given per
                                // command.
                                if(args[2].equalsIgnoreCase("ironpickaxe")) {
                                    target.getInventory().addItem(ironPickAxe);
                                    target.sendMessage(DT + ChatColor.WHITE + sender.getName() + ChatColor.GREEN + " has given you a " + ChatColor.WHITE + "Heavy Iron Pickaxe" + ChatColor.GREEN + ".");
                                    sender.sendMessage(DT + ChatColor.GREEN + "You've given " + ChatColor.WHITE + target.getName() + ChatColor.GREEN + " a " + ChatColor.WHITE + "Heavy Iron Pickaxe" + ChatColor.GREEN + ".");
                                    break;
                                } if(args[2].equalsIgnoreCase("diapickaxe")) {
                                    target.getInventory().addItem(diaPickAxe);
                                    target.sendMessage(DT + ChatColor.WHITE + sender.getName() + ChatColor.GREEN + " has given you a " + ChatColor.WHITE + "Heavy Diamond Pickaxe" + ChatColor.GREEN + ".");
                                    sender.sendMessage(DT + ChatColor.GREEN + "You've given " + ChatColor.WHITE + target.getName() + ChatColor.GREEN + " a " + ChatColor.WHITE + "Heavy Diamond Pickaxe" + ChatColor.GREEN + ".");
                                    break;
                                } if(args[2].equalsIgnoreCase("ironaxe")) {
                                    target.getInventory().addItem(ironAxe);
                                    target.sendMessage(DT + ChatColor.WHITE + sender.getName() + ChatColor.GREEN + " has given you a " + ChatColor.WHITE + "Heavy Iron Axe" + ChatColor.GREEN + ".");
                                    sender.sendMessage(DT + ChatColor.GREEN + "You've given " + ChatColor.WHITE + target.getName() + ChatColor.GREEN + " a " + ChatColor.WHITE + "Heavy Iron Axe" + ChatColor.GREEN + ".");
                                    break;
                                } if(args[2].equalsIgnoreCase("diaaxe")) {
                                    target.getInventory().addItem(diaAxe);
                                    target.sendMessage(DT + ChatColor.WHITE + sender.getName() + ChatColor.GREEN + " has given you a " + ChatColor.WHITE + "Heavy Diamond Axe" + ChatColor.GREEN + ".");
                                    sender.sendMessage(DT + ChatColor.GREEN + "You've given " + ChatColor.WHITE + target.getName() + ChatColor.GREEN + " a " + ChatColor.WHITE + "Heavy Diamond Axe" + ChatColor.GREEN + ".");
                                    break;
                                } if(args[2].equalsIgnoreCase("ironshovel")) {
                                    target.getInventory().addItem(ironSpade);
                                    target.sendMessage(DT + ChatColor.WHITE + sender.getName() + ChatColor.GREEN + " has given you a " + ChatColor.WHITE + "Heavy Iron Shovel" + ChatColor.GREEN + ".");
                                    sender.sendMessage(DT + ChatColor.GREEN + "You've given " + ChatColor.WHITE + target.getName() + ChatColor.GREEN + " a " + ChatColor.WHITE + "Heavy Iron Shovel" + ChatColor.GREEN + ".");
                                    break;
                                } if(args[2].equalsIgnoreCase("diashovel")) {
                                    target.getInventory().addItem(diaSpade);
                                    target.sendMessage(DT + ChatColor.WHITE + sender.getName() + ChatColor.GREEN + " has given you a " + ChatColor.WHITE + "Heavy Diamond Shovel" + ChatColor.GREEN + ".");
                                    sender.sendMessage(DT + ChatColor.GREEN + "You've given " + ChatColor.WHITE + target.getName() + ChatColor.GREEN + " a " + ChatColor.WHITE + "Heavy Diamond Shovel" + ChatColor.GREEN + ".");    			
                                    break;
                                } if(args[2].equalsIgnoreCase("ironhoe")) {
                                    target.getInventory().addItem(ironHoe);
                                    target.sendMessage(DT + ChatColor.WHITE + sender.getName() + ChatColor.GREEN + " has given you a " + ChatColor.WHITE + "Heavy Iron Hoe" + ChatColor.GREEN + ".");
                                    sender.sendMessage(DT + ChatColor.GREEN + "You've given " + ChatColor.WHITE + target.getName() + ChatColor.GREEN + " a " + ChatColor.WHITE + "Heavy Iron Hoe" + ChatColor.GREEN + ".");    			
                                    break;
                                } if(args[2].equalsIgnoreCase("diahoe")) {
                                    target.getInventory().addItem(diaHoe);
                                    target.sendMessage(DT + ChatColor.WHITE + sender.getName() + ChatColor.GREEN + " has given you a " + ChatColor.WHITE + "Heavy Diamond Hoe" + ChatColor.GREEN + ".");
                                    sender.sendMessage(DT + ChatColor.GREEN + "You've given " + ChatColor.WHITE + target.getName() + ChatColor.GREEN + " a " + ChatColor.WHITE + "Heavy Diamond Hoe" + ChatColor.GREEN + ".");    			
                                    break;
                                } if(args[2].equalsIgnoreCase("banhammer")) {
                                    // The break sits inside the operator test, so for a
                                    // non-operator nothing is given or said and the loop moves on
                                    // to the remaining players.
                                    if(sender.isOp()) {
                                        target.getInventory().addItem(banHammer);
                                        target.sendMessage(DT + ChatColor.WHITE + sender.getName() + ChatColor.GREEN + " has given you a " + ChatColor.GOLD + "Golden Banhammer" + ChatColor.GREEN + ".");
                                        sender.sendMessage(DT + ChatColor.GREEN + "You've given " + ChatColor.WHITE + target.getName() + ChatColor.GREEN + " a " + ChatColor.GOLD + "Golden Banhammer" + ChatColor.GREEN + ".");
                                        break;
                                    }
                                } else {
                                    // This else belongs to the banhammer test. Earlier matches
                                    // break first, so it is reached only when the item word
                                    // matched none of the names.
                                    sender.sendMessage(DT + ChatColor.RED + "The argument " + ChatColor.WHITE + args[2] + ChatColor.RED + " is not valid for /give!");                          
                                }
                            }
                        } if(playerFound == false) {
                            // Printed when no online name matched, or when the first word was not
                            // give, since the match test requires both.
                            sender.sendMessage(DT + ChatColor.RED + "Could not find player " + ChatColor.WHITE + args[1] + ChatColor.RED + "."); 
                        } 

                    }
                }
            } else {

                // Senders without the permission get only the header lines, whatever arguments
                // they passed.
                sender.sendMessage(ChatColor.GRAY + "-----"); 
                sender.sendMessage(DT + ChatColor.DARK_AQUA + this.pdfFile.getName() + ChatColor.WHITE + " v" + this.pdfFile.getVersion());
                sender.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.WHITE + "Varnok");

            }

            // Every /dt call ends here, whatever branch ran or whether any reply was sent.
            return true;
        }
        // Non-dt commands are left unhandled for the server to treat as it normally does.
        return false; 
    } 
}
