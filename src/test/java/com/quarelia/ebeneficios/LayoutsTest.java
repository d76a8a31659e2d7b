/*
 * Scans every main source file for layout names and findViewById calls, then inflates each named
 * layout once under Robolectric. It checks that each id looked up exists, in a candidate layout,
 * as a view of the expected class. All problems are collected and reported together in one failed
 * assertion.
 */
package com.quarelia.ebeneficios;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every layout the code names inflates, and holds each view id the code looks up in it, of the
 * class the code casts it to or stores it in. Expectations are read from the sources: the ids a
 * file looks up must be in a layout that file names (its content view for its own lookups; any of
 * its layouts for lookups in rows and inflated views; for an adapter, the row layouts it is built with).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class LayoutsTest {

    /**
     * The lookbehind leaves out framework layouts written android.R.layout.x, which are not the
     * app's.
     */
    private static final Pattern LAYOUT = Pattern.compile("(?<!android\\.)R\\.layout\\.(\\w+)");
    private static final Pattern CONTENT = Pattern.compile("setContentView\\s*\\(\\s*R\\.layout\\.(\\w+)");
    /**
     * Group 1 is the variable assigned, 2 the cast type, 3 the receiver and 4 the id. "tv =
     * (TextView) row.findViewById(R.id.lbl" gives tv, TextView, row and lbl; a bare call leaves
     * the first three null.
     */
    private static final Pattern LOOKUP = Pattern.compile(
            "(?:(\\w+)\\s*=\\s*)?(?:\\(\\s*(\\w+)\\s*\\)\\s*)?(?:(\\w+)\\.)?findViewById\\s*\\(\\s*R\\.id\\.(\\w+)");
    /**
     * Takes the adapter class and the first R.layout in the same statement as its constructor
     * call, since the lazy match cannot cross a semicolon.
     */
    private static final Pattern ADAPTER = Pattern.compile("new\\s+(\\w+Adapter)\\s*\\([^;]*?R\\.layout\\.(\\w+)");

    @Test
    public void everyLayoutHoldsTheViewsTheCodeLooksUp() throws IOException {
        Map<String, String> sources = new HashMap<>();
        // The path is relative, so the test must run with the module directory as its working
        // directory. Files are keyed by simple class name, the same key adapterRows uses, which is
        // how an adapter's own file picks up its row layouts.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path p : files.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
                sources.put(p.getFileName().toString().replace(".java", ""), new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
            }
        }
        Map<String, Set<String>> adapterRows = new HashMap<>();
        for (String src : sources.values()) {
            for (Matcher m = ADAPTER.matcher(src); m.find(); ) {
                adapterRows.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>()).add(m.group(2));
            }
        }
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material_Light_NoActionBar);
        Map<String, View> inflated = new HashMap<>();
        List<String> faults = new ArrayList<>();
        for (Map.Entry<String, String> file : sources.entrySet()) {
            String src = file.getValue();
            Set<String> content = matches(CONTENT, src), all = matches(LAYOUT, src);
            all.addAll(adapterRows.getOrDefault(file.getKey(), new LinkedHashSet<>()));
            for (String layout : all) {
                // containsKey rather than a null check, so a layout that failed once, stored as
                // null, is neither inflated again nor reported twice.
                if (!inflated.containsKey(layout)) inflated.put(layout, inflate(context, layout, faults));
            }
            for (Matcher m = LOOKUP.matcher(src); m.find(); ) {
                String on = m.group(3), id = m.group(4);
                // Lookups with no receiver or on this check the content view when the file sets
                // one. Lookups on any other view check every layout the file names.
                boolean own = on == null || on.equals("this");
                Set<String> where = own && !content.isEmpty() ? content : all;
                // A cast wins over the declared type of the assigned variable. With neither, View
                // is expected, so any view carrying the id passes.
                String type = m.group(2) != null ? m.group(2) : m.group(1) != null ? declaredType(src, m.group(1)) : null;
                Class<?> expected = type == null ? View.class : resolve(src, type);
                int viewId = context.getResources().getIdentifier(id, "id", context.getPackageName());
                boolean found = false;
                for (String layout : where) {
                    View root = inflated.get(layout);
                    // getIdentifier gives 0 for an unknown id, which counts as not found just like
                    // a layout that failed to inflate.
                    View v = root == null || viewId == 0 ? null : root.findViewById(viewId);
                    // isInstance lets a subclass of the expected class pass, and one matching
                    // layout is enough.
                    if (v != null && expected.isInstance(v)) found = true;
                }
                if (!found) faults.add(file.getKey() + ": R.id." + id + " (" + expected.getSimpleName() + ") in none of " + where);
            }
        }
        // The message lists each fault once, in first-seen order, while the count includes
        // repeats.
        assertTrue(faults.size() + " faults:\n" + String.join("\n", new LinkedHashSet<>(faults)), faults.isEmpty());
    }

    private static Set<String> matches(Pattern p, String src) {
        Set<String> out = new LinkedHashSet<>();
        for (Matcher m = p.matcher(src); m.find(); ) out.add(m.group(1));
        return out;
    }

    private static View inflate(Context context, String layout, List<String> faults) {
        // A missing layout gives id 0, and the exception inflate then throws is recorded as a
        // fault like any other inflation failure.
        int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        try {
            // A throwaway parent lets the root's layout params resolve without attaching the view.
            return LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
        } catch (RuntimeException e) {
            faults.add("R.layout." + layout + " does not inflate: " + e);
            return null;
        }
    }

    /** The type a field or local variable is declared with in the same file, if it is there. */
    private static String declaredType(String src, String name) {
        // The first declaration in the file wins. In "private TextView lblA, lblB;" the name lblB
        // gives TextView, and "List<String> items =" gives List.
        Matcher m = Pattern.compile("([A-Z]\\w*)(?:<[^>\n]*>)?[ \\t]+(?:\\w+[ \\t]*,[ \\t]*)*" + name + "[ \\t]*[;=,)]").matcher(src);
        return m.find() ? m.group(1) : null;
    }

    /** A simple class name through the file's imports, else the usual widget packages; View if unknown. */
    private static Class<?> resolve(String src, String simple) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("import\\s+([\\w.]+\\." + simple + ")\\s*;").matcher(src);
        if (m.find()) names.add(m.group(1));
        for (String pkg : new String[]{"android.widget.", "android.view.", "androidx.appcompat.widget."}) names.add(pkg + simple);
        for (String n : names) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException ignored) {
            }
        }
        return View.class;
    }
}
