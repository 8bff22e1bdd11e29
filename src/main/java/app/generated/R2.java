/*
 * Holds int resource identifiers as compile-time constants, grouped into nested classes by
 * resource kind, so other code can refer to each one by field name. R2 and every nested class have
 * only a private constructor and static final fields, so none of them is ever instantiated. The
 * int fields are constant expressions, so Java copies their values into any class compiled against
 * them. A changed number here therefore reaches callers only after they are recompiled. In
 * Styleable, int arrays are paired with index constants that give positions inside those arrays,
 * and several array entries repeat values declared in Attr.
 */
package app.generated;

public final class R2 {
    /**
     * The private constructor keeps R2 from being instantiated; it serves only as a namespace for
     * the nested classes below.
     */
    private R2() { }

    /**
     * Attribute identifiers, several of which reappear inside the Styleable arrays, so a value
     * changed here without the matching array entry leaves the two out of step.
     */
    public static final class Attr {
        private Attr() { }

        /**
         * Same value as styleableFirst entry 3.
         */
        public static final int attrA = 2130968630;
        /**
         * Same value as styleableThird entry 5; attrI, attrJ, attrK and attrL follow it there at
         * entries 6 to 9.
         */
        public static final int attrB = 2130969096;
        /**
         * attrC through attrH equal styleableSecond entries 0 to 5 in the same order.
         */
        public static final int attrC = 2130969098;
        public static final int attrD = 2130969099;
        public static final int attrE = 2130969100;
        public static final int attrF = 2130969101;
        public static final int attrG = 2130969102;
        public static final int attrH = 2130969103;
        public static final int attrI = 2130969105;
        public static final int attrJ = 2130969106;
        public static final int attrK = 2130969107;
        public static final int attrL = 2130970106;
    }

    /**
     * Boolean resource identifiers; like every nested class here, it has a private constructor and
     * only static constants.
     */
    public static final class Bool {
        private Bool() { }

        public static final int boolA = 2131099802;
        public static final int boolB = 2131099803;
        public static final int boolC = 2131100365;
        public static final int boolD = 2131100366;
        public static final int boolE = 2131100382;
        public static final int boolF = 2131100384;
    }

    /**
     * Dimension resource identifiers in two runs that each rise by one: dimenA to dimenG, then
     * dimenH to dimenV.
     */
    public static final class Dimen {
        private Dimen() { }

        public static final int dimenA = 2131165273;
        public static final int dimenB = 2131165274;
        public static final int dimenC = 2131165275;
        public static final int dimenD = 2131165276;
        public static final int dimenE = 2131165277;
        public static final int dimenF = 2131165278;
        public static final int dimenG = 2131165279;
        public static final int dimenH = 2131165777;
        public static final int dimenI = 2131165778;
        public static final int dimenJ = 2131165779;
        public static final int dimenK = 2131165780;
        public static final int dimenL = 2131165781;
        public static final int dimenM = 2131165782;
        public static final int dimenN = 2131165783;
        public static final int dimenO = 2131165784;
        public static final int dimenP = 2131165785;
        public static final int dimenQ = 2131165786;
        public static final int dimenR = 2131165787;
        public static final int dimenS = 2131165788;
        public static final int dimenT = 2131165789;
        public static final int dimenU = 2131165790;
        public static final int dimenV = 2131165791;
    }

    /**
     * Drawable resource identifiers; drawableA through drawableL are twelve consecutive values.
     */
    public static final class Drawable2 {
        private Drawable2() { }

        public static final int drawableA = 2131231046;
        public static final int drawableB = 2131231047;
        public static final int drawableC = 2131231048;
        public static final int drawableD = 2131231049;
        public static final int drawableE = 2131231050;
        public static final int drawableF = 2131231051;
        public static final int drawableG = 2131231052;
        public static final int drawableH = 2131231053;
        public static final int drawableI = 2131231054;
        public static final int drawableJ = 2131231055;
        public static final int drawableK = 2131231056;
        public static final int drawableL = 2131231057;
    }

