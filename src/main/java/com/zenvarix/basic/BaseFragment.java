package com.zenvarix.basic;

import app.base.BaseNetFragment;

/**
 * The base of the older fragments: app.base.BaseNetFragment under the name they extend.
 */
public class BaseFragment extends BaseNetFragment {
}
