/*
 * Holds only int constants and int arrays, grouped in nested final classes that can never be
 * instantiated, so every member is reached statically, as in t0_2.a_2.a. Each nested class other
 * than j_2 holds only single int values. j_2 pairs int arrays with small index constants that name
 * positions inside them. Every value in a_2 reappears as a literal inside at least one j_2 array,
 * so those two classes have to change together. Each scalar field is a static final int with a
 * literal initializer, so Java inlines it into any class that reads it, and such classes must be
 * recompiled after a value changes.
 */
package androidx.navigation;

public final class t0_2 {
    /**
     * Private so the outer holder is never created; it carries no per-instance state.
     */
    private t0_2() {
    }

    /**
     * Thirty ascending values, each also copied as a literal into j_2 arrays: for example, a sits
     * at j_2.a[1], b at j_2.g[3], C at j_2.u[9] and D at j_2.k0[1].
     */
    public static final class a_2 {
        public static final int a = 2130968578;
        public static final int b = 2130968630;
        public static final int c = 2130968640;
        public static final int d = 2130968920;
        public static final int e = 2130968921;
        public static final int f = 2130968939;
        public static final int g = 2130968995;
        public static final int h = 2130969008;
        public static final int i = 2130969096;
        public static final int j = 2130969098;
        public static final int k = 2130969099;
        public static final int l = 2130969100;
        public static final int m = 2130969101;
        public static final int n = 2130969102;
        public static final int o = 2130969103;
        public static final int p = 2130969105;
        public static final int q = 2130969106;
        public static final int r = 2130969107;
        public static final int s = 2130969117;
        public static final int t = 2130969265;
        public static final int u = 2130969556;
        public static final int v = 2130969598;
        public static final int w = 2130969651;
        public static final int x = 2130969652;
        public static final int y = 2130969653;
        public static final int z = 2130969654;
        public static final int A = 2130969878;
        public static final int B = 2130969948;
        public static final int C = 2130970106;
        public static final int D = 2130970110;

        private a_2() {
        }
    }

    /**
     * None of these four values occurs in a j_2 array, so unlike a_2 they have no copies to keep
     * in step.
     */
    public static final class b_2 {
        public static final int a = 2131100365;
        public static final int b = 2131100366;
        public static final int c = 2131100382;
        public static final int d = 2131100384;

        private b_2() {
        }
    }

    /**
     * Two runs of adjacent values: a..g are seven consecutive integers, and h..v are fifteen
     * consecutive integers, with a gap between g and h.
     */
    public static final class c_2 {
        public static final int a = 2131165273;
        public static final int b = 2131165274;
        public static final int c = 2131165275;
        public static final int d = 2131165276;
        public static final int e = 2131165277;
        public static final int f = 2131165278;
        public static final int g = 2131165279;
        public static final int h = 2131165777;
        public static final int i = 2131165778;
        public static final int j = 2131165779;
        public static final int k = 2131165780;
        public static final int l = 2131165781;
        public static final int m = 2131165782;
        public static final int n = 2131165783;
        public static final int o = 2131165784;
        public static final int p = 2131165785;
        public static final int q = 2131165786;
        public static final int r = 2131165787;
        public static final int s = 2131165788;
        public static final int t = 2131165789;
        public static final int u = 2131165790;
        public static final int v = 2131165791;

        private c_2() {
        }
    }

    /**
     * Twelve consecutive values, a through l, each exactly one above the previous.
     */
    public static final class d_2 {
        public static final int a = 2131231046;
        public static final int b = 2131231047;
        public static final int c = 2131231048;
        public static final int d = 2131231049;
        public static final int e = 2131231050;
        public static final int f = 2131231051;
        public static final int g = 2131231052;
        public static final int h = 2131231053;
        public static final int i = 2131231054;
        public static final int j = 2131231055;
        public static final int k = 2131231056;
        public static final int l = 2131231057;

        private d_2() {
        }
    }

    /**
     * A single constant; like b_2, c_2 and d_2, its value is not copied into any j_2 array.
     */
    public static final class f_2 {
        public static final int a = 2131427376;

