// Stand-in for the game's sound category.
package net.minecraft.sounds;

public enum SoundSource { HOSTILE, BLOCKS }
