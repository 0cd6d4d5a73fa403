// Stand-in for Instagram's sign-in (the web log-in whose session cookie the story requests send),
// not rebuilt: it signs nobody in and hands back a session cookie made from the user name.
package signin;

public final class InstagramSignIn {
    private InstagramSignIn() {
    }

    /** The session cookie for userName, as the story tray request sends it. */
    public static String signIn(String userName) {
        String name = userName.trim();
        return "ds_user=" + name + "; sessionid=standin-" + Integer.toHexString(name.hashCode());
    }
}
