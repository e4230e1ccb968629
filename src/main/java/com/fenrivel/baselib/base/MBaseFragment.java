/*
 * Builds a fragment's view from a binding found by reflection on the page's type argument, then
 * runs a fixed sequence of empty hooks that pages override. onCreateContent makes the binding and
 * stores it in three fields. onViewCreated wires up the data-binding lifecycle, runs the setup
 * hooks, and either loads data at once or leaves it to onVisible. dataLoaded, shared by
 * onViewCreated, onVisible and loadData, makes the data hooks run once per created view.
 */
package com.fenrivel.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * A fragment whose content is the binding T of its layout (getLayoutId). After the view is made
 * the page is set up through its hooks in this order: arguments, view model, views, listeners,
 * observers, data.
 */
public abstract class MBaseFragment<T extends ViewBinding> extends AbsFragment {
    /**
     * binding, mBinding and viewBinding always hold the same object, set together in
     * onCreateContent; they stay null when the layout id is 0 or no binding could be made.
     */
    public T binding;
    public T mBinding;
    public T viewBinding;
    private boolean lazyLoad = true;
    /**
     * True once the data hooks have run for the current view; reset in onViewCreated so a rebuilt
     * view loads again.
     */
    private boolean dataLoaded;

    public T binding() {
        return binding;
    }

    public T getBinding() {
        return binding;
    }

    public int getLayoutId() {
        return layoutId();
    }

