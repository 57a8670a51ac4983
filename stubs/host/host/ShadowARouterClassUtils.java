// Host stand-in (Robolectric shadow): under Robolectric there are no dex files for ARouter to scan,
// so the route classes that arouter-compiler generated are found on the JVM class path instead.
package host;

import android.content.Context;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        Enumeration<URL> dirs = ShadowARouterClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            File[] files = new File(url.toURI()).listFiles();
            for (File f : files == null ? new File[0] : files) {
                if (f.getName().endsWith(".class")) {
                    names.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
                }
            }
        }
        return names;
    }
}
