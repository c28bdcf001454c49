// Stand-in: the maker's UI kit layout designer (ActorDesigner), which can't be had: reads a layout file of the assets into the app.screen.model models.
package com.dradario.core.ui.designer.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.screen.model.ActorModel;
import app.screen.model.ButtonModel;
import app.screen.model.GroupModel;
import app.screen.model.ImageModel;
import app.screen.model.LabelModel;

/**
 * Reads a layout such as {@code layout/game.xml} (an internal file) when made. The file holds one
 * element per model: {@code group} (whose child elements are its children), {@code image},
 * {@code label}, {@code button} or {@code actor}; each attribute sets the model's field of that
 * name, e.g. {@code <image name="tap_zone" source="tap_zone" x="10" y="20" width="100"
 * height="50" ninepatchLeft="8"/>}. The root element is a group.
 */
public class ActorDesigner {
    private final String path;
    private final GroupModel rootModel;

    public ActorDesigner(String path) {
        this.path = path;
        XmlReader.Element root = new XmlReader().parse(Gdx.files.internal(path));
        ActorModel model = read(root);
        if (!(model instanceof GroupModel)) {
            throw new GdxRuntimeException("The root of " + path + " is not a group");
        }
        this.rootModel = (GroupModel) model;
    }

    public GroupModel getRootModel() {
        return rootModel;
    }

    /** The first model of that name, depth first from the root; throws if there is none. */
    public ActorModel findModel(String name) {
        ActorModel model = find(rootModel, name);
        if (model == null) {
            throw new GdxRuntimeException("No model named '" + name + "' in " + path);
        }
        return model;
    }

    private static ActorModel find(ActorModel model, String name) {
        if (name.equals(model.getName())) {
            return model;
        }
        if (model instanceof GroupModel && ((GroupModel) model).getChildren() != null) {
            for (ActorModel child : ((GroupModel) model).getChildren()) {
                ActorModel found = find(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private ActorModel read(XmlReader.Element element) {
        ActorModel model;
        switch (element.getName()) {
            case "group":
                GroupModel group = new GroupModel();
                List<ActorModel> children = new ArrayList<>();
                for (int i = 0; i < element.getChildCount(); i++) {
                    children.add(read(element.getChild(i)));
                }
                group.setChildren(children);
                model = group;
                break;
            case "image":
                model = new ImageModel();
                break;
            case "label":
                model = new LabelModel();
                break;
            case "button":
                model = new ButtonModel();
                break;
            case "actor":
                model = new ActorModel();
                break;
            default:
                throw new GdxRuntimeException("Unknown element <" + element.getName() + "> in " + path);
        }
        ObjectMap<String, String> attributes = element.getAttributes();
        if (attributes != null) {
            for (ObjectMap.Entry<String, String> attribute : attributes) {
                set(model, attribute.key, attribute.value);
            }
        }
        return model;
    }

    private void set(ActorModel model, String field, String value) {
        String setter = "set" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
        for (Method method : model.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                Class<?> type = method.getParameterTypes()[0];
                try {
                    if (type == float.class) {
                        method.invoke(model, Float.parseFloat(value));
                    } else if (type == int.class) {
                        method.invoke(model, Integer.parseInt(value));
                    } else if (type == boolean.class) {
                        method.invoke(model, Boolean.parseBoolean(value));
                    } else if (type == String.class) {
                        method.invoke(model, value);
                    } else {
                        continue;
                    }
                } catch (ReflectiveOperationException | NumberFormatException e) {
                    throw new GdxRuntimeException("Bad " + field + "=\"" + value + "\" in " + path, e);
                }
                return;
            }
        }
        throw new GdxRuntimeException("No field " + field + " on " + model.getClass().getSimpleName()
                + " in " + path);
    }
}
