/*
 * Holds the program's shared calculator state as static fields with static getters and setters.
 * Screens and helpers use it to pass user inputs, saved settings, tax and benefit tables and
 * computed results to each other without passing objects. Nothing is computed here: each setter
 * overwrites one field, and each getter returns the last value written or the type's default (0,
 * 0.0, false or null; adsEnabled starts true). What a reader gets therefore depends on call order.
 * It sees whatever the most recent writer stored during this process, and values from an earlier
 * calculation remain until something overwrites them. The public arrays are fixed label tables,
 * laid out so that a month number or a digit picks its text by index.
 */
package app.schedule;

/**
 * Every member is static and no constructor is declared, so the implicit public constructor exists
 * but an instance would hold no state; all reads and writes go to the one class-level copy.
 * Nothing is synchronized or volatile. Under the Java memory model, a write made on one thread is
 * only guaranteed visible to another thread when the callers synchronize some other way. Calls on
 * a single thread see each other's writes in program order.
 */
public class WorkScheduleConfig {

    /**
     * The explicit "= 0" gives the same value a static double already gets by default. It runs
     * once, when the class is initialized, so these fields return to zero only if the class is
     * loaded again, never between two calculations in the same process.
     */
    private static double value1 = 0;
    /**
     * A String field with no initializer starts as null. A reader that calls a method on the
     * result before the matching setter has run gets a NullPointerException, while concatenating
     * it into text produces the four letters "null".
     */
    private static String text1;
    private static double value2 = 0;
    private static double value3 = 0;
    private static String text2;
    private static double value4 = 0;
    private static double value5 = 0;
    private static String text3;
    private static String text4;
    private static double value6 = 0;
    private static double value7 = 0;
    private static String text5;
    private static String text6;
    private static double value8 = 0;
    private static double value9 = 0;
    private static String text7;
    private static String text8;
    private static double value10 = 0;
    private static double value11 = 0;
    private static String text9;
    private static String text10;
    private static double value12 = 0;
    private static double value13 = 0;
    private static String text11;
    private static String text12;
    private static double value14 = 0;
    private static double value15 = 0;
    private static String text13;
    private static String text14;
    private static double value16 = 0;
    private static double value17 = 0;
    private static String text15;
    private static String text16;
    private static double value18 = 0;
    private static double value19 = 0;
    private static String text17;
    private static String text18;
    private static double value20 = 0;
    private static double value21 = 0;
    private static String text19;
    private static String text20;
    private static double value22 = 0;
    private static double value23 = 0;
    private static String text21;
    private static String text22;
    private static double value24 = 0;
    private static double value25 = 0;
    private static String text23;
    private static String text24;
    private static double value26 = 0;
    private static double value27 = 0;
    private static String text25;
    private static String text26;
    private static double value28 = 0;
    private static double value29 = 0;
    private static String text27;
    private static String text28;
    private static double value30 = 0;
    private static double value31 = 0;
    private static String text29;
    private static String text30;
    private static double value32 = 0;
    private static double value33 = 0;
    private static String text31;
    private static String text32;
    private static double value34 = 0;
    private static double value35 = 0;
    private static String text33;
    private static String text34;
    private static double value36 = 0;
    private static double value37 = 0;
    private static String text35;
    private static String text36;
    private static double value38 = 0;
    private static double value39 = 0;
    private static String text37;
    private static String text38;
    private static double value40 = 0;
    private static double value41 = 0;
    private static String text39;
    private static String text40;
    private static double value42 = 0;
    private static double value43 = 0;
    private static String text41;
    /**
     * The first int field. Like the others it starts at 0 and holds whole numbers from
     * Integer.MIN_VALUE to Integer.MAX_VALUE. Adding 1 to the maximum wraps silently to the
     * minimum rather than failing.
     */
    private static int count1 = 0;
    private static double value44 = 0;
    private static double value45 = 0;
    private static String text42;
    private static int count2 = 0;
    private static double value46 = 0;
    private static double value47 = 0;
    private static String text43;
    private static int count3 = 0;
    private static double value48 = 0;
    private static double value49 = 0;
    private static String text44;
    private static int count4 = 0;
    private static double value50 = 0;
    private static double value51 = 0;
    private static String text45;
    private static int count5 = 0;
    private static double value52 = 0;
    private static double value53 = 0;
    private static double value54 = 0;
    private static String text46;
    private static double value55 = 0;
    private static double value56 = 0;
    private static double value57 = 0;
    private static double value58 = 0;
    private static String text47;
    private static double value59 = 0;
    private static double value60 = 0;
    private static double value61 = 0;
    private static String text48;
    /**
     * A public field with no getter or setter in this class, so it is read and written directly as
     * WorkScheduleConfig.value62. Any class in any package can change it, and no accessor method
     * sits in the way to intercept the write.
     */
    public static double value62 = 0;
    private static double value63 = 0;
    private static double value64 = 0;
    private static double value65 = 0;
    private static String text49;
    /**
     * Also public and without accessors, like value62, so every use goes straight to the field by
     * name.
     */
    public static double value66 = 0;
    private static double value67 = 0;
    private static double value68 = 0;
    /**
     * Counts and doubles are interleaved in this declaration block, but declaration order has no
     * effect on behavior here. Each field is initialized independently to its own default before
     * any getter can run.
     */
    private static int count6 = 0;
    private static String text50;
    private static String text51;
    private static double value69 = 0;
    private static double value70 = 0;
    private static int count7 = 0;
    private static String text52;
    private static int count8 = 0;
    private static double value71 = 0;
    private static int count9 = 0;
    private static String text53;
    private static double value72 = 0;
    private static double value73 = 0;
    private static int count10 = 0;
    private static String text54;
    private static String text55;
    private static double value74 = 0;
    private static int count11 = 0;
    private static String text56;
    private static int count12 = 0;
    private static double value75 = 0;
    private static int count13 = 0;
    private static String text57;
    private static double value76 = 0;
    private static double value77 = 0;
    private static int count14 = 0;
    private static String text58;
    private static double value78 = 0;
    private static double value79 = 0;
    private static int count15 = 0;
    private static String text59;
    private static double value80 = 0;
    private static double value81 = 0;
    private static int count16 = 0;
    private static double value82 = 0;
    private static double value83 = 0;
    private static double value84 = 0;
    private static int count17 = 0;
    private static double value85 = 0;
    private static double value86 = 0;
    private static double value87 = 0;
    private static int count18 = 0;
    private static double value88 = 0;
    private static double value89 = 0;
    private static double value90 = 0;
    private static int count19 = 0;
    private static double value91 = 0;
    private static double value92 = 0;
    private static double value93 = 0;
    private static int count20 = 0;
    private static double value94 = 0;
    private static double value95 = 0;
    private static double value96 = 0;
    private static int count21 = 0;
    private static double value97 = 0;
    private static double value98 = 0;
    private static double value99 = 0;
    private static int count22 = 0;
    private static double value100 = 0;
    private static int count23 = 0;
    private static double value101 = 0;
    private static int count24 = 0;
    private static double value102 = 0;
    private static int count25 = 0;
    private static double value103 = 0;
    private static int count26 = 0;
    private static double value104 = 0;
    private static double value105 = 0;
    private static double value106 = 0;
    private static String text60;
    private static double value107 = 0;
    private static double value108 = 0;
    private static double value109 = 0;
    private static String text61;
    private static double value110 = 0;
    private static double value111 = 0;
    private static double value112 = 0;
    private static String text62;
    private static double value113 = 0;
    private static double value114 = 0;
    private static double value115 = 0;
    private static String text63;
    /**
     * A boolean field with no initializer is false after class load. isFlag returns false until
     * setFlag(true) is called, and setFlag(false) puts it back.
     */
    private static boolean flag;
    private static double value116 = 0;
    private static double value117 = 0;
    private static String text64;
    /**
     * The last of the numbered value fields. The numbering has no effect on storage; each field is
     * independent, and writing one never changes a neighbor.
     */
    private static double value118 = 0;

    /**
     * Returns the stored reference itself, which is null until setText16 runs. Because String is
     * immutable, a caller holding the result cannot alter the stored text; only another setText16
     * call can replace it.
     */
    public static String getText16() {
        return text16;
    }

    public static String getText15() {
        return text15;
    }

    /**
     * Returns 0.0 until setValue47 is called, so a reader cannot tell an unset field apart from
     * one that was deliberately set to zero.
     */
    public static double getValue47() {
        return value47;
    }

    /**
     * Returns an int. A caller that needs a double widens it without loss, for example 7 becomes
     * 7.0.
     */
    public static int getCount21() {
        return count21;
    }

    /**
     * The class-name qualifier is needed because the parameter has the same name as the field and
     * shadows it. Writing "value6 = value6" would assign the parameter to itself and leave the
     * field unchanged.
     */
    public static void setValue6(double value6) {
        WorkScheduleConfig.value6 = value6;
    }

    /**
     * Accepts any String, including null and the empty string. Nothing is trimmed or checked, so
     * getText23 hands back exactly what was passed.
     */
    public static void setText23(String text23) {
        WorkScheduleConfig.text23 = text23;
    }

    /**
     * No range check is done, so negatives, NaN and infinities are stored as given. NaN compares
     * false with everything, itself included; for example, after setValue84(Double.NaN),
     * getValue84() == getValue84() is false.
     */
    public static void setValue84(double value84) {
        WorkScheduleConfig.value84 = value84;
    }

    public static void setValue58(double value58) {
        WorkScheduleConfig.value58 = value58;
    }

    /**
     * Its setter, setValue4, is declared much further down. Setters and getters in this block are
     * grouped in interleaved sets of four rather than paired by field number, so finding both
     * accessors of one field means searching by name.
     */
    public static double getValue4() {
        return value4;
    }

    public static String getText23() {
        return text23;
    }

    public static double getValue84() {
        return value84;
    }

    public static double getValue58() {
        return value58;
    }

    /**
     * Each call replaces the previous value outright; nothing accumulates. For example,
     * setValue8(2.5) followed by setValue8(4) leaves getValue8() returning 4.0.
     */
    public static void setValue8(double value8) {
        WorkScheduleConfig.value8 = value8;
    }

    public static void setText31(String text31) {
        WorkScheduleConfig.text31 = text31;
    }

    public static void setValue51(double value51) {
        WorkScheduleConfig.value51 = value51;
    }

    public static void setValue57(double value57) {
        WorkScheduleConfig.value57 = value57;
    }

    public static double getValue6() {
        return value6;
    }

    public static String getText31() {
        return text31;
    }

    public static double getValue51() {
        return value51;
    }

    public static double getValue57() {
        return value57;
    }

    /**
     * Takes a double, so an int argument widens automatically. For example, setValue10(3) stores
     * 3.0.
     */
    public static void setValue10(double value10) {
        WorkScheduleConfig.value10 = value10;
    }

    public static void setText11(String text11) {
        WorkScheduleConfig.text11 = text11;
    }

    public static void setValue54(double value54) {
        WorkScheduleConfig.value54 = value54;
    }

    public static void setValue33(double value33) {
        WorkScheduleConfig.value33 = value33;
    }

    public static double getValue8() {
        return value8;
    }

    public static String getText11() {
        return text11;
    }

    public static double getValue54() {
        return value54;
    }

    public static double getValue33() {
        return value33;
    }

    public static void setValue12(double value12) {
        WorkScheduleConfig.value12 = value12;
    }

    public static void setText9(String text9) {
        WorkScheduleConfig.text9 = text9;
    }

    public static void setValue29(double value29) {
        WorkScheduleConfig.value29 = value29;
    }

    public static void setValue31(double value31) {
        WorkScheduleConfig.value31 = value31;
    }

    public static double getValue10() {
        return value10;
    }

    public static String getText9() {
        return text9;
    }

    public static double getValue29() {
        return value29;
    }

    public static double getValue31() {
        return value31;
    }

    /**
     * Stores the value for every later reader in the process, not just the caller, because the
     * field is static.
     */
    public static void setValue116(double value116) {
        WorkScheduleConfig.value116 = value116;
    }

    public static void setText21(String text21) {
        WorkScheduleConfig.text21 = text21;
    }

    /**
     * Takes an int, so a caller holding a double has to cast. The cast truncates toward zero:
     * (int) 3.9 stores 3 and (int) -3.7 stores -3.
     */
    public static void setCount16(int count16) {
        WorkScheduleConfig.count16 = count16;
    }

    public static void setValue70(double value70) {
        WorkScheduleConfig.value70 = value70;
    }

    public static double getValue12() {
        return value12;
    }

    public static String getText21() {
        return text21;
    }

    public static int getCount16() {
        return count16;
    }

    public static double getValue70() {
        return value70;
    }

    public static void setValue114(double value114) {
        WorkScheduleConfig.value114 = value114;
    }

    public static void setText19(String text19) {
        WorkScheduleConfig.text19 = text19;
    }

    public static void setValue115(double value115) {
        WorkScheduleConfig.value115 = value115;
    }

    public static void setValue53(double value53) {
        WorkScheduleConfig.value53 = value53;
    }

    public static double getValue116() {
        return value116;
    }

    public static String getText19() {
        return text19;
    }

    public static double getValue115() {
        return value115;
    }

    public static double getValue53() {
        return value53;
    }

    public static void setValue2(double value2) {
        WorkScheduleConfig.value2 = value2;
    }

    public static void setText17(String text17) {
        WorkScheduleConfig.text17 = text17;
    }

    public static void setValue106(double value106) {
        WorkScheduleConfig.value106 = value106;
    }

    public static void setValue93(double value93) {
        WorkScheduleConfig.value93 = value93;
    }

    public static double getValue114() {
        return value114;
    }

    public static String getText17() {
        return text17;
    }

    public static double getValue106() {
        return value106;
    }

    public static double getValue93() {
        return value93;
    }

    /**
     * Like the other setters, it returns nothing and reports no earlier value. A caller that needs
     * the old value has to read getValue118 before writing.
     */
    public static void setValue118(double value118) {
        WorkScheduleConfig.value118 = value118;
    }

    public static void setText13(String text13) {
        WorkScheduleConfig.text13 = text13;
    }

    public static void setValue99(double value99) {
        WorkScheduleConfig.value99 = value99;
    }

    /**
     * Any int is accepted, including negatives. A count set to -1 comes back as -1 from
     * getCount25.
     */
    public static void setCount25(int count25) {
        WorkScheduleConfig.count25 = count25;
    }

    public static double getValue2() {
        return value2;
    }

    public static String getText13() {
        return text13;
    }

    public static double getValue99() {
        return value99;
    }

    public static int getCount25() {
        return count25;
    }

    public static void setValue105(double value105) {
        WorkScheduleConfig.value105 = value105;
    }

    public static void setText29(String text29) {
        WorkScheduleConfig.text29 = text29;
    }

    public static void setValue71(double value71) {
        WorkScheduleConfig.value71 = value71;
    }

    /**
     * Stores the reference passed in. A later setText51(null) clears it back to its starting
     * state.
     */
    public static void setText51(String text51) {
        WorkScheduleConfig.text51 = text51;
    }

    public static double getValue118() {
        return value118;
    }

    public static String getText29() {
        return text29;
    }

    public static double getValue71() {
        return value71;
    }

    public static String getText51() {
        return text51;
    }

    public static void setValue111(double value111) {
        WorkScheduleConfig.value111 = value111;
    }

    public static void setText27(String text27) {
        WorkScheduleConfig.text27 = text27;
    }

    public static void setValue96(double value96) {
        WorkScheduleConfig.value96 = value96;
    }

    public static void setText40(String text40) {
        WorkScheduleConfig.text40 = text40;
    }

    public static double getValue105() {
        return value105;
    }

    public static String getText27() {
        return text27;
    }

    public static double getValue96() {
        return value96;
    }

