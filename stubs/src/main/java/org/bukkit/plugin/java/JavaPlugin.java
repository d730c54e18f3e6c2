// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    /** The loader that reads the jar and its plugin.yml before creating the plug-in, as on a server. */
    private final PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
    private FileConfiguration config;

    public final PluginDescriptionFile getDescription() {
        return loader.description;
    }

    public final Server getServer() {
        return Bukkit.getServer();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /** Writes the jar's config.yml into the data folder, unless a config file is there already. */
    public void saveDefaultConfig() {
        File file = new File(loader.dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = loader.getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Could not save config.yml", e);
        }
    }

    /** The data folder's config.yml, read once, with the jar's config.yml as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            File file = new File(loader.dataFolder, "config.yml");
            try (InputStream bundled = loader.getResourceAsStream("config.yml");
                 InputStream saved = file.exists() ? new FileInputStream(file) : null) {
                config = new FileConfiguration(saved, new FileConfiguration(bundled, null));
            } catch (IOException e) {
                throw new IllegalStateException("Could not read config.yml", e);
            }
        }
        return config;
    }
}
