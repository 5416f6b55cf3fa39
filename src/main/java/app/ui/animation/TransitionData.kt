/*
 * Immutable bundle of transition settings: fade and size-change data, a hold flag and an effects
 * map. Equality and hashing cover those four. The secondary constructor fills defaults from a
 * bitmask, so callers set only what they need.
 */
package app.ui.animation

/**
  Класс TransitionData
  ===============
  Набор параметров анимации перехода.
*/
class TransitionData(
  @JvmField val fadeData: FadeData?,
  @JvmField val changeSizeData: ChangeSizeData?,
  scale: UiHelpers?,
  @JvmField val shouldHoldClipCoords: Boolean,
  @JvmField val effectsMap: Map<*, *>?
) {
  /**
   * Bit 1 drops fadeData, 4 drops changeSizeData and 8 drops scale. Bit 0x10 turns
   * shouldHoldClipCoords off, and it is true otherwise. Bit 0x20 swaps effectsMap for an empty
   * map. Example: mask 0x14 gives a null changeSizeData and hold false.
   */
  constructor(
    fadeData: FadeData?,
    changeSizeData: ChangeSizeData?,
    scale: UiHelpers?,
    effectsMap: LinkedHashMap<*, *>?,
    mask: Int
  ) : this(
    if ((mask and 1) != 0) null else fadeData,
    if ((mask and 4) != 0) null else changeSizeData,
    if ((mask and 8) != 0) null else scale,
    (mask and 0x10) == 0,
    if ((mask and 0x20) != 0) emptyMap<Any?, Any?>() else effectsMap
  )

  // Функция сравнения двух объектов класса TransitionData
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is TransitionData) return false

    if (fadeData != o.fadeData) return false
    if (changeSizeData != o.changeSizeData) return false
    if (shouldHoldClipCoords != o.shouldHoldClipCoords) return false
    if (effectsMap != o.effectsMap) return false

    return true
  }

  // Функция определения хэш-значения
  override fun hashCode(): Int {
    val fade = this.fadeData
    // 961 is 31 squared, so fade's hash is weighted two positions ahead, and a null fade or
    // changeSize counts as 0. With both null, withChangeSize is 0.
    val result = (fade?.hashCode() ?: 0) * 961
    val changeSize = this.changeSizeData
    val withChangeSize = ((result + (changeSize?.hashCode() ?: 0)) * 31 + 0) * 31
    val withHold = kotlin.reflect.jvm.internal.impl.types.a_2.e(shouldHoldClipCoords, withChangeSize, 31)
    // A null map contributes 0 here.
    return (effectsMap?.hashCode() ?: 0) + withHold
  }

  // Функция для представления значения в строковом формате
  override fun toString(): String {
    // slide and scale are always printed as null.
    return "TransitionData(fade=$fadeData, slide=null, changeSize=$changeSizeData, scale=null, hold=$shouldHoldClipCoords, effectsMap=$effectsMap)"
  }
}
