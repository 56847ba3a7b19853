/*
 * Turns saved list or scalar forms back into text-styling objects (links, annotations, paragraph
 * and span styles, line-height, emoji and motion settings) and also runs small callbacks: database
 * queries, a night-mode check, snapshot observer notification and descriptor building. One class
 * acts as a one-argument function, and the constructor's kind, fixed for the life of an instance,
 * picks one branch of a single when. Composite branches read fixed list positions and pass nested
 * values to the matching saver in Savers or StyleSavers. Required entries are forced with !!, so a
 * missing one throws NullPointerException, while optional entries stored as false or null become
 * null.
 */
package app.serial

import state.SessionStateMapper

import android.content.res.Configuration
import android.content.res.Resources

import be.meldario.zonetrainer.data.database.ProgramDao_Impl
import be.meldario.zonetrainer.data.database.SessionDao_Impl

import collect.GrowableList
import font.FontStyle
import font.FontSynthesis
import app.font.FontWeight
import graphics.Color
import graphics.ColorConversions
import graphics.Shadow
import lists.Lists
import locale.LocaleList
import saveable.StateRegistry
import snapshot.SnapshotState
import snapshot.Snapshots
import sqlite.Connection
import sqlite.Statement
import style.BaselineShift
import style.Hyphens
import style.LineBreak
import style.LineHeightAlignment
import style.LineHeightMode
import style.LineHeightStyle
import style.LineHeightTrim
import style.Linearity
import style.TextAlign
import style.TextDecoration
import style.TextDirection
import style.TextGeometricTransform
import style.TextIndent
import style.TextMotion
import units.TextUnit

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt

/**
 * Restores saved values and runs small callbacks; [kind] selects which conversion is done.
 * A saved `false` or `null` stands for an absent optional value.
 */