    public static String getText40() {
        return text40;
    }

    public static void setValue108(double value108) {
        WorkScheduleConfig.value108 = value108;
    }

    public static void setText25(String text25) {
        WorkScheduleConfig.text25 = text25;
    }

    public static void setValue5(double value5) {
        WorkScheduleConfig.value5 = value5;
    }

    public static void setValue55(double value55) {
        WorkScheduleConfig.value55 = value55;
    }

    public static double getValue111() {
        return value111;
    }

    public static String getText25() {
        return text25;
    }

    public static double getValue5() {
        return value5;
    }

    public static double getValue55() {
        return value55;
    }

    public static void setValue22(double value22) {
        WorkScheduleConfig.value22 = value22;
    }

    public static void setText33(String text33) {
        WorkScheduleConfig.text33 = text33;
    }

    public static void setValue39(double value39) {
        WorkScheduleConfig.value39 = value39;
    }

    public static void setValue49(double value49) {
        WorkScheduleConfig.value49 = value49;
    }

    public static double getValue108() {
        return value108;
    }

    public static String getText33() {
        return text33;
    }

    public static double getValue39() {
        return value39;
    }

    public static double getValue49() {
        return value49;
    }

    public static void setValue20(double value20) {
        WorkScheduleConfig.value20 = value20;
    }

    public static void setText38(String text38) {
        WorkScheduleConfig.text38 = text38;
    }

    public static void setValue41(double value41) {
        WorkScheduleConfig.value41 = value41;
    }

    public static void setValue60(double value60) {
        WorkScheduleConfig.value60 = value60;
    }

    public static double getValue22() {
        return value22;
    }

    public static String getText38() {
        return text38;
    }

    public static double getValue41() {
        return value41;
    }

    public static double getValue60() {
        return value60;
    }

    public static void setValue26(double value26) {
        WorkScheduleConfig.value26 = value26;
    }

    /**
     * A count setter placed between double and String setters in its group of four. Its parameter
     * type is int, unlike its neighbors.
     */
    public static void setCount10(int count10) {
        WorkScheduleConfig.count10 = count10;
    }

    public static void setText55(String text55) {
        WorkScheduleConfig.text55 = text55;
    }

    public static void setValue64(double value64) {
        WorkScheduleConfig.value64 = value64;
    }

    public static double getValue20() {
        return value20;
    }

    public static int getCount10() {
        return count10;
    }

    public static String getText55() {
        return text55;
    }

    public static double getValue64() {
        return value64;
    }

    public static void setValue24(double value24) {
        WorkScheduleConfig.value24 = value24;
    }

    public static void setText8(String text8) {
        WorkScheduleConfig.text8 = text8;
    }

    public static void setValue37(double value37) {
        WorkScheduleConfig.value37 = value37;
    }

    public static void setValue3(double value3) {
        WorkScheduleConfig.value3 = value3;
    }

    public static double getValue26() {
        return value26;
    }

    public static String getText8() {
        return text8;
    }

    public static double getValue37() {
        return value37;
    }

    public static double getValue3() {
        return value3;
    }

    public static void setValue18(double value18) {
        WorkScheduleConfig.value18 = value18;
    }

    public static void setValue79(double value79) {
        WorkScheduleConfig.value79 = value79;
    }

    public static void setValue77(double value77) {
        WorkScheduleConfig.value77 = value77;
    }

    public static void setValue1(double value1) {
        WorkScheduleConfig.value1 = value1;
    }

    public static double getValue24() {
        return value24;
    }

    public static double getValue79() {
        return value79;
    }

    public static double getValue77() {
        return value77;
    }

    public static double getValue1() {
        return value1;
    }

    public static void setValue16(double value16) {
        WorkScheduleConfig.value16 = value16;
    }

    public static void setValue68(double value68) {
        WorkScheduleConfig.value68 = value68;
    }

    public static void setValue43(double value43) {
        WorkScheduleConfig.value43 = value43;
    }

    public static void setValue112(double value112) {
        WorkScheduleConfig.value112 = value112;
    }

    public static double getValue18() {
        return value18;
    }

    public static double getValue68() {
        return value68;
    }

    public static double getValue43() {
        return value43;
    }

    public static double getValue112() {
        return value112;
    }

    public static void setValue28(double value28) {
        WorkScheduleConfig.value28 = value28;
    }

    public static void setValue74(double value74) {
        WorkScheduleConfig.value74 = value74;
    }

    public static void setValue82(double value82) {
        WorkScheduleConfig.value82 = value82;
    }

    public static void setValue103(double value103) {
        WorkScheduleConfig.value103 = value103;
    }

    public static double getValue16() {
        return value16;
    }

    public static double getValue74() {
        return value74;
    }

    public static double getValue82() {
        return value82;
    }

    public static double getValue103() {
        return value103;
    }

    public static void setValue14(double value14) {
        WorkScheduleConfig.value14 = value14;
    }

    public static void setCount15(int count15) {
        WorkScheduleConfig.count15 = count15;
    }

    public static void setValue107(double value107) {
        WorkScheduleConfig.value107 = value107;
    }

    public static void setValue87(double value87) {
        WorkScheduleConfig.value87 = value87;
    }

    public static double getValue28() {
        return value28;
    }

    public static int getCount15() {
        return count15;
    }

    public static double getValue107() {
        return value107;
    }

    public static double getValue87() {
        return value87;
    }

    public static void setValue38(double value38) {
        WorkScheduleConfig.value38 = value38;
    }

    public static void setCount23(int count23) {
        WorkScheduleConfig.count23 = count23;
    }

    public static void setValue110(double value110) {
        WorkScheduleConfig.value110 = value110;
    }

    public static void setValue45(double value45) {
        WorkScheduleConfig.value45 = value45;
    }

    public static double getValue14() {
        return value14;
    }

    public static int getCount23() {
        return count23;
    }

    public static double getValue110() {
        return value110;
    }

    public static double getValue45() {
        return value45;
    }

    public static void setValue46(double value46) {
        WorkScheduleConfig.value46 = value46;
    }

    public static void setValue9(double value9) {
        WorkScheduleConfig.value9 = value9;
    }

    public static void setValue113(double value113) {
        WorkScheduleConfig.value113 = value113;
    }

    public static void setText6(String text6) {
        WorkScheduleConfig.text6 = text6;
    }

    public static double getValue46() {
        return value46;
    }

    public static double getValue9() {
        return value9;
    }

    public static double getValue113() {
        return value113;
    }

    public static String getText6() {
        return text6;
    }

    public static void setValue44(double value44) {
        WorkScheduleConfig.value44 = value44;
    }

    public static void setValue7(double value7) {
        WorkScheduleConfig.value7 = value7;
    }

    public static void setValue85(double value85) {
        WorkScheduleConfig.value85 = value85;
    }

    public static void setCount22(int count22) {
        WorkScheduleConfig.count22 = count22;
    }

    public static double getValue44() {
        return value44;
    }

    public static double getValue7() {
        return value7;
    }

    public static double getValue85() {
        return value85;
    }

    public static int getCount22() {
        return count22;
    }

    public static void setValue50(double value50) {
        WorkScheduleConfig.value50 = value50;
    }

    public static void setValue32(double value32) {
        WorkScheduleConfig.value32 = value32;
    }

    public static void setValue88(double value88) {
        WorkScheduleConfig.value88 = value88;
    }

    public static void setValue98(double value98) {
        WorkScheduleConfig.value98 = value98;
    }

    public static double getValue50() {
        return value50;
    }

    public static double getValue32() {
        return value32;
    }

    public static double getValue88() {
        return value88;
    }

    public static double getValue98() {
        return value98;
    }

    public static void setValue48(double value48) {
        WorkScheduleConfig.value48 = value48;
    }

    public static void setValue34(double value34) {
        WorkScheduleConfig.value34 = value34;
    }

    public static void setValue91(double value91) {
        WorkScheduleConfig.value91 = value91;
    }

    public static double getValue48() {
        return value48;
    }

    public static double getValue34() {
        return value34;
    }

    public static double getValue91() {
        return value91;
    }

    public static void setText45(String text45) {
        WorkScheduleConfig.text45 = text45;
    }

    public static void setValue52(double value52) {
        WorkScheduleConfig.value52 = value52;
    }

    public static void setValue36(double value36) {
        WorkScheduleConfig.value36 = value36;
    }

    public static void setValue94(double value94) {
        WorkScheduleConfig.value94 = value94;
    }

    public static double getValue52() {
        return value52;
    }

    public static double getValue36() {
        return value36;
    }

    public static double getValue94() {
        return value94;
    }

    public static void setText35(String text35) {
        WorkScheduleConfig.text35 = text35;
    }

    public static void setValue42(double value42) {
        WorkScheduleConfig.value42 = value42;
    }

    public static void setValue30(double value30) {
        WorkScheduleConfig.value30 = value30;
    }

    public static void setValue97(double value97) {
        WorkScheduleConfig.value97 = value97;
    }

    public static String getText45() {
        return text45;
    }

    public static double getValue42() {
        return value42;
    }

    public static double getValue30() {
        return value30;
    }

    public static double getValue97() {
        return value97;
    }

    public static void setText37(String text37) {
        WorkScheduleConfig.text37 = text37;
    }

    public static void setValue40(double value40) {
        WorkScheduleConfig.value40 = value40;
    }

    public static void setValue59(double value59) {
        WorkScheduleConfig.value59 = value59;
    }

    public static void setValue100(double value100) {
        WorkScheduleConfig.value100 = value100;
    }

    public static String getText35() {
        return text35;
    }

    public static double getValue40() {
        return value40;
    }

    public static double getValue59() {
        return value59;
    }

    public static double getValue100() {
        return value100;
    }

    public static void setText39(String text39) {
        WorkScheduleConfig.text39 = text39;
    }

    public static void setValue89(double value89) {
        WorkScheduleConfig.value89 = value89;
    }

    public static void setValue63(double value63) {
        WorkScheduleConfig.value63 = value63;
    }

    public static void setValue102(double value102) {
        WorkScheduleConfig.value102 = value102;
    }

    public static String getText37() {
        return text37;
    }

    public static double getValue89() {
        return value89;
    }

    public static double getValue63() {
        return value63;
    }

    public static double getValue102() {
        return value102;
    }

    public static void setText41(String text41) {
        WorkScheduleConfig.text41 = text41;
    }

    public static void setValue78(double value78) {
        WorkScheduleConfig.value78 = value78;
    }

    public static void setValue67(double value67) {
        WorkScheduleConfig.value67 = value67;
    }

    public static void setValue104(double value104) {
        WorkScheduleConfig.value104 = value104;
    }

    public static String getText39() {
        return text39;
    }

    public static double getValue78() {
        return value78;
    }

    public static double getValue67() {
        return value67;
    }

    public static double getValue104() {
        return value104;
    }

    public static void setText42(String text42) {
        WorkScheduleConfig.text42 = text42;
    }

    public static void setValue83(double value83) {
        WorkScheduleConfig.value83 = value83;
    }

    public static void setValue56(double value56) {
        WorkScheduleConfig.value56 = value56;
    }

    public static void setText30(String text30) {
        WorkScheduleConfig.text30 = text30;
    }

    public static String getText41() {
        return text41;
    }

    public static double getValue83() {
        return value83;
    }

    public static double getValue56() {
        return value56;
    }

    public static String getText30() {
        return text30;
    }

    public static void setText43(String text43) {
        WorkScheduleConfig.text43 = text43;
    }

    public static void setValue80(double value80) {
        WorkScheduleConfig.value80 = value80;
    }

    public static void setValue69(double value69) {
        WorkScheduleConfig.value69 = value69;
    }

    public static void setText36(String text36) {
        WorkScheduleConfig.text36 = text36;
    }

    public static String getText42() {
        return text42;
    }

    public static double getValue80() {
        return value80;
    }

    public static double getValue69() {
        return value69;
    }

    public static String getText36() {
        return text36;
    }

    public static void setText44(String text44) {
        WorkScheduleConfig.text44 = text44;
    }

    public static void setValue86(double value86) {
        WorkScheduleConfig.value86 = value86;
    }

    public static void setText28(String text28) {
        WorkScheduleConfig.text28 = text28;
    }

    public static void setCount17(int count17) {
        WorkScheduleConfig.count17 = count17;
    }

    public static String getText43() {
        return text43;
    }

    public static double getValue86() {
        return value86;
    }

    public static String getText28() {
        return text28;
    }

    public static int getCount17() {
        return count17;
    }

    public static void setText46(String text46) {
        WorkScheduleConfig.text46 = text46;
    }

    public static void setValue92(double value92) {
        WorkScheduleConfig.value92 = value92;
    }

    public static void setText34(String text34) {
        WorkScheduleConfig.text34 = text34;
    }

    /**
     * Whole numbers only. setCount9 with (int) 2.5 stores 2.
     */
    public static void setCount9(int count9) {
        WorkScheduleConfig.count9 = count9;
    }

    public static String getText44() {
        return text44;
    }

    public static double getValue92() {
        return value92;
    }

    public static String getText34() {
        return text34;
    }

    public static int getCount9() {
        return count9;
    }

    public static void setText58(String text58) {
        WorkScheduleConfig.text58 = text58;
    }

    public static void setValue95(double value95) {
        WorkScheduleConfig.value95 = value95;
    }

    public static void setCount7(int count7) {
        WorkScheduleConfig.count7 = count7;
    }

    public static void setCount11(int count11) {
        WorkScheduleConfig.count11 = count11;
    }

    public static String getText46() {
        return text46;
    }

    public static double getValue95() {
        return value95;
    }

    public static int getCount7() {
        return count7;
    }

    public static int getCount11() {
        return count11;
    }

    public static void setText47(String text47) {
        WorkScheduleConfig.text47 = text47;
    }

    public static void setValue81(double value81) {
        WorkScheduleConfig.value81 = value81;
    }

    public static void setCount4(int count4) {
        WorkScheduleConfig.count4 = count4;
    }

    public static void setValue75(double value75) {
        WorkScheduleConfig.value75 = value75;
    }

    public static String getText58() {
        return text58;
    }

    public static double getValue81() {
        return value81;
    }

    public static int getCount4() {
        return count4;
    }

    public static double getValue75() {
        return value75;
    }

    public static void setText48(String text48) {
        WorkScheduleConfig.text48 = text48;
    }

    public static void setValue72(double value72) {
        WorkScheduleConfig.value72 = value72;
    }

    public static void setText14(String text14) {
        WorkScheduleConfig.text14 = text14;
    }

    public static void setValue76(double value76) {
        WorkScheduleConfig.value76 = value76;
    }

    public static String getText47() {
        return text47;
    }

    public static double getValue72() {
        return value72;
    }

    public static String getText14() {
        return text14;
    }

    public static double getValue76() {
        return value76;
    }

    public static void setText49(String text49) {
        WorkScheduleConfig.text49 = text49;
    }

    public static void setValue27(double value27) {
        WorkScheduleConfig.value27 = value27;
    }

    public static void setCount20(int count20) {
        WorkScheduleConfig.count20 = count20;
    }

    public static void setCount8(int count8) {
        WorkScheduleConfig.count8 = count8;
    }

    public static String getText48() {
        return text48;
    }

    public static double getValue27() {
        return value27;
    }

    public static int getCount20() {
        return count20;
    }

    public static int getCount8() {
        return count8;
    }

    public static void setText50(String text50) {
        WorkScheduleConfig.text50 = text50;
    }

    public static void setValue90(double value90) {
        WorkScheduleConfig.value90 = value90;
    }

    public static void setCount5(int count5) {
        WorkScheduleConfig.count5 = count5;
    }

    public static void setCount3(int count3) {
        WorkScheduleConfig.count3 = count3;
    }

    public static String getText49() {
        return text49;
    }

