/*
 * Plain row model that pairs a display name with a numeric type.
 */
package files;

/** One row of the file picker: type 0 is a folder, 1 a file. */
public class FileItem {
    public String name;
    public int type;

    public FileItem(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
