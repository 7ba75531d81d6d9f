package app.media.exif;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

// The EXIF tags of one image stream, read through the framework's ExifInterface.
public class ExifData {

    // Byte order of the EXIF block ("II" little endian, "MM" big endian).
    public ByteOrder order = ByteOrder.BIG_ENDIAN;

    private final ExifInterface exif;

    public ExifData(InputStream stream) throws IOException {
        byte[] data = stream.readAllBytes();
        exif = new ExifInterface(new ByteArrayInputStream(data));
        for (int i = 0; i + 6 < data.length; i++) {
            if (data[i] == 'E' && data[i + 1] == 'x' && data[i + 2] == 'i' && data[i + 3] == 'f'
                    && data[i + 4] == 0 && data[i + 5] == 0) {
                if (data[i + 6] == 'I') {
                    order = ByteOrder.LITTLE_ENDIAN;
                }
                break;
            }
        }
    }

    // The named tag, or null when the image does not have it.
    public Attribute getAttribute(String name) {
        String value = exif.getAttribute(name);
        return value == null ? null : new Attribute(value);
    }

    public static class Attribute {
        // The value as ExifInterface decoded it from the file.
        public final String value;

        public Attribute(String value) {
            this.value = value;
        }

        // The value is already decoded in the file's byte order, so only its text is parsed.
        public int getIntValue(ByteOrder order) {
            return Integer.parseInt(value.trim());
        }
    }
}
