// Stand-in of the Bukkit server API (the host), not the real one: a console server that loads one plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

/**
 * Loads a plug-in jar, enables it and reads console lines (see README): players join, type commands
 * and hold items, click, break and use blocks of a world that is AIR until filled, and hit each
 * other; every message sent to a player or the console is printed without colour codes.
 */
public class StandInServer implements Server, PluginManager, BanList {

    /** The logger plug-ins write to, printed to the console as on a server. */
    private static final Logger LOG = Logger.getLogger("Minecraft");

    static {
        LOG.setUseParentHandlers(false);
        LOG.addHandler(new Handler() {
            public void publish(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    private final File pluginFile;
    private final File pluginsFolder;
    private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
    private final Map<String, Permission> permissions = new LinkedHashMap<String, Permission>();
    private final List<Recipe> recipes = new ArrayList<Recipe>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
    private final Map<List<Integer>, StandInBlock> world = new HashMap<List<Integer>, StandInBlock>();
    private final Map<String, BanEntry> bans = new LinkedHashMap<String, BanEntry>();
    private PluginClassLoader loader;

    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println("[CONSOLE] " + ChatColor.stripColor(message));
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean isOp() {
            return true;
        }

        // Every node passes, even one whose default is false, which Bukkit's console would not
        // hold.
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public StandInServer(File pluginFile, File pluginsFolder) {
        this.pluginFile = pluginFile;
        this.pluginsFolder = pluginsFolder;
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(new File(args[0]), new File("plugins")).run(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Loads the plug-in, carries out each line until stop or the end of input, then disables it. */
    public void run(BufferedReader in) throws Exception {
        load();
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            try {
                if (!line.trim().isEmpty()) {
                    console(line.trim());
                }
            } catch (IllegalArgumentException e) {
                System.out.println("[ERROR] " + line + ": " + e.getMessage());
            } catch (Exception e) {
                System.out.println("[ERROR] " + line + ": " + e);
                e.printStackTrace(System.out);
            }
        }
        disable();
    }

    private void load() throws Exception {
        Bukkit.setServer(this);
        loader = new PluginClassLoader(pluginFile, pluginsFolder);
        // No onLoad call comes before onEnable, as Bukkit makes one.
        loader.getPlugin().onEnable();
    }

    private void disable() throws Exception {
        loader.getPlugin().onDisable();
        handlers.clear();
        // Permissions and recipes are dropped with the listeners; Bukkit's disabling of one
        // plug-in removes its listeners but keeps both.
        permissions.clear();
        recipes.clear();
        loader.close();
    }

    private void console(String line) throws Exception {
        String[] words = line.split("\\s+");
        if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
        } else if (words[0].equals("join")) {
            if (isBanned(words[1])) {
                System.out.println(words[1] + " is banned from this server");
                return;
            }
            StandInPlayer player = new StandInPlayer(this, words[1]);
            players.put(words[1], player);
            System.out.println(words[1] + " joined the game");
            callEvent(new PlayerJoinEvent(player, words[1] + " joined the game"));
        } else if (words[0].equals("op")) {
            player(words[1]).op = true;
        } else if (words[0].equals("perm")) {
            player(words[1]).permissions.add(words[2]);
        } else if (words[0].equals("hold")) {
            player(words[1]).slots[0] = new ItemStack(material(words[2]));
        } else if (words[0].equals("inv")) {
            ItemStack[] slots = player(words[1]).slots;
            for (int slot = 0; slot < slots.length; slot++) {
                if (slots[slot] != null) {
                    System.out.println("slot " + slot + ": " + describe(slots[slot]) + " durability " + slots[slot].getDurability());
                }
            }
        } else if (words[0].equals("recipes")) {
            for (Recipe recipe : recipes) {
                System.out.println("recipe " + describe(recipe.getResult()));
                ShapedRecipe shaped = (ShapedRecipe) recipe;
                Map<Character, ItemStack> ingredients = shaped.getIngredientMap();
                for (String row : shaped.getShape()) {
                    StringBuilder cells = new StringBuilder(" ");
                    for (char key : row.toCharArray()) {
                        ItemStack ingredient = ingredients.get(key);
                        cells.append(' ').append(ingredient == null ? "-" : ingredient.getType());
                    }
                    System.out.println(cells);
                }
            }
        } else if (words[0].equals("fill")) {
            Material type = material(words[7]);
            for (StandInBlock block : box(words)) {
                block.setType(type);
            }
        } else if (words[0].equals("count")) {
            Map<Material, Integer> counts = new EnumMap<Material, Integer>(Material.class);
            for (StandInBlock block : box(words)) {
                counts.merge(block.getType(), 1, Integer::sum);
            }
            for (Map.Entry<Material, Integer> count : counts.entrySet()) {
                System.out.println(count.getKey() + ": " + count.getValue());
            }
        } else if (words[0].equals("bans")) {
            for (BanEntry ban : bans.values()) {
                System.out.println(ban.getTarget() + " banned by " + ban.getSource() + ": " + ban.getReason());
            }
        } else if (words[0].equals("reload")) {
            disable();
            load();
        } else if (words.length > 1 && words[1].startsWith("/")) {
            player(words[0]).performCommand(line.substring(line.indexOf('/') + 1));
        } else if (words.length > 1) {
            act(player(words[0]), words);
        } else {
            throw new IllegalArgumentException("Unknown console line, see README");
        }
    }

    /** NAME click X Y Z FACE, NAME break X Y Z, NAME use [X Y Z], NAME hit OTHER. */
    private void act(StandInPlayer player, String[] words) {
        StandInBlock block = words.length > 4 ? blockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                Integer.parseInt(words[4])) : null;
        if (words[1].equals("click")) {
            callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, player.getItemInHand(), block,
                    BlockFace.valueOf(words[5].toUpperCase())));
        } else if (words[1].equals("break")) {
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            callEvent(event);
            if (!event.isCancelled()) {
                // The block turns to AIR without dropping items, where Bukkit would drop them
                // unless the event says not to.
                block.setType(Material.AIR);
            }
        } else if (words[1].equals("use")) {
            callEvent(new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK,
                    player.getItemInHand(), block, block == null ? null : BlockFace.UP));
        } else if (words[1].equals("hit")) {
            // The event carries no damage or cause and no damage follows it, unlike a hit on
            // Bukkit.
            callEvent(new EntityDamageByEntityEvent(player, player(words[2])));
        } else {
            throw new IllegalArgumentException("Unknown player action " + words[1]);
        }
    }

