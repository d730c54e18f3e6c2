/*
 * Each test starts StandInServer with the compiled plug-in, types console lines into it, and
 * asserts on the text it printed to System.out. Some tests start it twice in the same directory,
 * so the second start finds the config the first one wrote. Together they cover the start and
 * reload messages, the written config, the recipes, and the give, enchant and list subcommands of
 * /dt with and without dt.commands.
 */
package me.tools.delzaros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** The /dt command, the recipes and the start, typed at the stand-in server's console. */
class DToolsTest {

    /**
     * JUnit makes a fresh directory for each test, so each test's first start finds no
     * plugins/DTools/config.yml, while the runs within one test share it.
     */
    @TempDir
    File dir;

    String run(String... lines) throws Exception {
        return run(dir, null, lines);
    }

    /**
     * Starts the stand-in server in dir with the built plug-in and, when given, another plug-in's
     * listener registered before it; types the lines, stops it; returns all it printed.
     */
    static String run(File dir, Listener other, String... lines) throws Exception {
        // Output is captured by swapping System.out for an autoflushing stream over this buffer,
        // so every line the server and the plug-in print lands in the returned text; the finally
        // puts the real stream back even when the server throws.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            // The plug-in is loaded from target/classes, so the main code must be compiled before
            // these tests run; its config lands under dir/plugins.
            StandInServer server = new StandInServer(new File("target/classes"), new File(dir, "plugins"));
            if (other != null) {
                server.registerEvents(other, null);
            }
            // The lines are joined with newlines and read as console input; once that input runs
            // out the server stops, which is why the output ends with the disable line.
            server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    static int count(String text, String part) {
        // Splitting with limit -1 keeps trailing empty pieces, so a match at the very end still
        // counts: count("a-b-", "-") gives a, b and an empty piece, so 3 - 1 = 2, where the
        // default limit would drop the last piece and give 1. Pattern.quote makes characters such
        // as [ and . in the part literal.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void startWritesConfigOnceAndReloadAppliesEdits() throws Exception {
        String out = run("join Bob", "reload", "/dt list treefelling", "recipes");
        Path config = dir.toPath().resolve("plugins/DTools/config.yml");
        // With no config in dir, the first start writes one whose four recipe groups and three
        // switches are all on, and the enable prints each of them.
        assertTrue(out.contains("[DT] Enabled Heavy Pickaxe recipes\n[DT] Enabled Heavy Axe recipes\n"
                + "[DT] Enabled Heavy Shovel recipes\n[DT] Enabled Heavy Hoe recipes\n[DT] Extra block durabillity: true\n"
                + "[DT] Tool break protection: true\n[DT] Banhammer broadcast publicly: true\n"));
        assertTrue(out.contains("[DT] Successfully set settings for Bob\n[INFO] [DTools] Version 1.0 has been enabled!"));
        assertTrue(out.endsWith("[INFO] [DTools] has been disabled!\n"));
        // If the enable added to the lists kept from the first start, LOG would print twice here.
        assertEquals(1, count(out, " - LOG\n"), "a reload starts with fresh lists");
        // Eight recipes with all four groups on; with the pickaxe group off below, the count drops
        // to six, so that group adds two.
        assertEquals(8, count(out, "recipe "));
        assertTrue(out.contains("recipe IRON_AXE \"Heavy Axe\" [Heavy Lumbering 1]\n"
                + "  IRON_BLOCK IRON_BLOCK -\n  IRON_BLOCK STICK -\n  - STICK -\n"));

        // The replaces match the written file's exact text, including the two-space indent of the
        // nested stone entry; if that text changed, they would do nothing and the assertions below
        // would fail.
        Files.write(config, new String(Files.readAllBytes(config)).replace("enableRecipeHM: true", "enableRecipeHM: false")
                .replace("  stone: true", "  stone: false").getBytes());
        // A second start in the same dir, with no reload, so it must read the edited file rather
        // than write a new one.
        out = run("recipes", "/dt list mining");
        assertTrue(new String(Files.readAllBytes(config)).contains("enableRecipeHM: false"), "an edited config is kept");
        assertFalse(out.contains("Heavy Pickaxe recipes"));
        assertFalse(out.contains("PICKAXE"));
        assertEquals(6, count(out, "recipe "));
        assertFalse(out.contains(" - STONE\n"));
        assertTrue(out.contains(" - COBBLESTONE\n"));
    }

    @Test
    void dtShowsHeaderAndUsageOnlyWithPermission() throws Exception {
        String out = run("join Bob", "Bob /dt", "Bob /dt give", "perm Bob dt.commands", "Bob /dt", "Bob /dt give",
                "Bob /dt enchant", "Bob /dt list");
        assertEquals(1, count(out, "[Bob] /dt give\n"), "without dt.commands: name and version only");
        assertEquals(3, count(out, "[Bob] [DT] DTools v1.0\n[Bob] Author: Varnok\n"));
        assertTrue(out.contains("[Bob] [DT] Example: /dt give PLAYER ARGUMENT\n"));
        assertTrue(out.contains("[Bob] [DT] Example: /dt enchant ARGUMENT\n"));
        assertTrue(out.contains("[Bob] [DT] Example: /dt list ARGUMENT\n"));
    }

    @Test
    void giveItemGivesEachToolAndTheBanhammerToAnOpOnly() throws Exception {
        String out = run("join Bob", "perm Bob dt.commands", "join Al", "op Al", "Bob /dt give ironpickaxe",
                "Bob /dt give diapickaxe", "Bob /dt give ironaxe", "Bob /dt give diaaxe", "Bob /dt give ironshovel",
                "Bob /dt give diashovel", "Bob /dt give ironhoe", "Bob /dt give diahoe", "Bob /dt give banhammer",
                "Bob /dt give sword", "Al /dt give banhammer", "/dt give ironhoe", "inv Bob", "inv Al");
        // Each give goes to the next free slot, so slots 0 to 7 also check that all eight tool
        // gives landed in order.
        assertTrue(out.contains("[Bob] [DT] You've given yourself a Heavy Iron Pickaxe.\n"));
        assertTrue(out.contains("slot 0: IRON_PICKAXE \"Heavy Pickaxe\" [Heavy Mining 1]"));
        assertTrue(out.contains("slot 1: DIAMOND_PICKAXE \"Heavy Pickaxe\" [Heavy Mining 1]"));
        assertTrue(out.contains("slot 2: IRON_AXE \"Heavy Axe\" [Heavy Lumbering 1]"));
        assertTrue(out.contains("slot 3: DIAMOND_AXE \"Heavy Axe\" [Heavy Lumbering 1]"));
        assertTrue(out.contains("slot 4: IRON_SPADE \"Heavy Shovel\" [Heavy Excavating 1]"));
        assertTrue(out.contains("slot 5: DIAMOND_SPADE \"Heavy Shovel\" [Heavy Excavating 1]"));
        assertTrue(out.contains("slot 6: IRON_HOE \"Heavy Hoe\" [Heavy Farming 1]"));
        assertTrue(out.contains("slot 7: DIAMOND_HOE \"Heavy Hoe\" [Heavy Farming 1]"));
        assertFalse(out.contains("slot 8:"), "no banhammer for a non-op, no item from the console");
        assertTrue(out.contains("[Bob] [DT] The argument sword is not valid for /give!\n"));
        assertTrue(out.contains("[Al] [DT] You've given yourself a Golden Banhammer.\n"));
        assertTrue(out.contains("slot 0: GOLD_PICKAXE \"The Golden Banhammer\" [If you got to ban someone?, Why not do it with some style!]"));
    }

    @Test
    void giveToPlayerFindsOnlineNamesInAnyCase() throws Exception {
        // Names are matched against online players in any case, so bob and BOB reach Bob, while
        // Zed, who never joined, is not found.
        String out = run("join Bob", "join Al", "perm Al dt.commands", "/dt give bob diaaxe", "/dt give Zed diaaxe",
                "Al /dt give Al ironhoe", "Al /dt give BOB sword", "Al /dt give Bob banhammer", "inv Bob", "inv Al");
        assertTrue(out.contains("[Bob] [DT] CONSOLE has given you a Heavy Diamond Axe.\n[CONSOLE] [DT] You've given Bob a Heavy Diamond Axe.\n"));
        assertTrue(out.contains("slot 0: DIAMOND_AXE \"Heavy Axe\""));
        assertTrue(out.contains("[CONSOLE] [DT] Could not find player Zed.\n"));
        assertTrue(out.contains("[Al] [DT] You've given yourself a Heavy Iron Hoe.\n"));
        assertTrue(out.contains("[Al] [DT] The argument sword is not valid for /give!\n"));
        assertTrue(out.contains("slot 0: IRON_HOE \"Heavy Hoe\""));
        assertFalse(out.contains("GOLD_PICKAXE"), "no banhammer from a non-op");
    }

    @Test
    void enchantSetsTheKindsLoreOnTheHeldTool() throws Exception {
        String out = run("join Bob", "perm Bob dt.commands", "Bob /dt enchant axe", "hold Bob DIAMOND_SPADE",
                "Bob /dt enchant pickaxe", "Bob /dt enchant sword", "Bob /dt enchant shovel", "inv Bob");
        assertTrue(out.contains("[Bob] [DT] You are not holding an axe right now!\n"));
        assertTrue(out.contains("[Bob] [DT] You are not holding a pickaxe right now!\n"));
        assertTrue(out.contains("[Bob] [DT] The argument sword is not valid for /enchant!\n"));
        // Enchant sets only the lore; the held spade has no display name, so inv prints "null" for
        // it.
        assertTrue(out.contains("[Bob] [DT] Enchant success!\nslot 0: DIAMOND_SPADE \"null\" [Heavy Excavating 1]"));
    }

    @Test
    void listPrintsEachList() throws Exception {
        String out = run("/dt list mining", "/dt list lumbering", "/dt list excavating", "/dt list farming",
                "/dt list treefelling", "/dt list tools");
        assertTrue(out.contains("Material list of Heavy Mining.\n[CONSOLE]  - STONE\n[CONSOLE]  - COBBLESTONE\n"));
        assertTrue(out.contains("Material list of Heavy Lumbering.\n[CONSOLE]  - WOOD\n"));
        assertTrue(out.contains("Material list of Heavy Excavating.\n[CONSOLE]  - GRASS\n"));
        assertTrue(out.contains("Material list of Heavy Farming.\n[CONSOLE]  - GRASS\n[CONSOLE]  - DIRT\n[CONSOLE]  - SOIL\n[CONSOLE] -----"));
        assertTrue(out.contains("Material list of Tree felling.\n[CONSOLE]  - LOG\n[CONSOLE]  - LOG_2\n"));
        assertTrue(out.contains("[CONSOLE] [DT] The argument tools is not valid for /list!\n"));
    }
}
