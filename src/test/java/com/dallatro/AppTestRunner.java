package com.dallatro;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The host's part: Android's VM name, so Retrofit and OkHttp deliver replies on the main looper,
 * and one stand-in server for the whole JVM (outside Robolectric's sandboxes), which api.domain
 * and image.domain point at.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperty("api.domain") == null) {
            System.setProperty("api.domain", "http://127.0.0.1:" + server.Server.start(0));
        }
        if (System.getProperty("image.domain") == null) {
            System.setProperty("image.domain", System.getProperty("api.domain"));
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server").build();
    }
}
