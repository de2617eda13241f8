/*
 * Holds the static lookup data for the drawing lessons: a list of display titles, a list of
 * drawable resource ids for each title's thumbnail, and one array per animal listing its
 * step-by-step drawable ids. These arrays are tied together only by position and naming. names[i]
 * and icons[i] describe the same animal, and the per-animal arrays are declared in that same
 * order. Every per-animal array ends with R.drawable.blank, so its length is one more than its
 * number of numbered step images.
 */
package com.fenvolor.drawing;

/*
 This class contains string to be used as the title and image referenced for
 each animal we'll be drawing.
*/

public class Image_Arrays {
    /**
     * Display titles, 22 in all, matched to icons by index. Adding, removing or reordering a title
     * must be mirrored in icons, or a title would show another animal's thumbnail; for example,
     * names[10] is "Ant" and icons[10] is R.drawable.ant. The list is not in plain string-sort
     * order ("Antelope" comes before "Ant"), so sorting only this array would break the pairing.
     */
    public static final String[] names = {
            "Aardvark", "African Elephant", "African Grey Parrot", "Albatross",
            "Alligator", "Allosaurus", "Alpaca", "Ankylosaurus", "Anteater",
            "Antelope", "Ant", "Arabian Horse", "Arctic Fox", "Armadillo",
            "Baby Chick", "Baby Cougar", "Baby Elephant", "Bactrian Camel",
            "Bald Eagle", "Ball Python", "Barn Owl", "Beagle"
    };

    /**
     * Thumbnail resource ids, one per title and also 22 long. If the two lengths ever differ,
     * looking up an index that only the longer array has throws ArrayIndexOutOfBoundsException on
     * the shorter one.
     */
    public static final int[] icons = {
            R.drawable.aardvark, R.drawable.african_elephant, R.drawable.african_grey_parrot,
            R.drawable.albatross, R.drawable.alligator, R.drawable.allosaurus,
            R.drawable.alpaca, R.drawable.ankylosaurus, R.drawable.anteater,
            R.drawable.antelope, R.drawable.ant, R.drawable.arabian_horse,
            R.drawable.arctic_fox, R.drawable.armadillo, R.drawable.baby_chick,
            R.drawable.baby_cougar,
            R.drawable.baby_elephant, R.drawable.bactrian_camel, R.drawable.bald_eagle,
            R.drawable.ball_python, R.drawable.barn_owl, R.drawable.beagle
    };

    /**
     * Step images in drawing order, starting with suffix _0. Eight numbered images plus the
     * trailing blank give length 9, so the last real step is at index 7 and index 8 is blank.
     */
    public static final int[] aardvark = {
            R.drawable.aardvark_0, R.drawable.aardvark_1, R.drawable.aardvark_2,
            R.drawable.aardvark_3, R.drawable.aardvark_4, R.drawable.aardvark_5,
            R.drawable.aardvark_6, R.drawable.aardvark_7, R.drawable.blank
    };

    /**
     * Has only seven numbered steps, so the length is 8 and blank sits at index 7. The step count
     * must be taken from each array's length rather than assumed to be the same for every animal.
     */
    public static final int[] african_elephant = {
            R.drawable.african_elephant_0, R.drawable.african_elephant_1, R.drawable.african_elephant_2,
            R.drawable.african_elephant_3, R.drawable.african_elephant_4, R.drawable.african_elephant_5,
            R.drawable.african_elephant_6, R.drawable.blank
    };

    /**
     * These ids carry an extra _1 after the step number, unlike most arrays here. Nine numbered
     * steps plus blank give length 10.
     */
    public static final int[] african_grey_parrot = {
            R.drawable.african_grey_parrot_0_1, R.drawable.african_grey_parrot_1_1, R.drawable.african_grey_parrot_2_1,
            R.drawable.african_grey_parrot_3_1, R.drawable.african_grey_parrot_4_1, R.drawable.african_grey_parrot_5_1,
            R.drawable.african_grey_parrot_6_1, R.drawable.african_grey_parrot_7_1, R.drawable.african_grey_parrot_8_1,
            R.drawable.blank
    };

    public static final int[] albatross = {
            R.drawable.albatross_0, R.drawable.albatross_1, R.drawable.albatross_2,
            R.drawable.albatross_3, R.drawable.albatross_4, R.drawable.albatross_5,
            R.drawable.albatross_6, R.drawable.albatross_7, R.drawable.blank
    };

    public static final int[] alligator = {
            R.drawable.alligator_0, R.drawable.alligator_1, R.drawable.alligator_2,
            R.drawable.alligator_3, R.drawable.alligator_4, R.drawable.alligator_5,
            R.drawable.alligator_6, R.drawable.alligator_7, R.drawable.alligator_8,
            R.drawable.blank
    };

    public static final int[] allosaurus = {
            R.drawable.allosaurus_0, R.drawable.allosaurus_1, R.drawable.allosaurus_2,
            R.drawable.allosaurus_3, R.drawable.allosaurus_4, R.drawable.allosaurus_5,
            R.drawable.allosaurus_6, R.drawable.allosaurus_7, R.drawable.blank
    };

    /**
     * Uses the same _1 suffix pattern as african_grey_parrot. Eight steps plus blank give length
     * 9.
     */
    public static final int[] alpaca = {
            R.drawable.alpaca_0_1, R.drawable.alpaca_1_1, R.drawable.alpaca_2_1,
            R.drawable.alpaca_3_1, R.drawable.alpaca_4_1, R.drawable.alpaca_5_1,
            R.drawable.alpaca_6_1, R.drawable.alpaca_7_1, R.drawable.blank
    };