    public static double getValue90() {
        return value90;
    }

    public static int getCount5() {
        return count5;
    }

    public static int getCount3() {
        return count3;
    }

    public static void setText52(String text52) {
        WorkScheduleConfig.text52 = text52;
    }

    public static void setText32(String text32) {
        WorkScheduleConfig.text32 = text32;
    }

    public static void setText24(String text24) {
        WorkScheduleConfig.text24 = text24;
    }

    public static void setCount2(int count2) {
        WorkScheduleConfig.count2 = count2;
    }

    public static String getText50() {
        return text50;
    }

    public static String getText32() {
        return text32;
    }

    public static String getText24() {
        return text24;
    }

    public static int getCount2() {
        return count2;
    }

    public static void setText53(String text53) {
        WorkScheduleConfig.text53 = text53;
    }

    public static void setCount24(int count24) {
        WorkScheduleConfig.count24 = count24;
    }

    public static void setText22(String text22) {
        WorkScheduleConfig.text22 = text22;
    }

    public static void setCount1(int count1) {
        WorkScheduleConfig.count1 = count1;
    }

    public static String getText52() {
        return text52;
    }

    public static int getCount24() {
        return count24;
    }

    public static String getText22() {
        return text22;
    }

    public static int getCount1() {
        return count1;
    }

    public static void setText54(String text54) {
        WorkScheduleConfig.text54 = text54;
    }

    public static void setText64(String text64) {
        WorkScheduleConfig.text64 = text64;
    }

    public static void setText4(String text4) {
        WorkScheduleConfig.text4 = text4;
    }

    public static void setCount12(int count12) {
        WorkScheduleConfig.count12 = count12;
    }

    public static String getText53() {
        return text53;
    }

    public static String getText64() {
        return text64;
    }

    public static String getText4() {
        return text4;
    }

    public static int getCount12() {
        return count12;
    }

    public static void setText56(String text56) {
        WorkScheduleConfig.text56 = text56;
    }

    public static void setText5(String text5) {
        WorkScheduleConfig.text5 = text5;
    }

    public static void setCount13(int count13) {
        WorkScheduleConfig.count13 = count13;
    }

    public static void setValue61(double value61) {
        WorkScheduleConfig.value61 = value61;
    }

    public static String getText54() {
        return text54;
    }

    public static String getText5() {
        return text5;
    }

    public static int getCount13() {
        return count13;
    }

    public static double getValue61() {
        return value61;
    }

    public static void setText57(String text57) {
        WorkScheduleConfig.text57 = text57;
    }

    public static void setText60(String text60) {
        WorkScheduleConfig.text60 = text60;
    }

    public static void setValue23(double value23) {
        WorkScheduleConfig.value23 = value23;
    }

    public static void setValue35(double value35) {
        WorkScheduleConfig.value35 = value35;
    }

    public static String getText56() {
        return text56;
    }

    public static String getText60() {
        return text60;
    }

    public static double getValue23() {
        return value23;
    }

    public static double getValue35() {
        return value35;
    }

    public static void setText59(String text59) {
        WorkScheduleConfig.text59 = text59;
    }

    public static void setText63(String text63) {
        WorkScheduleConfig.text63 = text63;
    }

    public static void setValue25(double value25) {
        WorkScheduleConfig.value25 = value25;
    }

    public static void setCount18(int count18) {
        WorkScheduleConfig.count18 = count18;
    }

    public static String getText57() {
        return text57;
    }

    public static String getText63() {
        return text63;
    }

    public static double getValue25() {
        return value25;
    }

    public static int getCount18() {
        return count18;
    }

    public static void setText20(String text20) {
        WorkScheduleConfig.text20 = text20;
    }

    public static void setText62(String text62) {
        WorkScheduleConfig.text62 = text62;
    }

    public static void setValue15(double value15) {
        WorkScheduleConfig.value15 = value15;
    }

    public static void setCount19(int count19) {
        WorkScheduleConfig.count19 = count19;
    }

    public static String getText59() {
        return text59;
    }

    public static String getText62() {
        return text62;
    }

    public static double getValue15() {
        return value15;
    }

    public static int getCount19() {
        return count19;
    }

    public static void setText18(String text18) {
        WorkScheduleConfig.text18 = text18;
    }

    public static void setText61(String text61) {
        WorkScheduleConfig.text61 = text61;
    }

    public static void setValue11(double value11) {
        WorkScheduleConfig.value11 = value11;
    }

    public static void setCount6(int count6) {
        WorkScheduleConfig.count6 = count6;
    }

    public static String getText20() {
        return text20;
    }

    public static String getText61() {
        return text61;
    }

    public static double getValue11() {
        return value11;
    }

    public static int getCount6() {
        return count6;
    }

    public static void setText26(String text26) {
        WorkScheduleConfig.text26 = text26;
    }

    public static void setText3(String text3) {
        WorkScheduleConfig.text3 = text3;
    }

    public static void setValue13(double value13) {
        WorkScheduleConfig.value13 = value13;
    }

    public static void setCount14(int count14) {
        WorkScheduleConfig.count14 = count14;
    }

    public static String getText18() {
        return text18;
    }

    public static String getText3() {
        return text3;
    }

    public static double getValue13() {
        return value13;
    }

    public static int getCount14() {
        return count14;
    }

    public static void setText10(String text10) {
        WorkScheduleConfig.text10 = text10;
    }

    public static void setText2(String text2) {
        WorkScheduleConfig.text2 = text2;
    }

    public static void setValue17(double value17) {
        WorkScheduleConfig.value17 = value17;
    }

    public static void setValue117(double value117) {
        WorkScheduleConfig.value117 = value117;
    }

    public static String getText26() {
        return text26;
    }

    public static String getText2() {
        return text2;
    }

    public static double getValue17() {
        return value17;
    }

    public static double getValue117() {
        return value117;
    }

    public static void setText12(String text12) {
        WorkScheduleConfig.text12 = text12;
    }

    public static void setText1(String text1) {
        WorkScheduleConfig.text1 = text1;
    }

    public static void setValue19(double value19) {
        WorkScheduleConfig.value19 = value19;
    }

    public static void setValue109(double value109) {
        WorkScheduleConfig.value109 = value109;
    }

    public static String getText10() {
        return text10;
    }

    public static String getText1() {
        return text1;
    }

    public static double getValue19() {
        return value19;
    }

    public static double getValue109() {
        return value109;
    }

    /**
     * The only boolean setter in the numbered block. It pairs with isFlag rather than a
     * get-prefixed method, following the JavaBeans naming for booleans.
     */
    public static void setFlag(boolean flag) {
        WorkScheduleConfig.flag = flag;
    }

    public static void setText7(String text7) {
        WorkScheduleConfig.text7 = text7;
    }

    public static void setValue21(double value21) {
        WorkScheduleConfig.value21 = value21;
    }

    public static void setValue101(double value101) {
        WorkScheduleConfig.value101 = value101;
    }

    public static String getText12() {
        return text12;
    }

    public static String getText7() {
        return text7;
    }

    public static double getValue21() {
        return value21;
    }

    public static double getValue101() {
        return value101;
    }

    public static void setText16(String text16) {
        WorkScheduleConfig.text16 = text16;
    }

    public static void setCount26(int count26) {
        WorkScheduleConfig.count26 = count26;
    }

    public static void setValue65(double value65) {
        WorkScheduleConfig.value65 = value65;
    }

    public static void setValue73(double value73) {
        WorkScheduleConfig.value73 = value73;
    }

    /**
     * Returns false until setFlag(true) has been called in this process.
     */
    public static boolean isFlag() {
        return flag;
    }

    public static int getCount26() {
        return count26;
    }

    public static double getValue65() {
        return value65;
    }

    public static double getValue73() {
        return value73;
    }

    public static void setValue4(double value4) {
        WorkScheduleConfig.value4 = value4;
    }

    public static void setText15(String text15) {
        WorkScheduleConfig.text15 = text15;
    }

    public static void setValue47(double value47) {
        WorkScheduleConfig.value47 = value47;
    }

    /**
     * The last accessor of the numbered block; its getter, getCount21, sits near the top. After
     * this point the class switches to named fields, each declared next to its own accessors.
     */
    public static void setCount21(int count21) {
        WorkScheduleConfig.count21 = count21;
    }

    /**
     * Index 0 holds an empty string so that a month number from 1 to 12 indexes its name directly:
     * monthNames[3] is "MARÇO" and monthNames[12] is "DEZEMBRO". The array has 13 slots, so index
     * 13 or -1 throws ArrayIndexOutOfBoundsException. The final modifier fixes only the array
     * reference; any class can still overwrite an element, for example monthNames[1] = "X".
     */
    public static final String[] monthNames = {"", "JANEIRO", "FEVEREIRO", "MARÇO", "ABRIL", "MAIO", "JUNHO",
    "JULHO", "AGOSTO", "SETEMBRO", "OUTUBRO", "NOVEMBRO", "DEZEMBRO"};

    /**
     * Seven labels at indexes 0 to 6, with no empty slot at 0, unlike monthNames. A 1-based choice
     * must subtract one before indexing, while a 0-based position such as a list selection indexes
     * directly. In the first five entries, "\n" splits the text into a monthly-hours line and a
     * weekly-hours line; the last two are single lines. Index 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] workScheduleLabels = {"220hs ( 8hs Seg/Sáb )\n44hs semanais",
    "200hs ( 8hs Seg/Sex )\n40hs semanais",
    "180hs ( 6hs Seg/Sáb )\n36hs semanais",
    "170hs ( 6hs Seg/Sex + 4hs Sáb )\n34h semanais",
    "150hs ( 6hs Seg/Sex )\n30hs semanais",
    "Escala de Horas 12x36 hs",
    "Jornada de Horas Mensal Específica"};

    /**
     * Index 0 is empty. Digits 0 to 5 sit at index digit + 1, while 6 and 7 share index 7 ("6 e
     * 7") and 8 and 9 share index 8 ("8 e 9"). So digit 7 maps to index 7 and digit 9 to index 8,
     * and the array has 9 slots. This grouping matches the previous-year PASEP fields below, which
     * have Final67 and Final89 entries instead of one per digit.
     */
    public static final String[] digitRangeLabels = {"", "0", "1", "2", "3", "4", "5", "6 e 7", "8 e 9"};

    /**
     * Index 0 is empty, and each digit d from 0 to 9 sits at index d + 1. For example,
     * digitLabels[1] is "0" and digitLabels[10] is "9", giving 11 slots. This one-label-per-digit
     * layout matches the current-year PASEP fields below, which have Final0 through Final9
     * separately.
     */
    public static final String[] digitLabels = {"", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};



    // The 8 user settings, stored by Welcome (at start) and Configuracoes (on save).
    private static String unhealthinessBasis;

    /**
     * Returns null until setUnhealthinessBasis has been called, since the field has no
     * initializer. A reader that calls equals on the result must handle that first call, or
     * compare from the literal side, for example "X".equals(value).
     */
    public static String getUnhealthinessBasis() {
        return unhealthinessBasis;
    }

    /**
     * Stores the text as given. No check limits it to a known set of choices, so any spelling or
     * case reaches every reader unchanged.
     */
    public static void setUnhealthinessBasis(String unhealthinessBasis) {
        WorkScheduleConfig.unhealthinessBasis = unhealthinessBasis;
    }

    /**
     * Like unhealthinessBasis, a String that starts as null, with its accessors right below it.
     */
    private static String nightShiftType;

    public static String getNightShiftType() {
        return nightShiftType;
    }

    public static void setNightShiftType(String nightShiftType) {
        WorkScheduleConfig.nightShiftType = nightShiftType;
    }

    private static int nightShiftPercent;

    /**
     * Returns 0 until set. A percentage used as a multiplier then adds nothing, for example 100 ×
     * 0 / 100 = 0.
     */
    public static int getNightShiftPercent() {
        return nightShiftPercent;
    }

    /**
     * Whole percentages only. A double rate must be cast, and the cast truncates: (int) 37.5
     * stores 37.
     */
    public static void setNightShiftPercent(int nightShiftPercent) {
        WorkScheduleConfig.nightShiftPercent = nightShiftPercent;
    }

    private static int usefulDaysDsr;

    /**
     * An int count that starts at 0. A reader that divides by it must deal with the unset case,
     * because integer division by zero throws ArithmeticException.
     */
    public static int getUsefulDaysDsr() {
        return usefulDaysDsr;
    }

    public static void setUsefulDaysDsr(int usefulDaysDsr) {
        WorkScheduleConfig.usefulDaysDsr = usefulDaysDsr;
    }

    /**
     * A separate int from usefulDaysDsr; setting one leaves the other unchanged, so a calculation
     * that needs both depends on both setters having run.
     */
    private static int sundaysHolidaysDsr;

    public static int getSundaysHolidaysDsr() {
        return sundaysHolidaysDsr;
    }

    public static void setSundaysHolidaysDsr(int sundaysHolidaysDsr) {
        WorkScheduleConfig.sundaysHolidaysDsr = sundaysHolidaysDsr;
    }

    private static int overtimeWeekdayPercent;

    /**
     * Starts at 0, like the other two overtime percentages. The three are independent fields, so a
     * caller may set any one of them without touching the rest.
     */
    public static int getOvertimeWeekdayPercent() {
        return overtimeWeekdayPercent;
    }

    public static void setOvertimeWeekdayPercent(int overtimeWeekdayPercent) {
        WorkScheduleConfig.overtimeWeekdayPercent = overtimeWeekdayPercent;
    }

    private static int overtimeSaturdayPercent;

    /**
     * Returns the last whole-number percentage stored, or 0.
     */
    public static int getOvertimeSaturdayPercent() {
        return overtimeSaturdayPercent;
    }

    public static void setOvertimeSaturdayPercent(int overtimeSaturdayPercent) {
        WorkScheduleConfig.overtimeSaturdayPercent = overtimeSaturdayPercent;
    }

    private static int overtimeSundayHolidayPercent;

    /**
     * Returns the last whole-number percentage stored, or 0.
     */
    public static int getOvertimeSundayHolidayPercent() {
        return overtimeSundayHolidayPercent;
    }

    /**
     * Last of the settings setters. Nothing ties the eight settings together, so the stored set is
     * only consistent if the writer sets all eight.
     */
    public static void setOvertimeSundayHolidayPercent(int overtimeSundayHolidayPercent) {
        WorkScheduleConfig.overtimeSundayHolidayPercent = overtimeSundayHolidayPercent;
    }

    // True for the free version (ads shown), false once a premium subscription is active.
    // A new process starts free until Welcome or MainPage's billing check says otherwise.
    private static boolean adsEnabled = true;

    /**
     * Returns true from class load until setAdsEnabled(false) is called. The setter accepts either
     * value on every call, so the flag can go back to true later in the same process.
     */
    public static boolean isAdsEnabled() {
        return adsEnabled;
    }

    /**
     * Overwrites the flag with no side effects. Nothing in this class shows or hides anything
     * itself; readers of isAdsEnabled decide what to do with the value.
     */
    public static void setAdsEnabled(boolean adsEnabled) {
        WorkScheduleConfig.adsEnabled = adsEnabled;
    }

    // Remote Config values, copied in by RemoteConfigApplier.
    private static double salarioMinimo;

    /**
     * Returns 0.0 until setSalarioMinimo has been called. A reader that multiplies by it before
     * then gets 0.0, and one that divides by it gets infinity or NaN rather than an exception,
     * because this is double arithmetic.
     */
    public static double getSalarioMinimo() {
        return salarioMinimo;
    }

    /**
     * Separate from salarioMinimoDemissao at the end of the class; writing this one leaves that
     * one unchanged.
     */
    public static void setSalarioMinimo(double salarioMinimo) {
        WorkScheduleConfig.salarioMinimo = salarioMinimo;
    }

