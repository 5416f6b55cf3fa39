/*
 * Declares one method that turns an object's state into an Android Bundle.
 */
package app.state;

import android.os.Bundle;

public interface BundleProvider {
    Bundle toBundle();
}