        private f_2() {
        }
    }

    /**
     * Seven ascending values in adjacent pairs: a stands alone, then b and c, d and e, and f and g
     * each differ by one.
     */
    public static final class g_2 {
        public static final int a = 2131558429;
        public static final int b = 2131558505;
        public static final int c = 2131558506;
        public static final int d = 2131558513;
        public static final int e = 2131558514;
        public static final int f = 2131558518;
        public static final int g = 2131558519;

        private g_2() {
        }
    }

    public static final class h_2 {
        public static final int a = 2131886291;

        private h_2() {
        }
    }

    /**
     * Each array is followed by index constants for its positions; for a, fields b..f are 0..4,
     * one per element, so a[d] reads the third element. The arrays hold raw literals rather than
     * references to a_2 fields, so changing a value in a_2 does not update them. Every index
     * constant after an array is below that array's length.
     */
    public static final class j_2 {
        /**
         * Element 0 matches no field in this file; elements 1 to 4 equal a_2.a, a_2.d, a_2.e and
         * a_2.B, in that order.
         */
        public static final int[] a = {16842755, 2130968578, 2130968920, 2130968921, 2130969948};
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        /**
         * Only element 3 matches a field here (a_2.b); the other four values belong to no scalar
         * field in this file.
         */
        public static final int[] g = {16843173, 16843551, 16844359, 2130968630, 2130969260};
        public static final int h = 0;
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        /**
         * Seven entries indexed by n..t (0..6); the first six equal a_2.j through a_2.o, and the
         * last is one above a_2.o and matches no field.
         */
        public static final int[] m = {2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104};
        public static final int n = 0;
        public static final int o = 1;
        public static final int p = 2;
        public static final int q = 3;
        public static final int r = 4;
        public static final int s = 5;
        public static final int t = 6;
        /**
         * Ten entries indexed by v..E (0..9); positions 5 to 9 hold a_2.i, a_2.p, a_2.q, a_2.r and
         * a_2.C, and the first five match no field in this file.
         */
        public static final int[] u = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969096, 2130969105, 2130969106, 2130969107, 2130970106};
        public static final int v = 0;
        public static final int w = 1;
        public static final int x = 2;
        public static final int y = 3;
        public static final int z = 4;
        public static final int A = 5;
        public static final int B = 6;
        public static final int C = 7;
        public static final int D = 8;
        public static final int E = 9;
        /**
         * The longest array, with twelve entries indexed by G..R (0..11); none of its values
         * occurs anywhere else in this file.
         */
        public static final int[] F = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int G = 0;
        public static final int H = 1;
        public static final int I = 2;
        public static final int J = 3;
        public static final int K = 4;
        public static final int L = 5;
        public static final int M = 6;
        public static final int N = 7;
        public static final int O = 8;
        public static final int P = 9;
        public static final int Q = 10;
        public static final int R = 11;
        /**
         * Its first value equals g[0], and its second appears nowhere else.
         */
        public static final int[] S = {16843173, 16844052};
        public static final int T = 0;
        public static final int U = 1;
        /**
         * Nine entries indexed by W..e0 (0..8); entries 1 to 8 are a_2.f, a_2.g, a_2.h, a_2.t,
         * a_2.w, a_2.x, a_2.y and a_2.z, and entry 0 also appears as t0[1].
         */
        public static final int[] V = {16842960, 2130968939, 2130968995, 2130969008, 2130969265, 2130969651, 2130969652, 2130969653, 2130969654};
        public static final int W = 0;
        public static final int X = 1;
        public static final int Y = 2;
        public static final int Z = 3;
        public static final int a0 = 4;
        public static final int b0 = 5;
        public static final int c0 = 6;
        public static final int d0 = 7;
        public static final int e0 = 8;
        /**
         * Four entries indexed by g0..j0; positions 2 and 3 hold a_2.c and a_2.v, and position 0
         * equals a[0].
         */
        public static final int[] f0 = {16842755, 16843245, 2130968640, 2130969598};
        public static final int g0 = 0;
        public static final int h0 = 1;
        public static final int i0 = 2;
        public static final int j0 = 3;
        /**
         * Two entries; position 1 equals a_2.D, and l0 names position 0.
         */
        public static final int[] k0 = {16844014, 2130970110};
        public static final int l0 = 0;
        /**
         * The single-element arrays n0, p0 and r0 each copy one a_2 value (A, u and s), and the
         * constant declared after each one is 0, the only valid index.
         */
        public static final int[] n0 = {2130969878};
        public static final int m0 = 0;
        public static final int[] p0 = {2130969556};
        public static final int o0 = 0;
        public static final int[] r0 = {2130969117};
        public static final int q0 = 0;
        /**
         * Two entries; the three constants after it, s0 and u0 equal to 0 and v0 equal to 1, all
         * fall within its two positions.
         */
        public static final int[] t0 = {16842753, 16842960};
        public static final int s0 = 0;
        public static final int u0 = 0;
        public static final int v0 = 1;

