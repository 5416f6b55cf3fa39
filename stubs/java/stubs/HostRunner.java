// Stand-in for the rest of the Android host under Robolectric: like a device, it creates the content
// providers that the manifest declares (androidx.startup's, which starts WorkManager) before the
// Application's onCreate; Robolectric leaves that step off unless asked. Tests and the start command
// run with it.
package stubs;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        DeviceKeyStore.install();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