    /**
     * A single bound, with no paired Inicio/Fim field, unlike the 9, 12 and 14 entries that
     * follow. Any comparison against it is done by the reader.
     */
    private static double inssFxNova75;

    public static double getInssFxNova75() {
        return inssFxNova75;
    }

    public static void setInssFxNova75(double inssFxNova75) {
        WorkScheduleConfig.inssFxNova75 = inssFxNova75;
    }

    /**
     * The start bound of a range whose end is stored in inssFxNova9Fim. Nothing here checks that
     * the start is less than or equal to the end, so a reversed pair is stored as given.
     */
    private static double inssFxNova9Inicio;

    public static double getInssFxNova9Inicio() {
        return inssFxNova9Inicio;
    }

    public static void setInssFxNova9Inicio(double inssFxNova9Inicio) {
        WorkScheduleConfig.inssFxNova9Inicio = inssFxNova9Inicio;
    }

    /**
     * Until it is set, this end bound is 0.0, and any positive amount compared against it counts
     * as greater.
     */
    private static double inssFxNova9Fim;

    public static double getInssFxNova9Fim() {
        return inssFxNova9Fim;
    }

    public static void setInssFxNova9Fim(double inssFxNova9Fim) {
        WorkScheduleConfig.inssFxNova9Fim = inssFxNova9Fim;
    }

    private static double inssFxNova12Inicio;

    public static double getInssFxNova12Inicio() {
        return inssFxNova12Inicio;
    }

    public static void setInssFxNova12Inicio(double inssFxNova12Inicio) {
        WorkScheduleConfig.inssFxNova12Inicio = inssFxNova12Inicio;
    }

    private static double inssFxNova12Fim;

    public static double getInssFxNova12Fim() {
        return inssFxNova12Fim;
    }

    public static void setInssFxNova12Fim(double inssFxNova12Fim) {
        WorkScheduleConfig.inssFxNova12Fim = inssFxNova12Fim;
    }

    private static double inssFxNova14Inicio;

    public static double getInssFxNova14Inicio() {
        return inssFxNova14Inicio;
    }

    public static void setInssFxNova14Inicio(double inssFxNova14Inicio) {
        WorkScheduleConfig.inssFxNova14Inicio = inssFxNova14Inicio;
    }

    private static double inssFxNova14Fim;

    public static double getInssFxNova14Fim() {
        return inssFxNova14Fim;
    }

    public static void setInssFxNova14Fim(double inssFxNova14Fim) {
        WorkScheduleConfig.inssFxNova14Fim = inssFxNova14Fim;
    }

    /**
     * A double like the bracket bounds. Nothing enforces that it is at least the highest bracket
     * end.
     */
    private static double inssNovoTeto;

    public static double getInssNovoTeto() {
        return inssNovoTeto;
    }

    public static void setInssNovoTeto(double inssNovoTeto) {
        WorkScheduleConfig.inssNovoTeto = inssNovoTeto;
    }

    /**
     * The first of four deduction values numbered Fx1 to Fx4. Each is stored independently, so a
     * partially applied table leaves the unset ones at 0.0.
     */
    private static double inssDeduzFx1;

    public static double getInssDeduzFx1() {
        return inssDeduzFx1;
    }

    public static void setInssDeduzFx1(double inssDeduzFx1) {
        WorkScheduleConfig.inssDeduzFx1 = inssDeduzFx1;
    }

    private static double inssDeduzFx2;

    public static double getInssDeduzFx2() {
        return inssDeduzFx2;
    }

    public static void setInssDeduzFx2(double inssDeduzFx2) {
        WorkScheduleConfig.inssDeduzFx2 = inssDeduzFx2;
    }

    private static double inssDeduzFx3;

    public static double getInssDeduzFx3() {
        return inssDeduzFx3;
    }

    public static void setInssDeduzFx3(double inssDeduzFx3) {
        WorkScheduleConfig.inssDeduzFx3 = inssDeduzFx3;
    }

    private static double inssDeduzFx4;

    public static double getInssDeduzFx4() {
        return inssDeduzFx4;
    }

    public static void setInssDeduzFx4(double inssDeduzFx4) {
        WorkScheduleConfig.inssDeduzFx4 = inssDeduzFx4;
    }

    /**
     * IRRF bounds come in Inicio/Fim pairs for 75, 15 and 225, followed by a single irrfFx275
     * value. Each field has its own setter, so a table update must call every one of them.
     */
    private static double irrfFx75Inicio;

    public static double getIrrfFx75Inicio() {
        return irrfFx75Inicio;
    }

    public static void setIrrfFx75Inicio(double irrfFx75Inicio) {
        WorkScheduleConfig.irrfFx75Inicio = irrfFx75Inicio;
    }

    private static double irrfFx75Fim;

    public static double getIrrfFx75Fim() {
        return irrfFx75Fim;
    }

    public static void setIrrfFx75Fim(double irrfFx75Fim) {
        WorkScheduleConfig.irrfFx75Fim = irrfFx75Fim;
    }

    private static double irrfFx15Inicio;

    public static double getIrrfFx15Inicio() {
        return irrfFx15Inicio;
    }

    public static void setIrrfFx15Inicio(double irrfFx15Inicio) {
        WorkScheduleConfig.irrfFx15Inicio = irrfFx15Inicio;
    }

    private static double irrfFx15Fim;

    public static double getIrrfFx15Fim() {
        return irrfFx15Fim;
    }

    public static void setIrrfFx15Fim(double irrfFx15Fim) {
        WorkScheduleConfig.irrfFx15Fim = irrfFx15Fim;
    }

    /**
     * Named without "Fx", unlike its pair irrfFx225Fim; anyone searching for the pair by name must
     * use both spellings.
     */
    private static double irrf225Inicio;

    public static double getIrrf225Inicio() {
        return irrf225Inicio;
    }

    public static void setIrrf225Inicio(double irrf225Inicio) {
        WorkScheduleConfig.irrf225Inicio = irrf225Inicio;
    }

    private static double irrfFx225Fim;

    public static double getIrrfFx225Fim() {
        return irrfFx225Fim;
    }

    public static void setIrrfFx225Fim(double irrfFx225Fim) {
        WorkScheduleConfig.irrfFx225Fim = irrfFx225Fim;
    }

    /**
     * A single field without an Inicio/Fim pair, stored and returned like the others.
     */
    private static double irrfFx275;

    public static double getIrrfFx275() {
        return irrfFx275;
    }

    public static void setIrrfFx275(double irrfFx275) {
        WorkScheduleConfig.irrfFx275 = irrfFx275;
    }

    /**
     * Deduction values for IRRF are stored separately from the bracket bounds they go with.
     * Updating a bound does not update its deduction.
     */
    private static double deducaoIrrfFx75;

    public static double getDeducaoIrrfFx75() {
        return deducaoIrrfFx75;
    }

    public static void setDeducaoIrrfFx75(double deducaoIrrfFx75) {
        WorkScheduleConfig.deducaoIrrfFx75 = deducaoIrrfFx75;
    }

    private static double deducaoIrrfFx15;

    public static double getDeducaoIrrfFx15() {
        return deducaoIrrfFx15;
    }

    public static void setDeducaoIrrfFx15(double deducaoIrrfFx15) {
        WorkScheduleConfig.deducaoIrrfFx15 = deducaoIrrfFx15;
    }

    private static double deducaoIrrfFx225;

    public static double getDeducaoIrrfFx225() {
        return deducaoIrrfFx225;
    }

    public static void setDeducaoIrrfFx225(double deducaoIrrfFx225) {
        WorkScheduleConfig.deducaoIrrfFx225 = deducaoIrrfFx225;
    }

    private static double deducaoIrrfFx27;

    public static double getDeducaoIrrfFx27() {
        return deducaoIrrfFx27;
    }

    public static void setDeducaoIrrfFx27(double deducaoIrrfFx27) {
        WorkScheduleConfig.deducaoIrrfFx27 = deducaoIrrfFx27;
    }

    /**
     * A per-dependent amount. Combining it with a dependent count happens in the reader; note that
     * this class holds several separate dependent counts (numDependentes, dependentes,
     * dependents).
     */
    private static double deducaoIrrfDependente;

    public static double getDeducaoIrrfDependente() {
        return deducaoIrrfDependente;
    }

    public static void setDeducaoIrrfDependente(double deducaoIrrfDependente) {
        WorkScheduleConfig.deducaoIrrfDependente = deducaoIrrfDependente;
    }

    /**
     * Starts the PLR table, a separate set of fields from the monthly IRRF table above. Setting
     * one table leaves the other as it was.
     */
    private static double irpfPlrIsento;

    public static double getIrpfPlrIsento() {
        return irpfPlrIsento;
    }

    public static void setIrpfPlrIsento(double irpfPlrIsento) {
        WorkScheduleConfig.irpfPlrIsento = irpfPlrIsento;
    }

    /**
     * Start bound of the PLR 75 range, paired with irpfPlr75Fim and the deduction
     * deducaoIrpfPlr75.
     */
    private static double irpfPlr75Inicio;

    public static double getIrpfPlr75Inicio() {
        return irpfPlr75Inicio;
    }

    public static void setIrpfPlr75Inicio(double irpfPlr75Inicio) {
        WorkScheduleConfig.irpfPlr75Inicio = irpfPlr75Inicio;
    }

    private static double irpfPlr75Fim;

    public static double getIrpfPlr75Fim() {
        return irpfPlr75Fim;
    }

    public static void setIrpfPlr75Fim(double irpfPlr75Fim) {
        WorkScheduleConfig.irpfPlr75Fim = irpfPlr75Fim;
    }

    private static double deducaoIrpfPlr75;

    public static double getDeducaoIrpfPlr75() {
        return deducaoIrpfPlr75;
    }

    public static void setDeducaoIrpfPlr75(double deducaoIrpfPlr75) {
        WorkScheduleConfig.deducaoIrpfPlr75 = deducaoIrpfPlr75;
    }

    private static double irpfPlr15Inicio;

    public static double getIrpfPlr15Inicio() {
        return irpfPlr15Inicio;
    }

    public static void setIrpfPlr15Inicio(double irpfPlr15Inicio) {
        WorkScheduleConfig.irpfPlr15Inicio = irpfPlr15Inicio;
    }

    private static double irpfPlr15Fim;

    public static double getIrpfPlr15Fim() {
        return irpfPlr15Fim;
    }

    public static void setIrpfPlr15Fim(double irpfPlr15Fim) {
        WorkScheduleConfig.irpfPlr15Fim = irpfPlr15Fim;
    }

    private static double deducaoIrpfPlr15;

    public static double getDeducaoIrpfPlr15() {
        return deducaoIrpfPlr15;
    }

    public static void setDeducaoIrpfPlr15(double deducaoIrpfPlr15) {
        WorkScheduleConfig.deducaoIrpfPlr15 = deducaoIrpfPlr15;
    }

    private static double irpfPlr225Inicio;

    public static double getIrpfPlr225Inicio() {
        return irpfPlr225Inicio;
    }

    public static void setIrpfPlr225Inicio(double irpfPlr225Inicio) {
        WorkScheduleConfig.irpfPlr225Inicio = irpfPlr225Inicio;
    }

    private static double irpfPlr225Fim;

    public static double getIrpfPlr225Fim() {
        return irpfPlr225Fim;
    }

    public static void setIrpfPlr225Fim(double irpfPlr225Fim) {
        WorkScheduleConfig.irpfPlr225Fim = irpfPlr225Fim;
    }

    private static double deducaoIrpfPlr225;

    public static double getDeducaoIrpfPlr225() {
        return deducaoIrpfPlr225;
    }

    public static void setDeducaoIrpfPlr225(double deducaoIrpfPlr225) {
        WorkScheduleConfig.deducaoIrpfPlr225 = deducaoIrpfPlr225;
    }

    /**
     * The open-ended top entry of the PLR table. Its deduction is stored in deducaoIrpfPlr275,
     * whose number differs from this field's name.
     */
    private static double irpfPlrAcima225;

    public static double getIrpfPlrAcima225() {
        return irpfPlrAcima225;
    }

    public static void setIrpfPlrAcima225(double irpfPlrAcima225) {
        WorkScheduleConfig.irpfPlrAcima225 = irpfPlrAcima225;
    }

    /**
     * Last PLR deduction value. Like the rest, it reads 0.0 until written.
     */
    private static double deducaoIrpfPlr275;

    public static double getDeducaoIrpfPlr275() {
        return deducaoIrpfPlr275;
    }

    public static void setDeducaoIrpfPlr275(double deducaoIrpfPlr275) {
        WorkScheduleConfig.deducaoIrpfPlr275 = deducaoIrpfPlr275;
    }

    /**
     * sd fields form their own group: sdFx1, sdFx2Inicio/sdFx2Fim, sdFx3 and sdTetoFx3. Each is an
     * independent double with no check on ordering.
     */
    private static double sdFx1;

    public static double getSdFx1() {
        return sdFx1;
    }

    public static void setSdFx1(double sdFx1) {
        WorkScheduleConfig.sdFx1 = sdFx1;
    }

    private static double sdFx2Inicio;

    public static double getSdFx2Inicio() {
        return sdFx2Inicio;
    }

    public static void setSdFx2Inicio(double sdFx2Inicio) {
        WorkScheduleConfig.sdFx2Inicio = sdFx2Inicio;
    }

    private static double sdFx2Fim;

    public static double getSdFx2Fim() {
        return sdFx2Fim;
    }

    public static void setSdFx2Fim(double sdFx2Fim) {
        WorkScheduleConfig.sdFx2Fim = sdFx2Fim;
    }

    private static double sdFx3;

    public static double getSdFx3() {
        return sdFx3;
    }

    public static void setSdFx3(double sdFx3) {
        WorkScheduleConfig.sdFx3 = sdFx3;
    }

    /**
     * Stored separately from sdFx3. Nothing keeps it consistent with the bounds, so any cap it
     * represents is applied by the reader.
     */
    private static double sdTetoFx3;

    public static double getSdTetoFx3() {
        return sdTetoFx3;
    }

    public static void setSdTetoFx3(double sdTetoFx3) {
        WorkScheduleConfig.sdTetoFx3 = sdTetoFx3;
    }

    /**
     * sf fields hold one bound and one value. Both read 0.0 until written.
     */
    private static double sfFx1;

    public static double getSfFx1() {
        return sfFx1;
    }

    public static void setSfFx1(double sfFx1) {
        WorkScheduleConfig.sfFx1 = sfFx1;
    }

    /**
     * Paired by name with sfFx1. Each has its own setter, and setting one leaves the other
     * unchanged.
     */
    private static double sfValorFx1;

    public static double getSfValorFx1() {
        return sfValorFx1;
    }

    public static void setSfValorFx1(double sfValorFx1) {
        WorkScheduleConfig.sfValorFx1 = sfValorFx1;
    }

    /**
     * An int year that starts at 0, separate from anoBaseAnt, anoBaseAtu and selectedBaseYear;
     * none of them derives from another.
     */
    private static int year;

    public static int getYear() {
        return year;
    }

    public static void setYear(int year) {
        WorkScheduleConfig.year = year;
    }

    /**
     * The first of twelve doubles whose names carry contiguous day ranges from 30 to 365. Each
     * range begins one day after the previous one ends, for example 44 then 45. Each value is
     * stored on its own, and nothing checks that the twelve fit together.
     */
    private static double mes1Days30To44;

    public static double getMes1Days30To44() {
        return mes1Days30To44;
    }

    public static void setMes1Days30To44(double mes1Days30To44) {
        WorkScheduleConfig.mes1Days30To44 = mes1Days30To44;
    }

    private static double mes2Days45To74;

    public static double getMes2Days45To74() {
        return mes2Days45To74;
    }

