// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads one plug-in jar (or classes folder), looking in it before its parent, so each load has
 * fresh static fields; reads its plugin.yml and creates its main class.
 */
public final class PluginClassLoader extends URLClassLoader {

    final PluginDescriptionFile description;
    final File dataFolder;
    private final JavaPlugin plugin;

    public PluginClassLoader(File file, File pluginsFolder) throws Exception {
        super(new URL[] {file.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
        try (InputStream in = getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        dataFolder = new File(pluginsFolder, description.getName());
        plugin = Class.forName(description.getMain(), true, this).asSubclass(JavaPlugin.class).getConstructor().newInstance();
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    @Override
    public URL getResource(String name) {
        URL url = findResource(name);
        return url != null ? url : super.getResource(name);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            try {
                return findClass(name);
            } catch (ClassNotFoundException e) {
                return super.loadClass(name, resolve);
            }
        }
    }
}
