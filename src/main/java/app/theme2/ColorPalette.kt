/*
 * Builds a fixed set of Jetpack Compose colors from packed 32-bit ARGB numbers and exposes them as
 * read-only top-level properties. Colors are constructed only in the private vals; each public
 * property's getter returns one of them, so values flow from literal to field to getter. Many
 * private vals repeat the same number under a DupN suffix, and each getter names one particular
 * entry. Two getters can therefore return equal colors while reading different fields. Nothing
 * here changes after initialization, and the JvmName annotation makes the generated JVM class
 * ColorPalette instead of the default ColorPaletteKt.
 */
@file:JvmName("ColorPalette")

package app.theme2

import androidx.compose.ui.graphics.Color

// 基础颜色
private val argbFF714C8F =  Color(4285615247)
/**
 * The hex after "argb" in each name is the same 32-bit value as the decimal argument, alpha byte
 * first, so the two must be changed together or the name misleads every reader. Example:
 * 0xFF000000 (4278190080) + 0x714C8F (7425167) = 4285615247. All of these are top-level vals of
 * the ColorPalette file class, so they are static fields filled in declaration order when that
 * class is first initialized. The first read of any public getter further down runs every Color
 * call in this list once, and if one of them throws, class initialization fails and later reads of
 * every getter fail too.
 */
private val argbFFFBEFF5 =  Color(4294701045)
private val argbFFF7CBE8 =  Color(4294429672)
private val argbFF8190AD =  Color(4286681261)
private val argbFF1C3971 =  Color(4280039793)
/**
 * In this file every argument that fits in an Int (alpha byte up to 0x7F, at most 2147483647) goes
 * to Color(Int), and every larger one, which Kotlin types as a Long literal, goes to Color(Long). When an edit moves
 * the alpha byte across 0x80, move the call between Color(Int) and Color(Long) to keep that split. Here 0x0C ×
 * 16777216 = 201326592.
 */
private val argb0C000000 =  Color(201326592)
private val argb19000000 =  Color(419430400)
private val argb1A000000 =  Color(436207616)
/**
 * 0x4C is 76, so this is black at 76/255, about 30% opacity: 76 × 16777216 = 1275068416.
 */
private val argb4C000000 =  Color(1275068416)
/**
 * Black with alpha 0x99 is 0x99 × 16777216 = 2566914048, which is above 2147483647, so it goes to
 * Color(Long) even though the RGB part is zero.
 */
private val argb99000000 =  Color(2566914048)
private val argbFFF0DCFF =  Color(4293975295)
private val argbFF8067CA =  Color(4286605258)
private val argbFF5353AB =  Color(4283650987)
private val argbFF3D8CA4 =  Color(4282223780)
private val argbFFF652A4 =  Color(4294333092)
private val argbFFADB6C7 =  Color(4289574599)
private val argbFFAB4F76 =  Color(4289417078)
private val argbFFCEE8AF =  Color(4291750063)
private val argbFFF45358 =  Color(4294202200)
private val argbFFFFA3CA =  Color(4294943690)
private val argbFFE87CA9 =  Color(4293426345)
/**
 * Same RGB as argbFFE87CA9 on the line above, with alpha 0x29 (41) instead of 0xFF. 41 × 16777216
 * = 687865856, plus the RGB part 0xE87CA9 = 15236265, gives 703102121; the opaque one is
 * 4278190080 + 15236265 = 4293426345. Editing the RGB of one of the pair leaves the other as it
 * was.
 */
private val argb29E87CA9 =  Color(703102121)
private val argbFF2E2D37 =  Color(4281216311)
private val argbFFFDE7E7 =  Color(4294830055)
private val argbFFFBF2DF =  Color(4294701791)
private val argbFF1A1A1A =  Color(4279900698)
private val argbFFF3F2F3 =  Color(4294177523)
private val argbFFFFE5A6 =  Color(4294960550)
private val argbFF008E63 =  Color(4278226531)
/**
 * With alpha 0x00 the number is just its RGB part: 0x8E63 = 36451, and adding 4278190080 gives
 * 4278226531, the value of argbFF008E63 above. Alpha 0 is fully transparent, so this draws nothing
 * by itself, but its RGB bytes still count if it is blended with another color.
 */
private val argb00008E63 =  Color(36451)
private val argbFF776CAD =  Color(4286016685)
private val argbFFE78694 =  Color(4293363348)
private val argbFFED7893 =  Color(4293752979)
private val argbFF7ABD73 =  Color(4286233971)
private val argbFF9C9CE5 =  Color(4288453861)
private val argbFFB38ED5 =  Color(4289957589)
/**
 * Transparent counterpart of argbFF594052 further down: 4284039250 − 4278190080 = 5849170. The two
 * are independent vals, so keep them in step by hand.
 */
private val argb00594052 =  Color(5849170)
private val argbFFFFEAEA =  Color(4294961898)
/**
 * Same pattern with argbFF582943: 4283967811 − 4278190080 = 5777731.
 */
private val argb00582943 =  Color(5777731)
/**
 * Same pattern with argbFFF7513A: 4294398266 − 4278190080 = 16208186.
 */
private val argb00F7513A =  Color(16208186)
private val argbFF489254 =  Color(4282946132)
private val argbFFEFEFEF =  Color(4293914607)
private val argbFF9CE5A8 =  Color(4288472488)
/**
 * This is the 0x80-alpha partner of argbFF5AD46E further down: 4284142702 − 0x7F000000
 * (2130706432) = 2153436270. Alpha 0x80 is already past the Int range, so this one still uses Color(Long).
 */