class ModelFactory(val kind: Int) : (Any?) -> Any? {
  /**
   * The casts to List<Any?> and to generic functions cannot be checked at run time, so a wrong
   * element type shows up later as a ClassCastException where the element is used.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(buffer: Any?): Any? {
    when (kind) {
      0 -> {
        val list = buffer as List<Any?>
        // Index 0 is the required url and index 1 holds the optional styles.
        val url = (list[0] as String?)!!
        val stylesValue = list[1]
        val styles = if (stylesValue != false && stylesValue != null) {
          (Savers.linkStylesSaver.f as (Any?) -> Any?)(stylesValue) as LinkStyles?
        } else {
          null
        }
        return UrlLink(url, styles)
      }

      1 -> {
        // The three positions are alignment, trim and mode, in the same order the LineHeightStyle
        // constructor takes their values.
        val list = buffer as List<Any?>
        val alignmentValue = list[0]
        // Only null is treated as absent here, and the !! then makes each of the three entries
        // required.
        val alignment = (if (alignmentValue != null) {
          Savers.alignmentSaver.restore(alignmentValue) as LineHeightAlignment?
        } else {
          null
        })!!
        val trimValue = list[1]
        val trim = (if (trimValue != null) {
          Savers.trimSaver.restore(trimValue) as LineHeightTrim?
        } else {
          null
        })!!
        val modeValue = list[2]
        val mode = (if (modeValue != null) {
          Savers.modeSaver.restore(modeValue) as LineHeightMode?
        } else {
          null
        })!!
        return LineHeightStyle(alignment.value, trim.value, mode.value)
      }

      2 -> {
        val value = buffer as Float
        // validate runs before the constructor, so a LineHeightAlignment is built only if that
        // call returns normally.
        LineHeightAlignment.validate(value)
        return LineHeightAlignment(value)
      }

      3 -> {
        return LineHeightTrim(buffer as Int)
      }

      4 -> {
        // Layout is [kind, item, start, end, tag]. The item sits at index 1 between the kind and
        // the range, and each ordinal of the kind selects the saver used to restore it.
        val list = buffer as List<Any?>
        val annotationKind = (list[0] as AnnotationKind?)!!
        val start = (list[2] as Int?)!!
        val end = (list[3] as Int?)!!
        val tag = (list[4] as String?)!!
        // Ordinals 0 to 5 restore a nested item through their own saver, 6 wraps a plain string,
        // and any other ordinal throws NoWhenBranchMatchedException.
        return when (annotationKind.ordinal) {
          0 -> {
            val itemValue = list[1]
            val item = if (itemValue != false && itemValue != null) {
              (Savers.paragraphStyleSaver.f as (Any?) -> Any?)(itemValue) as ParagraphStyle?
            } else {
              null
            }
            // A false or null item reaches item!! as null and throws, so every annotation must
            // carry a real item even though the check above allows absence.
            AnnotationRange(item!!, start, end, tag)
          }

          1 -> {
            val itemValue = list[1]
            val item = if (itemValue != false && itemValue != null) {
              (Savers.spanStyleSaver.f as (Any?) -> Any?)(itemValue) as SpanStyle?
            } else {
              null
            }
            AnnotationRange(item!!, start, end, tag)
          }

          2 -> {
            val itemValue = list[1]
            val item = if (itemValue != false && itemValue != null) {
              (Savers.ttsAnnotationSaver.f as (Any?) -> Any?)(itemValue) as TtsAnnotation?
            } else {
              null
            }
            AnnotationRange(item!!, start, end, tag)
          }

          3 -> {
            val itemValue = list[1]
            val item = if (itemValue != false && itemValue != null) {
              (Savers.urlAnnotationSaver.f as (Any?) -> Any?)(itemValue) as UrlAnnotation?
            } else {
              null
            }
            AnnotationRange(item!!, start, end, tag)
          }

          4 -> {
            val itemValue = list[1]
            val item = if (itemValue != false && itemValue != null) {
              (Savers.clickableLinkSaver.f as (Any?) -> Any?)(itemValue) as ClickableLink?
            } else {
              null
            }
            AnnotationRange(item!!, start, end, tag)
          }

          5 -> {
            val itemValue = list[1]
            val item = if (itemValue != false && itemValue != null) {
              (Savers.urlLinkSaver.f as (Any?) -> Any?)(itemValue) as UrlLink?
            } else {
              null
            }
            AnnotationRange(item!!, start, end, tag)
          }

          6 -> {
            // A string item is used directly with no saver, but it is still required.
            val item = list[1] as String?
            AnnotationRange(StringAnnotation(item!!), start, end, tag)
          }

          else -> throw NoWhenBranchMatchedException()
        }
      }

      5 -> {
        return LineHeightMode(buffer as Int)
      }

      6 -> {
        val text = buffer as String?
        return TtsAnnotation(text!!)
      }

      7 -> {
        val url = buffer as String?
        return UrlAnnotation(url!!)
      }

      8 -> {
        // Nine positions, 0 to 8. textAlign, textDirection, lineHeight, lineBreak and hyphens are
        // required, and textIndent, platformStyle, lineHeightStyle and textMotion may be absent.
        val list = buffer as List<Any?>
        val textAlignValue = list[0]
        val textAlign = (if (textAlignValue != null) {
          Savers.textAlignSaver.restore(textAlignValue) as TextAlign?
        } else {
          null
        })!!
        val textDirectionValue = list[1]
        val textDirection = (if (textDirectionValue != null) {
          Savers.textDirectionSaver.restore(textDirectionValue) as TextDirection?
        } else {
          null
        })!!
        val lineHeightValue = list[2]
        // lineHeight is later passed as its packedValue, not as a TextUnit object.
        val lineHeight = (if (lineHeightValue != null) {
          Savers.textUnitSaver.restore(lineHeightValue) as TextUnit?
        } else {
          null
        })!!
        val textIndentValue = list[3]
        val textIndent = if (textIndentValue != false && textIndentValue != null) {
          (Savers.textIndentSaver.f as (Any?) -> Any?)(textIndentValue) as TextIndent?
        } else {
          null
        }
        val platformStyleValue = list[4]
        val platformStyle = if (platformStyleValue != false && platformStyleValue != null) {
          (StyleSavers.platformStyleSaver.f as (Any?) -> Any?)(platformStyleValue) as PlatformParagraphStyle?
        } else {
          null
        }
        val lineHeightStyleValue = list[5]
        val lineHeightStyle = if (lineHeightStyleValue != false && lineHeightStyleValue != null) {
          (Savers.lineHeightStyleSaver.f as (Any?) -> Any?)(lineHeightStyleValue) as LineHeightStyle?
        } else {
          null
        }
        val lineBreakValue = list[6]
        // lineBreak accepts false like an optional entry, but the !! makes it required after all.
        val lineBreak = (if (lineBreakValue != false && lineBreakValue != null) {
          (StyleSavers.lineBreakSaver.f as (Any?) -> Any?)(lineBreakValue) as LineBreak?
        } else {
          null
        })!!
        val hyphensValue = list[7]
        val hyphens = (if (hyphensValue != null) {
          Savers.hyphensSaver.restore(hyphensValue) as Hyphens?
        } else {
          null
        })!!
        val textMotionValue = list[8]
        val textMotion = if (textMotionValue != false && textMotionValue != null) {
          (StyleSavers.textMotionSaver.f as (Any?) -> Any?)(textMotionValue) as TextMotion?
        } else {
          null
        }
        // Argument order follows the list order, with wrapped values unpacked to their raw value
        // or packedValue.
        return ParagraphStyle(
          textAlign.value,
          textDirection.value,
          lineHeight.packedValue,
          textIndent,
          platformStyle,
          lineHeightStyle,
          lineBreak.value,
          hyphens.value,
          textMotion
        )
      }

      9 -> {
        val list = buffer as List<Any?>
        // A saved false restores as the unspecified color and an Int is widened through
        // toColorLong. Only null is rejected, by the !! below.
        val colorValue = list[0]
        val color = (if (colorValue != null) {
          if (colorValue == false) {
            Color(Color.unspecified)
          } else {
            Color(ColorConversions.toColorLong(colorValue as Int))
          }
        } else {
          null
        })!!
        val fontSizeValue = list[1]
        // The restore function is read once and reused for both fontSize at index 1 and
        // letterSpacing at index 7.
        val restoreTextUnit = Savers.textUnitSaver.restore
        val fontSize = (if (fontSizeValue != null) restoreTextUnit(fontSizeValue) as TextUnit? else null)!!
        val fontWeightValue = list[2]
        val fontWeight = if (fontWeightValue != false && fontWeightValue != null) {
          (Savers.fontWeightSaver.f as (Any?) -> Any?)(fontWeightValue) as FontWeight?
        } else {
          null
        }
        val fontStyleValue = list[3]
        val fontStyle = if (fontStyleValue != false && fontStyleValue != null) {
          (Savers.fontStyleSaver.f as (Any?) -> Any?)(fontStyleValue) as FontStyle?
        } else {
          null
        }
        val fontSynthesisValue = list[4]
        val fontSynthesis = if (fontSynthesisValue != false && fontSynthesisValue != null) {
          (Savers.fontSynthesisSaver.f as (Any?) -> Any?)(fontSynthesisValue) as FontSynthesis?
        } else {
          null
        }
        // Index 5 is never read, and null is passed in the sixth constructor position below.
        // fontFeatureSettings at index 6 may be null.
        val fontFeatureSettings = list[6] as String?
        val letterSpacingValue = list[7]
        val letterSpacing =
          (if (letterSpacingValue != null) restoreTextUnit(letterSpacingValue) as TextUnit? else null)!!
        val baselineShiftValue = list[8]
        val baselineShift = if (baselineShiftValue != false && baselineShiftValue != null) {
          (Savers.baselineShiftSaver.f as (Any?) -> Any?)(baselineShiftValue) as BaselineShift?
        } else {
          null
        }
        val transformValue = list[9]
        val textGeometricTransform = if (transformValue != false && transformValue != null) {
          (Savers.textGeometricTransformSaver.f as (Any?) -> Any?)(transformValue) as TextGeometricTransform?
        } else {
          null
        }
        val localeListValue = list[10]
        val localeList = if (localeListValue != false && localeListValue != null) {
          (Savers.localeListSaver.f as (Any?) -> Any?)(localeListValue) as LocaleList?
        } else {
          null
        }
        val backgroundValue = list[11]
        // The background follows the same rule as the color at index 0: false means unspecified,
        // an Int is converted and null throws.
        val background = (if (backgroundValue != null) {
          if (backgroundValue == false) {
            Color(Color.unspecified)
          } else {
            Color(ColorConversions.toColorLong(backgroundValue as Int))
          }
        } else {
          null
        })!!
        val textDecorationValue = list[12]
        val textDecoration = if (textDecorationValue != false && textDecorationValue != null) {
          (Savers.textDecorationSaver.f as (Any?) -> Any?)(textDecorationValue) as TextDecoration?
        } else {
          null
        }
        val shadowValue = list[13]
        val shadow = if (shadowValue != false && shadowValue != null) {
          (Savers.shadowSaver.f as (Any?) -> Any?)(shadowValue) as Shadow?
        } else {
          null
        }
        return SpanStyle(
          color.value, fontSize.packedValue, fontWeight, fontStyle, fontSynthesis, null,
          fontFeatureSettings, letterSpacing.packedValue, baselineShift, textGeometricTransform, localeList,
          background.value, textDecoration, shadow, 49184
        )
      }

      10 -> {
        // Index 0 is the Boolean flag and index 1 the emoji match, but the constructor takes them
        // in the opposite order.
        val list = buffer as List<Any?>
        val flag = (list[0] as Boolean?)!!
        val emojiValue = list[1]
        // A false or null emoji entry is rejected by the !!, so both positions are required.
        val emojiSupportMatch = (if (emojiValue != false && emojiValue != null) {
          (StyleSavers.emojiSupportMatchSaver.f as (Any?) -> Any?)(emojiValue) as EmojiSupportMatch?
        } else {
          null
        })!!
        return PlatformParagraphStyle(emojiSupportMatch.value, flag)
      }

      11 -> {
        return EmojiSupportMatch(buffer as Int)
      }

      12 -> {
        return LineBreak(buffer as Int)
      }

      13 -> {
        val list = buffer as List<Any?>
        val linearityValue = list[0]
        // Both entries are required. Linearity is restored through StyleSavers and then unwrapped
        // to its value, and index 1 is the subpixel Boolean.
        val linearity = (if (linearityValue != false && linearityValue != null) {
          (StyleSavers.linearitySaver.f as (Any?) -> Any?)(linearityValue) as Linearity?
        } else {
          null
        })!!
        val subpixel = (list[1] as Boolean?)!!
        return TextMotion(linearity.value, subpixel)
      }

      14 -> {
        return Linearity(buffer as Int)
      }

      15 -> {
        (buffer as SessionStateMapper).action?.invoke()
        return Unit
      }

      16 -> {
        val statement = buffer as Statement
        // Advances the statement by exactly one step and returns its Boolean result, which is the
        // same call that drives the loop in kind 17.
        return statement.step()
      }

      17 -> {
        val statement = buffer as Statement
        // Collects column 0 of every row until step reports no more rows. Each Long is narrowed
        // with toInt, so a value such as 4294967297 keeps only its low 32 bits and becomes 1.
        val list: GrowableList<Int> = GrowableList()
        while (statement.step()) {
          list.add(statement.getLong(0).toInt())
        }
        return Lists.build(list)
      }

      18 -> {
        val resources = buffer as Resources
        // `and` binds tighter than ==, so the night bits are masked first. With uiMode 0x21,
        // masking by 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES and yields true.
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
          Configuration.UI_MODE_NIGHT_YES
      }

      19 -> {
        val connection = buffer as Connection
        // Kinds 19 to 23 cast the argument to a Connection and return whatever the named query
        // returns, without changing it.
        return ProgramDao_Impl.queryPrograms(connection)
      }

      20 -> {
        val connection = buffer as Connection
        return ProgramDao_Impl.queryProgramDetails(connection)
      }

      21 -> {
        val connection = buffer as Connection
        return ProgramDao_Impl.queryProgramIds(connection)
      }

      22 -> {
        val connection = buffer as Connection
        return SessionDao_Impl.querySessions(connection)
      }

      23 -> {
        val connection = buffer as Connection
        return SessionDao_Impl.querySessionDetails(connection)
      }

      24 -> {
        val map = buffer as Map<String, Any?>
        // The argument must be a String-keyed map, which becomes the registry's content.
        return StateRegistry(map)
      }

      25 -> {
        // Identity: the input comes back unchanged.
        return buffer
      }

      26 -> {
        // Observers are called while Snapshots.lock is held, in list order, each with the same
        // argument. The size is read once before the loop starts.
        synchronized(Snapshots.lock) {
          val observers = Snapshots.observers as List<*>
          for (index in 0 until observers.size) {
            (observers[index] as (Any?) -> Any?)(buffer)
          }
        }
        return Unit
      }

      27 -> {
        // The cast throws ClassCastException when the argument is not a SnapshotState, and
        // otherwise nothing is done with it.
        buffer as SnapshotState
        return Unit
      }

      28 -> {
        val builder = buffer as ClassSerialDescriptorBuilder
        // Kind 28 and every kind not matched above share the same cast but call different builder
        // functions.
        return SerialDescriptorsKt.a(builder)
      }

      else -> {
        val builder = buffer as ClassSerialDescriptorBuilder
        return SerialDescriptorsKt.b(builder)
      }
    }
  }
}
