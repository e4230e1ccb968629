// Stand-in for the data binding runtime (androidx.databinding, not served): asks every mapper of
// the app, with their dependencies, in turn. Without the annotation processor a layout that no
// mapper lists is looked up by name: layout "fragment_foo" -> <package>.databinding.FragmentFooBindingImpl
// (or FragmentFooBinding), in each package added with addBindingPackage or holding a mapper.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final Set<Class<?>> added = new HashSet<>();
    private final Set<String> bindingPackages = new LinkedHashSet<>();

    public void addMapper(DataBinderMapper mapper) {
        if (mapper == null || !added.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        String name = mapper.getClass().getName();
        int dot = name.lastIndexOf('.');
        // The library keeps no such list. Here each mapper's package plus ".databinding" is
        // recorded for byName, so androidx.databinding.DataBinderMapperImpl gives
        // androidx.databinding.databinding.
        if (dot > 0) {
            bindingPackages.add(name.substring(0, dot) + ".databinding");
        }
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    /** Adds the mapper class of a module by name; a module that is not in the build is skipped. */
    public void addMapper(String mapperClassName) {
        try {
            addMapper((DataBinderMapper) Class.forName(mapperClassName).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError ignored) {
        }
    }

    /** A package whose generated binding classes are found by their layout's name. */
    public void addBindingPackage(String packageName) {
        bindingPackages.add(packageName);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        // Where the library returns null once no mapper answers, this stub tries byName first. The
        // View[] form below still returns null.
        return byName(component, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int id = mapper.getLayoutId(tag);
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(localId);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    ViewDataBinding byName(DataBindingComponent component, View view, int layoutId) {
        String entry;
        try {
            entry = view.getResources().getResourceEntryName(layoutId);
        } catch (RuntimeException e) {
            return null;
        }
        // For the entry "fragment_foo" this gives FragmentFooBinding. Each package is tried with
        // FragmentFooBindingImpl first, and the app's own package plus ".databinding" comes last
        // unless it is already listed.
        String simpleName = camel(entry) + "Binding";
        Set<String> packages = new LinkedHashSet<>(bindingPackages);
        packages.add(view.getContext().getPackageName() + ".databinding");
        for (String pkg : packages) {
            for (String candidate : new String[]{simpleName + "Impl", simpleName}) {
                Class<?> cls;
                try {
                    cls = Class.forName(pkg + "." + candidate);
                } catch (ClassNotFoundException | LinkageError e) {
                    continue;
                }
                ViewDataBinding binding = create(cls, component, view);
                if (binding != null) {
                    return binding;
                }
            }
        }
        return null;
    }

    static ViewDataBinding create(Class<?> cls, DataBindingComponent component, View view) {
        if (!ViewDataBinding.class.isAssignableFrom(cls)) {
            return null;
        }
        try {
            if (!Modifier.isAbstract(cls.getModifiers())) {
                for (Constructor<?> c : cls.getDeclaredConstructors()) {
                    Class<?>[] p = c.getParameterTypes();
                    if (p.length == 2 && p[1] == View.class && p[0].isAssignableFrom(DataBindingComponent.class)) {
                        c.setAccessible(true);
                        return (ViewDataBinding) c.newInstance(component, view);
                    }
                }
            }
            Method bind = cls.getMethod("bind", View.class);
            if (Modifier.isStatic(bind.getModifiers())) {
                return (ViewDataBinding) bind.invoke(null, view);
            }
        } catch (NoSuchMethodException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
        return null;
    }

    static String camel(String entry) {
        StringBuilder sb = new StringBuilder();
        boolean up = true;
        for (char ch : entry.toCharArray()) {
            if (ch == '_') {
                up = true;
            } else {
                sb.append(up ? Character.toUpperCase(ch) : ch);
                up = false;
            }
        }
        return sb.toString();
    }
}
