package me.tools.delzaros;

import org.bukkit.event.Listener;

/**
 * Receives the server's events for the heavy tools and the banhammer. It reads DTools' shared
 * tables when each event comes, since it is registered before they are built.
 */
public class EventListener implements Listener {

    private final DTools plugin;

    public EventListener(DTools plugin) {
        this.plugin = plugin;
    }
}
