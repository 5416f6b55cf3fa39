// Stand-in for the rest of the Android host under Robolectric: like a device, it creates the content
// providers that the manifest declares (androidx.startup's, which starts WorkManager) before the
// Application's onCreate; Robolectric leaves that step off unless asked; and it connects the network
// as a device online (connectNetwork) and tells the network listeners so (announceNetwork). Tests and
// the start command run with it.
package stubs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowNetworkCapabilities;

public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** A device online: the active network gets the INTERNET and VALIDATED capabilities (Robolectric's has none). */
    public static void connectNetwork(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /** The device tells who listens for networks (WorkManager's network constraint) that the online network is there. */
    public static void announceNetwork(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        android.net.Network network = connectivity.getActiveNetwork();
        // Every registered callback is told, whatever NetworkRequest it was registered with, while
        // a device calls only the callbacks whose request the network satisfies.
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network));
        }
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        DeviceKeyStore.install();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
