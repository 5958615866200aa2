/*
 * Pairs a file path with a selection flag that starts unselected.
 */
package d.f.a.transfer;

public class FileEntry {

    public boolean selected = false;
    public String path;

    public FileEntry(String path) {
        this.path = path;
    }

}
