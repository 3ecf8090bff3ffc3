// Stand-in for Minecraft 1.18.2 (the host): a count of one item, or an empty stack.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack empty() {
        return new ItemStack(null, 0);
    }

    /** The item; null for an empty stack. */
    public Item m_41720_() {
        return m_41619_() ? null : item;
    }

    /** Empty: no item or a count of 0. */
    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    /** Takes n away. */
    public void m_41774_(int n) {
        count -= n;
    }

    public int getCount() {
        return count;
    }
}
