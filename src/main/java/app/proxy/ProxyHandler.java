/*
 * Routes calls on a dynamic proxy to a target, as chosen by a mode fixed at construction. The call
 * is either resolved again in the target's class loader and invoked, or recorded on the target
 * with null returned.
 */
package app.proxy;

import com.facebook.ads.internal.dynamicloading.f_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Mode 0 forwards each call to the same method as loaded by the target's class loader;
 * any other mode records the last invoked method (except toString) on the target.
 */
public final class ProxyHandler implements InvocationHandler {

    public final Object target;
    public final int mode;

    public ProxyHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (mode) {
            case 0:
                ClassLoader classLoader = target.getClass().getClassLoader();

                Class<?> targetClass;
                try {
                    // The declaring class is reloaded by name through the target's loader, because
                    // the proxy's Method may come from a class loaded by another loader and so
                    // need not match the target's class.
                    targetClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                    Method targetMethod = targetClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
                    return targetMethod.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // This unwraps the exception so callers see what the target threw, not the
                    // reflection wrapper.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }

            default:
                if (!"toString".equals(method.getName()))
                    ((f_2) target).a = method;
                // Every call in this mode yields null, including toString.
                return null;
        }
    }
}