private val argb805AD46E =  Color(2153436270)
private val argbFFFEF7DD =  Color(4294899677)
private val argbFF6AA9E3 =  Color(4285180387)
private val argbFFDAF0FC =  Color(4292538620)
private val argbFF490E20 =  Color(4282977824)
private val argbFFA9B1BB =  Color(4289311163)
private val argbFF5A5AD4 =  Color(4284111572)
private val argbFF5554C9 =  Color(4283782345)
private val argbFF1C3B8F =  Color(4280040335)
private val argbFF150323 =  Color(4279567139)
private val argbFF422F6A =  Color(4282527594)
private val argbFFB9114A =  Color(4290318666)
private val argbFF298AA8 =  Color(4280912552)
private val argbFF2BA69B =  Color(4281050779)
private val argbFF5160A5 =  Color(4283523237)
/**
 * Transparent form of argbFFFAEDE9 further down: 4294634985 − 4278190080 = 16444905.
 */
private val argb00FAEDE9 =  Color(16444905)
private val argbFFE09BE1 =  Color(4292910049)
private val argbFF91DFF8 =  Color(4287750136)
private val argbFF3274C1 =  Color(4281496769)
private val argbFF3E2B4F =  Color(4282264399)
private val argbFFC9F6EC =  Color(4291426028)
private val argbFF1BBA5E =  Color(4280007262)
/**
 * The RGB here is 0xC24A7B = 12733051, while the opaque argbFFC24B7B further down carries 0xC24B7B
 * = 12733307. The green byte differs by one (256 in the packed number), so this entry is not the
 * transparent form of that one.
 */
private val argb00C24A7B =  Color(12733051)
private val argbFFC6F2FF =  Color(4291228415)
private val argb00DCA9AB =  Color(14461355)
private val argbFFFFE0ED =  Color(4294959341)
private val argbFFFFD0DF =  Color(4294955231)
private val argbFF233B45 =  Color(4280499013)
private val argbFF29254D =  Color(4280886605)
private val argb00F3E3EA =  Color(15983594)
private val argbFF48CEBE =  Color(4282961598)
private val argbFF09A44A =  Color(4278821962)
private val argbFFFF8179 =  Color(4294934905)
private val argbFFF3AE68 =  Color(4294159976)
private val argbFFE8EDFB =  Color(4293455355)
private val argbFF738295 =  Color(4285760149)
private val argbFFE9F7FF =  Color(4293523455)
private val argbFF93DCF2 =  Color(4287880434)
private val argbFF7B46A6 =  Color(4286269094)
private val argbFFDE6979 =  Color(4292766073)
private val argbFF2C4E8E =  Color(4281093774)
private val argbFF905676 =  Color(4287649398)
/**
 * Transparent form of argbFFB49C5E: 4290026590 − 4278190080 = 11836510.
 */
private val argb00B49C5E =  Color(11836510)
private val argbFFE5E3FF =  Color(4293256191)
/**
 * 0xCC is 204, about 80% opacity. 204 × 16777216 = 3422552064 (the value of argbCC000000 further
 * down), and adding 0x27D8C8 = 2611400 gives 3425163464.
 */
private val argbCC27D8C8 =  Color(3425163464)
private val argb00C5DCF2 =  Color(12967154)
/**
 * Transparent form of argbFF91848E: 4287726734 − 4278190080 = 9536654.
 */
private val argb0091848E =  Color(9536654)
private val argbFFEFA1AC =  Color(4293894572)
/**
 * 4294967295 is 0xFFFFFFFF, the largest 32-bit unsigned value, which is why it is a Long literal
 * and goes to Color(Long).
 */
private val argbFFFFFFFF =  Color(4294967295)
/**
 * Each white entry is its alpha step plus 16777215 (0xFFFFFF): 0x0D × 16777216 = 218103808, plus
 * 16777215 = 234881023.
 */
private val argb0DFFFFFF =  Color(234881023)
private val argb1EFFFFFF =  Color(520093695)
private val argb28FFFFFF =  Color(687865855)
private val argb33FFFFFF =  Color(872415231)
private val argb4CFFFFFF =  Color(1291845631)
/**
 * 0x99 is 153, and 153/255 is 60% opacity. 153 × 16777216 = 2566914048 is the black value, and
 * adding 16777215 gives this white one, 2583691263. The black and white entries at any one alpha
 * therefore differ by exactly 16777215.
 */
private val argb99FFFFFF =  Color(2583691263)
private val argbA3FFFFFF =  Color(2751463423)
private val argbDEFFFFFF =  Color(3741319167)
/**
 * Transparent form of argbFF481A40: 4282915392 − 4278190080 = 4725312.
 */
private val argb00481A40 =  Color(4725312)
private val argbFFFCB845 =  Color(4294752325)
/**
 * Holds the same number as argbFFFFFFFF but is a separate field. Color is an inline value class,
 * so the two compare equal with ==, but editing one literal does not change the other. To change
 * what every getter of this color returns, edit each entry that carries the number and is read by
 * a getter.
 */
private val argbFFFFFFFFDup2 =  Color(4294967295)
private val argb99FFFFFFDup2 =  Color(2583691263)
private val argb99000000Dup2 =  Color(2566914048)
private val argbFF000000 =  Color(4278190080)
private val argbDEFFFFFFDup2 =  Color(3741319167)
/**
 * 0xDE = 222 gives 222 × 16777216 = 3724541952, black at about 87% opacity; argbDEFFFFFF above is
 * the same number plus 16777215.
 */
private val argbDE000000 =  Color(3724541952)
private val argb66000000 =  Color(1711276032)
/**
 * 0x66 = 102, so 102 × 16777216 = 1711276032 for the black on the previous line and 1728053247 for
 * this white, both at 40% opacity.
 */
