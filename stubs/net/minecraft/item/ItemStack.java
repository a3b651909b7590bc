// Host stand-in.
package net.minecraft.item;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0, 0);
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item, int count, int meta) { this.item = item; this.count = count; this.damage = meta; }
    public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }

    public boolean func_190926_b() { return item == null || count <= 0; }
    public Item func_77973_b() { return item; }
    public int func_190916_E() { return count; }
    public void func_190920_e(int count) { this.count = count; }
    public int func_77952_i() { return damage; }
    /**
     * Always adds; the game skips undamageable items, applies unbreaking and breaks the stack at
     * its limit.
     */
    public void func_77972_a(int amount, EntityLivingBase entity) { damage += amount; }
    public void func_77966_a(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    public ItemStack func_77946_l() { return new ItemStack(item, count, damage); }
}
