// Plays the host (Forge and the game) for the mod: loads it, spawns zombies through its handlers and ticks them.
package example;

import com.dalnezo.ZombiesWithFlintAndSteel;
import com.dalnezo.event.MobSpawnHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.fml.ModLoadingContext;

public class ExampleServer {
    public static void main(String[] args) {
        new ZombiesWithFlintAndSteel();
        ModLoadingContext.get().configs.forEach((type, spec) -> System.out.println("registered " + type + " config: " + spec.values));

        ServerLevel level = new ServerLevel();
        Zombie zombie = spawnZombie(level);
        Player player = add(new Player(level), 2, 0, 0);
        zombie.setTarget(player);
        run("(a) player 2 blocks away", zombie);
        System.out.println("player fire ticks: " + player.m_20094_());

        level = new ServerLevel();
        zombie = spawnZombie(level);
        BlockPos tnt = new BlockPos(3, 0, 0);
        level.m_7731_(tnt, Blocks.TNT.m_49966_(), 3);
        run("(b) TNT 3 blocks away", zombie);
        System.out.println("block at " + tnt + " is air: " + (level.m_8055_(tnt).m_60734_() == Blocks.f_50016_));
        for (Entity e : level.entities) {
            if (e instanceof PrimedTnt primed) {
                System.out.println("primed TNT at " + primed.m_20185_() + " " + primed.m_20186_() + " " + primed.m_20189_()
                        + ", owned by the zombie: " + (primed.getOwner() == zombie));
            }
        }

        level = new ServerLevel();
        zombie = spawnZombie(level);
        Creeper creeper = add(new Creeper(level), 5, 0, 0);
        run("(c) creeper 5 blocks away", zombie);
        System.out.println("creeper ignited: " + creeper.m_32311_());
    }

    private static Zombie spawnZombie(ServerLevel level) {
        Zombie zombie = add(new Zombie(level), 0, 0, 0);
        MobSpawnHandler.onFinalizeSpawn(new MobSpawnEvent.FinalizeSpawn(zombie, level));
        MobSpawnHandler.onEntityJoinLevel(new EntityJoinLevelEvent(zombie, level));
        return zombie;
    }

    private static <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        entity.m_9236_().m_7967_(entity);
        return entity;
    }

    private static void run(String scene, Zombie zombie) {
        System.out.println("\n" + scene);
        for (int i = 0; i < 5; i++) zombie.tick();
        zombie.m_9236_().log.forEach(line -> System.out.println("  " + line));
    }
}
