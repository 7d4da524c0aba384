// Stand-in for the game's level: blocks in a map, entities in a list, sounds and events in a log.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.*;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> log = new ArrayList<>();

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /**
     * The flags argument is ignored, so no neighbor updates happen, unlike the game.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public BlockHitResult m_45547_(ClipContext clip) {
        final Vec3 a = clip.from(), b = clip.to();
        // Samples the ray about 20 times per block and stops at any non-air block, while the game
        // walks each crossed block against its collision shape.
        final int steps = (int) (Math.sqrt(Math.pow(b.x() - a.x(), 2) + Math.pow(b.y() - a.y(), 2) + Math.pow(b.z() - a.z(), 2)) * 20) + 1;
        for (int i = 0; i <= steps; i++) {
            final double t = (double) i / steps;
            final BlockPos pos = new BlockPos((int) Math.floor(a.x() + (b.x() - a.x()) * t),
                    (int) Math.floor(a.y() + (b.y() - a.y()) * t), (int) Math.floor(a.z() + (b.z() - a.z()) * t));
            if (m_8055_(pos).m_60734_() != Blocks.f_50016_) return new BlockHitResult(HitResult.Type.BLOCK, pos);
        }
        return new BlockHitResult(HitResult.Type.MISS, null);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log.add("sound " + sound.name() + " " + source + " at " + x + " " + y + " " + z);
    }

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
        log.add("game event " + event.name() + " at " + pos);
    }
}
