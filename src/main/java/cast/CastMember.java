// Compile shell: area E fills it.
package cast;

public class CastMember {
    public String getFacebook() {
        return null;
    }

    public String getId() {
        return null;
    }
}
