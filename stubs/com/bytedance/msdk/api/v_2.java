// Stand-in for the mediation SDK's ad-source value (com.bytedance.msdk.api.v_2); nothing of it is
// called, it is only handed on.
package com.bytedance.msdk.api;

public class v_2 {
}
