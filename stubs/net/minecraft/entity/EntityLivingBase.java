// Host stand-in.
package net.minecraft.entity;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public class EntityLivingBase extends Entity {
    private ItemStack mainHand = ItemStack.field_190927_a;

    public ItemStack func_184614_ca() { return mainHand; }
    /**
     * Ignores the slot, unlike the game.
     */
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { mainHand = stack; }
}
