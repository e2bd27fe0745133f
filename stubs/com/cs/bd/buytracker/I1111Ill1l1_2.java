// Stand-in for the buy tracker SDK's callback interface (com.cs.bd.buytracker.I1111Ill1l1_2).
package com.cs.bd.buytracker;

public interface I1111Ill1l1_2 {
    void l1IIIIlllIII();
}
