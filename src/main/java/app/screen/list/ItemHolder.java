package app.screen.list;

/**
 * bind takes the V that the holder is typed for, so BasePresenter.bind(V) implements it.
 */
public interface ItemHolder<V extends ItemData> {
    void bind(V data);

    void recycle();
}
