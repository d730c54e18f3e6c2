// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {

    private final Entity damager;
    private final Entity damagee;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee) {
        this.damager = damager;
        this.damagee = damagee;
    }

    public Entity getDamager() {
        return damager;
    }

    public Entity getEntity() {
        return damagee;
    }
}
