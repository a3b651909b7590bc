// Host stand-in.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.*;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    public static final IForgeRegistry<Enchantment> field_185264_b = new IForgeRegistry<>();

    protected Enchantment(Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot[] slots) {}

    public static Enchantment func_180305_b(String location) { return field_185264_b.getValue(new ResourceLocation(location)); }

    /**
     * Discards the name; the game's version stores it.
     */
    public Enchantment func_77322_b(String name) { return this; }

    public enum Rarity { RARE }
}
