/*
 * Adds one tooltip line for each of the two enchantments that the stack carries at a level above
 * zero, auto smelt first and vein miner second; a stack with neither is left unchanged.
 */
package com.example.autosmelter;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The listener is an instance method, so it takes effect only once an instance of this class is
 * registered on an event bus.
 */
public class TooltipHandler {

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (EnchantmentHelper.func_77506_a(ModEnchantments.AUTO_SMELT, stack) > 0) {
            event.getToolTip().add("Auto Smelt: mined ores drop smelted (Silk Touch takes precedence)");
        }
        if (EnchantmentHelper.func_77506_a(ModEnchantments.VEIN_MINER, stack) > 0) {
            event.getToolTip().add("Vein Miner: sneak while mining an ore to mine its whole vein");
        }
    }
}
