package app.ui.animation
import ui.*
import transitions.*
import size.*

import transitions.FiniteSpec
import ui.Alignment

/**
  Класс ChangeSizeData
  =================

  @param alignment выравнивание видимого элемента при увеличении/уменьшении его размеров
  @param size функция расчёта размеров анимируемого видимого элемента
  @param animationSpec спецификация анимации
*/
class ChangeSizeData(
  @JvmField val alignment: Alignment,
  size: Function1<Any?, Any?>,
  @JvmField val animationSpec: FiniteSpec
) {
  @JvmField
  val size: Function1<Any?, Any?> = size

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is ChangeSizeData) {
      if (alignment == other.alignment && size == other.size && animationSpec == other.animationSpec) {
        return true
      }
    }
    return false
  }

  override fun hashCode(): Int {
    var result = alignment.hashCode()
    result = 31 * result + size.hashCode()
    result = 31 * result + animationSpec.hashCode()
    // Folds in a constant true, matching clip=true in toString.
    result = 31 * result + true.hashCode()

    return result
  }

  override fun toString(): String {
    return "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=true)"
  }
}
