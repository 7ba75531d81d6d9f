// Stand-in for the drawer library's FlowingDrawer: the drawer of c.d.a.a.b_2 (first child menu, second child content).
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;

import c.d.a.a.b_2;

public class FlowingDrawer extends b_2 {
    public FlowingDrawer(Context context, AttributeSet attrs) { super(context, attrs); }
}
