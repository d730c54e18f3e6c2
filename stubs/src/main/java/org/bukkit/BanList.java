// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit;

import java.util.Date;

public interface BanList {

    enum Type {
        NAME
    }

    BanEntry addBan(String target, String reason, Date expires, String source);

    boolean isBanned(String target);
}