private val argb66FFFFFF =  Color(1728053247)
private val argb33000000 =  Color(855638016)
private val argbFFFFFFFFDup3 =  Color(4294967295)
private val argb33FFFFFFDup2 =  Color(872415231)
/**
 * A gray 0xNNNNNN equals N × 65793 (65536 + 256 + 1), so an opaque gray is 4278190080 + N × 65793.
 * For N = 0x12, 18 × 65793 = 1184274, giving 4279374354.
 */
private val argbFF121212 =  Color(4279374354)
private val argbFF272727 =  Color(4280756007)
private val argbFFFFFFFFDup4 =  Color(4294967295)
private val argbFFFFFFFFDup5 =  Color(4294967295)
private val argbFFFFFFFFDup6 =  Color(4294967295)
private val argbFF2E2E2E =  Color(4281216558)
/**
 * Same rule: 0x33 = 51, 51 × 65793 = 3355443, plus 4278190080 = 4281545523.
 */
private val argbFF333333 =  Color(4281545523)
private val argbFFF4F4F4 =  Color(4294243572)
private val argbFF4B4B4B =  Color(4283124555)
private val argbFFE8E8E8 =  Color(4293454056)
private val argbFF666666 =  Color(4284900966)
/**
 * Same RGB as argbFF3A3A3C further down, at alpha 0x33 (20%). 855638016 + 0x3A3A3C (3815996) =
 * 859454012, against 4278190080 + 3815996 = 4282006076 for the opaque one.
 */
private val argb333A3A3C =  Color(859454012)
private val argb66FFFFFFDup2 =  Color(1728053247)
private val argbFF5AD46E =  Color(4284142702)
private val argbFFF4F4F4Dup2 =  Color(4294243572)
private val argbFF1C1C1E =  Color(4280032286)
private val argbFFFFFFFFDup7 =  Color(4294967295)
private val argb33FFFFFFDup3 =  Color(872415231)
/**
 * 0x80 is 128, just over half opacity (128/255 ≈ 0.502): 2147483648 + 16777215 = 2164260863.
 */
private val argb80FFFFFF =  Color(2164260863)
private val argbFFFF65A6 =  Color(4294927782)
private val argbFFFF4B54 =  Color(4294921044)
private val argbFF5A5AD4Dup2 =  Color(4284111572)
private val argbFF6B6BFF =  Color(4285230079)
private val argbFFEB658A =  Color(4293617034)
private val argbFF825A9D =  Color(4286732957)
private val argbFFBD2863 =  Color(4290586723)
private val argbFF5A5AD4Dup3 =  Color(4284111572)
private val argbFF5A5AD4Dup4 =  Color(4284111572)
private val argbFFB49C5E =  Color(4290026590)
private val argbFFBD2863Dup2 =  Color(4290586723)
private val argbFFB49C5EDup2 =  Color(4290026590)
private val argbFFBA070C =  Color(4290381580)
private val argbFFF7513A =  Color(4294398266)
private val argbFFE03253 =  Color(4292883027)
private val argbFFFFAF46 =  Color(4294946630)
/**
 * 0x40 × 16777216 = 2^30 = 1073741824, which is black at 64/255, about 25%.
 */
private val argb40000000 =  Color(1073741824)
/**
 * 0x61 = 97, so 97 × 16777216 = 1627389952; plus 16777215 that gives 1644167167, white at about
 * 38%.
 */
private val argb61FFFFFF =  Color(1644167167)
private val argbFF5A5AD4Dup5 =  Color(4284111572)
private val argbFF6B6BFFDup2 =  Color(4285230079)
private val argbFFD0D0D0 =  Color(4291875024)
private val argbFFA5A5A5 =  Color(4289045925)
private val argbFF1E1E1E =  Color(4280163870)
private val argbFFFFFFFFDup8 =  Color(4294967295)
private val argbFF80A1C1 =  Color(4286620097)
private val argbFFCFE8FF =  Color(4291815679)
private val argbFFEFA1ACDup2 =  Color(4293894572)
private val argbFFFFF0F7 =  Color(4294963447)
private val argbFFFFFFFFDup9 =  Color(4294967295)
private val argbFFFFFFFFDup10 =  Color(4294967295)
private val argbFFC24B7B =  Color(4290923387)
private val argbFF582943 =  Color(4283967811)
private val argbFFEB658ADup2 =  Color(4293617034)
private val argbFF825A9DDup2 =  Color(4286732957)
private val argbFFE8B2B4 =  Color(4293440180)
private val argbFF1E1E1EDup2 =  Color(4280163870)
private val argbFFFFFFFFDup11 =  Color(4294967295)
private val argbFFFFFFFFDup12 =  Color(4294967295)
private val argbFF91848E =  Color(4287726734)
private val argbFFB49C5EDup3 =  Color(4290026590)
private val argbFFFFFFFFDup13 =  Color(4294967295)
private val argbFFF7513ADup2 =  Color(4294398266)
private val argbFFFFCEA6 =  Color(4294954662)
private val argbFF481A40 =  Color(4282915392)
private val argbFFFFFFFFDup14 =  Color(4294967295)
private val argbFFFFFFFFDup15 =  Color(4294967295)
private val argbFF008E63Dup2 =  Color(4278226531)
private val argbFF594052 =  Color(4284039250)
private val argbFFFFFFFFDup16 =  Color(4294967295)
private val argb99FFFFFFDup3 =  Color(2583691263)
private val argbDE000000Dup2 =  Color(3724541952)
private val argb99000000Dup3 =  Color(2566914048)
private val argbFF000000Dup2 =  Color(4278190080)
private val argbFFFFFFFFDup17 =  Color(4294967295)
private val argbFF5A5AD4Dup6 =  Color(4284111572)
private val argbFF383838 =  Color(4281874488)
private val argbFFCFE8FFDup2 =  Color(4291815679)
private val argbFFFFF0F7Dup2 =  Color(4294963447)
private val argbFFC24B7BDup2 =  Color(4290923387)
private val argbFF383838Dup2 =  Color(4281874488)
private val argbFF91848EDup2 =  Color(4287726734)
private val argbFF383838Dup3 =  Color(4281874488)
private val argbFFE8B2B4Dup2 =  Color(4293440180)
private val argbFF383838Dup4 =  Color(4281874488)
private val argbFFF7513ADup3 =  Color(4294398266)
private val argbFF383838Dup5 =  Color(4281874488)
private val argbFF008E63Dup3 =  Color(4278226531)
private val argbFF383838Dup6 =  Color(4281874488)
/**
 * Mid gray: 0x80 = 128, 128 × 65793 = 8421504, plus 4278190080 = 4286611584.
 */
