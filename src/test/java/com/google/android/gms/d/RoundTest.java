package com.google.android.gms.d;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RoundTest {

    @Test
    public void xThenYAdvanceOneSharedState() {
        Q q = new Q();
        q.D = 0b1100;
        q.T = 0b1010;
        q.N = 0x5a5a;
        q.F = 0x0ff0;
        q.B = 0x3c3c;
        q.J = 0x1234;
        q.af = 0x0f0f;

        new X(q, (byte) 0).a(null, null);
        // X's closing lines: ~F & N into bt and bv, F & N into bo and W, N ^ F into aN.
        assertEquals(~q.F & q.N, q.bt);
        assertEquals(~q.F & q.N, q.bv);
        assertEquals(q.F & q.N, q.bo);
        assertEquals(q.F & q.N, q.W);
        assertEquals(q.N ^ q.F, q.aN);

        new Y(q, (byte) 0).a(null, null);
        // Y's closing lines: bV = aT ^ (B | J), then bA = bV | af.
        assertEquals(q.aT ^ (q.B | q.J), q.bV);
        assertEquals(q.bV | q.af, q.bA);
    }
}
