/*
 * Injects an activity once its context is available: each of the activity's public fields that
 * is still empty and whose type one of the components makes gets that instance: the singletons of
 * the application's component, and what the activity component hands out (the banner helper).
 * kind names the injected activity.
 */
package app.coroutines;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.AppComponent;
import app.di.SingletonComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.inject.Provider;

public final class ContextListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        AppComponent component = (AppComponent) ((GeneratedComponentManager) target).generatedComponent();
        try {
            for (Field field : target.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
                        || field.getType().isPrimitive() || field.get(target) != null) {
                    continue;
                }
                Object value = find(component, field.getType());
                if (value != null) {
                    field.set(target, value);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object find(AppComponent component, Class<?> type) throws ReflectiveOperationException {
        if (type == Object.class) {
            return null;
        }
        SingletonComponent singletonComponent = component.singletonComponent;
        for (Field field : SingletonComponent.class.getFields()) {
            if (Provider.class.isAssignableFrom(field.getType())) {
                Object value = ((Provider) field.get(singletonComponent)).get();
                if (type.isInstance(value)) {
                    return value;
                }
            }
        }
        for (Method method : AppComponent.class.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers()) && method.getParameterCount() == 0
                    && type.isAssignableFrom(method.getReturnType())) {
                return method.invoke(component);
            }
        }
        return null;
    }
}
