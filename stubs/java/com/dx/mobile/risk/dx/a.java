// Stand-in for the DingXiang risk SDK's helper com.dx.mobile.risk.dx.a, which DXRisk calls before
// it creates its native handle (a()) and when setup receives the Context (a(Context)). There is no
// native part here, so both calls are taken and do nothing.
package com.dx.mobile.risk.dx;

import android.content.Context;

public class a {

    public static void a() {
    }

    public static void a(Context context) {
    }
}
