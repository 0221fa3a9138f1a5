// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }
    public void tick() {
        setGameTime(getGameTime() + 1);
        List.copyOf(entities).forEach(Entity::tick);
    }
    public List<Entity> getEntities(Entity except, AABB area) {
        return entities.stream().filter(entity -> entity != except && entity.getBoundingBox().intersects(area)).toList();
    }
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        // Sends nothing and returns count, where the game returns how many players it was sent to.
        return count;
    }
}
