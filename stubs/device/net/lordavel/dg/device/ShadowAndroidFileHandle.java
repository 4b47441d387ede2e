// Stand-in for the device (part of stubs/): an APK's uncompressed asset opens as a file descriptor,
// which Robolectric's asset manager can't give, so the asset is copied to a file that is opened.
package net.lordavel.dg.device;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import com.badlogic.gdx.backends.android.AndroidFileHandle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = AndroidFileHandle.class, isInAndroidSdk = false)
public class ShadowAndroidFileHandle {
    @RealObject
    private AndroidFileHandle handle;

    @Implementation
    public AssetFileDescriptor getAssetFileDescriptor() throws IOException {
        File copy = File.createTempFile("asset", handle.extension());
        copy.deleteOnExit();
        Files.copy(handle.read(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new AssetFileDescriptor(ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY), 0, copy.length());
    }
}
