package com.dorverel.app.lib_base.activity;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments; a routed page can be asked to reload.
 */
public abstract class BaseFragment extends Fragment {
    public abstract void reFresh();
}