        private j_2() {
        }
    }

    /**
     * Seven ascending values that appear in no j_2 array, so they stand on their own.
     */
    public static final class i_2 {
        public static final int a = 2131952081;
        public static final int b = 2131952082;
        public static final int c = 2131952084;
        public static final int d = 2131952087;
        public static final int e = 2131952089;
        public static final int f = 2131952414;
        public static final int g = 2131952415;

        private i_2() {
        }
    }

    /**
     * Sixty-eight ascending values; a through G are 33 consecutive integers, and after that the
     * gaps widen, with G to H jumping by 17 and O to P by 102.
     */
    public static final class e_2 {
        public static final int a = 2131361817;
        public static final int b = 2131361818;
        public static final int c = 2131361819;
        public static final int d = 2131361820;
        public static final int e = 2131361821;
        public static final int f = 2131361822;
        public static final int g = 2131361823;
        public static final int h = 2131361824;
        public static final int i = 2131361825;
        public static final int j = 2131361826;
        public static final int k = 2131361827;
        public static final int l = 2131361828;
        public static final int m = 2131361829;
        public static final int n = 2131361830;
        public static final int o = 2131361831;
        public static final int p = 2131361832;
        public static final int q = 2131361833;
        public static final int r = 2131361834;
        public static final int s = 2131361835;
        public static final int t = 2131361836;
        public static final int u = 2131361837;
        public static final int v = 2131361838;
        public static final int w = 2131361839;
        public static final int x = 2131361840;
        public static final int y = 2131361841;
        public static final int z = 2131361842;
        public static final int A = 2131361843;
        public static final int B = 2131361844;
        public static final int C = 2131361845;
        public static final int D = 2131361846;
        public static final int E = 2131361847;
        public static final int F = 2131361848;
        public static final int G = 2131361849;
        public static final int H = 2131361866;
        public static final int I = 2131361868;
        public static final int J = 2131361869;
        public static final int K = 2131361875;
        public static final int L = 2131361876;
        public static final int M = 2131361905;
        public static final int N = 2131361920;
        public static final int O = 2131361978;
        public static final int P = 2131362080;
        public static final int Q = 2131362239;
        public static final int R = 2131362274;
        public static final int S = 2131362275;
        public static final int T = 2131362286;
        public static final int U = 2131362291;
        public static final int V = 2131362330;
        public static final int W = 2131362333;
        public static final int X = 2131362422;
        public static final int Y = 2131362446;
        public static final int Z = 2131362448;
        public static final int a0 = 2131362449;
        public static final int b0 = 2131362450;
        public static final int c0 = 2131362561;
        public static final int d0 = 2131362562;
        public static final int e0 = 2131362726;
        public static final int f0 = 2131362727;
        public static final int g0 = 2131362728;
        public static final int h0 = 2131362729;
        public static final int i0 = 2131362733;
        public static final int j0 = 2131362735;
        public static final int k0 = 2131362736;
        public static final int l0 = 2131362737;
        public static final int m0 = 2131362786;
        public static final int n0 = 2131362787;
        public static final int o0 = 2131362811;
        public static final int p0 = 2131362815;

        private e_2() {
        }
    }
}