    public static void setMes2Days45To74(double mes2Days45To74) {
        WorkScheduleConfig.mes2Days45To74 = mes2Days45To74;
    }

    private static double mes3Days75To104;

    public static double getMes3Days75To104() {
        return mes3Days75To104;
    }

    public static void setMes3Days75To104(double mes3Days75To104) {
        WorkScheduleConfig.mes3Days75To104 = mes3Days75To104;
    }

    private static double mes4Days105To134;

    public static double getMes4Days105To134() {
        return mes4Days105To134;
    }

    public static void setMes4Days105To134(double mes4Days105To134) {
        WorkScheduleConfig.mes4Days105To134 = mes4Days105To134;
    }

    private static double mes5Days135To164;

    public static double getMes5Days135To164() {
        return mes5Days135To164;
    }

    public static void setMes5Days135To164(double mes5Days135To164) {
        WorkScheduleConfig.mes5Days135To164 = mes5Days135To164;
    }

    private static double mes6Days165To194;

    public static double getMes6Days165To194() {
        return mes6Days165To194;
    }

    public static void setMes6Days165To194(double mes6Days165To194) {
        WorkScheduleConfig.mes6Days165To194 = mes6Days165To194;
    }

    private static double mes7Days195To224;

    public static double getMes7Days195To224() {
        return mes7Days195To224;
    }

    public static void setMes7Days195To224(double mes7Days195To224) {
        WorkScheduleConfig.mes7Days195To224 = mes7Days195To224;
    }

    private static double mes8Days225To254;

    public static double getMes8Days225To254() {
        return mes8Days225To254;
    }

    public static void setMes8Days225To254(double mes8Days225To254) {
        WorkScheduleConfig.mes8Days225To254 = mes8Days225To254;
    }

    private static double mes9Days255To284;

    public static double getMes9Days255To284() {
        return mes9Days255To284;
    }

    public static void setMes9Days255To284(double mes9Days255To284) {
        WorkScheduleConfig.mes9Days255To284 = mes9Days255To284;
    }

    private static double mes10Days285To314;

    public static double getMes10Days285To314() {
        return mes10Days285To314;
    }

    public static void setMes10Days285To314(double mes10Days285To314) {
        WorkScheduleConfig.mes10Days285To314 = mes10Days285To314;
    }

    private static double mes11Days315To344;

    public static double getMes11Days315To344() {
        return mes11Days315To344;
    }

    public static void setMes11Days315To344(double mes11Days315To344) {
        WorkScheduleConfig.mes11Days315To344 = mes11Days315To344;
    }

    /**
     * The last range in the names stops at 365. The class holds nothing for a day count above
     * that, and it does no lookup by day itself.
     */
    private static double mes12Days345To365;

    public static double getMes12Days345To365() {
        return mes12Days345To365;
    }

    public static void setMes12Days345To365(double mes12Days345To365) {
        WorkScheduleConfig.mes12Days345To365 = mes12Days345To365;
    }

    /**
     * Previous base year as an int, 0 until set. It is separate from anoBaseAtu, so nothing
     * guarantees the two differ by one.
     */
    private static int anoBaseAnt;

    public static int getAnoBaseAnt() {
        return anoBaseAnt;
    }

    public static void setAnoBaseAnt(int anoBaseAnt) {
        WorkScheduleConfig.anoBaseAnt = anoBaseAnt;
    }

    /**
     * Current base year as an int, 0 until set.
     */
    private static int anoBaseAtu;

    public static int getAnoBaseAtu() {
        return anoBaseAtu;
    }

    public static void setAnoBaseAtu(int anoBaseAtu) {
        WorkScheduleConfig.anoBaseAtu = anoBaseAtu;
    }

    /**
     * PIS dates for the previous base year group months in pairs for Jan/Fev, Mar/Abr and Mai/Jun,
     * then one field per month from Jul to Dez. A reader mapping a month must follow that
     * grouping.
     */
    private static String anoBaseAntPisJanFevDtSaque;

    public static String getAnoBaseAntPisJanFevDtSaque() {
        return anoBaseAntPisJanFevDtSaque;
    }

    public static void setAnoBaseAntPisJanFevDtSaque(String anoBaseAntPisJanFevDtSaque) {
        WorkScheduleConfig.anoBaseAntPisJanFevDtSaque = anoBaseAntPisJanFevDtSaque;
    }

    private static String anoBaseAntPisMarAbrDtSaque;

    public static String getAnoBaseAntPisMarAbrDtSaque() {
        return anoBaseAntPisMarAbrDtSaque;
    }

    public static void setAnoBaseAntPisMarAbrDtSaque(String anoBaseAntPisMarAbrDtSaque) {
        WorkScheduleConfig.anoBaseAntPisMarAbrDtSaque = anoBaseAntPisMarAbrDtSaque;
    }

    private static String anoBaseAntPisMaiJunDtSaque;

    public static String getAnoBaseAntPisMaiJunDtSaque() {
        return anoBaseAntPisMaiJunDtSaque;
    }

    public static void setAnoBaseAntPisMaiJunDtSaque(String anoBaseAntPisMaiJunDtSaque) {
        WorkScheduleConfig.anoBaseAntPisMaiJunDtSaque = anoBaseAntPisMaiJunDtSaque;
    }

    /**
     * From July on, each month has its own date field in the previous-year set.
     */
    private static String anoBaseAntPisJulDtSaque;

    public static String getAnoBaseAntPisJulDtSaque() {
        return anoBaseAntPisJulDtSaque;
    }

    public static void setAnoBaseAntPisJulDtSaque(String anoBaseAntPisJulDtSaque) {
        WorkScheduleConfig.anoBaseAntPisJulDtSaque = anoBaseAntPisJulDtSaque;
    }

    private static String anoBaseAntPisAgoDtSaque;

    public static String getAnoBaseAntPisAgoDtSaque() {
        return anoBaseAntPisAgoDtSaque;
    }

    public static void setAnoBaseAntPisAgoDtSaque(String anoBaseAntPisAgoDtSaque) {
        WorkScheduleConfig.anoBaseAntPisAgoDtSaque = anoBaseAntPisAgoDtSaque;
    }

    private static String anoBaseAntPisSetDtSaque;

    public static String getAnoBaseAntPisSetDtSaque() {
        return anoBaseAntPisSetDtSaque;
    }

    public static void setAnoBaseAntPisSetDtSaque(String anoBaseAntPisSetDtSaque) {
        WorkScheduleConfig.anoBaseAntPisSetDtSaque = anoBaseAntPisSetDtSaque;
    }

    private static String anoBaseAntPisOutDtSaque;

    public static String getAnoBaseAntPisOutDtSaque() {
        return anoBaseAntPisOutDtSaque;
    }

    public static void setAnoBaseAntPisOutDtSaque(String anoBaseAntPisOutDtSaque) {
        WorkScheduleConfig.anoBaseAntPisOutDtSaque = anoBaseAntPisOutDtSaque;
    }

    private static String anoBaseAntPisNovDtSaque;

    public static String getAnoBaseAntPisNovDtSaque() {
        return anoBaseAntPisNovDtSaque;
    }

    public static void setAnoBaseAntPisNovDtSaque(String anoBaseAntPisNovDtSaque) {
        WorkScheduleConfig.anoBaseAntPisNovDtSaque = anoBaseAntPisNovDtSaque;
    }

    private static String anoBaseAntPisDezDtSaque;

    public static String getAnoBaseAntPisDezDtSaque() {
        return anoBaseAntPisDezDtSaque;
    }

    public static void setAnoBaseAntPisDezDtSaque(String anoBaseAntPisDezDtSaque) {
        WorkScheduleConfig.anoBaseAntPisDezDtSaque = anoBaseAntPisDezDtSaque;
    }

    /**
     * The closing date of the previous-year PIS set, stored as text like the per-month dates. No
     * date parsing or checking happens here, so a badly formed date only shows up where a reader
     * parses it.
     */
    private static String anoBaseAntPisDtMaxSaque;

    public static String getAnoBaseAntPisDtMaxSaque() {
        return anoBaseAntPisDtMaxSaque;
    }

    public static void setAnoBaseAntPisDtMaxSaque(String anoBaseAntPisDtMaxSaque) {
        WorkScheduleConfig.anoBaseAntPisDtMaxSaque = anoBaseAntPisDtMaxSaque;
    }

    /**
     * The current-year PIS set has one field per month from Jan to Dez, unlike the paired months
     * of the previous-year set.
     */
    private static String anoBaseAtuPisJanDtSaque;

    public static String getAnoBaseAtuPisJanDtSaque() {
        return anoBaseAtuPisJanDtSaque;
    }

    public static void setAnoBaseAtuPisJanDtSaque(String anoBaseAtuPisJanDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisJanDtSaque = anoBaseAtuPisJanDtSaque;
    }

    private static String anoBaseAtuPisFevDtSaque;

    public static String getAnoBaseAtuPisFevDtSaque() {
        return anoBaseAtuPisFevDtSaque;
    }

    public static void setAnoBaseAtuPisFevDtSaque(String anoBaseAtuPisFevDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisFevDtSaque = anoBaseAtuPisFevDtSaque;
    }

    private static String anoBaseAtuPisMarDtSaque;

    public static String getAnoBaseAtuPisMarDtSaque() {
        return anoBaseAtuPisMarDtSaque;
    }

    public static void setAnoBaseAtuPisMarDtSaque(String anoBaseAtuPisMarDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisMarDtSaque = anoBaseAtuPisMarDtSaque;
    }

    private static String anoBaseAtuPisAbrDtSaque;

    public static String getAnoBaseAtuPisAbrDtSaque() {
        return anoBaseAtuPisAbrDtSaque;
    }

    public static void setAnoBaseAtuPisAbrDtSaque(String anoBaseAtuPisAbrDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisAbrDtSaque = anoBaseAtuPisAbrDtSaque;
    }

    private static String anoBaseAtuPisMaiDtSaque;

    public static String getAnoBaseAtuPisMaiDtSaque() {
        return anoBaseAtuPisMaiDtSaque;
    }

    public static void setAnoBaseAtuPisMaiDtSaque(String anoBaseAtuPisMaiDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisMaiDtSaque = anoBaseAtuPisMaiDtSaque;
    }

    private static String anoBaseAtuPisJunDtSaque;

    public static String getAnoBaseAtuPisJunDtSaque() {
        return anoBaseAtuPisJunDtSaque;
    }

    public static void setAnoBaseAtuPisJunDtSaque(String anoBaseAtuPisJunDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisJunDtSaque = anoBaseAtuPisJunDtSaque;
    }

    private static String anoBaseAtuPisJulDtSaque;

    public static String getAnoBaseAtuPisJulDtSaque() {
        return anoBaseAtuPisJulDtSaque;
    }

    public static void setAnoBaseAtuPisJulDtSaque(String anoBaseAtuPisJulDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisJulDtSaque = anoBaseAtuPisJulDtSaque;
    }

    private static String anoBaseAtuPisAgoDtSaque;

    public static String getAnoBaseAtuPisAgoDtSaque() {
        return anoBaseAtuPisAgoDtSaque;
    }

    public static void setAnoBaseAtuPisAgoDtSaque(String anoBaseAtuPisAgoDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisAgoDtSaque = anoBaseAtuPisAgoDtSaque;
    }

    private static String anoBaseAtuPisSetDtSaque;

    public static String getAnoBaseAtuPisSetDtSaque() {
        return anoBaseAtuPisSetDtSaque;
    }

    public static void setAnoBaseAtuPisSetDtSaque(String anoBaseAtuPisSetDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisSetDtSaque = anoBaseAtuPisSetDtSaque;
    }

    private static String anoBaseAtuPisOutDtSaque;

    public static String getAnoBaseAtuPisOutDtSaque() {
        return anoBaseAtuPisOutDtSaque;
    }

    public static void setAnoBaseAtuPisOutDtSaque(String anoBaseAtuPisOutDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisOutDtSaque = anoBaseAtuPisOutDtSaque;
    }

    private static String anoBaseAtuPisNovDtSaque;

    public static String getAnoBaseAtuPisNovDtSaque() {
        return anoBaseAtuPisNovDtSaque;
    }

    public static void setAnoBaseAtuPisNovDtSaque(String anoBaseAtuPisNovDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisNovDtSaque = anoBaseAtuPisNovDtSaque;
    }

    private static String anoBaseAtuPisDezDtSaque;

    public static String getAnoBaseAtuPisDezDtSaque() {
        return anoBaseAtuPisDezDtSaque;
    }

    public static void setAnoBaseAtuPisDezDtSaque(String anoBaseAtuPisDezDtSaque) {
        WorkScheduleConfig.anoBaseAtuPisDezDtSaque = anoBaseAtuPisDezDtSaque;
    }

    /**
     * The closing date of the current-year PIS set. It is independent of the monthly dates, and
     * nothing checks that it falls after them.
     */
    private static String anoBaseAtuPisDtMaxSaque;

    public static String getAnoBaseAtuPisDtMaxSaque() {
        return anoBaseAtuPisDtMaxSaque;
    }

    public static void setAnoBaseAtuPisDtMaxSaque(String anoBaseAtuPisDtMaxSaque) {
        WorkScheduleConfig.anoBaseAtuPisDtMaxSaque = anoBaseAtuPisDtMaxSaque;
    }

    /**
     * Previous-year PASEP dates keyed by digit: 1 to 5 separately, 6 and 7 together, 8 and 9
     * together, and 0. This mirrors the layout of digitRangeLabels.
     */
    private static String anoBaseAntPasepFinal1DtSaque;

    public static String getAnoBaseAntPasepFinal1DtSaque() {
        return anoBaseAntPasepFinal1DtSaque;
    }

    public static void setAnoBaseAntPasepFinal1DtSaque(String anoBaseAntPasepFinal1DtSaque) {
        WorkScheduleConfig.anoBaseAntPasepFinal1DtSaque = anoBaseAntPasepFinal1DtSaque;
    }

    private static String anoBaseAntPasepFinal2DtSaque;

    public static String getAnoBaseAntPasepFinal2DtSaque() {
        return anoBaseAntPasepFinal2DtSaque;
    }

    public static void setAnoBaseAntPasepFinal2DtSaque(String anoBaseAntPasepFinal2DtSaque) {
        WorkScheduleConfig.anoBaseAntPasepFinal2DtSaque = anoBaseAntPasepFinal2DtSaque;
    }

    private static String anoBaseAntPasepFinal3DtSaque;

    public static String getAnoBaseAntPasepFinal3DtSaque() {
        return anoBaseAntPasepFinal3DtSaque;
    }

    public static void setAnoBaseAntPasepFinal3DtSaque(String anoBaseAntPasepFinal3DtSaque) {
        WorkScheduleConfig.anoBaseAntPasepFinal3DtSaque = anoBaseAntPasepFinal3DtSaque;
    }

    private static String anoBaseAntPasepFinal4DtSaque;

    public static String getAnoBaseAntPasepFinal4DtSaque() {
        return anoBaseAntPasepFinal4DtSaque;
    }

    public static void setAnoBaseAntPasepFinal4DtSaque(String anoBaseAntPasepFinal4DtSaque) {
        WorkScheduleConfig.anoBaseAntPasepFinal4DtSaque = anoBaseAntPasepFinal4DtSaque;
    }

    private static String anoBaseAntPasepFinal5DtSaque;

    public static String getAnoBaseAntPasepFinal5DtSaque() {
        return anoBaseAntPasepFinal5DtSaque;
    }

    public static void setAnoBaseAntPasepFinal5DtSaque(String anoBaseAntPasepFinal5DtSaque) {
        WorkScheduleConfig.anoBaseAntPasepFinal5DtSaque = anoBaseAntPasepFinal5DtSaque;
    }

