// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {

    private final Player player;

    public PlayerJoinEvent(Player playerJoined, String joinMessage) {
        this.player = playerJoined;
    }

    public Player getPlayer() {
        return player;
    }
}
