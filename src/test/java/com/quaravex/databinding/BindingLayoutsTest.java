/*
 * Finds every generated view binding class on the test classpath and calls its static inflate
 * method against a themed Robolectric context. It collects the result of every call instead of
 * stopping at the first failure. Class names come from directory listings, so bindings packed in a
 * jar are not seen. A failure whose deepest cause is a missing class listed in
 * excluded-sources.txt goes to a printed pending list. Any other exception, or a null result,
 * fails the test with one message that names all of them.
 */
package com.quaravex.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quaravex.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every compiled view binding inflates its layout: each id it looks up is there, with its view type.
 * A layout whose custom view is one of the app's classes still in excluded-sources.txt is only listed.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> dirs = getClass().getClassLoader().getResources("com/quaravex/databinding");
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            // Only directory URLs can be listed through File, so jar or other protocols are
            // skipped.
            if (!"file".equals(dir.getProtocol())) continue;
            String[] files = new File(dir.toURI()).list();
            if (files == null) continue;
            for (String f : files) {
                // Strips the ".class" suffix, so "FooBinding.class" becomes "FooBinding"; nested
                // classes such as "FooBinding$1.class" do not end in "Binding.class" and are left
                // out.
                if (f.endsWith("Binding.class")) names.add(f.substring(0, f.length() - ".class".length()));
            }
        }
        // Guards against a scan that finds nothing, which would otherwise let the test pass with
        // zero bindings checked.
        assertTrue("found " + names.size() + " bindings", names.size() > 100);

        // The app theme is applied so that layouts resolving theme attributes can inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The file is read relative to the working directory, and each line must exactly match a
        // slash-separated path ending in ".java".
        List<String> excluded = Files.readAllLines(Paths.get("excluded-sources.txt"));
        List<String> failures = new ArrayList<>();
        List<String> pending = new ArrayList<>();
        for (String name : names) {
            Class<?> binding = Class.forName("com.quaravex.databinding." + name);
            try {
                Object result;
                try {
                    // Bindings with inflate(LayoutInflater, ViewGroup, boolean) are inflated into
                    // a throwaway FrameLayout with attachToParent false, so layout params are
                    // built without attaching; those without it fall back to the one-argument
                    // form.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    result = inflate.invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException e) {
                    result = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                }
                if (result == null) failures.add(name + ": null");
            } catch (InvocationTargetException e) {
                // Walks to the deepest cause, stopping when the next cause is null or is the same
                // object, because reflection wraps the exception thrown during inflation.
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                // A ClassNotFoundException message such as "a.b.C" becomes "a/b/C.java" for the
                // lookup in the excluded list.
                if (cause instanceof ClassNotFoundException
                        && excluded.contains(cause.getMessage().replace('.', '/') + ".java")) {
                    pending.add(name + ": " + cause.getMessage());
                } else {
                    failures.add(name + ": " + cause);
                }
            }
        }
        if (!pending.isEmpty()) System.out.println("Not inflated, a view class is still out of the build:\n" + String.join("\n", pending));
        assertTrue(failures.size() + " of " + names.size() + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
