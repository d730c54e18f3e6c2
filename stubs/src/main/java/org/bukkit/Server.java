// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public interface Server {

    PluginManager getPluginManager();

    boolean addRecipe(Recipe recipe);

    Collection<? extends Player> getOnlinePlayers();

    int broadcastMessage(String message);

    BanList getBanList(BanList.Type type);
}
