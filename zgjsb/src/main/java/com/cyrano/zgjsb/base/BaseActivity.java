/*
 * Subclass of SupportActivity that adds no members of its own.
 */
package com.cyrano.zgjsb.base;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity {
}
