// Host stand-in.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments {
    /**
     * Built with null arguments, unlike the game's enchantments, which carry real settings.
     */
    public static final Enchantment field_185306_r = new Enchantment(null, null, null) {};
    public static final Enchantment field_185308_t = new Enchantment(null, null, null) {};
}
