// Stand-in for the B4A JavaObject library: reflection calls on an object or a class, and interface proxies that raise events.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

    // The current activity when there is one, else the module's context (service or application).
    public JavaObject InitializeContext(BA ba) {
        Object c = ba.activity;
        if (c == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            c = ba.sharedProcessBA.activityBA.get().activity;
        setObject(c != null ? c : ba.context);
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classFor(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Constructor<?> c : classFor(className).getConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                try {
                    setObject(c.newInstance(convert(c.getParameterTypes(), args)));
                } catch (InvocationTargetException e) {
                    throw unwrap(e);
                }
                return this;
            }
        }
        throw new RuntimeException("Constructor not found: " + className);
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Class<?> c = isStatic ? (Class<?>) o : o.getClass();
        for (Method m : c.getMethods()) {
            if (m.getName().equals(method) && fits(m.getParameterTypes(), args)) {
                accessible(m);
                try {
                    return m.invoke(isStatic ? null : o, convert(m.getParameterTypes(), args));
                } catch (InvocationTargetException e) {
                    throw unwrap(e);
                }
            }
        }
        throw new RuntimeException("Method not found: " + method);
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    public Object GetField(String field) throws Exception {
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Class<?> c = isStatic ? (Class<?>) o : o.getClass();
        java.lang.reflect.Field f = c.getField(field);
        return f.get(isStatic ? null : o);
    }

    // A proxy for the interface; each call raises <eventname>_event(MethodName As String, Args() As Object) on ba.
    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        return proxy(ba, interfaceName, eventName, defaultReturn, false);
    }

    // As CreateEvent, with the event raised later on the main thread; calls return defaultReturn.
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        return proxy(ba, interfaceName, eventName, defaultReturn, true);
    }

    private static Object proxy(final BA ba, String interfaceName, String eventName, final Object defaultReturn, final boolean fromUI)
            throws ClassNotFoundException {
        final String event = eventName.toLowerCase(BA.cul) + "_event";
        Class<?> iface = classFor(interfaceName);
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if (method.getName().equals("equals"))
                        return proxy == args[0];
                    if (method.getName().equals("hashCode"))
                        return System.identityHashCode(proxy);
                    return "Proxy(" + event + ")";
                }
                Object[] a = args == null ? new Object[0] : args;
                if (fromUI) {
                    ba.raiseEventFromUI(proxy, event, method.getName(), a);
                    return defaultReturn;
                }
                Object r = ba.raiseEvent(proxy, event, method.getName(), a);
                return r != null ? r : defaultReturn;
            }
        });
    }

    // "a.b.Outer.Inner" is tried as a.b.Outer$Inner when no such top-level class exists.
    private static Class<?> classFor(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + '$' + n.substring(dot + 1);
            }
        }
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (a == null) {
                if (t.isPrimitive())
                    return false;
            } else if (t.isPrimitive()) {
                if (t == boolean.class ? !(a instanceof Boolean) : t == char.class ? !(a instanceof Character) : !(a instanceof Number))
                    return false;
            } else if (!t.isInstance(a)) {
                return false;
            }
        }
        return true;
    }

    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] r = args.clone();
        for (int i = 0; i < types.length; i++) {
            if (!(r[i] instanceof Number))
                continue;
            Number n = (Number) r[i];
            Class<?> t = types[i];
            if (t == int.class) r[i] = n.intValue();
            else if (t == long.class) r[i] = n.longValue();
            else if (t == float.class) r[i] = n.floatValue();
            else if (t == double.class) r[i] = n.doubleValue();
            else if (t == short.class) r[i] = n.shortValue();
            else if (t == byte.class) r[i] = n.byteValue();
        }
        return r;
    }

    private static void accessible(Method m) {
        try {
            m.setAccessible(true);
        } catch (RuntimeException e) {
            // a module-protected member stays as it is
        }
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception)
            return (Exception) t;
        throw (Error) t;
    }
}
