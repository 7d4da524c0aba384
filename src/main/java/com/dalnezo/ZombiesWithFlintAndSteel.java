/*
 * Entry class the Forge mod loader builds through @Mod; its constructor registers ModConfig.SPEC
 * as the mod's server-type config.
 */
package com.dalnezo;

import com.dalnezo.config.ModConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

@Mod("zombies_with_flint_and_steel")
public class ZombiesWithFlintAndSteel {
    public ZombiesWithFlintAndSteel() {
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.SERVER, ModConfig.SPEC);
    }
}
