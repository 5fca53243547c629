// Stand-in for Minecraft Forge 1.16.5 (not the real one): a stack of one item.
package net.minecraft.item;

public class ItemStack {
	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	/**
	 * Copies only the item; the real copy also keeps count and tag.
	 */
	public ItemStack func_77946_l() {
		return new ItemStack(item);
	}

	public Item func_77973_b() {
		return item;
	}
}
