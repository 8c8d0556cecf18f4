/*
 * Static reflection and class-discovery helpers. They list field, method, superclass and interface
 * names of a class looked up by name, call setters by property name, convert between objects and
 * field-name maps, and enumerate class names from directories, jar files, the app's dex file or a
 * package on the context class loader. Most name queries go through loadClass, which returns null
 * for an unknown name, and that null Class is dereferenced straight away, so callers must pass a
 * loadable name. Field and method name lists are built in a HashSet, so they hold no duplicates
 * and have no defined order. Scanners print or log their failures and return whatever they
 * collected.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import dalvik.system.DexFile;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ReflectUtils {
    /**
     * Optional override; when it is null, getClassLoader falls back to the current thread's
     * context loader.
     */
    public static ClassLoader classLoader;

    public static ClassLoader getClassLoader() {
        return classLoader != null ? classLoader : Thread.currentThread().getContextClassLoader();
    }

    /**
     * getFields supplies public fields, including inherited ones. When useDeclared is true, every
     * field the class declares is added whatever its access. The set merges names found by both
     * calls, for example a public field declared on the class itself.
     */
    public final static String[] getFieldNames(String className, boolean useDeclared) {
        Class clazz = loadClass(className);
        Field[] fields = clazz.getFields();
        Set fieldNames = new HashSet();
        if (fields != null) {
            for (Field field : fields) {
                fieldNames.add(field.getName());
            }
        }

        if (useDeclared) {
            fields = clazz.getDeclaredFields();
            if (fields != null) {
                for (Field field : fields) {
                    fieldNames.add(field.getName());
                }
            }
        }

        return (String[]) fieldNames.toArray(new String[fieldNames.size()]);
    }

    /**
     * Only fields declared on the object's own class are found, not inherited ones, and
     * setAccessible lets private fields be read. A missing field or an access failure is printed
     * and returns null, which looks the same as a field that holds null.
     */
    public final static Object getFieldValue(Object obj, String fieldName) {
        Class clazz = obj.getClass();
        Field field;
        try {
            field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Starts with the public fields the class declares. With useInherited it adds every public
     * field from superclasses and interfaces through getFields. Modifier.toString puts the access
     * keyword first, so the startsWith test works as an access check.
     */
    public final static String[] getPublicFieldNames(String className, boolean useInherited) {
        Class clazz = loadClass(className);
        Set fieldNames = new HashSet();

        Field[] fields = clazz.getDeclaredFields();
        if (fields != null) {
            for (Field field : fields) {
                String modifier = Modifier.toString(field.getModifiers());
                if (modifier.startsWith("public")) {
                    fieldNames.add(field.getName());
                }
            }
        }

        if (useInherited) {
            fields = clazz.getFields();
            if (fields != null) {
                for (Field field : fields) {
                    fieldNames.add(field.getName());
                }
            }
        }

        return (String[]) fieldNames.toArray(new String[fieldNames.size()]);
    }

    /**
     * Only fields declared by the class itself are checked, so inherited protected fields never
     * appear.
     */
    public final static String[] getProtectedFieldNames(String className) {
        Class clazz = loadClass(className);
        Set fieldNames = new HashSet();

        Field[] fields = clazz.getDeclaredFields();
        if (fields != null) {
            for (Field field : fields) {
                String modifier = Modifier.toString(field.getModifiers());
                if (modifier.startsWith("protected")) {
                    fieldNames.add(field.getName());
                }
            }
        }

        return (String[]) fieldNames.toArray(new String[fieldNames.size()]);
    }

    public final static String[] getPrivateFieldNames(String className) {
        Class clazz = loadClass(className);
        Set fieldNames = new HashSet();

        Field[] fields = clazz.getDeclaredFields();
        if (fields != null) {
            for (Field field : fields) {
                String modifier = Modifier.toString(field.getModifiers());
                if (modifier.startsWith("private")) {
                    fieldNames.add(field.getName());
                }
            }
        }

        return (String[]) fieldNames.toArray(new String[fieldNames.size()]);
    }

    /**
     * With useInherited, getMethods already returns only public methods, including inherited ones.
     * Without it, the declared methods are filtered down to the public ones. Overloaded methods
     * collapse into one name.
     */
    public final static String[] getPublicMethodNames(String className, boolean useInherited) {
        Class clazz = loadClass(className);
        Method[] methods;
        if (useInherited) {
            methods = clazz.getMethods();
        } else {
            methods = clazz.getDeclaredMethods();
        }

        Set methodNames = new HashSet();
        if (methods != null) {
            for (Method method : methods) {
                String modifier = Modifier.toString(method.getModifiers());
                if (modifier.startsWith("public")) {
                    methodNames.add(method.getName());
                }
            }
        }

        return (String[]) methodNames.toArray(new String[methodNames.size()]);
    }

    /**
     * getMethods cannot see protected members, so inherited protected methods are found by walking
     * the superclass chain and collecting each class's declared methods, up to and including
     * Object. With useInherited, the result therefore also contains Object's clone and finalize.
     */
    public final static String[] getProtectedMethodNames(String className, boolean useInherited) {
        Class clazz = loadClass(className);
        Method[] methods;
        if (useInherited) {
            List<Method> allMethods = new ArrayList<>();
            for (Class c = clazz; c != null; c = c.getSuperclass()) {
                allMethods.addAll(Arrays.asList(c.getDeclaredMethods()));
            }
            methods = allMethods.toArray(new Method[allMethods.size()]);
        } else {
            methods = clazz.getDeclaredMethods();
        }

        Set methodNames = new HashSet();
        if (methods != null) {
            for (Method method : methods) {
                String modifier = Modifier.toString(method.getModifiers());
                if (modifier.startsWith("protected")) {
                    methodNames.add(method.getName());
                }
            }
        }

        return (String[]) methodNames.toArray(new String[methodNames.size()]);
    }

    public final static String[] getPrivateMethodNames(String className) {
        Class clazz = loadClass(className);
        Method[] methods = clazz.getDeclaredMethods();
        Set methodNames = new HashSet();

        if (methods != null) {
            for (Method method : methods) {
                String modifier = Modifier.toString(method.getModifiers());
                if (modifier.startsWith("private")) {
                    methodNames.add(method.getName());
                }
            }
        }

        return (String[]) methodNames.toArray(new String[methodNames.size()]);
    }

    /**
     * Names of methods of any access. With useInherited it uses the public methods including
     * inherited ones; otherwise it uses every method the class declares.
     */
    public final static String[] getMethodNames(String className, boolean useInherited) {
        Class clazz = loadClass(className);
        Method[] methods;
        if (useInherited) {
            methods = clazz.getMethods();
        } else {
            methods = clazz.getDeclaredMethods();
        }

        Set methodNames = new HashSet();
        if (methods != null) {
            for (Method method : methods) {
                methodNames.add(method.getName());
            }
        }

        return (String[]) methodNames.toArray(new String[methodNames.size()]);
    }

    /**
     * Builds the JavaBean setter name by upper-casing the first character, so propertyName
     * "amount" gives setAmount. It looks that name up as a public method, inherited ones included,
     * taking exactly propertyType, so a primitive parameter needs a class such as int.class. A
     * missing setter is only printed, while access and invocation failures reach the caller. An
     * empty propertyName throws from substring.
     */
    public final static void invokeSetter(Object obj, String propertyName, Object value, Class<?> propertyType) throws IllegalAccessException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        sb.append("set");
        String str = propertyName.substring(0, 1);
        str = str.toUpperCase();
        sb.append(str);
        sb.append(propertyName.substring(1));
        String methodName = sb.toString();
        try {
            Method method = obj.getClass().getMethod(methodName, propertyType);
            method.invoke(obj, value);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final static List<String> getClassNames(String classPath, boolean needContainChild) {
        List<String> classFilelist = new ArrayList<>();
        // The path suffix picks the source: a .jar path is read as an archive, and anything else
        // as a directory tree, walked into subdirectories when needContainChild is true.
        if (classPath.endsWith(".jar")) {
            classFilelist.addAll(getClassNamesInJar(classPath));
        } else {
            classFilelist = getClassNamesInDirectory(classPath, needContainChild);
        }
        return classFilelist;
    }

    public final static List<String> getClassNamesInDirectory(String classPath, boolean needContainChild) {
        List<String> classFilePathList = new ArrayList<>();
        for (File file : StorageUtil.listFiles(classPath, needContainChild)) {
            if (file.getName().endsWith(".class")) {
                String path = file.getPath();
                // Backslashes become dots and the root prefix is cut off by its length. For
                // example, root C:\out and file C:\out\a\B.class give ".a.B.class". The end index
                // uses the original path length, which equals the converted length because each
                // backslash becomes exactly one dot.
                int len = classPath.replaceAll("\\\\", ".").length();
                classFilePathList.add(path.replaceAll("\\\\", ".").substring(len, path.length()));
            }
        }
        return classFilePathList;
    }

    /**
     * An entry such as com/x/A.class becomes com.x.A: slashes turn into dots and everything from
     * the last dot on is dropped. Because replace keeps the length unchanged, lastIndexOf on the
     * original name still finds the extension dot. try-with-resources closes the jar, and an
     * IOException is printed while the names read so far are returned.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final static List<String> getClassNamesInJar(String classPath) {
        List<String> classFilePathList = new ArrayList<>();
        try (JarFile file = new JarFile(classPath)) {
            Enumeration<JarEntry> entrys = file.entries();
            while (entrys.hasMoreElements()) {
                JarEntry jar = entrys.nextElement();
                String name = jar.getName();
                if (name.endsWith(".class")) {
                    classFilePathList.add(name.replace("/", ".").substring(0, name.lastIndexOf(".")));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return classFilePathList;
    }

    /**
     * Uses Class.forName with the caller's loader, which also initializes the class; it does not
     * consult getClassLoader. On failure it logs, prints and returns null.
     */
    public final static Class loadClass(String className) {
        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            LoggerUtil.error("load class error:" + e.getMessage());
            e.printStackTrace();
        }

        return clazz;
    }

    /**
     * Returns resource entries only, skipping class files and directory entries (names ending in a
     * slash). Each is written as the formatted jar path, a '!' separator and the entry name, the
     * usual jar-URL form.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final static List<String> getNonClassEntriesInJar(String classPath) {
        List<String> entries = new ArrayList<>();

        try (JarFile file = new JarFile(classPath)) {
            final Enumeration<JarEntry> jarEntries = file.entries();
            while (jarEntries.hasMoreElements()) {
                final String name = jarEntries.nextElement().getName();

                if (!name.endsWith(".class") && !name.endsWith("/")) {
                    entries.add(FileUtil.formatPath(classPath) + "!" + name);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return entries;
    }

    /**
     * Unlike getNonClassEntriesInJar, directory entries are kept whenever they match ending, and
     * an IOException is logged through LoggerUtil instead of printed.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final static List<String> getJarEntriesEndingWith(String classPath, String ending) {
        List<String> entries = new ArrayList<>();

        try (JarFile file = new JarFile(classPath)) {
            final Enumeration<JarEntry> jarEntries = file.entries();
            while (jarEntries.hasMoreElements()) {
                final String name = jarEntries.nextElement().getName();
                if (name.endsWith(ending)) {
                    entries.add(FileUtil.formatPath(classPath) + "!" + name);
                }
            }
        } catch (IOException e) {
            LoggerUtil.error(ExceptionUtil.getStackTrace(e, "com.quadaren.util"));
        }
        return entries;
    }

    /**
     * getSuperclass returns null for Object, interfaces and primitives, so for those, as for
     * unknown names, this throws NullPointerException.
     */
    public final static String getSuperclassName(String className) {
        return loadClass(className).getSuperclass().getName();
    }

    /**
     * Recurses up the superclass chain to java.lang.Object, nearest class first, reloading each
     * level by name. For C extends B, the result is [B, java.lang.Object].
     */
    public final static String[] getSuperclassNames(String className) {
        Class clazz = loadClass(className);
        List superclassNames = new ArrayList();
        String superclassName = clazz.getSuperclass().getName();
        if (!Object.class.getName().equals(superclassName)) {
            superclassNames.add(superclassName);
            superclassNames.addAll(Arrays.asList(getSuperclassNames(superclassName)));
        } else {
            superclassNames.add(superclassName);
        }
        return (String[]) superclassNames.toArray(new String[superclassNames.size()]);
    }

    /**
     * Collects the direct interfaces of the class. With useSuperclass it adds the direct
     * interfaces of every superclass. Interfaces extended by those interfaces are not followed,
     * and a List is used, so repeated names stay.
     */
    public final static String[] getInterfaceNames(String className, boolean useSuperclass) {
        Class clazz = loadClass(className);
        List interfaceNames = new ArrayList();
        Class[] interfaces = clazz.getInterfaces();
        if (interfaces != null) {
            for (Class cls : interfaces) {
                interfaceNames.add(cls.getName());
            }
        }
        if (useSuperclass) {
            for (String superclassName : getSuperclassNames(className)) {
                interfaceNames.addAll(Arrays.asList(getInterfaceNames(superclassName, false)));
            }
        }
        return (String[]) interfaceNames.toArray(new String[interfaceNames.size()]);
    }

    /*
     * 取出 apk 中所有类
     * */
    public static List<Class<?>> getClassesFromApk(Context context, String packageName) {
        //存所有类
        List<Class<?>> classes = new ArrayList<>();
        // Declared outside the try so that finally can close it whether the scan finishes or
        // throws.
        DexFile dexFile = null;
        try {
            //获取全部Class的名称
            Log.e("HemaUtil", context.getPackageCodePath());
            dexFile = new DexFile(context.getPackageCodePath());
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String entry = entries.nextElement();
                Log.e("HemaUtil", entry);
                // This is a substring test, not a prefix test, so a name containing packageName
                // anywhere is kept. The first class that fails to load ends the whole scan through
                // the outer catch, leaving the classes found so far.
                if (entry.contains(packageName)) {
                    Class clz = Class.forName(entry);
                    //为过滤后的名字加入到 集合中
                    classes.add(clz);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (dexFile != null) {
                try {
                    dexFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return classes;
    }

    /*
     * 获取指定类的所有接口实现
     * */
    public static List<Class> getImplementations(Class clazz) {
        // Stays null when the argument is not an interface, so callers get null rather than an
        // empty list in that case.
        List<Class> interfaces = null;
        if (clazz.isInterface()) {
            interfaces = new ArrayList<>();
            // Candidates are only classes in the interface's own package and its subpackages, and
            // the interface itself is left out.
            List<Class<?>> classes = ReflectUtils.getClassesInPackage(clazz.getPackage().getName());
            if (classes == null) return null;
            for (Class cls : classes) {
                if (clazz.isAssignableFrom(cls)) {
                    if (!clazz.equals(cls)) {
                        interfaces.add(cls);
                    }
                }
            }
        }
        return interfaces;
    }
    /***
     * 获取路径下的所有文件/文件夹
     * @param directoryPath 需要遍历的文件夹路径
     * @param packageName   当前文件夹所在的包名
     */
    public static String[] listPackageFiles(String directoryPath, String packageName) {
        // Appends one path segment per package part, so root /src and com.quadaren give
        // /src/com/quadaren. The result is the bare entry names of that directory, or null if it
        // is not a directory.
        String[] packageNameSplit = packageName.split("[.]");
        for (String s :
                packageNameSplit) {
            directoryPath = directoryPath + File.separator + s;
        }
        File f = new File(directoryPath);
        if (f.isDirectory()) {
            String[] classNames = f.list();
            return classNames;
        }
        return null;
    }
    /**
     * Asks the context class loader for every resource that matches the package's directory path.
     * File URLs are walked as directory trees through scanDirectory, and jar URLs are scanned
     * entry by entry. Matching is by path prefix, so subpackages are included.
     */
    public static List<Class<?>> getClassesInPackage(String packageName) {
        String packageDirName = packageName.replace('.', '/');
        String absolutePackagePath = packageDirName;
        List<Class<?>> classsReturn = new ArrayList();

        Enumeration resourcesEnumeration;
        try {
            resourcesEnumeration = Thread.currentThread().getContextClassLoader().getResources(absolutePackagePath);
            while (resourcesEnumeration.hasMoreElements()) {
                URL url = (URL) resourcesEnumeration.nextElement();
                String protocol = url.getProtocol();
                if ("file".equals(protocol)) {
                    // URL paths percent-encode characters such as spaces, so the path is decoded
                    // before it is used as a File.
                    String filePath = URLDecoder.decode(url.getFile(), "UTF-8");

                    scanDirectory(packageName, filePath, true, classsReturn);
                } else if ("jar".equals(protocol)) {
                    try {
                        JarURLConnection jarUrlConnection = (JarURLConnection) url.openConnection();
                        JarFile jarFile = jarUrlConnection.getJarFile();

                        Enumeration jarEntries = jarFile.entries();
                        while (jarEntries.hasMoreElements()) {
                            JarEntry entry = (JarEntry) jarEntries.nextElement();
                            String jarEntryName = entry.getName();
                            // A leading slash is removed from entry names so that the prefix test
                            // against the package path can match.
                            if (jarEntryName.charAt(0) == '/') {
                                jarEntryName = jarEntryName.substring(1);
                            }

                            if (jarEntryName.startsWith(absolutePackagePath)) {
                                // packageName is reassigned to each entry's own directory in
                                // dotted form, so the class name below is cut relative to that
                                // directory. For example, com/q/sub/A.class sets packageName to
                                // com.q.sub and yields com.q.sub.A.
                                int endIndex = jarEntryName.lastIndexOf('/');
                                String fileClassName = "";
                                if (endIndex != -1) {
                                    fileClassName = jarEntryName.substring(0, endIndex).replace('/', '.');
                                    packageName = fileClassName;
                                }
                                if ((jarEntryName.endsWith(".class")) && (!entry.isDirectory())) {
                                    // The 6 is the length of ".class", which is removed from the
                                    // end.
                                    String className = jarEntryName.substring(packageName.length() + 1, jarEntryName.length() - 6);

                                    try {
                                        // A failed load here is caught for each entry, so only
                                        // that class is skipped and the scan goes on.
                                        classsReturn.add(Class.forName(new StringBuilder().append(packageName).append(".").append(className).toString()));
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return classsReturn;
    }

    /**
     * Depth-first walk that builds each class name by appending directory names to packageName.
     * The filter keeps .class files, and keeps subdirectories only when recursive is set. A
     * missing path or one that is not a directory makes the call do nothing.
     */
    public static void scanDirectory(String packageName, String filePath, final boolean recursive, List<Class<?>> classes) {
        File dir = new File(filePath);
        if ((!dir.exists()) || (!dir.isDirectory())) {
            return;
        }

        File[] dirFiles = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return ((recursive) && (file.isDirectory())) || (file.getName().endsWith(".class"));
            }
        });
        for (File file : dirFiles) {
            if (file.isDirectory()) {
                scanDirectory(packageName + "." + file.getName(), file.getAbsolutePath(), recursive, classes);
            } else {
                // Removes the six-character ".class" suffix, so Pay.class becomes Pay.
                String className = file.getName().substring(0, file.getName().length() - 6);
                try {
                    classes.add(Class.forName(packageName + '.' + className));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the object with its no-arg constructor, then sets every non-static, non-final field
     * the class itself declares from the map entry of the same name. A field with no entry is set
     * to null, and a primitive field with no entry throws IllegalArgumentException because null
     * cannot be unboxed. Inherited fields keep their defaults. A null map returns null rather than
     * an empty object.
     */
    public static Object newInstanceFromMap(Map<String, Object> params, Class<?> cls) throws IllegalAccessException, InstantiationException {
        if (params == null) {
            return null;
        }

        final Object t = cls.newInstance();
        Class<?> newCls = t.getClass();
        Field[] fields = newCls.getDeclaredFields();
        for (Field field : fields) {
            int modifier = field.getModifiers();
            // Static fields belong to the class rather than the object, so skipping them leaves
            // class-wide state such as a CREATOR untouched.
            if (Modifier.isStatic(modifier) || Modifier.isFinal(modifier)) {
                continue;
            }
            field.setAccessible(true);
            field.set(t, params.get(field.getName()));
        }
        return t;
    }

    /**
     * Copies each non-null field the object's own class declares into a map under its field name,
     * leaving out inherited fields. Names containing serialVersionUID or CREATOR are skipped by
     * substring match. A field that cannot be read is printed and left out.
     */
    public static Map<String, Object> toMap(Object obj) {
        if (obj == null) {
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        Class<?> cls = obj.getClass();
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                // Null fields are left out, and newInstanceFromMap sets missing reference fields
                // to null, so converting both ways restores those fields unchanged.
                if (field.get(obj) != null && !field.getName().contains("serialVersionUID") && !field.getName().contains("CREATOR")) {
                    params.put(field.getName(), field.get(obj));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return params;
    }
}