private val argbFF808080 =  Color(4286611584)
private val argbFF4B4B4BDup2 =  Color(4283124555)
private val argbFF586066 =  Color(4283981926)
private val argbFF808080Dup2 =  Color(4286611584)
private val argbFFFFFFFFDup18 =  Color(4294967295)
private val argbFF808080Dup3 =  Color(4286611584)
private val argbFFFFFFFFDup19 =  Color(4294967295)
private val argbFFF2F0ED =  Color(4294111469)
private val argbFF808080Dup4 =  Color(4286611584)
private val argbFF958989 =  Color(4287990153)
private val argbFF484042 =  Color(4282925122)
private val argbFF4B4B4BDup3 =  Color(4283124555)
private val argbFFD0D0D0Dup2 =  Color(4291875024)
private val argbFF51454E =  Color(4283516238)
private val argbFF222222 =  Color(4280427042)
private val argbFFD0D0D0Dup3 =  Color(4291875024)
private val argbFF000000Dup3 =  Color(4278190080)
private val argbFFFFFFFFDup20 =  Color(4294967295)
private val argbFFFFFFFFDup21 =  Color(4294967295)
private val argbFF1E1E1EDup3 =  Color(4280163870)
private val argbFFCFE8FFDup3 =  Color(4291815679)
private val argbFFFFF0F7Dup3 =  Color(4294963447)
private val argbFFC24B7BDup3 =  Color(4290923387)
private val argbFF582943Dup2 =  Color(4283967811)
private val argbFF91848EDup3 =  Color(4287726734)
private val argbFFB49C5EDup4 =  Color(4290026590)
private val argbFFE8B2B4Dup3 =  Color(4293440180)
private val argbFF1E1E1EDup4 =  Color(4280163870)
private val argbFF008E63Dup4 =  Color(4278226531)
private val argbFF594052Dup2 =  Color(4284039250)
private val argbFFF7513ADup4 =  Color(4294398266)
private val argbFF481A40Dup2 =  Color(4282915392)
private val argbFFEFA1ACDup3 =  Color(4293894572)
private val argbFFFF4B54Dup2 =  Color(4294921044)
private val argbFFF156A9 =  Color(4294006441)
private val argbFFFC85C5 =  Color(4294739397)
private val argbFFFFFFFFDup22 =  Color(4294967295)
private val argbFFFFFFFFDup23 =  Color(4294967295)
private val argbFFE03253Dup2 =  Color(4292883027)
private val argbFFCA3228 =  Color(4291441192)
private val argbFFBA070CDup2 =  Color(4290381580)
private val argbFFEC5525 =  Color(4293678373)
private val argbFFEB658ADup3 =  Color(4293617034)
private val argbFFBD2863Dup3 =  Color(4290586723)
private val argbFFBD2863Dup4 =  Color(4290586723)
private val argbFFEFA1ACDup4 =  Color(4293894572)
private val argbFFE2AFC1 =  Color(4293046209)
private val argbFFEFA1ACDup5 =  Color(4293894572)
private val argb99000000Dup4 =  Color(2566914048)
private val argb33000000Dup2 =  Color(855638016)
private val argbFFFFFFFFDup24 =  Color(4294967295)
private val argb66FFFFFFDup3 =  Color(1728053247)
private val argbFFBFF0FF =  Color(4290769151)
private val argbFF0F3B4D =  Color(4279188301)
private val argbFF47CAF3 =  Color(4282895091)
private val argbFF0B9DDC =  Color(4278951388)
private val argbFF021A24 =  Color(4278327844)
private val argbFFECFAFF =  Color(4293720831)
private val argbFF80A1C1Dup2 =  Color(4286620097)
private val argbFF80A1C1Dup3 =  Color(4286620097)
private val argbFF404E7E =  Color(4282404478)
private val argbFFB49C5EDup5 =  Color(4290026590)
private val argbFFB49C5EDup6 =  Color(4290026590)
private val argbFFB49C5EDup7 =  Color(4290026590)
private val argbFF00502D =  Color(4278210605)
private val argbFF005367 =  Color(4278211431)
private val argbFF3744B4 =  Color(4281812148)
private val argbFF76AECE =  Color(4285968078)
private val argbFFF4CF38 =  Color(4294233912)
private val argbFF825A9DDup3 =  Color(4286732957)
private val argbFF47CAF3Dup2 =  Color(4282895091)
private val argbFF0B9DDCDup2 =  Color(4278951388)
private val argbFF8DDFF9 =  Color(4287487993)
private val argb40FFFFFF =  Color(1090519039)
private val argb40000000Dup2 =  Color(1073741824)
private val argbFFB38ED5Dup2 =  Color(4289957589)
/**
 * 4288235216 here and 4288235215 for argbFF9946CF a few lines down differ only in the blue byte,
 * 0xD0 versus 0xCF. They are two distinct colors, not repeats of one number.
 */
