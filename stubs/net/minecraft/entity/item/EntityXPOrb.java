// Host stand-in.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity {
    public int field_70530_e;

    /**
     * Only the value is kept; world and coordinates are ignored, whereas Minecraft places the orb
     * there.
     */
    public EntityXPOrb(World world, double x, double y, double z, int value) { field_70530_e = value; }

    public static int func_70527_a(int remaining) {
        for (int size : new int[] {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3}) if (remaining >= size) return size;
        return 1;
    }
}
