// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    String getName();

    boolean isOp();

    boolean hasPermission(String name);
}