private val argbFF9946D0 =  Color(4288235216)
private val argbFFB38ED5Dup3 =  Color(4289957589)
private val argbFF542B61 =  Color(4283706209)
private val argbFFA65FE1 =  Color(4289093601)
private val argbFF9946CF =  Color(4288235215)
private val argbFFE8E8E8Dup2 =  Color(4293454056)
private val argbFF666666Dup2 =  Color(4284900966)
private val argbFFE8E8E8Dup3 =  Color(4293454056)
private val argbFFE8E8E8Dup4 =  Color(4293454056)
private val argbFF666666Dup3 =  Color(4284900966)
private val argbFFB38ED5Dup4 =  Color(4289957589)
private val argbFF666666Dup4 =  Color(4284900966)
private val argbFF807D79 =  Color(4286610809)
private val argbFF383838Dup7 =  Color(4281874488)
private val argbFFB49C5EDup8 =  Color(4290026590)
private val argbFF383838Dup8 =  Color(4281874488)
private val argbFFD0D0D0Dup4 =  Color(4291875024)
private val argbFFD0D0D0Dup5 =  Color(4291875024)
private val argbFF383838Dup9 =  Color(4281874488)
private val argbFFF4CF38Dup2 =  Color(4294233912)
private val argbFF383838Dup10 =  Color(4281874488)
private val argbFFFFFFFFDup25 =  Color(4294967295)
private val argbFFDD425E =  Color(4292690526)
private val argbFFDD425EDup2 =  Color(4292690526)
private val argbFFFFFFFFDup26 =  Color(4294967295)
private val argbFFBA070CDup3 =  Color(4290381580)
private val argbFFEC5525Dup2 =  Color(4293678373)
private val argbFFE03253Dup3 =  Color(4292883027)
private val argbFFCA3228Dup2 =  Color(4291441192)
private val argbFFDD425EDup3 =  Color(4292690526)
private val argbFFDD425EDup4 =  Color(4292690526)
private val argbFFDD425EDup5 =  Color(4292690526)
private val argbFF5A5AD4Dup7 =  Color(4284111572)
private val argbFF6B6BFFDup3 =  Color(4285230079)
private val argbFF5A5AD4Dup8 =  Color(4284111572)
private val argbFF5A5AD4Dup9 =  Color(4284111572)
private val argbFF582943Dup3 =  Color(4283967811)
private val argbFFC24B7BDup4 =  Color(4290923387)
private val argbFF91848EDup4 =  Color(4287726734)
private val argbFF91848EDup5 =  Color(4287726734)
private val argbFFE8B2B4Dup4 =  Color(4293440180)
private val argbFF825A9DDup4 =  Color(4286732957)
private val argbFFF7513ADup5 =  Color(4294398266)
private val argbFF008E63Dup5 =  Color(4278226531)
private val argbFF481A40Dup3 =  Color(4282915392)
private val argbFF594052Dup3 =  Color(4284039250)
private val argbFFF2F0EDDup2 =  Color(4294111469)
private val argbFF272727Dup2 =  Color(4280756007)
private val argbFFFF4B54Dup3 =  Color(4294921044)
private val argbFFFF4B54Dup4 =  Color(4294921044)
private val argbFFC2E7F1 =  Color(4290963441)
private val argbFF1084A9 =  Color(4279272617)
private val argbFF3A3A3C =  Color(4282006076)
private val argbFFFFFFFFDup27 =  Color(4294967295)
private val argbFFB38ED5Dup5 =  Color(4289957589)
private val argbFF825A9DDup5 =  Color(4286732957)
/**
 * Alpha 0x66 (40%) over 0x9D76C0: 1711276032 + 10319552 = 1721595584.
 */
private val argb669D76C0 =  Color(1721595584)
private val argb666A4782 =  Color(1718241154)
private val argb6600C2FF =  Color(1711325951)
/**
 * The 40% form of argbFF47CAF3: 1711276032 + 0x47CAF3 (4705011) = 1715981043. The opaque entries
 * hold 4278190080 + 4705011 = 4282895091.
 */
