// Stand-in for the buy-channel SDK's init parameters (com.cs.bd.buychannel.BuySdkInitParams).
package com.cs.bd.buychannel;

/** The parameters one start of the buy-channel SDK was given. */
public class BuySdkInitParams {
}