    /**
     * One field covers both digits 6 and 7, matching the "6 e 7" label at index 7 of
     * digitRangeLabels.
     */
    private static String anoBaseAntPasepFinal67DtSaque;

    public static String getAnoBaseAntPasepFinal67DtSaque() {
        return anoBaseAntPasepFinal67DtSaque;
    }

    public static void setAnoBaseAntPasepFinal67DtSaque(String anoBaseAntPasepFinal67DtSaque) {
        WorkScheduleConfig.anoBaseAntPasepFinal67DtSaque = anoBaseAntPasepFinal67DtSaque;
    }

    private static String anoBaseAntPasepFinal89DtSaque;

    public static String getAnoBaseAntPasepFinal89DtSaque() {
        return anoBaseAntPasepFinal89DtSaque;
    }

    public static void setAnoBaseAntPasepFinal89DtSaque(String anoBaseAntPasepFinal89DtSaque) {
        WorkScheduleConfig.anoBaseAntPasepFinal89DtSaque = anoBaseAntPasepFinal89DtSaque;
    }

    /**
     * Digit 0 comes after the 89 entry here, while in digitRangeLabels the label "0" sits at index
     * 1. Any mapping between the two is done by the reader.
     */
    private static String anoBaseAntPasepFinal0DtSaque;

    public static String getAnoBaseAntPasepFinal0DtSaque() {
        return anoBaseAntPasepFinal0DtSaque;
    }

    public static void setAnoBaseAntPasepFinal0DtSaque(String anoBaseAntPasepFinal0DtSaque) {
        WorkScheduleConfig.anoBaseAntPasepFinal0DtSaque = anoBaseAntPasepFinal0DtSaque;
    }

    /**
     * Closing date of the previous-year PASEP set, stored as text.
     */
    private static String anoBaseAntPasepDtMaxSaque;

    public static String getAnoBaseAntPasepDtMaxSaque() {
        return anoBaseAntPasepDtMaxSaque;
    }

    public static void setAnoBaseAntPasepDtMaxSaque(String anoBaseAntPasepDtMaxSaque) {
        WorkScheduleConfig.anoBaseAntPasepDtMaxSaque = anoBaseAntPasepDtMaxSaque;
    }

    /**
     * Current-year PASEP dates have one field per digit, Final1 to Final9 plus Final0. This
     * matches the one-label-per-digit layout of digitLabels.
     */
    private static String anoBaseAtuPasepFinal1DtSaque;

    public static String getAnoBaseAtuPasepFinal1DtSaque() {
        return anoBaseAtuPasepFinal1DtSaque;
    }

    public static void setAnoBaseAtuPasepFinal1DtSaque(String anoBaseAtuPasepFinal1DtSaque) {
        WorkScheduleConfig.anoBaseAtuPasepFinal1DtSaque = anoBaseAtuPasepFinal1DtSaque;
    }

    private static String anoBaseAtuPasepFinal2DtSaque;

    public static String getAnoBaseAtuPasepFinal2DtSaque() {
        return anoBaseAtuPasepFinal2DtSaque;
    }

    public static void setAnoBaseAtuPasepFinal2DtSaque(String anoBaseAtuPasepFinal2DtSaque) {
        WorkScheduleConfig.anoBaseAtuPasepFinal2DtSaque = anoBaseAtuPasepFinal2DtSaque;
    }

    private static String anoBaseAtuPasepFinal3DtSaque;

    public static String getAnoBaseAtuPasepFinal3DtSaque() {
        return anoBaseAtuPasepFinal3DtSaque;
    }

    public static void setAnoBaseAtuPasepFinal3DtSaque(String anoBaseAtuPasepFinal3DtSaque) {
        WorkScheduleConfig.anoBaseAtuPasepFinal3DtSaque = anoBaseAtuPasepFinal3DtSaque;
    }

    private static String anoBaseAtuPasepFinal4DtSaque;

    public static String getAnoBaseAtuPasepFinal4DtSaque() {
        return anoBaseAtuPasepFinal4DtSaque;
    }

    public static void setAnoBaseAtuPasepFinal4DtSaque(String anoBaseAtuPasepFinal4DtSaque) {
        WorkScheduleConfig.anoBaseAtuPasepFinal4DtSaque = anoBaseAtuPasepFinal4DtSaque;
    }

    private static String anoBaseAtuPasepFinal5DtSaque;

    public static String getAnoBaseAtuPasepFinal5DtSaque() {
        return anoBaseAtuPasepFinal5DtSaque;
    }

    public static void setAnoBaseAtuPasepFinal5DtSaque(String anoBaseAtuPasepFinal5DtSaque) {
        WorkScheduleConfig.anoBaseAtuPasepFinal5DtSaque = anoBaseAtuPasepFinal5DtSaque;
    }

    private static String anoBaseAtuPasepFinal6DtSaque;

    public static String getAnoBaseAtuPasepFinal6DtSaque() {
        return anoBaseAtuPasepFinal6DtSaque;
    }

    public static void setAnoBaseAtuPasepFinal6DtSaque(String anoBaseAtuPasepFinal6DtSaque) {
        WorkScheduleConfig.anoBaseAtuPasepFinal6DtSaque = anoBaseAtuPasepFinal6DtSaque;
    }

    private static String anoBaseAtuPasepFinal7DtSaque;

    public static String getAnoBaseAtuPasepFinal7DtSaque() {
        return anoBaseAtuPasepFinal7DtSaque;
    }

    public static void setAnoBaseAtuPasepFinal7DtSaque(String anoBaseAtuPasepFinal7DtSaque) {
        WorkScheduleConfig.anoBaseAtuPasepFinal7DtSaque = anoBaseAtuPasepFinal7DtSaque;
    }

    private static String anoBaseAtuPasepFinal8DtSaque;

    public static String getAnoBaseAtuPasepFinal8DtSaque() {
        return anoBaseAtuPasepFinal8DtSaque;
    }

    public static void setAnoBaseAtuPasepFinal8DtSaque(String anoBaseAtuPasepFinal8DtSaque) {
        WorkScheduleConfig.anoBaseAtuPasepFinal8DtSaque = anoBaseAtuPasepFinal8DtSaque;
    }

    private static String anoBaseAtuPasepFinal9DtSaque;

    public static String getAnoBaseAtuPasepFinal9DtSaque() {
        return anoBaseAtuPasepFinal9DtSaque;
    }

    public static void setAnoBaseAtuPasepFinal9DtSaque(String anoBaseAtuPasepFinal9DtSaque) {
        WorkScheduleConfig.anoBaseAtuPasepFinal9DtSaque = anoBaseAtuPasepFinal9DtSaque;
    }

    /**
     * Digit 0's date, declared after digit 9 in this set. It is stored and returned like the
     * others.
     */
    private static String anoBaseAtuPasepFinal0DtSaque;

    public static String getAnoBaseAtuPasepFinal0DtSaque() {
        return anoBaseAtuPasepFinal0DtSaque;
    }

    public static void setAnoBaseAtuPasepFinal0DtSaque(String anoBaseAtuPasepFinal0DtSaque) {
        WorkScheduleConfig.anoBaseAtuPasepFinal0DtSaque = anoBaseAtuPasepFinal0DtSaque;
    }

    /**
     * Closing date of the current-year PASEP set, 0-initialized like every other String here,
     * meaning null.
     */
    private static String anoBaseAtuPasepDtMaxSaque;

    public static String getAnoBaseAtuPasepDtMaxSaque() {
        return anoBaseAtuPasepDtMaxSaque;
    }

    public static void setAnoBaseAtuPasepDtMaxSaque(String anoBaseAtuPasepDtMaxSaque) {
        WorkScheduleConfig.anoBaseAtuPasepDtMaxSaque = anoBaseAtuPasepDtMaxSaque;
    }

    /**
     * From here, each accessor takes a parameter named v, so it does not shadow the field. A plain
     * assignment therefore reaches the field without the class-name qualifier the numbered setters
     * need.
     */
    private static double totalBruto;
    /**
     * Returns 0.0 until set. The class does not add anything up itself, so this total is only what
     * the last setTotalBruto stored, whatever the individual parts now hold.
     */
    public static double getTotalBruto() { return totalBruto; }
    /**
     * Overwrites the total without touching salarioBruto or any other component. Totals and parts
     * can therefore disagree if only one of them is updated.
     */
    public static void setTotalBruto(double v) { totalBruto = v; }

    private static double totalLiquido;
    public static double getTotalLiquido() { return totalLiquido; }
    public static void setTotalLiquido(double v) { totalLiquido = v; }

    /**
     * A separate field from grossSalary, grossBase and totalGross further down; writing one leaves
     * the others unchanged.
     */
    private static double salarioBruto;
    public static double getSalarioBruto() { return salarioBruto; }
    public static void setSalarioBruto(double v) { salarioBruto = v; }

    private static double adiantamentos;
    public static double getAdiantamentos() { return adiantamentos; }
    public static void setAdiantamentos(double v) { adiantamentos = v; }

    /**
     * Values are binary doubles, so money sums carry rounding error; for example, 0.1 + 0.2 yields
     * 0.30000000000000004. No rounding to cents happens in this class.
     */
    private static double gastosSaude;
    public static double getGastosSaude() { return gastosSaude; }
    public static void setGastosSaude(double v) { gastosSaude = v; }

    private static double outrosDesc;
    public static double getOutrosDesc() { return outrosDesc; }
    public static void setOutrosDesc(double v) { outrosDesc = v; }

    private static double descontoVt;
    public static double getDescontoVt() { return descontoVt; }
    public static void setDescontoVt(double v) { descontoVt = v; }

    /**
     * Separate from descontoVr and from valorDescontoVr further down. Each keeps the last value
     * written to it alone.
     */
    private static double valorVr;
    public static double getValorVr() { return valorVr; }
    public static void setValorVr(double v) { valorVr = v; }

    /**
     * Independent of valorVr. Setting the amount does not derive or reset this value.
     */
    private static double descontoVr;
    public static double getDescontoVr() { return descontoVr; }
    public static void setDescontoVr(double v) { descontoVr = v; }

    private static double baseIrrf;
    public static double getBaseIrrf() { return baseIrrf; }
    public static void setBaseIrrf(double v) { baseIrrf = v; }

    private static double valorPensao;
    public static double getValorPensao() { return valorPensao; }
    public static void setValorPensao(double v) { valorPensao = v; }

    private static double salarioFamilia;
    public static double getSalarioFamilia() { return salarioFamilia; }
    public static void setSalarioFamilia(double v) { salarioFamilia = v; }

    private static double valorHorasExtras;
    public static double getValorHorasExtras() { return valorHorasExtras; }
    public static void setValorHorasExtras(double v) { valorHorasExtras = v; }

    private static double valorHeSegSex;
    public static double getValorHeSegSex() { return valorHeSegSex; }
    public static void setValorHeSegSex(double v) { valorHeSegSex = v; }

    private static double valorHeSab;
    public static double getValorHeSab() { return valorHeSab; }
    public static void setValorHeSab(double v) { valorHeSab = v; }

    private static double valorHeDomFer;
    public static double getValorHeDomFer() { return valorHeDomFer; }
    public static void setValorHeDomFer(double v) { valorHeDomFer = v; }

    private static double ajudaCustos;
    public static double getAjudaCustos() { return ajudaCustos; }
    public static void setAjudaCustos(double v) { ajudaCustos = v; }

    private static double gratificacao;
    public static double getGratificacao() { return gratificacao; }
    public static void setGratificacao(double v) { gratificacao = v; }

    /**
     * Separate from hourlyRate, hourlyWage and valorHoraNoturna. A reader uses whichever field its
     * writer filled in.
     */
    private static double valorHora;
    public static double getValorHora() { return valorHora; }
    public static void setValorHora(double v) { valorHora = v; }

    /**
     * Starts at 0.0 and has no link to valorHora; a night rate is only present if something stores
     * it.
     */
    private static double valorHoraNoturna;
    public static double getValorHoraNoturna() { return valorHoraNoturna; }
    public static void setValorHoraNoturna(double v) { valorHoraNoturna = v; }

    private static double adicionalNoturno;
    public static double getAdicionalNoturno() { return adicionalNoturno; }
    public static void setAdicionalNoturno(double v) { adicionalNoturno = v; }

    private static double periculosidade;
    public static double getPericulosidade() { return periculosidade; }
    public static void setPericulosidade(double v) { periculosidade = v; }

    private static double insalubridade;
    public static double getInsalubridade() { return insalubridade; }
    public static void setInsalubridade(double v) { insalubridade = v; }

    /**
     * Independent of dsrValue and nightDsr further down, each with its own setter.
     */
    private static double dsrHorasExtras;
    public static double getDsrHorasExtras() { return dsrHorasExtras; }
    public static void setDsrHorasExtras(double v) { dsrHorasExtras = v; }

    private static double descontoDsr;
    public static double getDescontoDsr() { return descontoDsr; }
    public static void setDescontoDsr(double v) { descontoDsr = v; }

    /**
     * The three gorjetas fields are stored independently. Nothing enforces that gorjetasRetidas
     * plus gorjetasRepasse equals gorjetas.
     */
    private static double gorjetas;
    public static double getGorjetas() { return gorjetas; }
    public static void setGorjetas(double v) { gorjetas = v; }

    private static double gorjetasRetidas;
    public static double getGorjetasRetidas() { return gorjetasRetidas; }
    public static void setGorjetasRetidas(double v) { gorjetasRetidas = v; }

    private static double gorjetasRepasse;
    public static double getGorjetasRepasse() { return gorjetasRepasse; }
    public static void setGorjetasRepasse(double v) { gorjetasRepasse = v; }

    private static double gastoVt;
    public static double getGastoVt() { return gastoVt; }
    public static void setGastoVt(double v) { gastoVt = v; }

    /**
     * Overtime hours are doubles, so fractions such as 1.5 are kept exactly as given. This is
     * unlike the int counts below, which truncate when cast.
     */
    private static double qtdeHeSegSex;
    public static double getQtdeHeSegSex() { return qtdeHeSegSex; }
    public static void setQtdeHeSegSex(double v) { qtdeHeSegSex = v; }

    private static double qtdeHeSab;
    public static double getQtdeHeSab() { return qtdeHeSab; }
    public static void setQtdeHeSab(double v) { qtdeHeSab = v; }

    private static double qtdeHeDomFer;
    public static double getQtdeHeDomFer() { return qtdeHeDomFer; }
    public static void setQtdeHeDomFer(double v) { qtdeHeDomFer = v; }

    /**
     * A double percentage, unlike the int percentages in the settings block. A value such as 12.5
     * is kept as is here.
     */
    private static double percGorjetas;
    public static double getPercGorjetas() { return percGorjetas; }
    public static void setPercGorjetas(double v) { percGorjetas = v; }

    /**
     * An int index, separate from indiceBaseHoras in the Rescisao group. If it is used to index
     * workScheduleLabels, the valid range is 0 to 6.
     */
    private static int baseHorasIndex;
    public static int getBaseHorasIndex() { return baseHorasIndex; }
    public static void setBaseHorasIndex(int v) { baseHorasIndex = v; }

    private static int numDependentes;
    public static int getNumDependentes() { return numDependentes; }
    public static void setNumDependentes(int v) { numDependentes = v; }

    /**
     * An int count of absences, separate from absences further down.
     */
    private static int qtdeFaltas;
    public static int getQtdeFaltas() { return qtdeFaltas; }
    public static void setQtdeFaltas(int v) { qtdeFaltas = v; }

    /**
     * An int; its relation to divisorHoras and divisorPadrao is not kept by this class, and each
     * one is set alone.
     */
    private static int cargaHoraria;
    public static int getCargaHoraria() { return cargaHoraria; }
    public static void setCargaHoraria(int v) { cargaHoraria = v; }

