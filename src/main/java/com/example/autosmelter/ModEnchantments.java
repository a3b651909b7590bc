/*
 * Builds the mod's two enchantments once, when the class loads, and adds both to the enchantment
 * registry when a Register event for enchantments is posted. Each is a rare, digger-type,
 * main-hand enchantment named modid.name through func_77322_b and registered as modid:name.
 */
package com.example.autosmelter;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = Autosmelter.MODID)
public class ModEnchantments {
    public static final Enchantment AUTO_SMELT = create("auto_smelt");
    public static final Enchantment VEIN_MINER = create("vein_miner");

    private static Enchantment create(String name) {
        // The empty braces make an anonymous subclass, because Enchantment is abstract with a
        // protected constructor.
        return new Enchantment(Enchantment.Rarity.RARE, EnumEnchantmentType.DIGGER, new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND}) {}
                .func_77322_b(Autosmelter.MODID + "." + name)
                .setRegistryName(Autosmelter.MODID + ":" + name);
    }

    @SubscribeEvent
    public static void registerEnchantments(RegistryEvent.Register<Enchantment> event) {
        // The static initializers have already built both fields when this runs, so their registry
        // names are set for the registry to key them by.
        event.getRegistry().registerAll(AUTO_SMELT, VEIN_MINER);
    }
}
