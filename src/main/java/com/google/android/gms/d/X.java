/*
 * Advances a large shared bit-state, held in a Q object, by one fixed sequence of AND, OR, XOR and
 * NOT assignments. X wraps a single Q reference, and R's method a runs the whole sequence in
 * place. Many statements read fields that earlier statements have just rewritten, so every
 * assignment depends on the ones before it. Fields updated as x = expr ^ x fold their previous
 * contents into the new value and keep it in Q between calls. Many other fields act as scratch and
 * are overwritten several times within one call.
 */
package com.google.android.gms.d;

/**
 * X holds no state beyond its Q reference. Several X objects built on the same Q all change that
 * one object, and a call through any of them is seen by the others.
 */
final class X implements R
{

    /**
     * Set once in the constructor and never reassigned here. A null value is not checked, so
     * method a would throw a NullPointerException at its first field access.
     */
    private Q a;

    /**
     * Private, so other code in the package must use the two-argument constructor. Both
     * constructors store the given reference itself in the field.
     */
    private X(Q state)
    {
        a = state;
    }

    // The extra argument only selects this overload.
    X(Q state, byte ignored)
    {
        // Delegating keeps the field assignment in one place; the byte value is discarded and
        // never stored.
        this(state);
    }

    // One fixed round of bitwise mixing over the shared state; the arguments are not read.
    @Override
    public final void a(byte first[], byte second[])
    {
        // Down to the first write of h, the statements read D, T, ab and aZ before any of them is
        // rewritten, so these opening values come from the state as it was on entry. Example with
        // four-bit values D = 1100 and T = 1010: D & ~T gives 0100.
        a.bo = a.D & ~a.T;
        a.bT = a.bo ^ a.bT;
        // bo was consumed by the line above and is reused here as scratch. Swapping these two
        // statements would fold the wrong value into bT.
        a.bo = a.T | a.ab;
        a.bo = a.aZ ^ a.bo;
        a.aK = a.D ^ a.T;
        a.bL = a.ab ^ a.aK;
        a.az = ~a.ab & a.aK;
        a.bJ = a.T & a.D;
        a.bK = ~a.ab & a.bJ;
        // (~ab & bJ) ^ bJ reduces to bJ & ab. With bJ = 1010 and ab = 0110, ~ab & bJ is 1000, and
        // XOR with 1010 leaves 0010, which equals bJ & ab.
        a.bK = a.bK ^ a.bJ;
        a.cd = a.bJ | a.ab;
        a.cd = a.aZ ^ a.cd;
        a.bi = a.ab | a.bJ;
        a.ba = ~a.bJ & a.D;
        a.ap = a.ba | a.ab;
        a.ap = a.aZ ^ a.ap;
        a.ci = ~a.ab & a.bJ;
        a.ci = a.T ^ a.ci;
        a.bz = ~a.ab & a.bJ;
        a.bz = a.D ^ a.bz;
        // Every operator in the method is bitwise, so each bit of a result depends only on the
        // same bit of its operands. There are no carries, and nothing can overflow whatever the
        // width of the fields.
        a.aE = ~a.I & a.aE;
        a.aE = a.aV ^ a.aE;
        a.au = a.I | a.au;
        a.au = a.aW ^ a.au;
        a.au = ~a.au & a.Y;
        a.au = a.aE ^ a.au;
        // h keeps its previous contents folded in. It is read many times below and XOR-accumulated
        // again near the end of the method; reads in between see this value.
        a.h = a.au ^ a.h;
        a.au = a.A & a.I;
        a.au = a.c ^ a.au;
        a.bD = a.au ^ a.bD;
        a.av = a.bD ^ a.av;
        a.aH = a.av ^ a.aH;
        // This is the only write to z in the method, so every later read of z sees this new value.
        a.z = a.aH ^ a.z;
        a.aH = ~a.z & a.r;
        // av and bD both start as z | r. bD is then reduced to z & ~r on the next lines (r ^ (z |
        // r)), while av keeps z | r until it is combined with aI far below.
        a.av = a.z | a.r;
        a.bD = a.z | a.r;
        a.bD = a.r ^ a.bD;
        a.bD = ~a.bD & a.H;
        a.bD = ~a.j & a.bD;
        a.bc = a.z | a.bc;
        a.bn = ~a.I & a.bn;
        a.bn = a.bZ ^ a.bn;
        a.bC = a.bn ^ a.bC;
        a.af = a.bC ^ a.af;
        // bC takes af & P using the af just rewritten on the line above. af is accumulated again
        // near the end of the method, where fresh combinations with P are taken.
        a.bC = a.af & a.P;
        a.bR = a.bC ^ a.bR;
        a.bR = a.bR | a.d;
        a.bR = a.af ^ a.bR;
        a.bn = a.H & a.bC;
        a.bn = a.bC ^ a.bn;
        a.aY = a.bn ^ a.aY;
        a.aY = a.z | a.aY;
        a.bn = ~a.bC & a.P;
        a.bZ = ~a.bn & a.H;
        a.au = ~a.bn & a.H;
        a.au = ~a.au & a.d;
        a.aE = a.bn ^ a.H;
        a.aW = ~a.af & a.P;
        a.aW = a.H & a.aW;
        a.aV = ~a.aW & a.d;
        a.bp = a.af ^ a.bp;
        a.aw = a.bp | a.d;
        a.aw = a.z | a.aw;
        a.aw = a.bp ^ a.aw;
        a.aw = a.X | a.aw;
        a.bp = a.H & a.af;
        a.ae = ~a.d & a.bp;
        a.bu = a.af & ~a.P;
        a.bY = a.bu ^ a.bY;
        a.bu = a.d & a.bY;
        a.bu = a.z | a.bu;
        a.bI = a.af | a.P;
        a.ao = a.bI ^ a.ao;
        a.au = a.ao ^ a.au;
        a.aY = a.au ^ a.aY;
        a.aV = a.bI ^ a.aV;
        a.aV = ~a.z & a.aV;
        a.au = ~a.af & a.d;
        a.ao = a.af ^ a.P;
        a.aD = a.H & a.ao;
        a.aD = a.bn ^ a.aD;
        a.aD = ~a.aD & a.d;
        a.aD = a.bp ^ a.aD;
        a.aD = ~a.z & a.aD;
        a.aD = a.ae ^ a.aD;
        a.aD = a.X | a.aD;
        a.aD = a.aY ^ a.aD;
        a.bb = a.aD ^ a.bb;
        a.bN = a.ao ^ a.bN;
        a.bN = a.bN ^ a.d;
        a.bZ = a.ao ^ a.bZ;
        a.bZ = ~a.d & a.bZ;
        a.bZ = a.aE ^ a.bZ;
        a.bc = a.bZ ^ a.bc;
        a.bZ = a.d & a.ao;
        a.bZ = a.aE ^ a.bZ;
        a.aV = a.bZ ^ a.aV;
        a.bZ = a.H & a.ao;
        a.bZ = a.bC ^ a.bZ;
        a.bZ = a.bZ | a.d;
        a.bZ = a.bY ^ a.bZ;
        a.bu = a.bZ ^ a.bu;
        a.bu = ~a.X & a.bu;
        a.bu = a.bc ^ a.bu;
        // The later reads of a, for example with ak, G and ac, see this accumulated value.
        a.a = a.bu ^ a.a;
        a.bu = ~a.ao & a.H;
        a.bu = a.bI ^ a.bu;
        a.bu = a.bu | a.d;
        a.bu = a.aW ^ a.bu;
        a.bu = ~a.z & a.bu;
        a.bu = a.bN ^ a.bu;
        a.aw = a.bu ^ a.aw;
        a.o = a.aw ^ a.o;
        a.bO = a.ao ^ a.bO;
        a.au = a.bO ^ a.au;
        a.au = a.z | a.au;
        a.au = a.bR ^ a.au;
        a.au = a.au | a.X;
        a.au = a.aV ^ a.au;
        // After K is accumulated, the next line stores g | K in au. au is not touched again until
        // it is XORed with ah in the S-driven block below.
        a.K = a.au ^ a.K;
        a.au = a.g | a.K;
        a.ah = a.bA | a.ah;
        a.ah = a.s ^ a.ah;
        // The refreshed W masks a run of statements such as as & W and W & ~bU. Each of these
        // combines W with the old value of its own target before an XOR.
        a.W = a.ah ^ a.W;
        a.as = a.as & a.W;
        a.as = a.bt ^ a.as;
        a.bU = a.W & ~a.bU;
        a.bU = a.bs ^ a.bU;
        a.bU = ~a.aI & a.bU;
        a.bB = a.W & ~a.bB;
        a.bB = a.bX ^ a.bB;
        a.aP = a.W & ~a.aP;
        a.aP = a.bk ^ a.aP;
        a.aP = a.aI | a.aP;
        a.aP = a.as ^ a.aP;
        // L becomes a central input, and the statements that follow build many scratch values from
        // L with aZ, v, f and D. L is written once more further down, and reads after that see the
        // later value.
        a.L = a.aP ^ a.L;
        a.aP = a.L | a.aZ;
        a.aP = a.cb ^ a.aP;
        a.aP = ~a.aP & a.h;
        a.bL = a.bL ^ a.L;
        a.cb = ~a.bQ & a.L;
        a.cb = a.bK ^ a.cb;
        a.as = a.cb & a.h;
        a.as = a.cb ^ a.as;
        a.as = ~a.as & a.aj;
        a.bi = a.L | a.bi;
        a.bi = a.az ^ a.bi;
        a.bi = a.h & a.bi;
        a.cd = ~a.L & a.cd;
        a.cd = a.aL ^ a.cd;
        a.cd = ~a.cd & a.h;
        a.bo = a.L & ~a.bo;
        a.bo = a.bQ ^ a.bo;
        a.cd = a.bo ^ a.cd;
        a.cc = ~a.L & a.cc;
        a.cc = a.ab ^ a.cc;
        a.aP = a.cc ^ a.aP;
        a.aP = a.aj & a.aP;
        a.bK = ~a.L & a.bK;
        a.bK = a.bJ ^ a.bK;
        a.bK = ~a.bK & a.h;
        a.bK = a.bL ^ a.bK;
        a.aP = a.bK ^ a.aP;
        a.c = a.aP ^ a.c;
        // aP, bK and cc each start as bF | c, and bo becomes c & ~bF two lines on (bF ^ (c | bF)).
        // Each copy is then changed along its own path.
        a.aP = a.bF | a.c;
        a.bK = a.bF | a.c;
        a.bL = ~a.c & a.bF;
        a.cc = a.bF | a.c;
        a.bo = a.c | a.bF;
        a.bo = a.bF ^ a.bo;
        // aZ was read near the top in its entry state and is first rewritten here, so those
        // earlier uses and the next line see different values.
        a.aZ = a.L | a.aZ;
        a.aZ = a.bT ^ a.aZ;
        a.ap = a.L | a.ap;
        a.ap = a.bQ ^ a.ap;
        a.bi = a.ap ^ a.bi;
        a.ap = ~a.L & a.v;
        a.bQ = ~a.L & a.bQ;
        a.bQ = a.ci ^ a.bQ;
        a.ci = a.L | a.f;
        a.bT = a.v & a.ci;
        a.aL = a.v & a.ci;
        a.ci = ~a.f & a.ci;
        a.bT = a.ci ^ a.bT;
        a.bT = ~a.bT & a.D;
        a.ci = ~a.L & a.v;
        a.cb = a.v & a.L;
        a.bk = ~a.L & a.f;
        a.aL = a.bk ^ a.aL;
        a.aX = a.aL ^ a.aX;
        a.aX = a.aG & a.aX;
        a.bk = a.v & a.bk;
        a.bk = a.f ^ a.bk;
        a.aL = a.L & a.f;
        a.cb = a.aL ^ a.cb;
        a.cb = ~a.cb & a.D;
        a.cb = a.bk ^ a.cb;
        a.bX = a.v & a.aL;
        a.bX = ~a.bX & a.D;
        a.bX = a.bq ^ a.bX;
        a.aX = a.bX ^ a.aX;
        a.bX = a.aX | a.br;
        a.aX = a.br & a.aX;
        a.bq = ~a.aL & a.v;
        a.bq = ~a.bq & a.D;
        a.bs = ~a.aL & a.v;
        a.bs = a.L ^ a.bs;
        a.aS = a.bs ^ a.aS;
        a.aS = ~a.aS & a.aG;
        a.ci = a.aL ^ a.ci;
        a.bs = a.ci & a.D;
        a.bs = a.bk ^ a.bs;
        a.bs = ~a.bs & a.aG;
        a.ci = a.ci & a.D;
        a.aL = ~a.aL & a.f;
        a.ap = a.aL ^ a.ap;
        a.ci = a.ap ^ a.ci;
        a.ci = ~a.ci & a.aG;
        a.ci = a.cb ^ a.ci;
        a.aL = ~a.aL & a.v;
        a.aL = a.L ^ a.aL;
        a.bT = a.aL ^ a.bT;
        a.aS = a.bT ^ a.aS;
        a.bT = a.aS | a.br;
        a.bT = a.ci ^ a.bT;
        a.bT = a.bT ^ a.W;
        a.cc = ~a.cc & a.bT;
        a.aS = a.br & a.aS;
        a.aS = a.ci ^ a.aS;
        a.I = a.aS ^ a.I;
        a.aS = ~a.I & a.bo;
        a.bq = a.aL ^ a.bq;
        a.bs = a.bq ^ a.bs;
        a.aX = a.bs ^ a.aX;
        a.aa = a.aX ^ a.aa;
        a.bX = a.bs ^ a.bX;
        a.ak = a.bX ^ a.ak;
        a.bX = ~a.a & a.ak;
        a.bX = a.a ^ a.bX;
        a.bs = a.a & a.ak;
        a.aK = a.L | a.aK;
        a.aK = a.bz ^ a.aK;
        a.aK = ~a.aK & a.h;
        a.aK = a.bQ ^ a.aK;
        a.as = a.aK ^ a.as;
        a.w = a.as ^ a.w;
        a.aU = a.L | a.aU;
        a.aU = a.az ^ a.aU;
        a.aU = ~a.aU & a.h;
        a.aU = a.ba ^ a.aU;
        a.aU = a.aj & ~a.aU;
        a.aU = a.bi ^ a.aU;
        a.e = a.aU ^ a.e;
        // With e just updated, these lines form u & e, u & ~e, ~u & e, u ^ e and u | e, plus two
        // combinations masked by K. aX ends as ~u & (u | e), which equals ~u & e.
        a.aU = a.u & a.e;
        a.bi = ~a.aU & a.u;
        a.ba = ~a.u & a.e;
        a.az = ~a.K & a.ba;
        a.as = ~a.e & a.u;
        a.aK = a.K & a.as;
        a.bQ = a.u ^ a.e;
        a.bz = a.u | a.e;
        a.aX = ~a.u & a.bz;
        a.bJ = a.L | a.bJ;
        a.bJ = a.bj ^ a.bJ;
        a.bJ = a.bJ & a.h;
        a.bJ = a.aZ ^ a.bJ;
        a.bJ = a.bJ & a.aj;
        a.bJ = a.cd ^ a.bJ;
        a.q = a.bJ ^ a.q;
        a.bd = ~a.bd & a.W;
        a.bd = a.n ^ a.bd;
        a.bd = a.aI | a.bd;
        a.bh = a.bh & a.W;
        a.bh = a.bg ^ a.bh;
        a.bU = a.bh ^ a.bU;
        a.p = a.bU ^ a.p;
        // p was rewritten on the line above. p ^ N is the base for the N, F and aj combinations
        // that follow.
        a.bU = a.p ^ a.N;
        a.bh = a.bU & a.F;
        a.bh = a.bV ^ a.bh;
        a.at = a.bh ^ a.at;
        a.bh = a.p & ~a.aj;
        a.bV = a.aj | a.bh;
        a.bV = ~a.N & a.bV;
        a.bg = ~a.N & a.bh;
        // bh ^ (~N & bh) reduces to bh & N. For bh = 1100 and N = 0101 that is 1100 ^ 1000 = 0100.
        a.bg = a.bh ^ a.bg;
        a.bg = a.bg & a.F;
        a.n = a.bh ^ a.N;
        a.n = a.F & a.n;
        a.bh = a.N | a.bh;
        a.bJ = a.p ^ a.aj;
        a.bG = a.bJ ^ a.bG;
        a.cd = ~a.N & a.p;
        a.aq = a.cd ^ a.aq;
        a.aq = a.aq & ~a.x;
        a.cd = ~a.N & a.p;
        a.cd = a.bJ ^ a.cd;
        a.cd = a.cd & a.F;
        a.cd = a.bV ^ a.cd;
        a.cd = a.x | a.cd;
        a.bV = a.p | a.aj;
        a.aZ = ~a.bV & a.F;
        a.aZ = a.bU ^ a.aZ;
        a.aB = a.aZ ^ a.aB;
        a.bV = a.N | a.bV;
        a.bV = a.p ^ a.bV;
        a.aZ = ~a.p & a.aj;
        a.bU = a.aj & ~a.aZ;
        a.bU = a.N | a.bU;
        a.bU = a.aZ ^ a.bU;
        a.bU = a.F & a.bU;
        a.bU = a.bJ ^ a.bU;
        a.ce = a.bU ^ a.ce;
        a.ay = a.aZ ^ a.ay;
        a.ay = a.ay & ~a.x;
        a.ay = a.bg ^ a.ay;
        a.ay = ~a.ay & a.h;
        a.ay = a.aB ^ a.ay;
        a.G = a.ay ^ a.G;
        // From the new G, this run builds combinations of G with q and a (G & ~q, G & q, q ^ G and
        // others). The y block below masks and reuses them.
        a.ay = a.G & ~a.q;
        a.aB = a.G & ~a.ay;
        a.bg = a.a | a.G;
        a.bU = a.G & a.q;
        a.bJ = a.bU & a.a;
        a.bj = a.q | a.G;
        a.bq = a.q & ~a.G;
        a.aL = a.bq | a.G;
        a.ci = a.q ^ a.G;
        a.cb = a.a | a.ci;
        a.aZ = a.N | a.aZ;
        a.n = a.aZ ^ a.n;
        a.bM = a.n ^ a.bM;
        a.bM = a.bM & a.h;
        a.bM = a.ce ^ a.bM;
        a.Y = a.bM ^ a.Y;
        a.bM = a.p & a.aj;
        a.bh = a.bM ^ a.bh;
        a.bh = a.F | a.bh;
        a.bh = a.by ^ a.bh;
        a.aQ = a.bh ^ a.aQ;
        a.aQ = a.aQ & a.h;
        a.aQ = a.at ^ a.aQ;
        a.C = a.aQ ^ a.C;
        a.aQ = a.C | a.g;
        a.aQ = a.K & ~a.aQ;
        a.at = a.C | a.K;
        a.bh = a.C | a.g;
        a.by = a.g & ~a.C;
        // ce and by both end up equal to g & ~C & ~K. ce must be assigned first, because the next
        // line overwrites by, and ce needs its old value g & ~C.
        a.ce = a.by & ~a.K;
        a.by = a.by & ~a.K;
        a.n = a.g & ~a.C;
        a.bM = a.bM & ~a.N;
        a.aZ = a.bM & a.F;
        a.aZ = a.bG ^ a.aZ;
        a.aq = a.aZ ^ a.aq;
        a.aq = a.h & ~a.aq;
        a.bM = a.F & ~a.bM;
        a.bM = a.bV ^ a.bM;
        a.cd = a.bM ^ a.cd;
        a.aq = a.cd ^ a.aq;
        a.ac = a.aq ^ a.ac;
        a.aq = a.ac & ~a.a;
        // t is rebuilt from W in the next few lines. It then masks a long run mixing d, l, J, aN,
        // aO, bm and bE until t is accumulated again further down.
        a.bl = a.W & ~a.bl;
        a.bl = a.aR ^ a.bl;
        a.bd = a.bl ^ a.bd;
        a.t = a.bd ^ a.t;
        a.bd = a.d & ~a.t;
        a.bd = a.bE ^ a.bd;
        a.bd = a.bd & ~a.l;
        a.cg = a.t | a.cg;
        a.cg = a.aN ^ a.cg;
        a.cg = a.cg ^ a.l;
        a.bl = a.aO & ~a.t;
        a.bl = a.bm ^ a.bl;
        a.aR = a.t | a.aN;
        a.aR = a.d ^ a.aR;
        a.be = a.aR ^ a.be;
        a.aR = a.J & ~a.t;
        a.aR = a.aO ^ a.aR;
        a.aR = a.aR & a.l;
        a.cd = a.t | a.J;
        a.cd = a.aN ^ a.cd;
        a.cd = a.l | a.cd;
        a.bM = a.t | a.J;
        a.bV = a.bm ^ a.t;
        a.bV = ~a.bV & a.l;
        a.bV = a.bM ^ a.bV;
        a.bV = a.af | a.bV;
        a.bM = ~a.t & a.d;
        a.bM = a.l | a.bM;
        a.aZ = a.bE & ~a.t;
        // bE ^ (bE & ~t) reduces to bE & t. With bE = 0111 and t = 0011, bE & ~t is 0100, and the
        // XOR leaves 0011.
        a.aZ = a.bE ^ a.aZ;
        a.bw = a.aZ ^ a.bw;
        a.bw = a.af | a.bw;
        a.bd = a.aZ ^ a.bd;
        a.bd = a.af | a.bd;
        a.aR = a.aZ ^ a.aR;
        a.aR = a.aR & ~a.af;
        a.aR = a.t ^ a.aR;
        a.aR = ~a.aR & a.B;
        a.cf = a.aZ ^ a.cf;
        a.aZ = a.l | a.t;
        a.bV = a.aZ ^ a.bV;
        a.bV = ~a.bV & a.B;
        a.aZ = ~a.t & a.bm;
        a.aZ = a.J ^ a.aZ;
        a.aZ = a.aZ & a.l;
        a.aZ = a.J ^ a.aZ;
        a.aZ = a.af | a.aZ;
        a.bG = a.t | a.aN;
        // bE is overwritten only after every statement above that needs its earlier value has read
        // it.
        a.bE = ~a.t & a.bE;
        a.bE = a.aO ^ a.bE;
        a.ax = a.bE ^ a.ax;
        a.ax = ~a.af & a.ax;
        a.ax = a.cg ^ a.ax;
        a.cg = ~a.t & a.bv;
        a.cg = a.d ^ a.cg;
        a.cg = a.cg & a.l;
        a.cg = a.bG ^ a.cg;
        a.bw = a.cg ^ a.bw;
        a.bm = ~a.t & a.bm;
        a.bm = a.aN ^ a.bm;
        a.aN = ~a.bm & a.l;
        a.aN = a.bl ^ a.aN;
        a.aZ = a.aN ^ a.aZ;
        a.bV = a.aZ ^ a.bV;
        // The field Q is XOR-accumulated like the other persistent fields. Below, it is read as a
        // mask for A and ag.
        a.Q = a.bV ^ a.Q;
        a.bM = a.bm ^ a.bM;
        a.bd = a.bM ^ a.bd;
        a.aR = a.bd ^ a.aR;
        a.M = a.aR ^ a.M;
        a.ch = a.t | a.ch;
        a.ch = a.bv ^ a.ch;
        a.cd = a.ch ^ a.cd;
        a.cd = a.cd & ~a.af;
        a.cd = a.cf ^ a.cd;
        a.cd = ~a.cd & a.B;
        a.cd = a.bw ^ a.cd;
        a.y = a.cd ^ a.y;
        // After y is updated, this block forms many combinations of y with c, bF, G and a and
        // passes them through bT and G masks. Its target fields are scratch and are reassigned
        // repeatedly.
        a.cd = a.c | a.y;
        a.aP = a.cd ^ a.aP;
        a.cc = a.aP ^ a.cc;
        a.cc = ~a.cc & a.G;
        a.cd = a.bF | a.cd;
        a.cd = a.bT | a.cd;
        a.aL = a.y & a.aL;
        a.aL = a.G ^ a.aL;
        a.bw = a.bF | a.y;
        a.cf = a.y & a.bq;
        a.bv = a.c ^ a.y;
        a.aR = a.bT | a.bv;
        a.bd = ~a.bF & a.bv;
        a.bd = a.c ^ a.bd;
        a.bM = a.bv ^ a.bF;
        a.bm = ~a.bF & a.bv;
        a.bV = a.y & a.G;
        a.bV = a.a | a.bV;
        a.bV = a.aL ^ a.bV;
        a.aL = ~a.y & a.c;
        a.aZ = ~a.bF & a.aL;
        a.aZ = ~a.bT & a.aZ;
        a.cd = a.aL ^ a.cd;
        a.cd = ~a.cd & a.G;
        a.aN = a.aL | a.y;
        a.bl = a.aN ^ a.bF;
        a.aZ = a.bl ^ a.aZ;
        a.aL = ~a.bT & a.aL;
        a.aL = a.aP ^ a.aL;
        a.aL = a.G & a.aL;
        a.aL = a.aZ ^ a.aL;
        a.aZ = a.y & a.c;
        a.aP = ~a.bT & a.aZ;
        a.aP = a.bd ^ a.aP;
        a.aP = ~a.aP & a.G;
        a.bl = ~a.bF & a.aZ;
        // aZ ^ (~bF & aZ) reduces to aZ & bF.
        a.bl = a.aZ ^ a.bl;
        a.aR = a.bl ^ a.aR;
        a.aR = ~a.aR & a.G;
        a.bl = ~a.bT & a.bl;
        a.bl = a.bw ^ a.bl;
        a.aP = a.bl ^ a.aP;
        a.aZ = a.bT | a.aZ;
        a.aZ = a.bM ^ a.aZ;
        a.cd = a.aZ ^ a.cd;
        a.aZ = a.ci ^ a.y;
        a.bM = ~a.bq & a.y;
        a.bM = a.bU ^ a.bM;
        a.bl = a.y & a.bU;
        a.cb = a.bl ^ a.cb;
        a.bl = ~a.bF & a.y;
        a.bK = a.y ^ a.bK;
        a.bw = a.bT & ~a.bK;
        a.bw = a.bd ^ a.bw;
        a.aR = a.bw ^ a.aR;
        a.bw = a.y & ~a.ci;
        a.bw = a.ci ^ a.bw;
        a.bj = a.y & ~a.bj;
        a.bj = a.bq ^ a.bj;
        a.bd = ~a.c & a.y;
        a.cg = ~a.bd & a.y;
        a.bG = a.bF | a.cg;
        a.bG = a.bv ^ a.bG;
        a.bG = a.bG & ~a.bT;
        a.bG = a.bK ^ a.bG;
        a.cc = a.bG ^ a.cc;
        a.bm = a.cg ^ a.bm;
        a.bl = a.cg ^ a.bl;
        a.cg = ~a.bF & a.bd;
        // bd ^ (~bF & bd) reduces to bd & bF. Three lines below, bd ^ (bF | bd) reduces to bF &
        // ~bd.
        a.cg = a.bd ^ a.cg;
        a.bG = a.G & ~a.cg;
        a.bK = a.bF | a.bd;
        a.bK = a.bd ^ a.bK;
        a.bK = ~a.bK & a.bT;
        a.bK = a.bv ^ a.bK;
        a.bG = a.bK ^ a.bG;
        a.bK = a.bT | a.bd;
        a.bK = a.bl ^ a.bK;
        a.bK = a.G & a.bK;
        a.bK = a.cg ^ a.bK;
        a.bd = a.bF | a.bd;
        a.bd = a.aN ^ a.bd;
        a.bd = a.bT | a.bd;
        a.bd = a.bm ^ a.bd;
        a.bd = a.bd ^ a.G;
        a.bm = a.y & ~a.ay;
        a.bm = a.aB ^ a.bm;
        a.aN = a.a | a.bm;
        a.aN = a.bj ^ a.aN;
        a.bm = a.a | a.bm;
        a.bm = a.ay ^ a.bm;
        a.bj = a.y & ~a.G;
        a.bj = a.bq ^ a.bj;
        a.bj = a.a | a.bj;
        a.bj = a.bM ^ a.bj;
        a.aB = a.y & ~a.aB;
        a.aB = a.ci ^ a.aB;
        a.aB = a.a | a.aB;
        a.aB = a.cf ^ a.aB;
        a.cf = a.y & ~a.G;
        a.cf = a.G ^ a.cf;
        a.ci = ~a.a & a.cf;
        a.ci = a.y ^ a.ci;
        a.cf = a.a | a.cf;
        a.ay = a.y & a.ay;
        a.ay = a.G ^ a.ay;
        a.cf = a.ay ^ a.cf;
        a.bM = a.a | a.ay;
        a.bM = a.aZ ^ a.bM;
        a.bq = a.y & ~a.G;
        a.bq = a.a | a.bq;
        a.bq = a.bw ^ a.bq;
        a.bU = a.y & a.bU;
        a.bU = a.q ^ a.bU;
        a.bU = a.a & a.bU;
        a.bU = a.aZ ^ a.bU;
        a.aJ = a.ch ^ a.aJ;
        a.aJ = a.af | a.aJ;
        a.aJ = a.be ^ a.aJ;
        a.aJ = a.aJ & a.B;
        a.aJ = a.ax ^ a.aJ;
        a.S = a.aJ ^ a.S;
        // With S updated, the statements down to the W update mix S, g, C and K into masks. Two
        // lines on, ax ^ (~C & ax) reduces to ax & C.
        a.aJ = ~a.g & a.S;
        a.ax = ~a.S & a.g;
        a.be = ~a.C & a.ax;
        a.be = a.ax ^ a.be;
        a.be = ~a.K & a.be;
        a.ax = ~a.C & a.ax;
        a.ax = a.aJ ^ a.ax;
        a.ch = ~a.K & a.ax;
        a.ax = ~a.K & a.ax;
        a.aZ = a.S ^ a.g;
        a.bw = ~a.C & a.aZ;
        a.cg = a.S & a.g;
        a.bl = ~a.cg & a.g;
        a.at = a.bl ^ a.at;
        a.bv = a.C | a.bl;
        a.bv = a.aJ ^ a.bv;
        a.bv = a.bv ^ a.K;
        a.bh = a.bl ^ a.bh;
        a.bE = ~a.K & a.bh;
        a.ax = a.bh ^ a.ax;
        a.n = a.cg ^ a.n;
        a.ce = a.n ^ a.ce;
        a.aO = ~a.C & a.cg;
        a.aO = ~a.K & a.aO;
        a.aO = a.bl ^ a.aO;
        a.bl = a.C | a.cg;
        a.ap = a.g | a.S;
        a.bk = ~a.C & a.ap;
        a.bt = a.C | a.ap;
        // ap ^ (C | ap) reduces to C & ~ap before K is folded in.
        a.bt = a.ap ^ a.bt;
        a.bt = a.bt ^ a.K;
        a.ah = a.C | a.ap;
        a.ah = a.aJ ^ a.ah;
        a.au = a.ah ^ a.au;
        a.ah = ~a.C & a.ap;
        a.ah = a.cg ^ a.ah;
        a.ah = ~a.K & a.ah;
        a.aJ = ~a.g & a.ap;
        a.ch = a.aJ ^ a.ch;
        a.bw = a.aJ ^ a.bw;
        a.by = a.bw ^ a.by;
        a.bw = a.K & ~a.bw;
        a.bw = a.bh ^ a.bw;
        a.bh = a.C | a.aJ;
        a.bh = a.cg ^ a.bh;
        a.bE = a.bh ^ a.bE;
        a.bk = a.aJ ^ a.bk;
        a.bk = a.K | a.bk;
        a.bk = a.n ^ a.bk;
        a.ap = a.C | a.ap;
        a.ap = a.aZ ^ a.ap;
        a.ah = a.ap ^ a.ah;
        // W and aI are read here as the earlier blocks left them, before being overwritten. The
        // new b then drives the r, z, H and j combinations that follow.
        a.W = a.aA & a.W;
        a.W = a.ar ^ a.W;
        a.aI = a.W | a.aI;
        a.aI = a.bB ^ a.aI;
        a.b = a.aI ^ a.b;
        a.aI = a.r & a.b;
        a.bB = ~a.aI & a.r;
        a.bB = a.z | a.bB;
        a.bB = a.H & a.bB;
        a.av = a.aI ^ a.av;
        a.av = ~a.av & a.H;
        a.bD = a.av ^ a.bD;
        a.bD = a.al | a.bD;
        a.av = ~a.z & a.aI;
        a.av = a.aI ^ a.av;
        a.aI = a.H & a.av;
        a.av = ~a.av & a.H;
        a.W = a.b ^ a.r;
        a.ar = a.z | a.W;
        a.aA = a.z | a.W;
        // W ^ (z | W) reduces to z & ~W, and the later W ^ (~z & W) reduces to W & z. For W = 1010
        // and z = 0110 these give 0100 and 0010.
        a.aA = a.W ^ a.aA;
        a.aA = ~a.aA & a.H;
        a.ap = ~a.z & a.W;
        a.ap = a.W ^ a.ap;
        a.aI = a.ap ^ a.aI;
        a.bB = a.ap ^ a.bB;
        a.aH = a.W ^ a.aH;
        a.aA = a.aH ^ a.aA;
        a.aA = a.j | a.aA;
        a.aA = a.bB ^ a.aA;
        a.aA = a.al | a.aA;
        a.bB = a.H & a.aH;
        a.aH = ~a.H & a.aH;
        a.W = a.z | a.W;
        a.W = a.b ^ a.W;
        a.ap = ~a.r & a.b;
        a.ap = a.ap ^ a.z;
        a.aH = a.ap ^ a.aH;
        a.aZ = a.z | a.b;
        a.aZ = ~a.aZ & a.H;
        a.aZ = a.W ^ a.aZ;
        a.aZ = ~a.j & a.aZ;
        a.W = a.b | a.r;
        a.n = a.H & a.W;
        a.n = a.ap ^ a.n;
        a.aZ = a.n ^ a.aZ;
        a.W = ~a.r & a.W;
        a.bB = a.W ^ a.bB;
        a.bB = a.j | a.bB;
        a.bB = a.aI ^ a.bB;
        a.bB = a.al & a.bB;
        a.an = a.b | a.an;
        a.an = a.aT ^ a.an;
        // After ai is updated, it is used with w, M and aa to mask the values built from S, g, C
        // and K above.
        a.ai = a.an ^ a.ai;
        a.an = a.M | a.ai;
        a.by = a.ai & ~a.by;
        a.by = a.ax ^ a.by;
        a.at = a.ai & a.at;
        a.at = a.be ^ a.at;
        a.at = a.at | a.aa;
        a.be = a.ai & ~a.w;
        a.ax = a.w | a.be;
        a.aQ = a.ai & ~a.aQ;
        a.aQ = a.bE ^ a.aQ;
        a.bl = a.ai & ~a.bl;
        a.bl = a.ch ^ a.bl;
        a.bl = a.aa | a.bl;
        a.ch = a.w | a.ai;
        a.aO = a.ai & a.aO;
        a.aO = a.bv ^ a.aO;
        a.at = a.aO ^ a.at;
        // Earlier reads of d in this method used its value from before this update.
        a.d = a.at ^ a.d;
        a.ah = a.ai & ~a.ah;
        a.ah = a.bw ^ a.ah;
        a.bl = a.ah ^ a.bl;
        a.bl = a.bl ^ a.r;
        a.ah = a.ai & a.w;
        a.bw = ~a.ai & a.w;
        a.at = ~a.bw & a.M;
        a.aO = ~a.bw & a.w;
        a.au = a.ai & a.au;
        a.au = a.bt ^ a.au;
        a.au = a.aa | a.au;
        a.au = a.aQ ^ a.au;
        a.x = a.au ^ a.x;
        a.ce = a.ai & a.ce;
        a.ce = a.bk ^ a.ce;
        a.ce = ~a.aa & a.ce;
        a.ce = a.by ^ a.ce;
        a.f = a.ce ^ a.f;
        a.ce = a.ai ^ a.w;
        a.bx = a.bx | a.b;
        a.bx = a.aC ^ a.bx;
        a.k = a.bx ^ a.k;
        a.bx = ~a.z & a.b;
        a.bx = a.r ^ a.bx;
        a.av = a.bx ^ a.av;
        a.bx = a.z | a.b;
        // b ^ (z | b) reduces to z & ~b.
        a.bx = a.b ^ a.bx;
        a.aC = a.H & ~a.bx;
        a.aC = a.ar ^ a.aC;
        a.aC = a.j | a.aC;
        a.bH = a.bH | a.b;
        a.bH = a.bW ^ a.bH;
        a.i = a.bH ^ a.i;
        // i, updated just above, masks six values prepared in the y block, and each result is then
        // combined with ak. That block must therefore run before this one.
        a.bV = a.bV & a.i;
        a.bV = a.bm ^ a.bV;
        a.bV = a.ak & a.bV;
        a.cb = a.cb & a.i;
        a.cb = a.aB ^ a.cb;
        a.cb = a.ak | a.cb;
        a.ay = a.ay & a.i;
        a.ay = a.bJ ^ a.ay;
        a.ay = a.ak | a.ay;
        a.bq = a.bq & a.i;
        a.bq = a.aN ^ a.bq;
        a.bq = ~a.ak & a.bq;
        a.cf = a.cf & a.i;
        a.cf = a.bj ^ a.cf;
        a.ay = a.cf ^ a.ay;
        a.P = a.ay ^ a.P;
        a.ci = ~a.ci & a.i;
        a.ci = a.bM ^ a.ci;
        a.cb = a.ci ^ a.cb;
        a.B = a.cb ^ a.B;
        a.cb = ~a.B & a.f;
        // f ^ (~B & f) reduces to f & B. The following lines store B | f, f ^ B and f & ~B.
        a.cb = a.f ^ a.cb;
        a.bM = a.B | a.f;
        a.ay = a.f ^ a.B;
        a.cf = ~a.B & a.f;
        a.bV = a.ci ^ a.bV;
        a.F = a.bV ^ a.F;
        a.bg = a.bg & a.i;
        a.bg = a.bU ^ a.bg;
        a.bq = a.bg ^ a.bq;
        a.aG = a.bq ^ a.aG;
        a.bq = a.f | a.aG;
        a.bg = ~a.aG & a.f;
        a.am = ~a.b & a.am;
        a.am = a.bP ^ a.am;
        a.ag = a.am ^ a.ag;
        a.am = a.Q & a.ag;
        a.bP = a.I ^ a.ag;
        a.bU = a.Q & a.bP;
        a.bV = ~a.ag & a.I;
        a.ci = a.ag | a.bV;
        a.bj = a.I | a.ag;
        a.aN = ~a.I & a.ag;
        a.bJ = a.ag & ~a.aN;
        a.aB = ~a.aN & a.Y;
        a.bm = ~a.z & a.b;
        a.bH = ~a.H & a.bm;
        a.bH = a.j | a.bH;
        a.bH = a.aH ^ a.bH;
        a.bD = a.bH ^ a.bD;
        // O masks values prepared in the y block, and p, L and t are each accumulated from those
        // masked results.
        a.O = a.bD ^ a.O;
        a.bK = a.O & ~a.bK;
        a.bK = a.bG ^ a.bK;
        a.p = a.bK ^ a.p;
        a.bK = a.p & ~a.x;
        a.bG = a.F | a.p;
        a.bD = a.p & a.x;
        a.aL = ~a.aL & a.O;
        a.aL = a.cc ^ a.aL;
        a.aL = a.aL ^ a.b;
        a.cc = a.aL & a.bl;
        a.aR = ~a.aR & a.O;
        a.aR = a.bd ^ a.aR;
        // Because of this second write of L, every read below sees the new L, while the statements
        // near the start saw the earlier one.
        a.L = a.aR ^ a.L;
        a.aR = a.L & ~a.f;
        a.bd = a.f | a.L;
        a.aP = a.O & a.aP;
        a.aP = a.cd ^ a.aP;
        a.t = a.aP ^ a.t;
        a.aP = ~a.B & a.t;
        a.cd = a.B | a.t;
        a.bm = a.H & a.bm;
        a.bm = a.bx ^ a.bm;
        a.bm = a.j | a.bm;
        a.bm = a.av ^ a.bm;
        a.bB = a.bm ^ a.bB;
        // A is updated and then combined with I, ag, Q, bF, c and bb in a long run. The scratch
        // names bj, bx, bH, aH, bW and others are reused there with new contents.
        a.A = a.bB ^ a.A;
        a.bB = a.A & ~a.bj;
        a.bB = a.Q & a.bB;
        a.av = ~a.ag & a.A;
        a.av = a.Q | a.av;
        a.bj = a.bj ^ a.A;
        a.bB = a.bj ^ a.bB;
        a.bx = a.A & a.I;
        a.bx = a.ag ^ a.bx;
        a.bx = a.Q & a.bx;
        a.bH = a.A & ~a.aN;
        a.bH = a.bV ^ a.bH;
        a.aH = a.Q & a.bH;
        a.aH = a.bJ ^ a.aH;
        a.bW = a.A & a.ci;
        a.bW = a.I ^ a.bW;
        a.am = a.bW ^ a.am;
        a.am = a.Y & a.am;
        a.bW = a.bF | a.A;
        a.ar = a.c | a.bW;
        a.bW = a.c | a.bW;
        // bW was just set to bF | A, so this yields A ^ (c | bF | A), which equals (c | bF) & ~A.
        a.bW = a.A ^ a.bW;
        a.by = a.A & ~a.I;
        a.by = a.bP ^ a.by;
        a.bk = a.Q & a.by;
        a.by = a.by & ~a.Q;
        a.au = a.A & ~a.bJ;
        a.au = a.ag ^ a.au;
        a.aQ = a.A & a.bF;
        a.bt = a.aQ & ~a.I;
        a.bt = a.bo ^ a.bt;
        a.bt = a.bt & ~a.bb;
        a.bv = a.aQ & ~a.c;
        a.bE = a.aQ ^ a.c;
        a.bE = a.bE | a.I;
        a.bE = a.aQ ^ a.bE;
        a.bE = a.bb | a.bE;
        a.aT = a.A & ~a.aN;
        // aN ^ (A & ~aN) reduces to aN | A. In the later group, aN ^ (A & aN) reduces to aN & ~A.
        a.aT = a.aN ^ a.aT;
        a.aT = a.aT & ~a.Q;
        a.aT = a.bH ^ a.aT;
        a.aB = a.aT ^ a.aB;
        a.aT = a.bF ^ a.A;
        a.ar = a.aT ^ a.ar;
        a.bH = a.I & a.ar;
        a.bH = a.bb | a.bH;
        a.ar = a.I & ~a.ar;
        a.aI = a.c | a.aT;
        a.W = a.aI | a.I;
        a.W = a.bW ^ a.W;
        a.bE = a.W ^ a.bE;
        a.bE = a.k & a.bE;
        a.aI = a.aI & ~a.I;
        a.W = a.A & ~a.bF;
        a.aS = a.W ^ a.aS;
        a.aS = a.aS & ~a.bb;
        a.bW = a.W ^ a.c;
        a.W = a.A & ~a.W;
        a.W = a.c | a.W;
        a.W = a.aQ ^ a.W;
        a.W = a.I & ~a.W;
        a.W = a.aT ^ a.W;
        a.n = a.A & a.aN;
        a.n = a.aN ^ a.n;
        a.n = a.Q & ~a.n;
        a.n = a.bj ^ a.n;
        a.am = a.n ^ a.am;
        a.n = ~a.I & a.A;
        a.n = a.ag ^ a.n;
        a.by = a.n ^ a.by;
        a.by = a.Y & ~a.by;
        a.bj = a.Q & ~a.n;
        a.bj = a.au ^ a.bj;
        a.bj = a.Y & a.bj;
        a.au = ~a.bP & a.A;
        // bP ^ (~bP & A) reduces to bP | A.
        a.au = a.bP ^ a.au;
        a.bU = a.au ^ a.bU;
        a.bU = a.Y & ~a.bU;
        a.bU = a.aH ^ a.bU;
        a.bU = a.e | a.bU;
        a.au = a.Q & ~a.au;
        a.aH = ~a.bV & a.A;
        a.aH = a.bP ^ a.aH;
        a.aH = a.Q | a.aH;
        a.aH = a.n ^ a.aH;
        a.bj = a.aH ^ a.bj;
        a.bU = a.bj ^ a.bU;
        // This is h's second XOR accumulation in the same call, so its final value depends on both
        // updates.
        a.h = a.bU ^ a.h;
        a.bG = a.h & a.bG;
        a.bU = ~a.I & a.A;
        a.bU = a.bJ ^ a.bU;
        a.bJ = a.Q & ~a.bU;
        // bU ^ (Q & ~bU) reduces to bU | Q.
        a.bJ = a.bU ^ a.bJ;
        a.bU = a.A & a.ag;
        a.bU = a.bP ^ a.bU;
        a.bP = a.Q & a.bU;
        a.bP = a.I ^ a.bP;
        a.bP = a.Y & a.bP;
        a.bP = a.bx ^ a.bP;
        a.bP = a.e | a.bP;
        a.av = a.bU ^ a.av;
        a.by = a.av ^ a.by;
        a.bP = a.by ^ a.bP;
        // v is accumulated from the bP chain, and the lines that follow mix the new v with L, f
        // and aG.
        a.v = a.bP ^ a.v;
        a.bP = ~a.v & a.L;
        a.by = ~a.bP & a.L;
        a.bd = a.bP ^ a.bd;
        a.bd = ~a.aG & a.bd;
        a.bd = a.v ^ a.bd;
        a.av = a.bP | a.f;
        a.av = a.L ^ a.av;
        a.av = a.aG | a.av;
        a.bU = a.bP | a.f;
        a.bx = a.bP & ~a.f;
        a.bj = ~a.L & a.v;
        a.aH = a.bj | a.f;
        a.n = a.bj | a.f;
        a.n = a.by ^ a.n;
        a.by = a.L | a.bj;
        a.aH = a.by ^ a.aH;
        a.aH = a.aG | a.aH;
        a.by = a.by & ~a.f;
        a.by = a.v ^ a.by;
        a.aH = a.by ^ a.aH;
        a.bj = a.bj & ~a.f;
        a.bj = a.bP ^ a.bj;
        a.bg = a.bj ^ a.bg;
        a.bj = a.L | a.v;
        a.aR = a.bj ^ a.aR;
        a.bj = a.aG & ~a.aR;
        a.bj = a.v ^ a.bj;
        a.av = a.aR ^ a.av;
        a.aR = a.v ^ a.f;
        a.bP = a.aR | a.aG;
        a.bP = a.bx ^ a.bP;
        a.aR = a.aR | a.aG;
        a.aR = a.n ^ a.aR;
        a.n = a.v ^ a.L;
        a.bU = a.n ^ a.bU;
        a.bq = a.bU ^ a.bq;
        a.bU = a.A & a.ci;
        a.au = a.bU ^ a.au;
        a.au = a.Y & a.au;
        a.au = a.bB ^ a.au;
        a.au = a.au & ~a.e;
        a.au = a.aB ^ a.au;
        // After af is accumulated again, bB, bU and by all receive af & P, while au and aB both
        // receive af & ~P.
        a.af = a.au ^ a.af;
        a.au = a.af & ~a.P;
        a.aB = ~a.P & a.af;
        a.bB = a.af & a.P;
        a.bU = a.af & a.P;
        a.n = a.af & a.d;
        a.bx = a.P ^ a.af;
        a.bx = a.d & a.bx;
        a.by = a.af & a.P;
        a.ci = a.A & a.ci;
        a.ci = a.bV ^ a.ci;
        a.bk = a.ci ^ a.bk;
        a.bk = a.Y & ~a.bk;
        a.bk = a.bJ ^ a.bk;
        a.bk = a.bk & ~a.e;
        a.bk = a.am ^ a.bk;
        // V is accumulated from the bk chain.
        a.V = a.bk ^ a.V;
        a.bk = ~a.A & a.bF;
        a.am = a.bk | a.A;
        a.bJ = ~a.c & a.am;
        a.bJ = a.bF ^ a.bJ;
        a.aI = a.bJ ^ a.aI;
        a.bH = a.aI ^ a.bH;
        a.bE = a.bH ^ a.bE;
        // z is only folded into bE here and is not itself changed. bE is then combined with bl
        // four ways.
        a.bE = a.bE ^ a.z;
        a.bH = a.bl | a.bE;
        a.aI = ~a.bl & a.bE;
        a.ci = a.bl | a.bE;
        a.bV = ~a.bl & a.bE;
        a.ar = a.bJ ^ a.ar;
        a.am = ~a.c & a.am;
        a.am = ~a.I & a.am;
        a.am = a.bv ^ a.am;
        a.am = a.k & ~a.am;
        a.bL = a.bk ^ a.bL;
        a.bL = a.bL | a.I;
        a.bL = a.c ^ a.bL;
        a.bL = a.bb | a.bL;
        a.bv = a.bk | a.c;
        a.bv = a.bF ^ a.bv;
        a.aN = a.bv & a.I;
        a.aN = a.bW ^ a.aN;
        a.aN = ~a.bb & a.aN;
        a.aN = a.W ^ a.aN;
        a.bv = ~a.I & a.bv;
        a.bv = a.aT ^ a.bv;
        a.bL = a.bv ^ a.bL;
        a.bv = ~a.c & a.bk;
        a.bv = a.bk ^ a.bv;
        a.bv = a.bv & a.I;
        a.bv = a.bo ^ a.bv;
        a.bt = a.bv ^ a.bt;
        a.bt = a.k & ~a.bt;
        a.bt = a.aN ^ a.bt;
        // N is the last persistent field accumulated. The closing lines put ~F & N into both bt
        // and bv, F & N into both bo and W, and N ^ F into aN, and these values stay in the state
        // at return.
        a.N = a.bt ^ a.N;
        a.bt = ~a.F & a.N;
        a.aN = a.N ^ a.F;
        a.bv = ~a.F & a.N;
        a.bo = a.F & a.N;
        a.W = a.F & a.N;
        // ap is rebuilt from bk and c after the final N update, and this value stays in the state
        // when the method returns.
        a.ap = a.bk | a.c;
        a.ap = a.aT ^ a.ap;
    }
}
