// Stand-in for the Bluetooth printer library's com.robydarmansyah.bluetoothprinter.PrinterBluetooth
// (a device: not reachable here): builds the ESC/POS commands of a 58 mm receipt printer and
// "prints" by keeping every byte sent, in memory, for tests and the runner to read.
package com.robydarmansyah.bluetoothprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * A connection is to a device paired with the phone's Bluetooth adapter; nothing goes over the
 * air. The printed bytes of all connections are kept, in order, until the process ends.
 */
public class PrinterBluetooth {

    public static final byte[] NEW_LINE = {0x0A};

    /**
     * Arguments of align(int).
     */
    private static final int ALIGN_CENTER = 100;
    private static final int ALIGN_RIGHT = 101;
    private static final int ALIGN_LEFT = 102;

    /**
     * Arguments of fontsType(int): font A is 32 characters a line on 58 mm paper, font B 42.
     */
    private static final int FONT_A = 103;
    private static final int FONT_B = 104;

    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    private final String address;
    private boolean finished;

    private PrinterBluetooth(String address) {
        this.address = address;
    }

    public interface CheckBtListener {

        void onNotSupportBt();

        void onActive(boolean isActive);
    }

    public interface PrinterConnectListener {

        void onConnected(PrinterBluetooth printerBluetooth);

        void onFailed();
    }

    /**
     * Tells whether the phone has Bluetooth and, if so, whether it is on.
     */
    public static void checkActiveBt(CheckBtListener listener) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            listener.onNotSupportBt();
        } else {
            listener.onActive(adapter.isEnabled());
        }
    }

    /**
     * Connects when Bluetooth is on and the address is one of the paired devices; otherwise (or
     * without the Bluetooth permission) the listener's onFailed is called.
     */
    public static void connect(String address, PrinterConnectListener listener) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean paired = false;
        try {
            if (adapter != null && adapter.isEnabled()) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    if (device.getAddress().equalsIgnoreCase(address)) paired = true;
                }
            }
        } catch (SecurityException e) {
            paired = false;
        }
        if (paired) {
            listener.onConnected(new PrinterBluetooth(address));
        } else {
            listener.onFailed();
        }
    }

    /**
     * Sends text or command bytes to the printer.
     */
    public void printText(byte[] data) {
        if (finished) throw new IllegalStateException("Connection to " + address + " is finished");
        synchronized (printed) {
            printed.write(data, 0, data.length);
        }
    }

    /**
     * Closes the connection.
     */
    public void finish() {
        finished = true;
    }

    /**
     * Every byte printed so far, over all connections, in order.
     */
    public static byte[] getPrintedBytes() {
        synchronized (printed) {
            return printed.toByteArray();
        }
    }

    /**
     * ESC a n: aligns the lines that follow (100 centre, 101 right, 102 left).
     */
    public static byte[] align(int alignment) {
        switch (alignment) {
            case ALIGN_LEFT:
                return new byte[]{0x1B, 0x61, 0};
            case ALIGN_CENTER:
                return new byte[]{0x1B, 0x61, 1};
            case ALIGN_RIGHT:
                return new byte[]{0x1B, 0x61, 2};
            default:
                throw new IllegalArgumentException("Unknown alignment " + alignment);
        }
    }

    /**
     * ESC M n: selects font A (103) or the smaller font B (104).
     */
    public static byte[] fontsType(int font) {
        switch (font) {
            case FONT_A:
                return new byte[]{0x1B, 0x4D, 0};
            case FONT_B:
                return new byte[]{0x1B, 0x4D, 1};
            default:
                throw new IllegalArgumentException("Unknown font " + font);
        }
    }

    /**
     * ESC E n: bold on or off.
     */
    public static byte[] setBold(boolean bold) {
        return new byte[]{0x1B, 0x45, (byte) (bold ? 1 : 0)};
    }

    /**
     * A copy of the bitmap with padding white pixels added on its left; with no padding (or less)
     * the bitmap itself.
     */
    public static Bitmap addPaddingLeftBmp(Bitmap bitmap, int padding) {
        if (padding <= 0) return bitmap;
        Bitmap padded = Bitmap.createBitmap(bitmap.getWidth() + padding, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(padded);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, padding, 0, null);
        return padded;
    }

    /**
     * GS v 0: the bitmap as a black-and-white raster image, a pixel printing black when it is
     * mostly opaque and darker than mid grey.
     */
    public static byte[] decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0;
        command[4] = (byte) (bytesPerRow & 0xFF);
        command[5] = (byte) (bytesPerRow >> 8);
        command[6] = (byte) (height & 0xFF);
        command[7] = (byte) (height >> 8);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return command;
    }
}