    /** The blocks of the box between the corners X1 Y1 Z1 and X2 Y2 Z2 given as words 1 to 6. */
    private List<StandInBlock> box(String[] words) {
        int[] n = new int[6];
        for (int i = 0; i < 6; i++) {
            n[i] = Integer.parseInt(words[i + 1]);
        }
        List<StandInBlock> blocks = new ArrayList<StandInBlock>();
        for (int x = Math.min(n[0], n[3]); x <= Math.max(n[0], n[3]); x++) {
            for (int y = Math.min(n[1], n[4]); y <= Math.max(n[1], n[4]); y++) {
                for (int z = Math.min(n[2], n[5]); z <= Math.max(n[2], n[5]); z++) {
                    blocks.add(blockAt(x, y, z));
                }
            }
        }
        return blocks;
    }

    StandInBlock blockAt(int x, int y, int z) {
        return world.computeIfAbsent(Arrays.asList(x, y, z), key -> new StandInBlock(this, x, y, z));
    }

    /**
     * No quit event is fired, unlike a kick on Bukkit.
     */
    void kick(StandInPlayer player, String message) {
        players.remove(player.getName());
        System.out.println("[kick " + player.getName() + "] " + ChatColor.stripColor(message));
    }

    private static Material material(String name) {
        Material type = Material.matchMaterial(name);
        if (type == null) {
            throw new IllegalArgumentException("Unknown material " + name);
        }
        return type;
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("Player " + name + " is not online");
        }
        return player;
    }

    private static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        return item.getType() + (meta == null ? "" : " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\" "
                + ChatColor.stripColor(String.valueOf(meta.getLore())));
    }

    /** Runs a command line (without its slash) for the sender when plugin.yml names the command. */
    boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        JavaPlugin plugin = loader.getPlugin();
        String label = words[0].toLowerCase();
        // Only the name is matched; Bukkit also checks aliases and the command's permission, and
        // sends the usage when onCommand returns false.
        if (!plugin.getDescription().getCommands().containsKey(label)) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return plugin.onCommand(sender, new Command(label) { }, label, Arrays.copyOfRange(words, 1, words.length));
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        // A copy at this moment, where Bukkit returns an unmodifiable live view.
        return new ArrayList<StandInPlayer>(players.values());
    }

    public int broadcastMessage(String message) {
        // Printed once, not sent to each player; Bukkit counts only the recipients holding the
        // broadcast permission.
        System.out.println("[broadcast] " + ChatColor.stripColor(message));
        return players.size();
    }

    /**
     * The type is ignored, so names and addresses share one list, unlike Bukkit's separate lists.
     */
    public BanList getBanList(BanList.Type type) {
        return this;
    }

    /**
     * The expiry is dropped, so a ban here never lapses, unlike Bukkit.
     */
    public BanEntry addBan(final String target, final String reason, Date expires, final String source) {
        BanEntry entry = new BanEntry() {
            public String getTarget() {
                return target;
            }

            public String getReason() {
                return reason;
            }

            public String getSource() {
                return source;
            }
        };
        bans.put(target.toLowerCase(), entry);
        return entry;
    }

    public boolean isBanned(String target) {
        return bans.containsKey(target.toLowerCase());
    }

    /**
     * Only the listener class's own declared methods count and the plugin is unused; Bukkit also
     * takes inherited public methods and orders handlers by EventPriority.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                handlers.put(method, listener);
            }
        }
    }

    /**
     * A repeated name replaces the earlier permission, where Bukkit throws
     * IllegalArgumentException.
     */
    public void addPermission(Permission perm) {
        permissions.put(perm.getName(), perm);
    }

    public void callEvent(Event event) {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
                }
            }
        }
    }
}
