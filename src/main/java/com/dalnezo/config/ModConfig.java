/*
 * Builds one Forge config spec with two sections, general and creeper_ignition, and exposes both
 * the spec and the typed value holders as static fields. The static block runs ServerConfig's
 * constructor through the builder, so both fields are set once when the class is first loaded.
 * ZombieFlintAndSteelGoal reads CONFIG's values with get() each time it checks, rather than
 * caching them.
 */
package com.dalnezo.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfig {
    
    public static final ForgeConfigSpec SPEC;
    public static final ServerConfig CONFIG;

    static {
        // configure calls the constructor with the builder and pairs the resulting object with the
        // finished spec.
        final Pair<ServerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
                .configure(ServerConfig::new);
        SPEC = specPair.getRight();
        CONFIG = specPair.getLeft();
    }

    public static class ServerConfig {
        public final ForgeConfigSpec.IntValue ATTACK_COOLDOWN_TICKS;
        public final ForgeConfigSpec.DoubleValue ATTACK_RANGE;
        public final ForgeConfigSpec.DoubleValue TNT_DETECTION_RANGE;
        public final ForgeConfigSpec.IntValue FIRE_DURATION_SECONDS;
        public final ForgeConfigSpec.BooleanValue ENABLE_CREEPER_IGNITION;
        public final ForgeConfigSpec.DoubleValue CREEPER_DETECTION_RANGE;
        public final ForgeConfigSpec.IntValue CREEPER_IGNITION_COOLDOWN;

        public ServerConfig(ForgeConfigSpec.Builder builder) {
            // push and pop bracket each section; values defined between them get keys under that
            // section name, e.g. general.tnt_detection_range.
            builder.push("general");

            // Each defineInRange takes key, default, minimum and maximum; both cooldowns share a
            // floor of 10 ticks.
            ATTACK_COOLDOWN_TICKS = builder
                    .comment("Cooldown in Minecraft ticks between Flint & Steel attacks for each zombie. Default: 40 ticks (2.0s).")
                    .defineInRange("flint_and_steel_attack_cooldown", 40, 10, 600);

            ATTACK_RANGE = builder
                    .comment("Maximum distance in blocks from which a zombie can ignite a living target. Default: 2.5 blocks.")
                    .defineInRange("flint_and_steel_attack_range", 2.5, 1.0, 6.0);

            // The cap of 16 bounds the scan in findNearbyTnt to at most 33 x 9 x 33 block
            // positions.
            TNT_DETECTION_RANGE = builder
                    .comment("Radius in blocks within which a zombie looks for nearby unprimed TNT blocks. Default: 4.0 blocks.")
                    .defineInRange("tnt_detection_range", 4.0, 1.0, 16.0);

            FIRE_DURATION_SECONDS = builder
                    .comment("Duration in seconds that a living target is set on fire when ignited. Default: 4 seconds.")
                    .defineInRange("fire_duration_seconds", 4, 1, 30);

            builder.pop();

            builder.push("creeper_ignition");

            ENABLE_CREEPER_IGNITION = builder
                    .comment("Enable/disable zombies igniting Creepers with Flint & Steel.")
                    .define("enable_creeper_ignition", true);

            CREEPER_DETECTION_RANGE = builder
                    .comment("Maximum detection range for finding nearby unignited Creepers. Default: 8.0 blocks.")
                    .defineInRange("creeper_detection_range", 8.0, 1.0, 16.0);

            CREEPER_IGNITION_COOLDOWN = builder
                    .comment("Cooldown in Minecraft ticks between Creeper ignition attempts. Default: 40 ticks (2.0s).")
                    .defineInRange("creeper_ignition_cooldown", 40, 10, 600);

            builder.pop();
        }
    }
}
