// Compile shell: area K fills it.
package files;

public class FileItem {
    public String name;
    public int type;
}
