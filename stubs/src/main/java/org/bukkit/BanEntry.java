// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit;

public interface BanEntry {

    String getTarget();

    String getReason();

    String getSource();
}
