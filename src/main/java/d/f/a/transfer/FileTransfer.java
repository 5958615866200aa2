/*
 * The sender serializes this object ahead of the file bytes. It carries the path, the declared
 * length used for progress, and the MD5 filled in just before sending.
 */
package d.f.a.transfer;

import java.io.Serializable;

public class FileTransfer implements Serializable {

    public String filePath;
    public long fileLength;
    public String md5;

    public FileTransfer(String filePath, long fileLength) {
        this.filePath = filePath;
        this.fileLength = fileLength;
    }

    @Override
    public String toString() {
        return "FileTransfer{" +
                "filePath='" + filePath + '\'' +
                ", fileLength=" + fileLength +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
