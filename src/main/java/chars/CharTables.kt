/*
 * Two index-aligned strings form a lookup table: the character at index i of sourceChars maps to
 * the one at index i of targetChars.
 */
package chars

/**
 * The letters TextMirrorActivityView.mirrorText looks up (a–z, then A–Z) and, at the same index,
 * the character that reads as that letter seen in a mirror. Both hold 52 single UTF-16 chars.
 */
object CharTables {
    @JvmField
    val sourceChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    @JvmField
    val targetChars = "ɒdɔbɘʇϱʜiįʞlmᴎoqpɿꙅƚuvwxʏzAᙠƆᗡƎꟻӘHIႱꓘ⅃MИOꟼϘЯꙄTUVWXYƸ"
}
