// Stand-in for the drawer library's FlowingDrawer: the drawer of ElasticDrawer (first child menu, second child content).
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;

public class FlowingDrawer extends ElasticDrawer {
    public FlowingDrawer(Context context, AttributeSet attrs) { super(context, attrs); }
}
