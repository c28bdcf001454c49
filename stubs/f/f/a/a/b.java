// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (ClassTypeToken), handing on to com.github.salomonbrys.kodein.
package f.f.a.a;

/** ClassTypeToken: the type of a class, equal to any Kodein type token of the same class. */
public final class b<T> extends com.github.salomonbrys.kodein.ATypeTypeToken<T> {
    private final Class<T> type;

    public b(Class<T> type) {
        this.type = type;
    }

    @Override
    public java.lang.reflect.Type getTrueType() {
        return type;
    }
}
