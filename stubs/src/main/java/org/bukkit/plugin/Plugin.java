// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {

    PluginDescriptionFile getDescription();

    void onEnable();

    void onDisable();
}
