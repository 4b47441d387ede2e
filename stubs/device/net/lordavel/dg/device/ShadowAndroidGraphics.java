// Stand-in for the device (part of stubs/): Robolectric has no EGL, GPU or GL thread, so
// AndroidGraphics gets its surface from Device, which plays the GL thread, instead of checking
// for OpenGL ES 2 through EGL and making an EGL surface.
package net.lordavel.dg.device;

import com.badlogic.gdx.backends.android.AndroidApplicationBase;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @RealObject
    private AndroidGraphics graphics;

    @Implementation
    protected GLSurfaceView20 createGLSurfaceView(AndroidApplicationBase application, ResolutionStrategy resolutionStrategy) {
        return new Device(application.getContext(), resolutionStrategy, graphics);
    }
}
