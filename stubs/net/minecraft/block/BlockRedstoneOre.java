// Host stand-in.
package net.minecraft.block;

public class BlockRedstoneOre extends Block {}
