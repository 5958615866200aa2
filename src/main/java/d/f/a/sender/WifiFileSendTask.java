/*
 * Sends one file over TCP while a modal progress dialog tracks it. doInBackground first hashes the
 * file into the transfer, then connects to the host in args[0], writes the serialized
 * FileTransfer, then the raw bytes, and publishes percentages that onProgressUpdate shows. The
 * dialog's Cancel button and the worker thread share the socket and cancelled fields, and closing
 * the socket aborts a pending write. onPostExecute reports to the SendListener, which is the
 * Context passed in.
 */
package d.f.a.sender;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import app.common.utils.hash.Md5Util;
import d.f.a.transfer.FileTransfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class WifiFileSendTask extends AsyncTask<String, Integer, Boolean> {

    public ProgressDialog progressDialog;
    public FileTransfer transfer;
    /**
     * Volatile because the Cancel handler writes it on the UI thread while the worker thread reads
     * it after hashing.
     */
    public volatile boolean cancelled = false;
    public SendListener listener;
    /**
     * Set only by a socket timeout; it makes onPostExecute call onTimeout instead of onResult.
     */
    public boolean timedOut = false;
    public Socket socket = null;

    public WifiFileSendTask(Context context, FileTransfer transfer) {
        // The Context must implement SendListener, or this cast throws ClassCastException at
        // construction.
        listener = (SendListener) context;
        this.transfer = transfer;
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With back and outside touches ignored, the Cancel button is the dialog's only way to
        // stop the send.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("Sending file");
        progressDialog.setMax(100);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing the socket makes the worker's next write throw, so
                        // doInBackground returns false and onResult then receives cancelled as
                        // true.
                        try {
                            if (socket != null) {
                                socket.close();
                            }
                            cancelled = true;
                            progressDialog.dismiss();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onPreExecute() {
        progressDialog.show();
    }

    @Override
    public Boolean doInBackground(String... args) {
        try {
            // A failed hash is only logged, and the transfer is still sent with whatever md5 it
            // holds.
            transfer.md5 = Md5Util.getFileMd5(new File(transfer.filePath));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        Log.e("WifiClientTask", "The MD5 code value of the file is\uff1a" + transfer.md5);
        // Cancel pressed while hashing, before there was a socket to close.
        if (cancelled) {
            return false;
        }
        OutputStream os = null;
        ObjectOutputStream objectOutputStream = null;
        FileInputStream fis = null;
        try {
            socket = new Socket();
            // Binding to null picks an ephemeral local port and any local address.
            socket.bind(null);
            // A connect that takes longer than 40000 ms throws SocketTimeoutException and ends in
            // the timeout branch.
            socket.connect(new InetSocketAddress(args[0], 1995), 40000);
            os = socket.getOutputStream();
            // the serialized transfer header is sent ahead of the raw file bytes
            objectOutputStream = new ObjectOutputStream(os);
            objectOutputStream.writeObject(transfer);

            fis = new FileInputStream(new File(transfer.filePath));

            long fileLength = transfer.fileLength;
            byte[] buffer = new byte[16384];
            long bytesSentTotal = 0;
            int bytesRead;
            int progress = 0;
            while ((bytesRead = fis.read(buffer)) > 0) {
                os.write(buffer, 0, bytesRead);
                bytesSentTotal += bytesRead;
                // The percentage uses the declared fileLength, not the bytes read from disk. For
                // example, with fileLength 50000, the first 16384-byte chunk gives 16384*100/50000
                // = 32.
                progress = (int) ((bytesSentTotal * 100) / fileLength);
                publishProgress(progress);
                Log.e("WifiClientTask", "File sending progress\uff1a" + progress);
            }
            socket.close();
            fis.close();
            os.close();
            objectOutputStream.close();
            // Once it is null, neither the finally block nor a late Cancel closes the socket
            // again.
            socket = null;
            Log.e("WifiClientTask", "File sent successfully");
        } catch (SocketTimeoutException socketTimeoutException) {
            timedOut = true;
            Log.d("WifiClientTask", "doInBackground: SocketTimeoutException: " + socketTimeoutException);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("WifiClientTask", "File sending Exception: " + e.getMessage() + e.toString());
            return false;
        } catch (Throwable throwable) {
            // errors are only logged; the task still reports success
            throwable.printStackTrace();
        } finally {
            // Runs on every path, including the early returns in the catch blocks, so whatever was
            // opened before a failure gets closed.
            if (socket != null && !socket.isClosed()) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        progressDialog.setProgress(progress[0]);
    }

    @Override
    public void onPostExecute(Boolean result) {
        // A timeout takes precedence, so the listener is not told about cancel in that case.
        if (timedOut) {
            progressDialog.cancel();
            listener.onTimeout();
        } else {
            listener.onResult(result, cancelled);
            progressDialog.cancel();
            Log.e("WifiClientTask", "onPostExecute: " + result);
        }
    }

    /**
     * Both callbacks arrive on the UI thread from onPostExecute, and exactly one of them fires per
     * run.
     */
    public interface SendListener {
        void onTimeout();

        void onResult(boolean result, boolean cancelled);
    }

}
