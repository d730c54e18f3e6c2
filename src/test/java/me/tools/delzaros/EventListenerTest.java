/*
 * Each test drives players through console lines via the shared run helper, then checks block
 * counts over a region, tool durability and the kick, broadcast and ban lines. They cover the 3x3
 * plane picked by the clicked face, tree felling with the break limit, the mode toggle and
 * permission gates, a break cancelled by another listener, hoe tilling, and the banhammer under
 * both announce settings.
 */
package me.tools.delzaros;

import static me.tools.delzaros.DToolsTest.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The heavy tools and the banhammer, used by players at the stand-in server's console. */
class EventListenerTest {

    @TempDir
    File dir;

    @Test
    void pickaxeBreaksTheSquareInThePlaneAcrossTheClickedFace() throws Exception {
        // NORTH gives face 1, a square across x and y at z 0; UP gives 0, across x and z at y 0;
        // EAST gives 2, across y and z at x 20. Each count covers the 25 blocks of that plane's
        // 5x5 slice.
        String out = run(dir, null, "join Bob", "op Bob", "Bob /dt give ironpickaxe",
                "fill -2 -2 -2 2 2 2 STONE", "fill 1 1 0 1 1 0 DIRT", "Bob click 0 0 0 NORTH", "Bob break 0 0 0",
                "count -2 -2 0 2 2 0", "fill 8 -2 -2 12 2 2 STONE", "Bob click 10 0 0 UP", "Bob break 10 0 0",
                "count 8 0 -2 12 0 2", "fill 18 -2 -2 22 2 2 STONE", "Bob click 20 0 0 EAST", "Bob break 20 0 0",
                "count 20 -2 -2 20 2 2", "inv Bob");
        // Dirt is not on the mining list, so 8 of the square's 9 blocks break, leaving 25 - 9 = 16
        // stone.
        assertTrue(out.contains("AIR: 8\nSTONE: 16\nDIRT: 1\n"), "z plane; the dirt and the rest stay");
        assertTrue(out.contains("AIR: 9\nSTONE: 16\n"), "y plane, then x plane");
        // One durability per extra block, the clicked one not counted: 7 + 8 + 8 = 23.
        assertTrue(out.contains("AIR: 9\nSTONE: 16\nslot 0: IRON_PICKAXE \"Heavy Pickaxe\" [Heavy Mining 1] durability 23\n"));
    }

    @Test
    void axeFellsTheJoinedLogsOnlyAndProtectionStopsBeforeTheMax() throws Exception {
        String out = run(dir, null, "join Al", "op Al", "Al /dt give ironaxe", "fill 0 0 0 0 299 0 LOG",
                "fill 1 1 1 1 1 1 LOG_2", "fill 5 0 0 5 0 0 LOG", "Al break 0 0 0", "count 0 0 0 1 299 1", "count 5 0 0 5 0 0",
                "inv Al");
        // The column and the LOG_2 block make 301 joined logs; the iron axe's max is 250, so wear
        // stops at 249, where 249 + 1 reaches 250. The clicked log plus 249 extras breaks 250,
        // leaving 51 of the 2 x 300 x 2 = 1200 counted blocks as LOG and 1149 as air.
        assertTrue(out.contains("AIR: 1149\nLOG: 51\nLOG: 1\n"), "249 of the 300 joined logs, a diagonal one first; not the one apart");
        assertTrue(out.contains("durability 249\n"));
    }

    @Test
    void shovelOnlyInHeavyModeWithPermissionAndAHeavyTool() throws Exception {
        // Cy can give the shovel with dt.commands but gets dt.shovel only after the first break;
        // the first use sets one-block mode and the second sets heavy mode again.
        String out = run(dir, null, "join Cy", "perm Cy dt.commands", "Cy /dt give ironshovel",
                "fill -1 0 -1 1 0 1 DIRT", "Cy break 0 0 0", "count -1 0 -1 1 0 1", "perm Cy dt.shovel", "Cy use",
                "Cy break 1 0 1", "count -1 0 -1 1 0 1", "Cy use", "fill -1 0 -1 1 0 1 DIRT", "Cy break 0 0 0",
                "count -1 0 -1 1 0 1",
                "hold Cy IRON_SPADE", "fill -1 0 -1 1 0 1 DIRT", "Cy break 0 0 0", "count -1 0 -1 1 0 1");
        assertTrue(out.contains("AIR: 1\nDIRT: 8\n"), "no permission: one block");
        assertTrue(out.contains("AIR: 2\nDIRT: 7\n"), "mode 1: one block");
        assertTrue(out.contains("[Cy] [DT] Heavy Shovel mode: one block at a time\n"));
        assertTrue(out.contains("[Cy] [DT] Heavy Shovel mode: heavy\nAIR: 9\n"));
        assertTrue(out.endsWith("AIR: 1\nDIRT: 8\n[INFO] [DTools] has been disabled!\n"), "a plain shovel: one block");
    }

