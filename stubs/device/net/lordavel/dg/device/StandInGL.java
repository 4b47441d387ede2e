// Stand-in for the device's GPU (part of stubs/): a GL20 (and GL10) that draws nothing. Objects get
// fresh ids, shaders report compiled and programs linked, queries answer zero.
package net.lordavel.dg.device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

final class StandInGL {
    static Object create() {
        AtomicInteger ids = new AtomicInteger();
        return Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                    IntBuffer buffer = (IntBuffer) args[1];
                    for (int i = 0; i < (Integer) args[0]; i++)
                        buffer.put(buffer.position() + i, ids.incrementAndGet());
                    return null;
                }
                return ids.incrementAndGet();
            }
            // Every shader reads as compiled and every program as linked, whatever its source,
            // unlike a real driver; any other queried parameter reads as zero.
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
                int pname = (Integer) args[1];
                boolean status = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                ((IntBuffer) args[2]).put(0, status ? 1 : 0);
                return null;
            }
            if (name.equals("glCheckFramebufferStatus"))
                return GL20.GL_FRAMEBUFFER_COMPLETE;
            Class<?> type = method.getReturnType();
            if (type == String.class)
                return name.equals("glGetString") ? "OpenGL ES 2.0 stand-in" : "";
            if (type == int.class)
                return 0;
            if (type == boolean.class)
                return false;
            return null;
        });
    }
}
