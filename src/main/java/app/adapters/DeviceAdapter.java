/*
 * Shows discovered Wi-Fi Direct peers by device name in a RecyclerView. Each row view stores its
 * current position as its tag. A DeviceClickListener attached when the row is created reads that
 * tag to start a connection, and ignores taps until the public listener field is assigned.
 */
package app.adapters;

import android.net.wifi.p2p.WifiP2pDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter {
    /**
     * Not set by the constructor; it must be a SendFileCallbackHolder, because DeviceClickListener
     * casts it to one.
     */
    public DeviceSelectionListener listener;
    public List<WifiP2pDevice> devices;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DeviceViewHolder holder = (DeviceViewHolder) viewHolder;
        holder.nameView.setText(devices.get(position).deviceName);
        // The tag is rewritten on every bind because holders are reused; DeviceClickListener reads
        // it back as an Integer to find the tapped peer.
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        // Attached once per created view rather than per bind, which works because the position
        // comes from the tag at click time.
        view.setOnClickListener(new DeviceClickListener(this));
        return new DeviceViewHolder(view);
    }

    public DeviceAdapter(List<WifiP2pDevice> devices) {
        this.devices = devices;
    }


    @Override
    public int getItemCount() {
        // devices must be non-null, since size() is called on it directly.
        return devices.size();
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public DeviceViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_deviceName);
        }
    }

    public interface DeviceSelectionListener {
    }
}