    @Test
    void aCancelledExtraBreakLeavesItsBlock() throws Exception {
        // The other plug-in's listener also receives each extra break event the heavy pickaxe
        // calls, and cancels the one for iron ore.
        Listener protection = new Listener() {
            @EventHandler
            public void onBreak(BlockBreakEvent event) {
                event.setCancelled(event.getBlock().getType() == Material.IRON_ORE);
            }
        };
        String out = run(dir, protection, "join Bob", "op Bob", "Bob /dt give diapickaxe", "fill -1 0 -1 1 0 1 STONE",
                "fill 1 0 1 1 0 1 IRON_ORE", "Bob click 0 0 0 UP", "Bob break 0 0 0", "count -1 0 -1 1 0 1", "inv Bob");
        assertTrue(out.contains("AIR: 8\nIRON_ORE: 1\n"));
        // Only the seven uncancelled extra blocks wear the tool.
        assertTrue(out.contains("durability 7\n"));
    }

    @Test
    void hoeTillsTheSquareAroundTheClickedBlock() throws Exception {
        // Without dt.hoe even the clicked block stays grass, since the permission is checked
        // before any tilling.
        String out = run(dir, null, "join Al", "perm Al dt.commands", "Al /dt give diahoe", "fill -1 0 -1 1 0 1 GRASS",
                "fill 1 0 1 1 0 1 STONE", "Al use 0 0 0", "count -1 0 -1 1 0 1", "perm Al dt.hoe", "Al use 0 0 0",
                "count -1 0 -1 1 0 1", "inv Al");
        assertTrue(out.contains("GRASS: 8\nSTONE: 1\n"), "no tilling without dt.hoe");
        // The clicked block is tilled without wear and the stone corner is skipped, so only the 7
        // tilled neighbours wear the hoe.
        assertTrue(out.contains("STONE: 1\nSOIL: 8\nslot 0: DIAMOND_HOE \"Heavy Hoe\" [Heavy Farming 1] durability 7\n"));
    }

    @Test
    void banhammerInAnOpsHandBansKicksAndAnnounces() throws Exception {
        String out = run(dir, null, "join Bob", "op Bob", "join Al", "join Cy", "Bob /dt give banhammer",
                "/dt give Al banhammer", "Al hit Cy", "Bob hit Al", "bans", "join Al");
        assertFalse(out.contains("[kick Cy]"), "a non-op's hit is an ordinary hit");
        assertTrue(out.contains("[kick Al] [DT] You have been banned by Bob!\n"
                + "[broadcast] [DT] Al has been banned by Bob with the Golden Banhammer!\n"
                + "Al banned by Bob: Hit by the Golden Banhammer\nAl is banned from this server\n"));
    }

    @Test
    void withBanAnnounceFalseOnlyAnnounceBanHoldersAreTold() throws Exception {
        new File(dir, "plugins/DTools").mkdirs();
        Files.write(new File(dir, "plugins/DTools/config.yml").toPath(), "banAnnounce: false\n".getBytes());
        String out = run(dir, null, "join Bob", "op Bob", "join Al", "join Cy", "join Di", "perm Di dt.announceBan",
                "Bob /dt give banhammer", "Bob hit Al");
        assertTrue(out.contains("[kick Al]"));
        assertFalse(out.contains("[broadcast]"));
        assertFalse(out.contains("[Cy]"));
        // Bob, an op, gets the message along with Di, while Cy, without dt.announceBan, gets
        // nothing.
        assertTrue(out.contains("[Bob] [DT] Al has been banned by Bob with the Golden Banhammer!\n"
                + "[Di] [DT] Al has been banned by Bob with the Golden Banhammer!\n"));
    }
}
