package com.quadaren.service.base;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Presenter of one screen, between its view, its interactor and its wireframer.
 */
public abstract class BasePresenter<V extends BaseView, I extends BaseInteractor, W extends BaseWireframer> {

    protected V mView;
    protected I mInteractor;
    protected W mWireframe;

    public abstract void onCreate();

    public abstract void onDestroy();

    /**
     * Makes the presenter, interactor and wireframer that host's class names as type arguments
     * (host being the view), wires them and runs their onCreate. Returns null when host's class
     * names no concrete presenter, interactor and wireframer. A host that is no BaseView leaves
     * mView null.
     */
    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P create(Object host) {
        Class<?> presenterType = null;
        Class<?> interactorType = null;
        Class<?> wireframerType = null;
        for (Class<?> type = host.getClass(); type != null && presenterType == null; type = type.getSuperclass()) {
            Type generic = type.getGenericSuperclass();
            if (!(generic instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) generic).getActualTypeArguments()) {
                if (!(argument instanceof Class) || Modifier.isAbstract(((Class<?>) argument).getModifiers())) {
                    continue;
                }
                Class<?> candidate = (Class<?>) argument;
                if (BasePresenter.class.isAssignableFrom(candidate)) {
                    presenterType = candidate;
                } else if (BaseInteractor.class.isAssignableFrom(candidate)) {
                    interactorType = candidate;
                } else if (BaseWireframer.class.isAssignableFrom(candidate)) {
                    wireframerType = candidate;
                }
            }
        }
        if (presenterType == null || interactorType == null || wireframerType == null) {
            return null;
        }
        P presenter = (P) newInstance(presenterType);
        presenter.mView = host instanceof BaseView ? (BaseView) host : null;
        presenter.mInteractor = (BaseInteractor) newInstance(interactorType);
        presenter.mWireframe = (BaseWireframer) newInstance(wireframerType);
        presenter.mInteractor.mInteractorOutput = (BaseInteractorOutput) presenter;
        presenter.mInteractor.onCreate();
        presenter.mWireframe.onCreate();
        presenter.onCreate();
        return presenter;
    }

    /** Ends presenter, interactor and wireframer. */
    void destroy() {
        onDestroy();
        mInteractor.onDestroy();
        mWireframe.unregister();
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