private val argb6647CAF3 =  Color(1715981043)
private val argbFF47CAF3Dup3 =  Color(4282895091)
private val argbFF0B9DDCDup3 =  Color(4278951388)
private val argbFF47CAF3Dup4 =  Color(4282895091)
private val argbFF47CAF3Dup5 =  Color(4282895091)
private val argbFF404E7EDup2 =  Color(4282404478)
private val argbFFB49C5EDup9 =  Color(4290026590)
private val argbFFB49C5EDup10 =  Color(4290026590)
private val argbFF76AECEDup2 =  Color(4285968078)
private val argbFFB49C5EDup11 =  Color(4290026590)
private val argbFFE2AFC1Dup2 =  Color(4293046209)
private val argbFFFEA45B =  Color(4294878299)
private val argbFFFFAF46Dup2 =  Color(4294946630)
private val argbFFF4CF38Dup3 =  Color(4294233912)
private val argbFFFFAF46Dup3 =  Color(4294946630)
private val argbFFEFA1ACDup6 =  Color(4293894572)
private val argbFFEFA1ACDup7 =  Color(4293894572)
private val argbFFBD2863Dup5 =  Color(4290586723)
private val argbFFBD2863Dup6 =  Color(4290586723)
private val argbFFB49C5EDup12 =  Color(4290026590)
private val argbFFB49C5EDup13 =  Color(4290026590)
private val argbFFEB658ADup4 =  Color(4293617034)
private val argbFFE2AFC1Dup3 =  Color(4293046209)
private val argbFFBA070CDup4 =  Color(4290381580)
private val argbFFEC5525Dup3 =  Color(4293678373)
private val argbFFCA3228Dup3 =  Color(4291441192)
private val argbFFE03253Dup4 =  Color(4292883027)
private val argbFF1E1E1EDup5 =  Color(4280163870)
private val argbFF84284D =  Color(4286851149)
private val argbFFFFFFFFDup28 =  Color(4294967295)
private val argbFFC24B7BDup5 =  Color(4290923387)
private val argbFF6B6BFFDup4 =  Color(4285230079)
private val argbFF5A5AD4Dup10 =  Color(4284111572)
private val argbFF1E1E1EDup6 =  Color(4280163870)
private val argbFF91848EDup6 =  Color(4287726734)
private val argbFFE8B2B4Dup5 =  Color(4293440180)
private val argbFFB49C5EDup14 =  Color(4290026590)
private val argbFF1E1E1EDup7 =  Color(4280163870)
private val argbFFFFF0F7Dup4 =  Color(4294963447)
private val argbFFCFE8FFDup4 =  Color(4291815679)
private val argbFFF7513ADup6 =  Color(4294398266)
private val argbFF481A40Dup4 =  Color(4282915392)
private val argbFF008E63Dup6 =  Color(4278226531)
private val argbFF594052Dup4 =  Color(4284039250)
private val argb1A000000Dup2 =  Color(436207616)
private val argb33000000Dup3 =  Color(855638016)
/**
 * 0x4D × 16777216 = 1291845632, exactly one more than argb4CFFFFFF (1291845631). A one-off change
 * in these literals turns roughly 30% white into roughly 30% black, so check the decimal against
 * the hex when editing.
 */
private val argb4D000000 =  Color(1291845632)
private val argbCCFFFFFF =  Color(3439329279)
private val argb99000000Dup5 =  Color(2566914048)
/**
 * 0x80000000 = 2147483648 is Int.MAX_VALUE + 1. It is the smallest value in this list passed to Color(Long),
 * and every entry with alpha 0x80 or higher goes to Color(Long) as well.
 */
private val argb80000000 =  Color(2147483648)
private val argbFF4E1F73 =  Color(4283309939)
private val argbFF5A5AD4Dup11 =  Color(4284111572)
/**
 * 0xCC = 204, so 204 × 16777216 = 3422552064, black at 80% opacity.
 */
private val argbCC000000 =  Color(3422552064)
private val argbFFFAEDE9 =  Color(4294634985)
private val argbFFD8673B =  Color(4292372283)
private val argbFFA264C1 =  Color(4288832705)
private val argbFF411019 =  Color(4282454041)
private val argbFFFFFFFFDup29 =  Color(4294967295)
private val argbFFA264C1Dup2 =  Color(4288832705)
private val argbFF958989Dup2 =  Color(4287990153)
private val argbFFFAEDE9Dup2 =  Color(4294634985)
private val argbFF484042Dup2 =  Color(4282925122)
private val argbFF383838Dup11 =  Color(4281874488)
private val argbFF411019Dup2 =  Color(4282454041)
private val argbFFFAEDE9Dup3 =  Color(4294634985)
private val argbFF6696CF =  Color(4284913359)
private val argbFFCF689F =  Color(4291782815)
private val argbFFD91E40 =  Color(4292419136)
private val argbFF20907C =  Color(4280324220)
private val argbFF807D79Dup2 =  Color(4286610809)
private val argbFFFFFFFFDup30 =  Color(4294967295)
private val argbFFD8673BDup2 =  Color(4292372283)
private val argbFFDD425EDup6 =  Color(4292690526)
private val argbFFD8673BDup3 =  Color(4292372283)
private val argbFFA264C1Dup3 =  Color(4288832705)
private val argbFF6696CFDup2 =  Color(4284913359)
private val argbFFD8673BDup4 =  Color(4292372283)
private val argbFFCF689FDup2 =  Color(4291782815)
private val argbFFD91E40Dup2 =  Color(4292419136)
private val argbFFFAEDE9Dup4 =  Color(4294634985)
private val argbFF411019Dup3 =  Color(4282454041)
private val argb4CFFFFFFDup2 =  Color(1291845631)
private val argb4C000000Dup2 =  Color(1275068416)
private val argbFFEBFAEE =  Color(4293655278)
private val argbFF12271D =  Color(4279379741)
private val argbFFFF9800 =  Color(4294940672)
private val argbFFEC6125 =  Color(4293681445)
private val argbFFABB9D0 =  Color(4289444304)
private val argbFF4280DD =  Color(4282548445)
private val argbFF4280DDDup2 =  Color(4282548445)
private val argbFF356FE1 =  Color(4281692129)
private val argbFF404E7EDup3 =  Color(4282404478)
private val argbFF2960CD =  Color(4280901837)
private val argbFF404E7EDup4 =  Color(4282404478)
private val argbFF356FE1Dup2 =  Color(4281692129)
private val argbFF59839B =  Color(4284056475)
private val argbFF293387 =  Color(4280890247)
private val argbFFAF54CF =  Color(4289680591)
private val argbFF00738E =  Color(4278219662)
private val argbFF4D709B =  Color(4283265179)
private val argbFF20907CDup2 =  Color(4280324220)
private val argbFF3C5528 =  Color(4282144040)
private val argbFF5EB73E =  Color(4284397374)
private val argbFF00502DDup2 =  Color(4278210605)
private val argbFFAF8EC6 =  Color(4289695430)
private val argbFFD6D5ED =  Color(4292269549)
private val argbFF595971 =  Color(4284045681)
private val argbFF47CAF3Dup6 =  Color(4282895091)
private val argbFFFF964B =  Color(4294940235)
private val argb1AFFFFFF =  Color(452984831)
private val argbFF383838Dup12 =  Color(4281874488)
private val argbFFFFFFFFDup31 =  Color(4294967295)
private val argbFF202020 =  Color(4280295456)
private val argbFFFF9AA9 =  Color(4294941353)
private val argbFFFF4B54Dup5 =  Color(4294921044)
private val argbFF84E1FF =  Color(4286898687)
private val argbFF0B9DDCDup4 =  Color(4278951388)
private val argbFFFFEEE5 =  Color(4294962917)
private val argbFF372A2A =  Color(4281805354)
private val argbFFC5CAD1 =  Color(4291152593)
private val argbFF666666Dup5 =  Color(4284900966)
private val argbFFB38ED5Dup6 =  Color(4289957589)
private val argbFF825A9DDup6 =  Color(4286732957)
private val argbFFFFFFFFDup32 =  Color(4294967295)
private val argbFF29292B =  Color(4280887595)
private val argbFFFFFFFFDup33 =  Color(4294967295)
private val argbFFFAFAFA =  Color(4294638330)
private val argbFF262628 =  Color(4280690216)
private val argbFFECECFF =  Color(4293717247)
private val argbFF2C2B3D =  Color(4281084733)
private val argbFFE8E8E8Dup5 =  Color(4293454056)
/**
 * This and the next line are 20% (0x33) tints of argbFF6B6BFF and argbFF5A5AD4. The sums are
 * 855638016 + 7039999 = 862678015 and 855638016 + 5921492 = 861559508.
 */
