// Stand-in for the game's sound registry.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11942_ = new SoundEvent("item.flintandsteel.use");
    public static final SoundEvent f_12512_ = new SoundEvent("entity.tnt.primed");
}