    private static int percInsalubridade;
    public static int getPercInsalubridade() { return percInsalubridade; }
    public static void setPercInsalubridade(int v) { percInsalubridade = v; }

    private static int qtdeVr;
    public static int getQtdeVr() { return qtdeVr; }
    public static void setQtdeVr(int v) { qtdeVr = v; }

    /**
     * A divisor that reads 0 until set. A reader doing integer division by it throws
     * ArithmeticException, and a reader doing double division gets infinity or NaN.
     */
    private static int divisorHoras;
    public static int getDivisorHoras() { return divisorHoras; }
    public static void setDivisorHoras(int v) { divisorHoras = v; }

    /**
     * An int percentage, separate from valorPensao. Setting one does not compute the other.
     */
    private static int percPensao;
    public static int getPercPensao() { return percPensao; }
    public static void setPercPensao(int v) { percPensao = v; }

    private static int numFilhos;
    public static int getNumFilhos() { return numFilhos; }
    public static void setNumFilhos(int v) { numFilhos = v; }

    /**
     * Day count for the period; an int that starts at 0, with no check against the date strings
     * below.
     */
    private static int qtdeDiasPeriodo;
    public static int getQtdeDiasPeriodo() { return qtdeDiasPeriodo; }
    public static void setQtdeDiasPeriodo(int v) { qtdeDiasPeriodo = v; }

    /**
     * The overtime percentage kept as text here, while the settings block keeps overtime
     * percentages as ints. The two representations are not synchronized.
     */
    private static String percHeSegSexTexto;
    public static String getPercHeSegSexTexto() { return percHeSegSexTexto; }
    public static void setPercHeSegSexTexto(String v) { percHeSegSexTexto = v; }

    private static String percHeSabTexto;
    public static String getPercHeSabTexto() { return percHeSabTexto; }
    public static void setPercHeSabTexto(String v) { percHeSabTexto = v; }

    /**
     * The whole initial date as text, separate from diaInicial, mesInicial and anoInicial. Writing
     * this does not split it into those three.
     */
    private static String dtInicialTexto;
    public static String getDtInicialTexto() { return dtInicialTexto; }
    public static void setDtInicialTexto(String v) { dtInicialTexto = v; }

    private static String dtFinalTexto;
    public static String getDtFinalTexto() { return dtFinalTexto; }
    public static void setDtFinalTexto(String v) { dtFinalTexto = v; }

    /**
     * Day, month and year are three independent Strings. A reader that rebuilds a date relies on
     * all three having been set, and none is checked against the others.
     */
    private static String diaInicial;
    public static String getDiaInicial() { return diaInicial; }
    public static void setDiaInicial(String v) { diaInicial = v; }

    private static String mesInicial;
    public static String getMesInicial() { return mesInicial; }
    public static void setMesInicial(String v) { mesInicial = v; }

    private static String anoInicial;
    public static String getAnoInicial() { return anoInicial; }
    public static void setAnoInicial(String v) { anoInicial = v; }

    private static String diaFinal;
    public static String getDiaFinal() { return diaFinal; }
    public static void setDiaFinal(String v) { diaFinal = v; }

    private static String mesFinal;
    public static String getMesFinal() { return mesFinal; }
    public static void setMesFinal(String v) { mesFinal = v; }

    private static String anoFinal;
    public static String getAnoFinal() { return anoFinal; }
    public static void setAnoFinal(String v) { anoFinal = v; }

    /**
     * Public with no accessors, so it is read and written directly as
     * WorkScheduleConfig.baseSalarioTotal.
     */
    public static double baseSalarioTotal;

    /**
     * Also public and accessed directly. It is separate from totalFgts, and nothing copies between
     * them.
     */
    public static double valorFgts;

    // IrrfHelper outputs (INSS / IRRF value and rate label, overtime hour values)
    private static double inssValue;
    /**
     * Value and rate label are stored separately. The rate is a String, so a reader that wants a
     * number from it has to parse it.
     */
    public static double getInssValue() { return inssValue; }
    public static void setInssValue(double v) { inssValue = v; }
    /**
     * Null until set. It holds whatever label text the writer produced, unchecked.
     */
    private static String inssRate;
    public static String getInssRate() { return inssRate; }
    public static void setInssRate(String v) { inssRate = v; }
    private static double irrfValue;
    public static double getIrrfValue() { return irrfValue; }
    public static void setIrrfValue(double v) { irrfValue = v; }
    private static String irrfRate;
    public static String getIrrfRate() { return irrfRate; }
    public static void setIrrfRate(String v) { irrfRate = v; }
    /**
     * Overtime hourly values for weekdays, Saturdays and Sundays/holidays are three fields set one
     * by one. A reader may find some filled and others still at 0.0.
     */
    private static double valorHoraHeSegSex;
    public static double getValorHoraHeSegSex() { return valorHoraHeSegSex; }
    public static void setValorHoraHeSegSex(double v) { valorHoraHeSegSex = v; }
    private static double valorHoraHeSab;
    public static double getValorHoraHeSab() { return valorHoraHeSab; }
    public static void setValorHoraHeSab(double v) { valorHoraHeSab = v; }
    private static double valorHoraHeDomFer;
    public static double getValorHoraHeDomFer() { return valorHoraHeDomFer; }
    public static void setValorHoraHeDomFer(double v) { valorHoraHeDomFer = v; }

    // Rescisao (termination) hand-offs: Rescisao writes them, Rescisao_Resultado / Rescisao_Grafico_1 read them.
    private static String codigoDispensa;
    /**
     * Null until Rescisao stores it; a result screen that reads first gets null.
     */
    public static String getCodigoDispensa() { return codigoDispensa; }
    public static void setCodigoDispensa(String v) { codigoDispensa = v; }
    private static String nomeDispensa;
    public static String getNomeDispensa() { return nomeDispensa; }
    public static void setNomeDispensa(String v) { nomeDispensa = v; }
    private static String tipoAvisoPrevio;
    public static String getTipoAvisoPrevio() { return tipoAvisoPrevio; }
    public static void setTipoAvisoPrevio(String v) { tipoAvisoPrevio = v; }
    /**
     * Full dates as text sit alongside the split day/month/year fields below; writing one form
     * does not update the other.
     */
    private static String dataAdmissao;
    public static String getDataAdmissao() { return dataAdmissao; }
    public static void setDataAdmissao(String v) { dataAdmissao = v; }
    private static String dataDemissao;
    public static String getDataDemissao() { return dataDemissao; }
    public static void setDataDemissao(String v) { dataDemissao = v; }
    private static String dataFimContrato;
    public static String getDataFimContrato() { return dataFimContrato; }
    public static void setDataFimContrato(String v) { dataFimContrato = v; }
    private static String dataApProjetado;
    public static String getDataApProjetado() { return dataApProjetado; }
    public static void setDataApProjetado(String v) { dataApProjetado = v; }
    /**
     * Day, month and year of admission are separate Strings with no format enforced.
     */
    private static String diaAdmissao;
    public static String getDiaAdmissao() { return diaAdmissao; }
    public static void setDiaAdmissao(String v) { diaAdmissao = v; }
    private static String mesAdmissao;
    public static String getMesAdmissao() { return mesAdmissao; }
    public static void setMesAdmissao(String v) { mesAdmissao = v; }
    private static String anoAdmissao;
    public static String getAnoAdmissao() { return anoAdmissao; }
    public static void setAnoAdmissao(String v) { anoAdmissao = v; }
    private static String diaDemissao;
    public static String getDiaDemissao() { return diaDemissao; }
    public static void setDiaDemissao(String v) { diaDemissao = v; }
    private static String mesDemissao;
    public static String getMesDemissao() { return mesDemissao; }
    public static void setMesDemissao(String v) { mesDemissao = v; }
    private static String anoDemissao;
    public static String getAnoDemissao() { return anoDemissao; }
    public static void setAnoDemissao(String v) { anoDemissao = v; }
    /**
     * Separate from baseHorasIndex in the payroll group, even though both are int indexes; each
     * keeps its own value.
     */
    private static int indiceBaseHoras;
    public static int getIndiceBaseHoras() { return indiceBaseHoras; }
    public static void setIndiceBaseHoras(int v) { indiceBaseHoras = v; }
    /**
     * Years, months and days of service are three independent ints. Nothing normalizes them, so
     * months above 11 or days above 30 are stored as given.
     */
    private static int anosTrabalhados;
    public static int getAnosTrabalhados() { return anosTrabalhados; }
    public static void setAnosTrabalhados(int v) { anosTrabalhados = v; }
    private static int mesesTrabalhados;
    public static int getMesesTrabalhados() { return mesesTrabalhados; }
    public static void setMesesTrabalhados(int v) { mesesTrabalhados = v; }
    private static int diasTrabalhados;
    public static int getDiasTrabalhados() { return diasTrabalhados; }
    public static void setDiasTrabalhados(int v) { diasTrabalhados = v; }
    private static int diasAvisoPrevio;
    public static int getDiasAvisoPrevio() { return diasAvisoPrevio; }
    public static void setDiasAvisoPrevio(int v) { diasAvisoPrevio = v; }
    /**
     * An int count; its related money values, feriasVencidas and tercoFeriasVencidas, are set
     * separately.
     */
    private static int qtdeFeriasVencidas;
    public static int getQtdeFeriasVencidas() { return qtdeFeriasVencidas; }
    public static void setQtdeFeriasVencidas(int v) { qtdeFeriasVencidas = v; }
    private static int grauInsalubridade;
    public static int getGrauInsalubridade() { return grauInsalubridade; }
    public static void setGrauInsalubridade(int v) { grauInsalubridade = v; }
    /**
     * Separate from salarioBase, salary and baseSalary. Readers must use the field their writer
     * filled in.
     */
    private static double salario;
    public static double getSalario() { return salario; }
    public static void setSalario(double v) { salario = v; }
    private static double salarioBase;
    public static double getSalarioBase() { return salarioBase; }
    public static void setSalarioBase(double v) { salarioBase = v; }
    /**
     * Not the same field as outrosDesc in the payroll group above. Each stores its own value.
     */
    private static double outrosDescontos;
    public static double getOutrosDescontos() { return outrosDescontos; }
    public static void setOutrosDescontos(double v) { outrosDescontos = v; }
    /**
     * Distinct from gratificacao in the payroll group; the plural and singular names refer to two
     * separate doubles.
     */
    private static double gratificacoes;
    public static double getGratificacoes() { return gratificacoes; }
    public static void setGratificacoes(double v) { gratificacoes = v; }
    /**
     * Separate from descontoVr; Rescisao and the payroll screens each use their own field.
     */
    private static double valorDescontoVr;
    public static double getValorDescontoVr() { return valorDescontoVr; }
    public static void setValorDescontoVr(double v) { valorDescontoVr = v; }
    private static double saldoSalario;
    public static double getSaldoSalario() { return saldoSalario; }
    public static void setSaldoSalario(double v) { saldoSalario = v; }
    private static double avisoPrevio;
    public static double getAvisoPrevio() { return avisoPrevio; }
    public static void setAvisoPrevio(double v) { avisoPrevio = v; }
    private static double salarioProporcional;
    public static double getSalarioProporcional() { return salarioProporcional; }
    public static void setSalarioProporcional(double v) { salarioProporcional = v; }
    /**
     * The two 13th-salary amounts are stored separately. Nothing here sums them into
     * totalProventos.
     */
    private static double salario13Prop;
    public static double getSalario13Prop() { return salario13Prop; }
    public static void setSalario13Prop(double v) { salario13Prop = v; }
    private static double salario13Ind;
    public static double getSalario13Ind() { return salario13Ind; }
    public static void setSalario13Ind(double v) { salario13Ind = v; }
    private static double feriasProp;
    public static double getFeriasProp() { return feriasProp; }
    public static void setFeriasProp(double v) { feriasProp = v; }
    private static double tercoFeriasProp;
    public static double getTercoFeriasProp() { return tercoFeriasProp; }
    public static void setTercoFeriasProp(double v) { tercoFeriasProp = v; }
    private static double feriasInd;
    public static double getFeriasInd() { return feriasInd; }
    public static void setFeriasInd(double v) { feriasInd = v; }
    private static double tercoFeriasInd;
    public static double getTercoFeriasInd() { return tercoFeriasInd; }
    public static void setTercoFeriasInd(double v) { tercoFeriasInd = v; }
    /**
     * Each holiday pay amount has its own one-third field next to it. The class does not derive
     * the third from the base.
     */
    private static double feriasVencidas;
    public static double getFeriasVencidas() { return feriasVencidas; }
    public static void setFeriasVencidas(double v) { feriasVencidas = v; }
    private static double tercoFeriasVencidas;
    public static double getTercoFeriasVencidas() { return tercoFeriasVencidas; }
    public static void setTercoFeriasVencidas(double v) { tercoFeriasVencidas = v; }
    private static double feriasDobro;
    public static double getFeriasDobro() { return feriasDobro; }
    public static void setFeriasDobro(double v) { feriasDobro = v; }
    private static double tercoFeriasDobro;
    public static double getTercoFeriasDobro() { return tercoFeriasDobro; }
    public static void setTercoFeriasDobro(double v) { tercoFeriasDobro = v; }
    /**
     * Two separate fine amounts, each stored as written.
     */
    private static double multaArt479;
    public static double getMultaArt479() { return multaArt479; }
    public static void setMultaArt479(double v) { multaArt479 = v; }
    private static double multaArt477;
    public static double getMultaArt477() { return multaArt477; }
    public static void setMultaArt477(double v) { multaArt477 = v; }
    /**
     * A total stored as given. It is not recomputed from the parts above, so it reflects only the
     * last setTotalProventos call.
     */
    private static double totalProventos;
    public static double getTotalProventos() { return totalProventos; }
    public static void setTotalProventos(double v) { totalProventos = v; }
    private static double saldoLiquido;
    public static double getSaldoLiquido() { return saldoLiquido; }
    public static void setSaldoLiquido(double v) { saldoLiquido = v; }
    /**
     * Stored apart from saldoLiquido; the class does not derive one from the other or require the
     * sign of either.
     */
    private static double liquidoNegativo;
    public static double getLiquidoNegativo() { return liquidoNegativo; }
    public static void setLiquidoNegativo(double v) { liquidoNegativo = v; }
    private static double qtdeHorasNoturnas;
    public static double getQtdeHorasNoturnas() { return qtdeHorasNoturnas; }
    public static void setQtdeHorasNoturnas(double v) { qtdeHorasNoturnas = v; }
    private static double valorMedioHe;
    public static double getValorMedioHe() { return valorMedioHe; }
    public static void setValorMedioHe(double v) { valorMedioHe = v; }
    private static double valorTotalHe;
    public static double getValorTotalHe() { return valorTotalHe; }
    public static void setValorTotalHe(double v) { valorTotalHe = v; }
    /**
     * Public with no accessors, like baseSalarioTotal and valorFgts; written and read by direct
     * field access.
     */
    public static double baseFgts;

    /**
     * Separate from salarioBruto, grossBase and totalGross. Each setter writes only its own field.
     */
    private static double grossSalary;

    public static double getGrossSalary() { return grossSalary; }

    public static void setGrossSalary(double v) { grossSalary = v; }

    /**
     * One of three int dependent counts in this class, along with numDependentes and dependents.
     * Each keeps its own value.
     */
    private static int dependentes;

    public static int getDependentes() { return dependentes; }

    public static void setDependentes(int v) { dependentes = v; }

    private static double baseCalculo;

    public static double getBaseCalculo() { return baseCalculo; }

    public static void setBaseCalculo(double v) { baseCalculo = v; }

    private static double irCalculado;

    public static double getIrCalculado() { return irCalculado; }

    public static void setIrCalculado(double v) { irCalculado = v; }

    private static String aliquotaIr;

    public static String getAliquotaIr() { return aliquotaIr; }