    /**
     * Identifiers for ids. Name order is not value order: the lowercase ida to idz run holds lower
     * values than idA, and the ida0 to ido0 run holds the highest, so sorting by field name does
     * not sort by value.
     */
    public static final class Id {
        private Id() { }

        public static final int idA = 2131361843;
        public static final int idB = 2131361844;
        public static final int idC = 2131361845;
        public static final int idD = 2131361846;
        public static final int idE = 2131361847;
        public static final int idF = 2131361848;
        public static final int idG = 2131361849;
        public static final int idH = 2131361866;
        public static final int idI = 2131361868;
        public static final int idJ = 2131361869;
        public static final int idK = 2131361875;
        public static final int idL = 2131361876;
        public static final int idM = 2131361905;
        public static final int idN = 2131361920;
        public static final int idO = 2131361978;
        public static final int idP = 2131362080;
        public static final int idQ = 2131362239;
        public static final int idR = 2131362274;
        public static final int idS = 2131362275;
        public static final int idT = 2131362286;
        public static final int idU = 2131362291;
        public static final int idV = 2131362330;
        public static final int idW = 2131362333;
        public static final int idX = 2131362446;
        public static final int idY = 2131362448;
        public static final int idZ = 2131362449;
        /**
         * ida through idz are 26 consecutive values, with idz one below idA.
         */
        public static final int ida = 2131361817;
        public static final int idb = 2131361818;
        public static final int idc = 2131361819;
        public static final int idd = 2131361820;
        public static final int ide = 2131361821;
        public static final int idf = 2131361822;
        public static final int idg = 2131361823;
        public static final int idh = 2131361824;
        public static final int idi = 2131361825;
        public static final int idj = 2131361826;
        public static final int idk = 2131361827;
        public static final int idl = 2131361828;
        public static final int idm = 2131361829;
        public static final int idn = 2131361830;
        public static final int ido = 2131361831;
        public static final int idp = 2131361832;
        public static final int idq = 2131361833;
        public static final int idr = 2131361834;
        public static final int ids = 2131361835;
        public static final int idt = 2131361836;
        public static final int idu = 2131361837;
        public static final int idv = 2131361838;
        public static final int idw = 2131361839;
        public static final int idx = 2131361840;
        public static final int idy = 2131361841;
        public static final int idz = 2131361842;
        /**
         * ida0 is one above idZ; the rest of this run has gaps between values.
         */
        public static final int ida0 = 2131362450;
        public static final int idb0 = 2131362561;
        public static final int idc0 = 2131362562;
        public static final int idd0 = 2131362726;
        public static final int ide0 = 2131362727;
        public static final int idf0 = 2131362728;
        public static final int idg0 = 2131362729;
        public static final int idh0 = 2131362733;
        public static final int idi0 = 2131362735;
        public static final int idj0 = 2131362736;
        public static final int idk0 = 2131362737;
        public static final int idl0 = 2131362786;
        public static final int idm0 = 2131362787;
        public static final int idn0 = 2131362811;
        public static final int ido0 = 2131362815;
    }

    /**
     * Holds a single layout identifier.
     */
    public static final class Layout {
        private Layout() { }

        public static final int layoutA = 2131427376;
    }

    /**
     * Mipmap resource identifiers; the values are not consecutive throughout.
     */
    public static final class Mipmap {
        private Mipmap() { }

        public static final int mipmapA = 2131558429;
        public static final int mipmapB = 2131558505;
        public static final int mipmapC = 2131558506;
        public static final int mipmapD = 2131558513;
        public static final int mipmapE = 2131558514;
        public static final int mipmapF = 2131558518;
        public static final int mipmapG = 2131558519;
    }

    /**
     * Holds a single style identifier.
     */
    public static final class Style {
        private Style() { }

        public static final int styleA = 2131886291;
    }

    /**
     * String resource identifiers, kept apart from java.lang.String by the class name StringRes.
     */
    public static final class StringRes {
        private StringRes() { }

        public static final int stringA = 2131952081;
        public static final int stringB = 2131952082;
        public static final int stringC = 2131952084;
        public static final int stringD = 2131952087;
        public static final int stringE = 2131952089;
        public static final int stringF = 2131952414;
        public static final int stringG = 2131952415;
    }

