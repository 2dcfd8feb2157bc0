package com.selraren.stubs;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * STAND-IN for the GL renderer, which a JVM host doesn't have: every GL call is accepted and
 * draws nothing. It answers just enough for libGDX to run: shaders compile and link, names from
 * glGen and glCreate count up, integer queries answer 4096 and glGetString a version.
 */
public final class GLStandIn implements InvocationHandler {
	private int lastName = 0;

	private GLStandIn() {
	}

	public static GL20 gl20() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				new GLStandIn());
	}

	public static javax.microedition.khronos.opengles.GL10 gl10() {
		return (javax.microedition.khronos.opengles.GL10) Proxy.newProxyInstance(
				javax.microedition.khronos.opengles.GL10.class.getClassLoader(),
				new Class<?>[] { javax.microedition.khronos.opengles.GL10.class }, new GLStandIn());
	}

	@Override
	public synchronized Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (method.getDeclaringClass() == Object.class)
			return name.equals("equals") ? proxy == args[0]
					: name.equals("hashCode") ? (Object) System.identityHashCode(proxy) : "GLStandIn";
		// Every other parameter reads 0, where a real driver writes the value asked for, such as
		// an info log's length.
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			int pname = (Integer) args[1];
			((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
		} else if (name.equals("glGetIntegerv")) {
			((IntBuffer) args[1]).put(0, 4096);
		} else if (name.startsWith("glGen") && args != null && args.length == 2 && args[1] instanceof IntBuffer) {
			IntBuffer names = (IntBuffer) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				names.put(names.position() + i, ++lastName);
		}
		Class<?> type = method.getReturnType();
		if (type == int.class)
			return name.startsWith("glGen") || name.startsWith("glCreate") ? ++lastName : 0;
		if (type == String.class)
			return name.equals("glGetString") ? "OpenGL ES 2.0 stand-in" : "";
		if (type == boolean.class)
			return false;
		if (type == float.class)
			return 0f;
		return null;
	}
}
