// Stand-in for GeckoLib (a library the host loads): it renders nothing here.
package software.bernie.geckolib3;

public class GeckoLib {
    public static void initialize() {
    }
}