private val argb336B6BFF =  Color(862678015)
private val argb335A5AD4 =  Color(861559508)
private val argbFF2C2B3DDup2 =  Color(4281084733)
private val argbFFECECFFDup2 =  Color(4293717247)
private val argbFFE29CE2 =  Color(4293041378)
private val argbFF232326 =  Color(4280492838)
private val argbFFFAFAFADup2 =  Color(4294638330)
private val argbFF491B68 =  Color(4282981224)
private val argbFFB38ED5Dup7 =  Color(4289957589)
private val argbFF666666Dup6 =  Color(4284900966)
private val argbFFC5CAD1Dup2 =  Color(4291152593)
private val argbFF9B2765 =  Color(4288358245)
private val argbFFFFB3DC =  Color(4294947804)
private val argbFF075C80 =  Color(4278672512)
private val argbFF84E1FFDup2 =  Color(4286898687)
private val argbFF363688 =  Color(4281742984)
private val argbFFCACAFF =  Color(4291480319)
private val argbFFFFECF6 =  Color(4294962422)
private val argbFF3A212E =  Color(4281999662)
private val argbFFDBF7FF =  Color(4292605951)
private val argbFF213137 =  Color(4280365367)
private val argbFFF5EBFF =  Color(4294306815)
private val argbFF3E2C46 =  Color(4282264646)

/**
 * Each getter has no backing field and returns the private val with the same suffix, so repeated
 * reads give that one stored value and never call Color again. Because of the file-level JvmName,
 * Java code sees these as static methods such as ColorPalette.getColorFF0F3B4D(), so renaming a
 * property or the JvmName breaks those callers.
 */
val colorFF0F3B4D get() = argbFF0F3B4D
val colorFFBFF0FF get() = argbFFBFF0FF
val colorFF0B9DDC get() = argbFF0B9DDC
val colorFF47CAF3 get() = argbFF47CAF3
val colorFF213137 get() = argbFF213137
val colorFFDBF7FF get() = argbFFDBF7FF
val colorFF021A24 get() = argbFF021A24
val colorFFECFAFF get() = argbFFECFAFF
val colorFF3A212E get() = argbFF3A212E
val colorFFFFECF6 get() = argbFFFFECF6
val colorFFF156A9 get() = argbFFF156A9
val colorFFFC85C5 get() = argbFFFC85C5
/**
 * Reads argbFFD0D0D0Dup3, not argbFFD0D0D0. Both hold 4291875024, so the color is the same, but
 * editing only the base entry leaves this getter's value as it was.
 */
val colorFFD0D0D0Dup3 get() = argbFFD0D0D0Dup3
val colorFF222222 get() = argbFF222222
val colorFF121212 get() = argbFF121212
/**
 * The white getters here and below (Dup2 through Dup7, and Dup27) each read a different private
 * val. All of those hold 4294967295, so they return equal Colors.
 */
val colorFFFFFFFFDup3 get() = argbFFFFFFFFDup3
val colorFF2E2E2E get() = argbFF2E2E2E
val colorFFFFFFFFDup5 get() = argbFFFFFFFFDup5
val colorFF7B46A6 get() = argbFF7B46A6
val colorFF333333 get() = argbFF333333
val colorFFFFFFFFDup6 get() = argbFFFFFFFFDup6
val colorFF5AD46E get() = argbFF5AD46E
val colorFF12271D get() = argbFF12271D
val colorFFEBFAEE get() = argbFFEBFAEE
val colorFF4B4B4B get() = argbFF4B4B4B
val colorFFF4F4F4 get() = argbFFF4F4F4
val colorFF666666 get() = argbFF666666

/**
 * colorFF2C2B3DDup2 and colorFF2C2B3D further down return equal colors through two fields that
 * both hold 4281084733.
 */
