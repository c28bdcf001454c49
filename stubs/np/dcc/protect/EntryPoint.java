// Stand-in: the dex protector's entry point (np.dcc.protect), which links native method bodies at run time and can't be had. It links nothing; the classes that called it have their bodies in the code.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    public static void stub(int index) {
    }
}