    /**
     * Each int array lists attribute identifiers, and each IndexN constant is the position of one
     * entry in the array with the same stem, so array[index] gives that identifier. For example,
     * styleableFirst[styleableFirstIndex3] equals attrA. Inserting into or reordering an array
     * shifts positions, and every index constant from the change onward must be moved with it.
     */
    public static final class Styleable {
        private Styleable() { }

        /**
         * Five entries indexed 0 to 4; only entry 3 matches an Attr field, attrA.
         */
        public static final int[] styleableFirst = {
            16843173, 16843551, 16844359, 2130968630, 2130969260
        };

        /**
         * Each constant equals its own suffix number, so these stay correct only while the array
         * keeps its current order.
         */
        public static final int styleableFirstIndex0 = 0;
        public static final int styleableFirstIndex1 = 1;
        public static final int styleableFirstIndex2 = 2;
        public static final int styleableFirstIndex3 = 3;
        public static final int styleableFirstIndex4 = 4;

        /**
         * Seven entries: the first six equal attrC to attrH in order, and the seventh, at index 6,
         * matches none of the Attr fields.
         */
        public static final int[] styleableSecond = {
            2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969104
        };

        /**
         * styleableSecondIndex0 to styleableSecondIndex6 cover all seven positions of
         * styleableSecond.
         */
        public static final int styleableSecondIndex0 = 0;
        public static final int styleableSecondIndex1 = 1;
        public static final int styleableSecondIndex2 = 2;
        public static final int styleableSecondIndex3 = 3;
        public static final int styleableSecondIndex4 = 4;
        public static final int styleableSecondIndex5 = 5;
        public static final int styleableSecondIndex6 = 6;

        /**
         * Ten entries: five values lower than any Attr field come first, then attrB, attrI, attrJ,
         * attrK and attrL at indexes 5 to 9.
         */
        public static final int[] styleableThird = {
            16844082, 16844083, 16844095, 16844143, 16844144,
            2130969096, 2130969105, 2130969106, 2130969107, 2130970106
        };

        /**
         * styleableThirdIndex0 to styleableThirdIndex9 cover all ten positions of styleableThird.
         */
        public static final int styleableThirdIndex0 = 0;
        public static final int styleableThirdIndex1 = 1;
        public static final int styleableThirdIndex2 = 2;
        public static final int styleableThirdIndex3 = 3;
        public static final int styleableThirdIndex4 = 4;
        public static final int styleableThirdIndex5 = 5;
        public static final int styleableThirdIndex6 = 6;
        public static final int styleableThirdIndex7 = 7;
        public static final int styleableThirdIndex8 = 8;
        public static final int styleableThirdIndex9 = 9;

        /**
         * Twelve entries indexed 0 to 11; none of them equals a field in Attr.
         */
        public static final int[] styleableFourth = {
            16843165, 16843166, 16843169, 16843170, 16843171,
            16843172, 16843265, 16843275, 16844048, 16844049,
            16844050, 16844051
        };

        /**
         * One constant per position, from 0 to 11, matching the twelve entries of styleableFourth.
         */
        public static final int styleableFourthIndex0 = 0;
        public static final int styleableFourthIndex1 = 1;
        public static final int styleableFourthIndex2 = 2;
        public static final int styleableFourthIndex3 = 3;
        public static final int styleableFourthIndex4 = 4;
        public static final int styleableFourthIndex5 = 5;
        public static final int styleableFourthIndex6 = 6;
        public static final int styleableFourthIndex7 = 7;
        public static final int styleableFourthIndex8 = 8;
        public static final int styleableFourthIndex9 = 9;
        public static final int styleableFourthIndex10 = 10;
        public static final int styleableFourthIndex11 = 11;

        /**
         * Two entries; the first has the same value as styleableFirst entry 0, so one identifier
         * is reachable through both arrays.
         */
        public static final int[] styleableFifthArray = {
            16843173, 16844052
        };

        /**
         * Index names use the stem styleableFifth, while the array itself is named
         * styleableFifthArray.
         */
        public static final int styleableFifthIndex0 = 0;
        public static final int styleableFifthIndex1 = 1;
    }
}
