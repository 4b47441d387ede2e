// Stand-in for the device (part of stubs/): the game view's surface and its GL thread. The thread
// runs AndroidGraphics' renderer callbacks with a stand-in GL20 (StandInGL): the surface is made at
// the first frame with the display's size, then each frame runs postRunnable work, input and
// render; the media player takes the game's sounds. Frames come when a test or the start asks for them, 1/60 s of Robolectric's clock each,
// with the main thread's messages run between frames; pause's and destroy's waits are answered.
package net.lordavel.dg.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.GLVersion;

import java.time.Duration;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

public class Device extends GLSurfaceView20 {
    private static Device current;
    private final AndroidGraphics graphics;
    private final Object gl = StandInGL.create();
    private final LinkedBlockingQueue<Runnable> events = new LinkedBlockingQueue<Runnable>();
    private boolean surface;

    Device(Context context, ResolutionStrategy resolutionStrategy, AndroidGraphics graphics) {
        super(context, resolutionStrategy, 2);
        this.graphics = graphics;
        current = this;
        // the device's media player decodes the game's short mp3s; Robolectric's needs their length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Thread thread = new Thread(this::glThread, "GLThread");
        thread.setDaemon(true);
        thread.start();
    }

    public static Device current() {
        return current;
    }

    private void glThread() {
        while (true) {
            try {
                Runnable event = events.poll(5, TimeUnit.MILLISECONDS);
                if (event != null)
                    event.run();
                else if ((Boolean) ReflectionHelpers.getField(graphics, "destroy"))
                    graphics.onDrawFrame((GL10) gl);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void queueEvent(Runnable event) {
        events.add(event);
    }

    /**
     * An empty body, unlike GLSurfaceView, whose requestRender wakes its GL thread to draw a
     * frame; here a frame comes only when frames() queues one, or while the graphics' destroy flag
     * is set.
     */
    @Override
    public void requestRender() {
    }

    /**
     * The argument is ignored: GLSurfaceView would switch between continuous and on-request
     * drawing, but here nothing draws on its own.
     */
    @Override
    public void setRenderMode(int renderMode) {
    }

    /** Runs n frames on the GL thread; a failure there is thrown here. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            FutureTask<Void> frame = new FutureTask<Void>(this::frame, null);
            events.add(frame);
            try {
                frame.get();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            } catch (ExecutionException e) {
                throw new IllegalStateException("GL thread failed", e.getCause());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void frame() {
        if (!surface) {
            surface = true;
            ReflectionHelpers.setField(graphics, "gl20", gl);
            ReflectionHelpers.setField(graphics, "glVersion", new GLVersion(Application.ApplicationType.Android, "OpenGL ES 2.0", "stand-in", "stand-in"));
            Gdx.gl = Gdx.gl20 = (GL20) gl;
            DisplayMetrics display = getContext().getResources().getDisplayMetrics();
            graphics.onSurfaceChanged((GL10) gl, display.widthPixels, display.heightPixels);
        }
        graphics.onDrawFrame((GL10) gl);
    }
}
