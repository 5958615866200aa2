package com.bradevan.clonephone.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import app.common.utils.hash.Md5Util;
import d.f.a.transfer.FileTransfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Receives files sent by WifiFileSendTask: listens on port 1995 and, for each connection, reads the
 * serialized FileTransfer header, then the raw file bytes until the sender closes the socket.
 */
public class WifiServerService extends Service {

    /**
     * Set and cleared by ReceiveFileActivity. Callbacks come from the server thread.
     */
    public FileTransferListener listener;
    public ServerSocket serverSocket;
    public Thread serverThread;
    /**
     * Volatile because onDestroy sets it on the main thread while the server thread reads it.
     */
    public volatile boolean destroyed = false;

    /**
     * Received files are saved here. ReceiveFragment lists the same folder.
     */
    public static File getReceiveFolder() {
        return new File(Environment.getExternalStorageDirectory(), "PhoneClone");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start opens the server. Later starts find the thread already running.
        if (serverThread == null) {
            // Runs the blocking accept loop away from the main thread.
            serverThread = new Thread(this::runServer);
            serverThread.start();
        }
        // After the process is killed the service is not restarted, so nothing listens until it is
        // started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the socket closes, so the loop also stops if it sees this flag between two
        // transfers.
        destroyed = true;
        // Closing the socket makes the blocked accept() throw, which ends the loop. A transfer in
        // progress still runs to its end.
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepts one sender at a time until the service is destroyed.
     */
    public void runServer() {
        try {
            serverSocket = new ServerSocket();
            // Lets a new server bind the port right after an earlier one closed it.
            serverSocket.setReuseAddress(true);
            // The sender must connect to this same port.
            serverSocket.bind(new InetSocketAddress(1995));
            Log.d("WifiServerService", "Listening on port 1995");
            while (!destroyed) {
                Socket client = serverSocket.accept();
                // The transfer runs on the server thread, so a second sender waits until this one
                // ends.
                receiveFile(client);
            }
        } catch (IOException e) {
            // A failed bind ends here too. serverThread stays set, so later starts do not try
            // again.
            Log.d("WifiServerService", "Server stopped: " + e);
        } finally {
            if (serverSocket != null && !serverSocket.isClosed()) {
                try {
                    serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Saves one file from the client and reports the result. A failure only ends this transfer.
     */
    public void receiveFile(Socket client) {
        File file = null;
        try {
            InputStream is = client.getInputStream();
            // Building this stream reads the sender's stream header, so it blocks until the sender
            // writes.
            ObjectInputStream objectInputStream = new ObjectInputStream(is);
            // A bad or unknown object fails here while file is still null, so nothing is deleted
            // or reported.
            FileTransfer transfer = (FileTransfer) objectInputStream.readObject();
            Log.e("WifiServerService", "File to receive: " + transfer);
            File folder = getReceiveFolder();
            // If the folder cannot be made, the FileOutputStream below throws and the transfer
            // fails.
            folder.mkdirs();
            // Only the name is kept from the sender's path.
            file = new File(folder, new File(transfer.filePath).getName());
            // The header is read without read-ahead, so the file bytes follow on the raw stream.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                byte[] buffer = new byte[16384];
                long bytesReceivedTotal = 0;
                int bytesRead;
                int lastProgress = -1;
                while ((bytesRead = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                    bytesReceivedTotal += bytesRead;
                    // An empty file has nothing to divide by, and only its final report counts.
                    int progress = transfer.fileLength > 0 ? (int) ((bytesReceivedTotal * 100) / transfer.fileLength) : 0;
                    // At most one callback per percent step, about 101 for a whole file.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        FileTransferListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onProgressChanged(transfer, progress);
                        }
                    }
                }
            }
            // Hashed only after the try block has closed the output, so every written byte is
            // counted.
            String md5 = Md5Util.getFileMd5(file);
            Log.e("WifiServerService", "The MD5 code value of the received file is\uff1a" + md5);
            // The sender leaves md5 null when its hashing fails, and the file is then taken as is.
            if (transfer.md5 == null || transfer.md5.equals(md5)) {
                reportResult(file, 100);
            } else {
                // The listener still receives the File, but it no longer exists on disk.
                file.delete();
                reportResult(file, 0);
            }
        } catch (Exception e) {
            Log.e("WifiServerService", "File receiving Exception: " + e);
            // Without a header there is no file to report. Otherwise the partial file goes.
            if (file != null) {
                file.delete();
                reportResult(file, 0);
            }
        } finally {
            try {
                // Closing the socket tells the sender the transfer is over, whether it succeeded
                // or not.
                client.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 100 means the whole file arrived with a matching md5. Any other value means it failed.
     */
    public void reportResult(File file, int progress) {
        // Read once into a local, so a listener cleared in between cannot be called as null.
        FileTransferListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onTransferFinished(file, progress);
        }
    }

    public class ServiceBinder extends Binder {
        public WifiServerService getService() {
            return WifiServerService.this;
        }
    }

    public interface FileTransferListener {
        // Reported once per file with the final result.
        void onTransferFinished(File file, int progress);

        // Reported while the bytes arrive, each time the percent changes.
        void onProgressChanged(FileTransfer fileTransfer, int progress);
    }
}
