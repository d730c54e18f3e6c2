// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);

    void addPermission(Permission perm);

    void callEvent(Event event);
}
