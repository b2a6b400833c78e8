/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package flexi.movil.client;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="flexi.movil.client.permission.C2D_MESSAGE";
    }
}
