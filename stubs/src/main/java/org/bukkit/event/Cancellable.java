// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