    public int layoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public View onCreateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutResId();
        // A layout id of 0 leaves the content to AbsFragment and the binding fields untouched.
        if (layout == 0) {
            return super.onCreateContent(inflater, container, savedInstanceState);
        }
        T created = createBinding(inflater, layout, container);
        binding = created;
        mBinding = created;
        viewBinding = created;
        // When no binding can be made, the layout is still inflated plainly, without attaching it
        // to the container.
        return created != null ? created.getRoot() : inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives data-binding layouts the view lifecycle, so LiveData bound in the layout stops
        // updating once the view is destroyed.
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(getViewLifecycleOwner());
        }
        initArguments();
        parseArguments();
        initArgs();
        initViewModel();
        initView();
        initViews();
        setupViews();
        bindBackButton();
        initList();
        initListener();
        initListeners();
        bindListener();
        bindListeners();
        bindClickListeners();
        bindEvents();
        initObserver();
        initObservers();
        dataLoaded = false;
        // Loads now when lazy load is off or the page is already visible; otherwise onVisible runs
        // it the first time the page shows.
        if (!lazyLoad || isPageVisible()) {
            loadData();
        }
    }

    /** With lazy load (the default) the data hooks wait until the page first comes into view. */
    public void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

    public void setLazyLoadEnabled(boolean enabled) {
        setLazyLoad(enabled);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The view check keeps the data hooks from running before onViewCreated has set the page
        // up; dataLoaded keeps them to once per view.
        if (!dataLoaded && getView() != null) {
            loadData();
        }
    }

    private void loadData() {
        // The flag is set before the hooks so that a hook which makes the page visible cannot
        // start a second load.
        dataLoaded = true;
        initData();
        initBookData();
        onLoadData();
        onDataReady();
    }

    public void initArguments() {
    }

    public void parseArguments() {
    }

    public void initArgs() {
    }

    public void initViewModel() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void bindBackButton() {
    }

    public void initList() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void bindListener() {
    }

    public void bindListeners() {
    }

    public void bindClickListeners() {
    }

    public void bindEvents() {
    }

    public void initObserver() {
    }

    public void initObservers() {
    }

    public void initData() {
    }

    public void initBookData() {
    }

    public void onLoadData() {
    }

    public void onDataReady() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumed();
    }

    /** Called after each resume. */
    public void onResumed() {
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFragment();
        onPauseCleanup();
    }

    public void onPauseFragment() {
    }

    public void onPauseCleanup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
        releaseResources();
    }

    public void clearFindViewByIdCache() {
    }

    /** The cache clear under Kotlin's synthetic name. */
    public void _$_clearFindViewByIdCache() {
        clearFindViewByIdCache();
    }

    /** The view model of the given class that belongs to this page. */
    public <VM extends androidx.lifecycle.ViewModel> VM createViewModel(Class<VM> modelClass) {
        return getViewModel(modelClass);
    }

    public void releaseResources() {
    }

    /**
     * Makes the binding of the layout: through the binding class's own inflate or bind when it has
     * them, through its generated Impl, or through the data binding mappers.
     */
    @SuppressWarnings("unchecked")
    private T createBinding(LayoutInflater inflater, int layout, ViewGroup container) {
        Class<?> type = bindingClass();
        try {
            if (type != null) {
                // The static inflate is tried first; attachToParent is false because the fragment
                // attaches the returned root itself.
                Method inflate = staticMethod(type, "inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                if (inflate != null) {
                    return (T) inflate.invoke(null, inflater, container, false);
                }
                Method bind = staticMethod(type, "bind", View.class);
                if (bind != null) {
                    return (T) bind.invoke(null, inflater.inflate(layout, container, false));
                }
                if (ViewDataBinding.class.isAssignableFrom(type)) {
                    // The mappers return null for a layout they do not know, which sends the
                    // binding class on to its own or its Impl constructor.
                    T made = (T) DataBindingUtil.inflate(inflater, layout, container, false);
                    if (made != null) {
                        return made;
                    }
                    Constructor<?> constructor = implConstructor(type);
                    if (constructor != null) {
                        View view = inflater.inflate(layout, container, false);
                        // Example: for a layout entry named fragment_home the root is tagged
                        // layout/fragment_home_0; a tag the layout already carries is kept.
                        if (view.getTag() == null) {
                            view.setTag("layout/" + view.getResources().getResourceEntryName(layout) + "_0");
                        }
                        // getDefaultComponent may be null; the matched constructor's first
                        // parameter accepts a DataBindingComponent or a supertype of it.
                        return (T) constructor.newInstance(DataBindingUtil.getDefaultComponent(), view);
                    }
                }
                // A binding class with none of these factories yields null, and onCreateContent
                // falls back to a plain inflate.
                return null;
            }
            return (T) DataBindingUtil.inflate(inflater, layout, container, false);
        } catch (InvocationTargetException e) {
            // Unwraps the factory's own exception so that, for example, an inflate error surfaces
            // unchanged; a checked cause is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Method staticMethod(Class<?> type, String name, Class<?>... params) {
        try {
            Method method = type.getMethod(name, params);
            // getMethod finds only public methods, inherited ones included; a non-static method of
            // the same name counts as absent.
            return Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Constructor<?> implConstructor(Class<?> type) {
        Class<?> impl = type;
        // An abstract binding class is looked up as its own name plus Impl in its own class
        // loader; a concrete class is used as is.
        if (Modifier.isAbstract(type.getModifiers())) {
            try {
                impl = Class.forName(type.getName() + "Impl", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        for (Constructor<?> constructor : impl.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            // Matches a two-argument constructor taking the component first and the root View
            // second; setAccessible lets it be called when it is not public.
            if (params.length == 2 && params[1] == View.class && params[0].isAssignableFrom(DataBindingComponent.class)) {
                constructor.setAccessible(true);
                return constructor;
            }
        }
        return null;
    }

    /** The class given for T by the concrete page, following type variables down the hierarchy. */
    private Class<?> bindingClass() {
        // Maps each type variable met on the way up to what the subclass below gave for it.
        // Example: if HomeFragment extends ListPage<FragmentHomeBinding> and ListPage<B> extends
        // MBaseFragment<B>, the first step records B as FragmentHomeBinding, and the second
        // resolves MBaseFragment's T through B to FragmentHomeBinding.
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        Class<?> current = getClass();
        while (current != null && current != MBaseFragment.class) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            if (superType instanceof ParameterizedType && superClass != null) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] vars = superClass.getTypeParameters();
                for (int i = 0; i < args.length && i < vars.length; i++) {
                    Type arg = args[i];
                    // Follows variables already resolved lower down; a variable with no entry is
                    // stored as the variable itself.
                    while (arg instanceof TypeVariable && resolved.containsKey(arg)) {
                        arg = resolved.get(arg);
                    }
                    resolved.put(vars[i], arg);
                }
            }
            current = superClass;
        }
        Type type = resolved.get(MBaseFragment.class.getTypeParameters()[0]);
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        // A parameterised binding type counts by its raw class; null comes back when T stays a
        // variable or is only ViewBinding or ViewDataBinding themselves, which name no layout's
        // binding.
        return type instanceof Class && type != ViewBinding.class && type != ViewDataBinding.class ? (Class<?>) type : null;
    }
}
