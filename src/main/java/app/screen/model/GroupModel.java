/*
 * ActorModel that holds other ActorModels as children, so models nest into a tree.
 */
package app.screen.model;

import java.util.List;

public class GroupModel extends ActorModel {
    private List<ActorModel> children;

    /**
     * Returns the stored reference, which stays null until setChildren is called.
     */
    public List<ActorModel> getChildren() {
        return children;
    }

    public void setChildren(List<ActorModel> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return "GroupModel{" +
                "children=" + children +
                '}';
    }
}
