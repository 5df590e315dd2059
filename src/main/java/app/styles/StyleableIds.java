/*
 * Holds fixed int arrays of attribute ids, one per named group, with no behaviour of its own.
 * Every array lists its ids in ascending order, and many ids recur across several arrays.
 * Reordering or inserting an id shifts the position of the ids after it, which any code reading an
 * array by position would see.
 */
package app.styles;

// Attribute id arrays used for styleable lookups
public abstract class StyleableIds {
    /**
     * Holds 27 ids, all in ascending order.
     */
    public static final int[] attrsLayoutParams = {2130968649, 2130968661, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675,
            2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685,
            2130968686, 2130968687, 2130969232, 2130969233, 2130969320, 2130969499, 2130969503, 2130969583, 2130969585,
            2130970190, 2130970191};
    /**
     * Its last two ids are the pair that makes up attrsToolbar.
     */
    public static final int[] attrsColorState = {16843072, 2130968898, 2130969286, 2130969718, 2130969726};
    /**
     * Holds 24 ids. Its first five match the first five of attrsCheckable.
     */
    public static final int[] attrsCompound = {16843039, 16843040, 16843840, 2130968669, 2130968694, 2130968695, 2130968696,
            2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968703, 2130969198, 2130969446, 2130969447,
            2130969448, 2130969598, 2130969600, 2130969601, 2130969605, 2130969718, 2130969726, 2130969766};
    public static final int[] attrsDivider = {2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758,
            2130968759, 2130968760, 2130968761, 2130968762};
    public static final int[] attrsFontFamily = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772,
            2130968773, 2130968777, 2130968778, 2130968781, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787,
            2130968788, 2130968789, 2130968790, 2130968791, 2130968796, 2130968797, 2130968798, 2130968800, 2130968816,
            2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130969094, 2130969222, 2130969236,
            2130969241, 2130969680, 2130969718, 2130969726, 2130969772, 2130970071, 2130970086};
    public static final int[] attrsGradient = {2130968771, 2130968792, 2130968793, 2130968794, 2130969715, 2130969785, 2130969787};
    /**
     * Neither of its two ids appears in any other array in this class.
     */
    public static final int[] attrsHeader = {2130968812, 2130968815};
    public static final int[] attrsIndicator = {2130968813, 2130969477, 2130969716};
    /**
     * Its first id is the only entry of attrsKeyline.
     */
    public static final int[] attrsItemSpacing = {2130968692, 2130968693};
    public static final int[] attrsKeyline = {2130968692};
    public static final int[] attrsLabelStyle = {2130969303, 2130969404};
    public static final int[] attrsMenuItem = {16843017, 16843264, 2130969194};
    /**
     * Starts with two ids smaller than the rest and continues in ascending order.
     */
    public static final int[] attrsNavigation = {16843296, 16843916, 2130969066, 2130969780, 2130969781, 2130969782, 2130969783};
    /**
     * Contains the four consecutive ids that also open attrsRadio.
     */
    public static final int[] attrsOverlay = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670,
            2130968931, 2130969076, 2130969235, 2130969237, 2130969238, 2130969239, 2130969242, 2130969243, 2130969680,
            2130969718, 2130969726, 2130969946, 2130969947, 2130970145};
    /**
     * Shares its last two ids with the end of attrsGradient.
     */
    public static final int[] attrsPopup = {16842766, 2130968770, 2130969715, 2130969787};
    public static final int[] attrsQuantity = {16843277, 2130968669, 2130969016, 2130969017, 2130969018, 2130969019, 2130969581,
            2130969664, 2130970217, 2130970218, 2130970219};
    public static final int[] attrsRadio = {16843191, 16843192, 16843193, 16843194, 2130969284, 2130969296, 2130969297,
            2130969304, 2130969305, 2130969310};
    public static final int[] attrsSearch = {16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968742, 2130968763,
            2130968779, 2130969098, 2130969105, 2130970187};
    /**
     * Both of its ids also appear in attrsSearch.
     */
    public static final int[] attrsTabBar = {2130968742, 2130970187};
    /**
     * This pair recurs in attrsColorState, attrsCompound, attrsFontFamily, attrsOverlay,
     * attrsCheckable, attrsDialog and attrsHorizontal, and its first id also appears in
     * attrsExpand.
     */
    public static final int[] attrsToolbar = {2130969718, 2130969726};
    /**
     * Differs from attrsVisibility only in its first id; the last two ids are the same in both.
     */
    public static final int[] attrsUnit = {16843958, 16844159, 2130969403};
    public static final int[] attrsVisibility = {16842804, 16844159, 2130969403};
    public static final int[] attrsWidget = {2130969422, 2130969424, 2130969574, 2130969955, 2130970131};
    public static final int[] attrsExpand = {16843093, 16843097, 16843173, 2130969445, 2130969718};
    public static final int[] attrsZoom = {2130968615, 2130968669, 2130969076, 2130969282, 2130969283, 2130969288, 2130969289,
            2130969293, 2130969294, 2130969295, 2130969307, 2130969308, 2130969309, 2130969310, 2130969319, 2130969507};
    /**
     * Its single id is also the second entry of attrsIndicator.
     */
    public static final int[] attrsZone = {2130969477};
    public static final int[] attrsAlert = {2130968699};
    public static final int[] attrsBanner = {2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968933, 2130968934,
            2130968935, 2130968936, 2130968937};
    /**
     * Holds eight ids. It ends with the same pair that forms attrsToolbar.
     */
    public static final int[] attrsCheckable = {16843039, 16843040, 16843840, 2130968669, 2130968694, 2130968925, 2130969718,
            2130969726};
    public static final int[] attrsDialog = {16843039, 2130968613, 2130968640, 2130968666, 2130968669, 2130968670, 2130969076,
            2130969497, 2130969718, 2130969726};
    /**
     * Mostly a run of consecutive ids, with a few gaps in the sequence.
     */
    public static final int[] attrsEditor = {2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998,
            2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007,
            2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970015, 2130970016, 2130970018,
            2130970019, 2130970020};
    public static final int[] attrsFilter = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969180, 2130969190, 2130970026, 2130970081};
    public static final int[] attrsGuide = {2130970076};
    /**
     * The largest array in this class, still kept in ascending order.
     */
    public static final int[] attrsHorizontal = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968715,
            2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
            2130968725, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130969001, 2130969002,
            2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969099,
            2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969106, 2130969107, 2130969111, 2130969217,
            2130969218, 2130969219, 2130969220, 2130969226, 2130969227, 2130969228, 2130969229, 2130969609, 2130969610,
            2130969611, 2130969612, 2130969613, 2130969624, 2130969625, 2130969626, 2130969649, 2130969650, 2130969651,
            2130969718, 2130969726, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903,
            2130969976, 2130969977, 2130969978};
    public static final int[] attrsInset = {16842804, 2130969092, 2130969093};
}
