/*
 * Subclass of FragmentManager that adds nothing and inherits all of its behaviour unchanged.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public class BaseFragment extends FragmentManager {

}