val colorFF2C2B3DDup2 get() = argbFF2C2B3DDup2
val colorFFECECFFDup2 get() = argbFFECECFFDup2
val colorFF232326 get() = argbFF232326
val colorFFFAFAFADup2 get() = argbFFFAFAFADup2
val colorFFE8EDFB get() = argbFFE8EDFB
val colorFF491B68 get() = argbFF491B68
val colorFFB38ED5Dup7 get() = argbFFB38ED5Dup7
val colorFF666666Dup6 get() = argbFF666666Dup6
val colorFFC5CAD1Dup2 get() = argbFFC5CAD1Dup2
val colorFF9B2765 get() = argbFF9B2765
val colorFFFFB3DC get() = argbFFFFB3DC
val colorFF075C80 get() = argbFF075C80
val colorFF84E1FFDup2 get() = argbFF84E1FFDup2
val colorFF363688 get() = argbFF363688
val colorFFCACAFF get() = argbFFCACAFF
val colorFFFFFFFFDup27 get() = argbFFFFFFFFDup27
val colorFF3A3A3C get() = argbFF3A3A3C
val colorFFA5A5A5 get() = argbFFA5A5A5
val colorFFD0D0D0 get() = argbFFD0D0D0
val colorFF383838Dup12 get() = argbFF383838Dup12
val colorFFFAFAFA get() = argbFFFAFAFA
val colorCC27D8C8 get() = argbCC27D8C8
val colorFFFCB845 get() = argbFFFCB845

/**
 * This group includes black getters at alpha 0x1A, 0x33, 0x4D, 0x80, 0x99 and 0xCC, roughly 10%,
 * 20%, 30%, 50%, 60% and 80% opacity. Each value is the alpha byte × 16777216; for example 0x4D =
 * 77 gives 1291845632.
 */
val color1A000000Dup2 get() = argb1A000000Dup2
val colorFF1E1E1EDup5 get() = argbFF1E1E1EDup5
val color33000000Dup3 get() = argb33000000Dup3
val color4D000000 get() = argb4D000000
val color80000000 get() = argb80000000
val color99000000Dup5 get() = argb99000000Dup5
val colorCC000000 get() = argbCC000000
/**
 * Eleven private vals hold 4284111572. This getter reads argbFF5A5AD4Dup11, and colorFF5A5AD4Dup2
 * at the end reads another, so both return the same color from different fields.
 */
val colorFF5A5AD4Dup11 get() = argbFF5A5AD4Dup11
val colorFFFF964B get() = argbFFFF964B
val colorFFFF65A6 get() = argbFFFF65A6
val colorFFE29CE2 get() = argbFFE29CE2
val colorFFFF4B54 get() = argbFFFF4B54
val colorFF4E1F73 get() = argbFF4E1F73
/**
 * The white alpha steps here (0x1A, 0x33, 0x80, 0xCC over FFFFFF) mirror the black ones above.
 * 0x1AFFFFFF = 452984831 fits in an Int and comes from Color(Int), while 0x80FFFFFF = 2164260863 and
 * 0xCCFFFFFF = 3439329279 come from Color(Long).
 */
val color1AFFFFFF get() = argb1AFFFFFF
val colorFFFFFFFFDup7 get() = argbFFFFFFFFDup7
val color33FFFFFFDup3 get() = argb33FFFFFFDup3
val color80FFFFFF get() = argb80FFFFFF
val colorCCFFFFFF get() = argbCCFFFFFF
val colorFF542B61 get() = argbFF542B61
val colorFFB38ED5Dup3 get() = argbFFB38ED5Dup3
val colorFF3E2C46 get() = argbFF3E2C46
val colorFFF5EBFF get() = argbFFF5EBFF
/**
 * Returns 0x9946CF, one blue step below the argbFF9946D0 entry in the private list.
 */
val colorFF9946CF get() = argbFF9946CF
val colorFFA65FE1 get() = argbFFA65FE1
val colorFF666666Dup2 get() = argbFF666666Dup2
val colorFFE8E8E8Dup2 get() = argbFFE8E8E8Dup2

val colorFFE8E8E8 get() = argbFFE8E8E8
val colorFF262628 get() = argbFF262628
val colorFFE8E8E8Dup5 get() = argbFFE8E8E8Dup5
val colorFF2C2B3D get() = argbFF2C2B3D
val colorFFECECFF get() = argbFFECECFF
/**
 * color66FFFFFFDup2 and color66FFFFFF a few lines down give equal 40% white from separate fields.
 */
val color66FFFFFFDup2 get() = argb66FFFFFFDup2
/**
 * Returns the 20% alpha form of the color that colorFF3A3A3C returns.
 */
val color333A3A3C get() = argb333A3A3C
val colorFF272727 get() = argbFF272727
val colorFFFFFFFFDup4 get() = argbFFFFFFFFDup4
val colorFF1C1C1E get() = argbFF1C1C1E
val colorFFF4F4F4Dup2 get() = argbFFF4F4F4Dup2
val colorFFFFFFFFDup2 get() = argbFFFFFFFFDup2
val colorFF000000 get() = argbFF000000
/**
 * The getters from here come in white/black pairs at alpha 0x33, 0x66, 0x99 and 0xDE, and within
 * each pair the packed numbers differ by 16777215.
 */
val color33FFFFFFDup2 get() = argb33FFFFFFDup2
val color33000000 get() = argb33000000
val color66FFFFFF get() = argb66FFFFFF
val color66000000 get() = argb66000000
val color99FFFFFFDup2 get() = argb99FFFFFFDup2
val color99000000Dup2 get() = argb99000000Dup2
val colorDEFFFFFFDup2 get() = argbDEFFFFFFDup2
val colorDE000000 get() = argbDE000000
val colorFF1C3B8F get() = argbFF1C3B8F
val colorFF150323 get() = argbFF150323
val colorFF2BA69B get() = argbFF2BA69B
/**
 * Reads the base entry, while three more private vals also hold 4285230079.
 */
val colorFF6B6BFF get() = argbFF6B6BFF
val colorFF5A5AD4Dup2 get() = argbFF5A5AD4Dup2
