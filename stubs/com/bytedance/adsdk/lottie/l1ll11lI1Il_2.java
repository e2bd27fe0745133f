// Stand-in for the composition type of the ad SDK's animation library: shape parsing only
// passes it along, so it has no members.
package com.bytedance.adsdk.lottie;

public class l1ll11lI1Il_2 {
}
