/*
 * Holder that takes item data through bind and gives up its content through recycle.
 */
package app.screen.list;

public interface ItemHolder<V extends ItemData> {
    void bind(ItemData data);

    void recycle();
}