    public static void setAliquotaIr(String v) { aliquotaIr = v; }

    /**
     * Distinct from salario, salarioBase and baseSalary; nothing copies between them.
     */
    private static double salary;

    public static double getSalary() { return salary; }

    public static void setSalary(double v) { salary = v; }

    private static double extraBase;

    public static double getExtraBase() { return extraBase; }

    public static void setExtraBase(double v) { extraBase = v; }

    private static double irrfBase;

    public static double getIrrfBase() { return irrfBase; }

    public static void setIrrfBase(double v) { irrfBase = v; }

    private static double grossBase;

    public static double getGrossBase() { return grossBase; }

    public static void setGrossBase(double v) { grossBase = v; }

    /**
     * The base and its one-third are separate fields. A reader gets the third only if something
     * stored it.
     */
    private static double vacationBase;

    public static double getVacationBase() { return vacationBase; }

    public static void setVacationBase(double v) { vacationBase = v; }

    private static double vacationThird;

    public static double getVacationThird() { return vacationThird; }

    public static void setVacationThird(double v) { vacationThird = v; }

    /**
     * Distinct from qtdeFaltas; setting one does not update the other.
     */
    private static int absences;

    public static int getAbsences() { return absences; }

    public static void setAbsences(int v) { absences = v; }

    /**
     * Another separate dependent count; see dependentes and numDependentes.
     */
    private static int dependents;

    public static int getDependents() { return dependents; }

    public static void setDependents(int v) { dependents = v; }

    /**
     * A plain int count, separate from dayCount, daysWorked, workedDays and diasTrabalhados.
     */
    private static int days;

    public static int getDays() { return days; }

    public static void setDays(int v) { days = v; }

    private static double totalGross;

    public static double getTotalGross() { return totalGross; }

    public static void setTotalGross(double v) { totalGross = v; }

    private static double totalDiscounts;

    public static double getTotalDiscounts() { return totalDiscounts; }

    public static void setTotalDiscounts(double v) { totalDiscounts = v; }

    private static double taxBase;

    public static double getTaxBase() { return taxBase; }

    public static void setTaxBase(double v) { taxBase = v; }

    private static int monthsWorked;

    public static int getMonthsWorked() { return monthsWorked; }

    public static void setMonthsWorked(int v) { monthsWorked = v; }

    private static double netAmount;

    public static double getNetAmount() { return netAmount; }

    public static void setNetAmount(double v) { netAmount = v; }

    /**
     * Independent of daysWorked and diasTrabalhados, with the same type.
     */
    private static int workedDays;

    public static int getWorkedDays() { return workedDays; }

    public static void setWorkedDays(int v) { workedDays = v; }

    /**
     * Null until set. The text is stored unchecked, so any comparison against expected values
     * happens in the reader.
     */
    private static String periodType;

    public static String getPeriodType() { return periodType; }

    public static void setPeriodType(String v) { periodType = v; }

    /**
     * Separate from periculosidade and hazardPay, and valorInsalubridade likewise from
     * insalubridade and unhealthyPay. Each name is its own field.
     */
    private static double valorPericulosidade;

    public static double getValorPericulosidade() { return valorPericulosidade; }

    public static void setValorPericulosidade(double v) { valorPericulosidade = v; }

    private static double valorInsalubridade;

    public static double getValorInsalubridade() { return valorInsalubridade; }

    public static void setValorInsalubridade(double v) { valorInsalubridade = v; }

    /**
     * Separate from anosTrabalhados and mesesTrabalhados. These years and months ints start at 0
     * and are set on their own.
     */
    private static int years;

    public static int getYears() { return years; }

    public static void setYears(int v) { years = v; }

    private static int months;

    public static int getMonths() { return months; }

    public static void setMonths(int v) { months = v; }

    /**
     * Separate from year, anoBaseAnt and anoBaseAtu; nothing keeps it among those values.
     */
    private static int selectedBaseYear;
    public static int getSelectedBaseYear() { return selectedBaseYear; }
    public static void setSelectedBaseYear(int v) { selectedBaseYear = v; }
    private static int daysWorked;
    public static int getDaysWorked() { return daysWorked; }
    public static void setDaysWorked(int v) { daysWorked = v; }
    /**
     * Stored as text without parsing, like the PIS and PASEP date fields.
     */
    private static String withdrawalDate;
    public static String getWithdrawalDate() { return withdrawalDate; }
    public static void setWithdrawalDate(String v) { withdrawalDate = v; }
    /**
     * An int that only changes when setRequestCount is called. Nothing here increments it
     * automatically.
     */
    private static int requestCount;
    public static int getRequestCount() { return requestCount; }
    public static void setRequestCount(int v) { requestCount = v; }
    /**
     * A third set of dismissal date parts, separate from diaDemissao, mesDemissao and anoDemissao.
     * Writing one set leaves the other unchanged.
     */
    private static String dismissalDay;
    public static String getDismissalDay() { return dismissalDay; }
    public static void setDismissalDay(String v) { dismissalDay = v; }
    private static String dismissalMonth;
    public static String getDismissalMonth() { return dismissalMonth; }
    public static void setDismissalMonth(String v) { dismissalMonth = v; }
    private static String dismissalYear;
    public static String getDismissalYear() { return dismissalYear; }
    public static void setDismissalYear(String v) { dismissalYear = v; }

    // Tab_Deducoes_Ganhos: the table of the year chosen on that screen (kept apart from the live Remote Config tables)
    private static double inssBracket1End;
    /**
     * Bracket 1 has only an end field, while brackets 2 to 4 have both start and end. Nothing
     * checks that one bracket's end lines up with the next bracket's start.
     */
    public static double getInssBracket1End() { return inssBracket1End; }
    public static void setInssBracket1End(double v) { inssBracket1End = v; }
    private static double inssBracket2Start;
    public static double getInssBracket2Start() { return inssBracket2Start; }
    public static void setInssBracket2Start(double v) { inssBracket2Start = v; }
    private static double inssBracket2End;
    public static double getInssBracket2End() { return inssBracket2End; }
    public static void setInssBracket2End(double v) { inssBracket2End = v; }
    private static double inssBracket3Start;
    public static double getInssBracket3Start() { return inssBracket3Start; }
    public static void setInssBracket3Start(double v) { inssBracket3Start = v; }
    private static double inssBracket3End;
    public static double getInssBracket3End() { return inssBracket3End; }
    public static void setInssBracket3End(double v) { inssBracket3End = v; }
    private static double inssBracket4Start;
    public static double getInssBracket4Start() { return inssBracket4Start; }
    public static void setInssBracket4Start(double v) { inssBracket4Start = v; }
    private static double inssBracket4End;
    public static double getInssBracket4End() { return inssBracket4End; }
    public static void setInssBracket4End(double v) { inssBracket4End = v; }
    /**
     * The ceiling of this year-specific table, 0.0 until that screen sets it. It is independent of
     * inssNovoTeto.
     */
    private static double inssCeiling;
    public static double getInssCeiling() { return inssCeiling; }
    public static void setInssCeiling(double v) { inssCeiling = v; }
    /**
     * Four deductions numbered to match the four brackets. Each is set by its own call.
     */
    private static double inssDeduction1;
    public static double getInssDeduction1() { return inssDeduction1; }
    public static void setInssDeduction1(double v) { inssDeduction1 = v; }
    private static double inssDeduction2;
    public static double getInssDeduction2() { return inssDeduction2; }
    public static void setInssDeduction2(double v) { inssDeduction2 = v; }
    private static double inssDeduction3;
    public static double getInssDeduction3() { return inssDeduction3; }
    public static void setInssDeduction3(double v) { inssDeduction3 = v; }
    private static double inssDeduction4;
    public static double getInssDeduction4() { return inssDeduction4; }
    public static void setInssDeduction4(double v) { inssDeduction4 = v; }
    /**
     * A separate exempt limit for the IRRF part of this table. Together with the 75, 15 and 225
     * pairs and the above-225 value, it makes up the table's brackets.
     */
    private static double irrfExemptLimit;
    public static double getIrrfExemptLimit() { return irrfExemptLimit; }
    public static void setIrrfExemptLimit(double v) { irrfExemptLimit = v; }
    private static double irrfBracket75Start;
    public static double getIrrfBracket75Start() { return irrfBracket75Start; }
    public static void setIrrfBracket75Start(double v) { irrfBracket75Start = v; }
    private static double irrfBracket75End;
    public static double getIrrfBracket75End() { return irrfBracket75End; }
    public static void setIrrfBracket75End(double v) { irrfBracket75End = v; }
    private static double irrfBracket15Start;
    public static double getIrrfBracket15Start() { return irrfBracket15Start; }
    public static void setIrrfBracket15Start(double v) { irrfBracket15Start = v; }
    private static double irrfBracket15End;
    public static double getIrrfBracket15End() { return irrfBracket15End; }
    public static void setIrrfBracket15End(double v) { irrfBracket15End = v; }
    private static double irrfBracket225Start;
    public static double getIrrfBracket225Start() { return irrfBracket225Start; }
    public static void setIrrfBracket225Start(double v) { irrfBracket225Start = v; }
    private static double irrfBracket225End;
    public static double getIrrfBracket225End() { return irrfBracket225End; }
    public static void setIrrfBracket225End(double v) { irrfBracket225End = v; }
    /**
     * The open-ended top value of this table. Its deduction is stored in irrfDeduction275, whose
     * number differs from this field's name.
     */
    private static double irrfAboveBracket225;
    public static double getIrrfAboveBracket225() { return irrfAboveBracket225; }
    public static void setIrrfAboveBracket225(double v) { irrfAboveBracket225 = v; }
    private static double irrfDeduction75;
    public static double getIrrfDeduction75() { return irrfDeduction75; }
    public static void setIrrfDeduction75(double v) { irrfDeduction75 = v; }
    private static double irrfDeduction15;
    public static double getIrrfDeduction15() { return irrfDeduction15; }
    public static void setIrrfDeduction15(double v) { irrfDeduction15 = v; }
    private static double irrfDeduction225;
    public static double getIrrfDeduction225() { return irrfDeduction225; }
    public static void setIrrfDeduction225(double v) { irrfDeduction225 = v; }
    /**
     * The last field of this table. All of them keep the last values written, so switching the
     * year on that screen only changes the fields its code writes.
     */
    private static double irrfDeduction275;
    public static double getIrrfDeduction275() { return irrfDeduction275; }
    public static void setIrrfDeduction275(double v) { irrfDeduction275 = v; }

    // outB hand-offs (HE_DSR, Adic_Noturno, Horas_Sobreaviso, Salario_Hora, Pericul, Insalub, Salario_Familia, VT, VA)
    public static double inssBase;
    /**
     * hazardPay and unhealthyPay are separate from periculosidade, insalubridade and their valor*
     * forms. Each pair of accessors reaches only its own field.
     */
    private static double hazardPay;
    public static double getHazardPay() { return hazardPay; }
    public static void setHazardPay(double v) { hazardPay = v; }
    private static double unhealthyPay;
    public static double getUnhealthyPay() { return unhealthyPay; }
    public static void setUnhealthyPay(double v) { unhealthyPay = v; }
    /**
     * An int percentage, separate from percInsalubridade and grauInsalubridade; none derives from
     * another.
     */
    private static int unhealthyPercent;
    public static int getUnhealthyPercent() { return unhealthyPercent; }
    public static void setUnhealthyPercent(int v) { unhealthyPercent = v; }
    /**
     * Separate from divisorHoras, with the same type and default of 0, so a division by it before
     * it is set fails the same way.
     */
    private static int divisorPadrao;
    public static int getDivisorPadrao() { return divisorPadrao; }
    public static void setDivisorPadrao(int v) { divisorPadrao = v; }
    private static double nightDsr;
    public static double getNightDsr() { return nightDsr; }
    public static void setNightDsr(double v) { nightDsr = v; }
    private static double hourlyRate;
    public static double getHourlyRate() { return hourlyRate; }
    public static void setHourlyRate(double v) { hourlyRate = v; }
    private static double standbyHours;
    public static double getStandbyHours() { return standbyHours; }
    public static void setStandbyHours(double v) { standbyHours = v; }
    private static double dsrValue;
    public static double getDsrValue() { return dsrValue; }
    public static void setDsrValue(double v) { dsrValue = v; }
    /**
     * One of four hourly fields (valorHora, hourlyRate, hourlyWage, valorHoraNoturna); the stored
     * values are independent.
     */
    private static double hourlyWage;
    public static double getHourlyWage() { return hourlyWage; }
    public static void setHourlyWage(double v) { hourlyWage = v; }
    private static double netBase;
    public static double getNetBase() { return netBase; }
    public static void setNetBase(double v) { netBase = v; }
    private static double taxableBase;
    public static double getTaxableBase() { return taxableBase; }
    public static void setTaxableBase(double v) { taxableBase = v; }
    private static double allowance;
    public static double getAllowance() { return allowance; }
    public static void setAllowance(double v) { allowance = v; }
    private static double deduction;
    public static double getDeduction() { return deduction; }
    public static void setDeduction(double v) { deduction = v; }
    private static double baseSalary;
    public static double getBaseSalary() { return baseSalary; }
    public static void setBaseSalary(double v) { baseSalary = v; }
    private static double insalubrityBase;
    public static double getInsalubrityBase() { return insalubrityBase; }
    public static void setInsalubrityBase(double v) { insalubrityBase = v; }
    /**
     * Separate from inssBase, the public field at the top of this group, which has no accessors.
     */
    private static double baseInss;
    public static double getBaseInss() { return baseInss; }
    public static void setBaseInss(double v) { baseInss = v; }
    private static double totalFgts;
    public static double getTotalFgts() { return totalFgts; }
    public static void setTotalFgts(double v) { totalFgts = v; }
    /**
     * Category and situation are bare ints. No set of allowed codes is kept here, so any int is
     * stored.
     */
    private static int category;
    public static int getCategory() { return category; }
    public static void setCategory(int v) { category = v; }
    private static int situation;
    public static int getSituation() { return situation; }
    public static void setSituation(int v) { situation = v; }
    /**
     * Separate from numFilhos; both start at 0 and are set independently.
     */
    private static int childCount;
    public static int getChildCount() { return childCount; }
    public static void setChildCount(int v) { childCount = v; }
    private static double familyAllowance;
    public static double getFamilyAllowance() { return familyAllowance; }
    public static void setFamilyAllowance(double v) { familyAllowance = v; }
    /**
     * A per-day cost, while the day count sits in dayCount. Any product of the two is computed by
     * the reader.
     */
    private static double dailyTransportCost;
    public static double getDailyTransportCost() { return dailyTransportCost; }
    public static void setDailyTransportCost(double v) { dailyTransportCost = v; }
    /**
     * Separate from days, daysWorked and workedDays; each keeps its own count.
     */
    private static int dayCount;
    public static int getDayCount() { return dayCount; }
    public static void setDayCount(int v) { dayCount = v; }

    /**
     * Both Strings are null until set and are stored exactly as given.
     */
    private static String welcomeMessage;
    public static String getWelcomeMessage() { return welcomeMessage; }
    public static void setWelcomeMessage(String v) { welcomeMessage = v; }
    private static String appPackageName;
    public static String getAppPackageName() { return appPackageName; }
    public static void setAppPackageName(String v) { appPackageName = v; }

    // Rescisao: the minimum wage in force on the dismissal date (unhealthy-work base "M").
    private static double salarioMinimoDemissao;
    /**
     * Separate from salarioMinimo in the Remote Config group; writing this one leaves that one
     * unchanged, and it reads 0.0 until set.
     */
    public static double getSalarioMinimoDemissao() { return salarioMinimoDemissao; }
    public static void setSalarioMinimoDemissao(double v) { salarioMinimoDemissao = v; }
}