    public static final int[] ankylosaurus = {
            R.drawable.ankylosaurus_0, R.drawable.ankylosaurus_1, R.drawable.ankylosaurus_2,
            R.drawable.ankylosaurus_3, R.drawable.ankylosaurus_4, R.drawable.ankylosaurus_5,
            R.drawable.ankylosaurus_6, R.drawable.ankylosaurus_7, R.drawable.blank
    };

    public static final int[] anteater = {
            R.drawable.anteater_0, R.drawable.anteater_1, R.drawable.anteater_2,
            R.drawable.anteater_3, R.drawable.anteater_4, R.drawable.anteater_5,
            R.drawable.anteater_6, R.drawable.anteater_7, R.drawable.blank
    };

    public static final int[] antelope = {
            R.drawable.antelope_0, R.drawable.antelope_1, R.drawable.antelope_2,
            R.drawable.antelope_3, R.drawable.antelope_4, R.drawable.antelope_5,
            R.drawable.antelope_6, R.drawable.antelope_7, R.drawable.antelope_8,
            R.drawable.blank
    };

    public static final int[] ant = {
            R.drawable.ant_0, R.drawable.ant_1, R.drawable.ant_2,
            R.drawable.ant_3, R.drawable.ant_4, R.drawable.ant_5,
            R.drawable.ant_6, R.drawable.ant_7, R.drawable.ant_8,
            R.drawable.blank
    };

    /**
     * The comma after the final element is legal Java and adds no element, so the length stays 9
     * (eight steps plus blank).
     */
    public static final int[] arabian_horse = {
            R.drawable.arabian_horse_0, R.drawable.arabian_horse_1, R.drawable.arabian_horse_2,
            R.drawable.arabian_horse_3, R.drawable.arabian_horse_4, R.drawable.arabian_horse_5,
            R.drawable.arabian_horse_6, R.drawable.arabian_horse_7, R.drawable.blank,
    };

    public static final int[] arctic_fox = {
        R.drawable.arctic_fox_0, R.drawable.arctic_fox_1, R.drawable.arctic_fox_2,
            R.drawable.arctic_fox_3, R.drawable.arctic_fox_4, R.drawable.arctic_fox_5,
            R.drawable.arctic_fox_6, R.drawable.arctic_fox_7, R.drawable.arctic_fox_8,
            R.drawable.blank,
    };

    public static final int[] armadillo = {
        R.drawable.armadillo_0, R.drawable.armadillo_1, R.drawable.armadillo_2,
            R.drawable.armadillo_3, R.drawable.armadillo_4, R.drawable.armadillo_5,
            R.drawable.armadillo_6, R.drawable.armadillo_7, R.drawable.armadillo_8,
            R.drawable.blank,
    };

    public static final int[] baby_chick = {
        R.drawable.baby_chick_0, R.drawable.baby_chick_1, R.drawable.baby_chick_2,
            R.drawable.baby_chick_3, R.drawable.baby_chick_4, R.drawable.baby_chick_5,
            R.drawable.baby_chick_6, R.drawable.baby_chick_7, R.drawable.blank,
    };

    public static final int[] baby_cougar = {
        R.drawable.baby_cougar_0, R.drawable.baby_cougar_1, R.drawable.baby_cougar_2,
            R.drawable.baby_cougar_3, R.drawable.baby_cougar_4, R.drawable.baby_cougar_5,
            R.drawable.baby_cougar_6, R.drawable.baby_cougar_7, R.drawable.blank,
    };

    public static final int[] baby_elephant = {
            R.drawable.baby_elephant_0, R.drawable.baby_elephant_1, R.drawable.baby_elephant_2,
            R.drawable.baby_elephant_3, R.drawable.baby_elephant_4, R.drawable.baby_elephant_5,
            R.drawable.baby_elephant_6, R.drawable.baby_elephant_7, R.drawable.blank,
    };

    public static final int[] bactrian_camel = {
            R.drawable.bactrian_camel_0, R.drawable.bactrian_camel_1, R.drawable.bactrian_camel_2,
            R.drawable.bactrian_camel_3, R.drawable.bactrian_camel_4, R.drawable.bactrian_camel_5,
            R.drawable.bactrian_camel_6, R.drawable.bactrian_camel_7, R.drawable.blank,
    };

    public static final int[] bald_eagle = {
            R.drawable.bald_eagle_0, R.drawable.bald_eagle_1, R.drawable.bald_eagle_2,
            R.drawable.bald_eagle_3, R.drawable.bald_eagle_4, R.drawable.bald_eagle_5,
            R.drawable.bald_eagle_6, R.drawable.bald_eagle_7, R.drawable.blank,
    };

    /**
     * Has seven numbered steps like african_elephant, so its length is 8; these two are the
     * shortest step arrays.
     */
    public static final int[] ball_python = {
            R.drawable.ball_python_0, R.drawable.ball_python_1, R.drawable.ball_python_2,
            R.drawable.ball_python_3, R.drawable.ball_python_4, R.drawable.ball_python_5,
            R.drawable.ball_python_6, R.drawable.blank,
    };

    public static final int[] barn_owl = {
            R.drawable.barn_owl_0, R.drawable.barn_owl_1, R.drawable.barn_owl_2,
            R.drawable.barn_owl_3, R.drawable.barn_owl_4, R.drawable.barn_owl_5,
            R.drawable.barn_owl_6, R.drawable.barn_owl_7, R.drawable.blank,
    };

    /**
     * The last animal, matching names[21] "Beagle" and icons[21]. Nine numbered steps plus blank
     * give length 10.
     */
    public static final int[] beagle = {
            R.drawable.beagle_0, R.drawable.beagle_1, R.drawable.beagle_2,
            R.drawable.beagle_3, R.drawable.beagle_4, R.drawable.beagle_5,
            R.drawable.beagle_6, R.drawable.beagle_7, R.drawable.beagle_8,
            R.drawable.blank,
    };
}
