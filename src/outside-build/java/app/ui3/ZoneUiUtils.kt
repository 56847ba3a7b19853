package app.ui3

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import be.meldario.zonetrainer.data.database.SessionEntity
import be.meldario.zonetrainer.model.HrZone
import be.meldario.zonetrainer.model.SessionSummary
import app.ble.ConnectionState
import app.history.WeekSummary
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import kotlin.math.min

/**
 * Subclasses supply only the offset getter and setter; the alpha and visibility methods are open
 * and share their fallback state through the companion, and everything else is static.
 */
abstract class ZoneUiUtils {

    /**
     * Reads transitionAlpha for as long as that call works. The first NoSuchMethodError clears the
     * shared flag, so from then on this method and setViewAlpha use plain alpha for every view in
     * the process.
     */
    open fun getViewAlpha(view: View): Float {
        if (useTransitionAlpha) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                useTransitionAlpha = false
            }
        }
        return view.alpha
    }

    /**
     * Left to subclasses; the base class gives no default for reading a Q3.y_2 offset.
     */
    abstract fun getViewOffset(target: Q3.y_2): Float

    /**
     * Mirrors getViewAlpha. It returns early after a successful transitionAlpha write, so plain
     * alpha is written only once a NoSuchMethodError has cleared the shared flag, including on the
     * call that clears it.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (useTransitionAlpha) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                useTransitionAlpha = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Writes visibility straight into View's private mViewFlags by reflection, without going
     * through setVisibility. The field is looked up once per process and the result is cached in
     * the companion, so every later call reuses it.
     */
    open fun setViewVisibility(view: View, visibilityMask: Int) {
        if (!viewFlagsFetched) {
            try {
                // isAccessible is required because mViewFlags is private to View.
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply {
                    isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // Set outside the try so that a failed lookup is not retried on every call; a missing
            // field leaves viewFlagsField null and makes every later call a no-op.
            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Example: flags 0x1004 with visibilityMask 0x8 gives 0x1004 and not 0xc = 0x1000,
                // then or 0x8 = 0x1008. visibilityMask itself is not masked, so any other bits set
                // in it are written too. An IllegalAccessException is swallowed and the view is
                // left untouched.
                val flags = field.getInt(view)
                // Replace only the visibility bits of the view flags
                viewFlagsField!!.setInt(view, visibilityMask or (flags and 0xc.inv()))
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    /**
     * Counterpart of getViewOffset, also left to subclasses.
     */
    abstract fun setViewOffset(target: Q3.y_2, offset: Float)

    companion object {

        // Starts true and only ever moves to false, when either alpha method catches
        // NoSuchMethodError; nothing sets it back.
        @JvmField var useTransitionAlpha: Boolean = true

        // Holds the reflective handle for View.mViewFlags after a successful lookup and stays null
        // if the lookup failed.
        @JvmField var viewFlagsField: Field? = null

        // Records that the lookup was attempted, whether or not it succeeded, so setViewVisibility
        // never looks the field up twice.
        @JvmField var viewFlagsFetched: Boolean = false

        const val zeroIntD = 0
        const val zeroIntE = 0
        const val zeroIntF = 0

        @JvmField var cachedIconG: z0.f_2? = null

        // Null until getBluetoothIcon first runs; after that it holds the built icon, which is
        // returned unchanged.
        @JvmField var bluetoothIcon: z0.f_2? = null

        @JvmField var cachedIconI: z0.f_2? = null

        @JvmField var cachedIconJ: z0.f_2? = null

        @JvmField var cachedIconK: z0.f_2? = null

        // Null until getFilledStopIcon first runs; after that it holds the icon that call built.
        @JvmField var stopIcon: z0.f_2? = null

        const val zeroIntM = 0

        // Returns defVal when the context's theme lacks the attribute. When the attribute resolves
        // to a resource id, the color is loaded with context.getColor; otherwise the TypedValue's
        // data field is used as the color directly, as for a literal color in the theme.
        @JvmStatic
        fun resolveColorOr(context: Context, attrRes: Int, defVal: Int): Int {
            val tv = resolveThemeValue(context, attrRes)
            return tv?.let {
                if (it.resourceId != 0) context.getColor(it.resourceId) else it.data
            } ?: defVal
        }

        // Uses the same resource-or-data rule as resolveColorOr, but a missing attribute throws
        // from requireThemeValue instead of falling back. The view's canonicalName goes into that
        // message and is null for anonymous or local classes.
        @JvmStatic
        fun resolveThemeColor(v: View, colorAttr: Int): Int {
            val context = v.context
            val tv = requireThemeValue(colorAttr, v.context, v.javaClass.canonicalName)
            return if (tv.resourceId != 0) context.getColor(tv.resourceId)
            else tv.data
        }

        // Attaches one O1.a_2 per view under a fixed tag key, so repeated calls on the same view
        // return the same object until something else replaces that tag.
        @JvmStatic
        fun getOrCreateViewState(view: View): O1.a_2 {
            // If another object type was stored under this key, the cast throws
            // ClassCastException.
            var tag = view.getTag(2131231109) as O1.a_2?
            if (tag == null) {
                tag = O1.a_2()
                view.setTag(2131231109, tag)
            }
            return tag
        }

        // Builds the icon on the first call and stores it in stopIcon, so later calls return that
        // same instance without rebuilding.
        @JvmStatic
        fun getFilledStopIcon(): z0.f_2 {
            stopIcon?.let { return it }
            val builder = z0.e_2("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = t0.O_2(t0.s_2.b)
            val path = arrayListOf(
                z0.n_2(6.0f, 6.0f),
                z0.t_2(12.0f),
                z0.z_2(12.0f),
                z0.l_2(6.0f),
                z0.j_2.c
            )
            // The path list and the fill are handed to z0.e_2.a before builder.b() yields the
            // finished icon, which is what gets cached.
            z0.e_2.a(builder, path, fill)
            val newIcon = builder.b()
            stopIcon = newIcon
            return newIcon
        }

        // For non-empty text, checks whether paragraph.d gives the offset the same result as the
        // offset just before or just after it. If either matches, layout.a(offset) is returned;
        // otherwise, and always for empty text, layout.g(offset).
        @JvmStatic
        fun resolveLineForOffset(layout: X0.L_2, offset: Int): i1.j_2 {
            val input = layout.a
            // The offset != 0 and offset != length guards keep the neighbour lookups in 0..length.
            // Example: with length 10 and offset 10, only offset 9 is compared; with offset 0,
            // only offset 1.
            if (input.a.e.length != 0) {
                val paragraph = layout.b
                val lineNumber = paragraph.d(offset)
                // Offset shares its line with a neighbouring offset
                if (offset != 0 && lineNumber == paragraph.d(offset - 1) ||
                    offset != input.a.e.length && lineNumber == paragraph.d(offset + 1)
                ) {
                    return layout.a(offset)
                }
            }
            return layout.g(offset)
        }

        // Returns the bit position of a single-bit flag: 1 gives 0, 2 gives 1, 16 gives 4, and 512
        // gives 9. Zero, combined flags such as 3, and anything above 512 throw, so callers must
        // pass exactly one bit from 1 to 512.
        @JvmStatic
        fun flagToOrdinal(flag: Int): Int {
            return when (flag) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + flag)
            }
        }

        // Scales only colorToInject's alpha by fraction and rounds it, then passes the result to
        // A1.a_2.b together with alphaColor. Example: alpha 200 and fraction 0.5 give
        // Math.round(100.0) = 100 as the alpha handed to A1.a_2.d.
        @JvmStatic
        fun withAlphaFraction(fraction: Float, alphaColor: Int, colorToInject: Int): Int {
            return A1.a_2.b(
                A1.a_2.d(colorToInject, Math.round(Color.alpha(colorToInject) * fraction)),
                alphaColor
            )
        }

        // Alternates characters, starting with str1. Example: "ace" and "bd" give "abcde", while
        // "ab" with "abc" throws because the difference is -1.
        @JvmStatic
        fun interleave(str1: String, str2: String): String {
            val sLen = str1.length
            val sortLen = str2.length

            // Both bounds are tested on the difference, so str1 must be as long as str2 or exactly
            // one character longer; two empty strings give an empty result.
            if (sLen - sortLen < 0 || sLen - sortLen > 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val builder = StringBuilder(sLen + sortLen)
            for (i in 0 until sLen) {
                builder.append(str1[i])
                // This guard only fails on the last step, when str1 is one longer and its final
                // character is appended on its own.
                if (i < sortLen) {
                    builder.append(str2[i])
                }
            }
            return builder.toString()
        }

        // Least-squares polynomial fit of degree up to 2 via Gram-Schmidt QR decomposition
        @JvmStatic
        fun solvePolynomialFit(
            x: FloatArray,
            y: FloatArray,
            size: Int,
            coeffs: FloatArray,
        ) {
            // With size 0, if J0.a_2.a returns normally, order becomes min(2, -1) = -1, every loop
            // below is empty and coeffs is left as it was. Otherwise x and y must hold at least
            // size values and coeffs at least order + 1; the results go into coeffs lowest power
            // first.
            if (size == 0) {
                J0.a_2.a("At least one point must be provided")
            }

            // The degree is capped by both 2 and size - 1: one point gives a constant, two a line,
            // and three or more a parabola.
            val order = min(2, size - 1)
            // Each row of A is one power of x across all points: A[0] is all ones, A[1][i] = x[i]
            // and A[2][i] = x[i] squared. These rows are orthonormalised below.
            val A = Array(order + 1) { FloatArray(size) }
            for (i in 0 until size) {
                A[0][i] = 1f
                for (j in 1..order) {
                    A[j][i] = A[j - 1][i] * x[i]
                }
            }

            // q receives the orthonormalised rows of A and b the upper-triangular factor, so that
            // A's rows equal sums of b[i][j] times q[i].
            val q = Array(order + 1) { FloatArray(size) }
            val b = Array(order + 1) { FloatArray(order + 1) }
            for (i in 0..order) {
                System.arraycopy(A[i], 0, q[i], 0, size)
                // Each projection uses the already reduced q[i], not the untouched A row, which is
                // the modified Gram-Schmidt order.
                for (j in 0 until i) {
                    val r = dotProduct(q[i], q[j])
                    for (k in 0 until size) {
                        q[i][k] -= q[j][k] * r
                    }
                }

                var norm = Math.sqrt(dotProduct(q[i], q[i]).toDouble()).toFloat()
                // Clamping keeps normScale finite when a row has collapsed to almost nothing, for
                // example when every x is equal so x and x squared add no new direction.
                if (norm < 1e-6f) {
                    norm = 1e-6f
                }

                val normScale = 1f / norm
                for (k in 0 until size) {
                    q[i][k] *= normScale
                }

                val row = b[i]
                for (j in 0..order) {
                    // Entries left of the diagonal are zero, so b is upper triangular; with an
                    // unclamped norm, b[i][i] equals q[i]'s length before scaling.
                    row[j] = if (j < i) 0f else dotProduct(q[i], A[j])
                }
            }

            // Back substitution runs from the highest power down because each coeffs[i] needs
            // every coeffs[j] with j > i. Example: points (0,1) and (1,3) give order 1 and end
            // with coeffs[1] = 2 and coeffs[0] = 1, the line y = 1 + 2x.
            for (i in order downTo 0) {
                var sum = dotProduct(q[i], y)
                val row = b[i]
                for (j in order downTo i + 1) {
                    sum -= row[j] * coeffs[j]
                }
                coeffs[i] = sum / row[i]
            }
        }

        // Uses a new TypedValue on each call and passes resolveRefs true, so a theme reference
        // that points at another resource comes back resolved. Returns null when the theme does
        // not define the attribute.
        @JvmStatic
        fun resolveThemeValue(context: Context, attrRes: Int): TypedValue? {
            val value = TypedValue()
            if (context.theme.resolveAttribute(attrRes, value, true)) {
                return value
            }
            return null
        }

        // The message names the component and the attribute's resource name; getResourceName
        // itself throws Resources.NotFoundException if attrRes is not a valid id.
        @JvmStatic
        fun requireThemeValue(attrRes: Int, context: Context, componentName: String?): TypedValue {
            return resolveThemeValue(context, attrRes)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentName,
                        context.resources.getResourceName(attrRes)
                    )
                )
        }

        // Turns a ConnectionState ordinal into a label, icon and color and passes them, with state
        // and onConnectClick, into content given to V.X1_2.c. Ordinal 0 uses getBluetoothIcon, 1
        // and 3 share r3.a_2.o() and the palette's f color, and 2 builds its own icon. Any other
        // ordinal throws C4.q_2 after closing its group call.
        @JvmStatic
        fun connectionStatusCard(
            state: ConnectionState,
            onConnectClick: r4.a_2,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(-1078891291)
            // state's pair sits in bits 1..2 and onConnectClick's in bits 4..5. Masking with 0x13
            // keeps bits 0, 1 and 4, and 18 needs bits 1 and 4 set with bit 0 clear. Example:
            // changed 0 with both checks false gives 2 or 16 = 18.
            if ((((if (composer.f(state)) 4 else 2) or changed or (if (composer.h(onConnectClick)) 32 else 16)) and 0x13) == 18 &&
                composer.A()
            ) {
                composer.R()
            } else {
                // Every branch either assigns statusInfo or throws, so the d, e and f fields read
                // after the when are always set.
                val statusInfo: d4.p_2
                when (state.ordinal) {
                    0 -> {
                        // Each branch wraps its work between composer.W with its own key and
                        // composer.p(false), so the W and p calls stay paired on whichever branch
                        // runs.
                        composer.W(1441235578)
                        val statusIcon = getBluetoothIcon()
                        val color = (composer.j(V.Y_2.a) as V.X_2).A
                        statusInfo = d4.p_2("Disconnected", statusIcon, t0.s_2(color))
                        composer.p(false)
                    }

                    1 -> {
                        composer.W(1441226386)
                        val statusIcon = r3.a_2.o()
                        val color = (composer.j(V.Y_2.a) as V.X_2).f
                        statusInfo = d4.p_2("Connecting...", statusIcon, t0.s_2(color))
                        composer.p(false)
                    }

                    2 -> {
                        composer.W(1441222304)
                        // t4.a_2.g plays the same caching role for the connected icon as
                        // bluetoothIcon does for getBluetoothIcon; the path below is built only
                        // while that field is null.
                        var statusIcon = t4.a_2.g
                        if (statusIcon == null) {
                            val builder = z0.e_2("Filled.BluetoothConnected", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = t0.O_2(t0.s_2.b)
                            // The commands from path.i(17.71f, 7.71f) through the subpath at
                            // 14.88f, 16.29f repeat getBluetoothIcon's path. An extra group of
                            // four h steps comes before them, starting at (7, 12), and another
                            // after them, starting at (19, 10).
                            val path = a2.k_2(1)
                            path.i(7.0f, 12.0f)
                            path.h(-2.0f, -2.0f)
                            path.h(-2.0f, 2.0f)
                            path.h(2.0f, 2.0f)
                            path.h(2.0f, -2.0f)
                            path.a()
                            path.i(17.71f, 7.71f)
                            path.g(12.0f, 2.0f)
                            path.f(-1.0f)
                            path.l(7.59f)
                            path.g(6.41f, 5.0f)
                            path.g(5.0f, 6.41f)
                            path.g(10.59f, 12.0f)
                            path.g(5.0f, 17.59f)
                            path.g(6.41f, 19.0f)
                            path.g(11.0f, 14.41f)
                            path.g(11.0f, 22.0f)
                            path.f(1.0f)
                            path.h(5.71f, -5.71f)
                            path.h(-4.3f, -4.29f)
                            path.h(4.3f, -4.29f)
                            path.a()
                            path.i(13.0f, 5.83f)
                            path.h(1.88f, 1.88f)
                            path.g(13.0f, 9.59f)
                            path.g(13.0f, 5.83f)
                            path.a()
                            path.i(14.88f, 16.29f)
                            path.g(13.0f, 18.17f)
                            path.l(-3.76f)
                            path.h(1.88f, 1.88f)
                            path.a()
                            path.i(19.0f, 10.0f)
                            path.h(-2.0f, 2.0f)
                            path.h(2.0f, 2.0f)
                            path.h(2.0f, -2.0f)
                            path.h(-2.0f, -2.0f)
                            path.a()
                            z0.e_2.a(builder, path.a, fill)
                            statusIcon = builder.b()
                            t4.a_2.g = statusIcon
                        }
                        val color = (composer.j(V.Y_2.a) as V.X_2).a
                        statusInfo = d4.p_2("Connected", statusIcon, t0.s_2(color))
                        composer.p(false)
                    }

                    3 -> {
                        composer.W(1441230960)
                        val statusIcon = r3.a_2.o()
                        val color = (composer.j(V.Y_2.a) as V.X_2).f
                        statusInfo = d4.p_2("Scanning...", statusIcon, t0.s_2(color))
                        composer.p(false)
                    }

                    else -> {
                        composer.W(1441221107)
                        composer.p(false)
                        throw C4.q_2()
                    }
                }
                // These casts match the types each branch put into the d4.p_2, with color
                // unwrapped from its t0.s_2 holder.
                val statusText = statusInfo.d as String
                val statusIcon = statusInfo.e as z0.f_2
                val contentColor = (statusInfo.f as t0.s_2).a
                V.X1_2.c(
                    z.h0_2.a, null, V.X1_2.p((composer.j(V.Y_2.a) as V.X_2).F, composer), null,
                    g0.j_2.c(-162786125, Q2.k_2(state, onConnectClick, statusIcon, contentColor, statusText), composer),
                    composer, 196614, 26
                )
            }
            // Runs after both the skip and the emit path. The value stored in scope.d captures
            // state, onConnectClick and changed, so a later run receives the same inputs.
            val scope = composer.r()
            if (scope != null) {
                scope.d = C.y_2(state, onConnectClick, changed, 13)
            }
        }

        // Passes onDismiss to V.X1_2.a, along with one content value built from onDismiss and
        // another built from devices and onDeviceSelected.
        @JvmStatic
        fun DeviceSelectionDialog(
            devices: List<*>,
            onDeviceSelected: r4.c_2,
            onDismiss: r4.a_2,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(-595735615)
            // Only devices and onDeviceSelected get a fresh check. Bit 7, the low bit of
            // onDismiss's pair, comes from changed alone. Example: SettingsScreen passes 384 (bits
            // 7 and 8), and with both checks false this gives 0x80 or 2 or 16 = 146 under 0x93.
            if (((changed or (if (composer.h(devices)) 4 else 2) or (if (composer.h(onDeviceSelected)) 32 else 16)) and 0x93) == 146 &&
                composer.A()
            ) {
                composer.R()
            } else {
                V.X1_2.a(
                    onDismiss, g0.j_2.c(-1469799415, I2.f_2(11, onDismiss), composer), null, null, Q2.c_2.l,
                    g0.j_2.c(-119899058, O2.p_2(devices, 1, onDeviceSelected), composer), null, 0L, 0L, 0L, 0L, 0.0f,
                    null, composer, 1769526, 16284
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = G.u_2(devices, onDeviceSelected, onDismiss, changed, 11)
            }
        }

        // Builds an R.m_2 from alignment and handle, keeps it while neither input invalidates it,
        // and hands it, the fixed m1.E_2 settings and content to m1.o_2.a.
        @JvmStatic
        fun BorderedSection(
            handle: R.n_2,
            alignment: m0.e_2,
            content: g0.e_2,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(-1090171650)
            // handle's pair is computed here only when bits 1..2 of changed are zero. Bit 3 of
            // changed chooses composer.h over composer.f for that check.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(handle) else composer.h(handle)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the low bit of each of the three pairs; 146 means every pair
            // holds its lower value and bit 0 is clear.
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                // invalid is true when alignment's pair reads 32, when handle's pair reads 4, or
                // when bit 3 is set and composer.f(handle) returns true.
                val invalid = ((dirty and 0x70) == 32) or
                    !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.f(handle)))
                // This pattern recurs throughout the file: a new value is built and passed to
                // composer.g0 only when a dependency check is true or composer.L() yields the
                // Y.l_2.a object itself; otherwise the value from L() is reused.
                var positionProvider = composer.L()
                if (invalid || positionProvider === Y.l_2.a) {
                    positionProvider = R.m_2(alignment, handle)
                    composer.g0(positionProvider)
                }
                // Shifting left by 3 moves content's pair from bits 7..9 to bits 10..12. Example:
                // 256 there becomes 2048, which survives the 0x1c00 mask; 0x180 is always added.
                m1.o_2.a(
                    positionProvider as R.m_2, null, m1.E_2(false, m1.F_2.Inherit, false), content, composer,
                    ((dirty shl 3) and 0x1c00) or 0x180, 2
                )
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = C.C_2(handle, alignment, content, changed, 5)
            }
        }

        // Each of the ten arguments gets a two-bit pair whose low bit is bit 1, 4, 7 and so on up
        // to 28. Mask 0x12492493 keeps bit 0 plus those ten low bits, and 306783378 (0x12492492)
        // is the value when every pair holds its lower number and bit 0 is clear.
        @JvmStatic
        fun HrSettingsPanel(
            hrEnabled: Boolean,
            hrBpm: Int,
            hrVolume: Float,
            isProPaid: Boolean,
            isTrialActive: Boolean,
            trialDaysLeft: Int,
            onEnabledChange: r4.c_2,
            onBpmChange: r4.c_2,
            onVolumeChange: r4.c_2,
            onUpgradeClick: r4.a_2,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(71660967)
            if (((changed or (if (composer.g(hrEnabled)) 4 else 2) or (if (composer.d(hrBpm)) 32 else 16) or
                    (if (composer.c(hrVolume)) 256 else 128) or (if (composer.g(isProPaid)) 2048 else 1024) or
                    (if (composer.g(isTrialActive)) 16384 else 8192) or (if (composer.d(trialDaysLeft)) 131072 else 65536) or
                    (if (composer.h(onEnabledChange)) 1048576 else 524288) or
                    (if (composer.h(onBpmChange)) 8388608 else 4194304) or
                    (if (composer.h(onVolumeChange)) 67108864 else 33554432) or
                    (if (composer.h(onUpgradeClick)) 536870912 else 268435456)) and 0x12492493) == 306783378 &&
                composer.A()
            ) {
                composer.R()
            } else {
                // All ten values go into the Q2.p_2 content in an order different from the
                // parameter list, so a change to either list must be matched in Q2.p_2.
                V.X1_2.c(
                    z.h0_2.a, null, V.X1_2.p((composer.j(V.Y_2.a) as V.X_2).F, composer), null,
                    g0.j_2.c(
                        476817177,
                        Q2.p_2(
                            hrEnabled, hrBpm, onBpmChange, hrVolume, onVolumeChange, isProPaid, onEnabledChange,
                            isTrialActive, trialDaysLeft, onUpgradeClick
                        ),
                        composer
                    ), composer, 196614, 26
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Q2.j_2(
                    hrEnabled, hrBpm, hrVolume, isProPaid, isTrialActive, trialDaysLeft, onEnabledChange, onBpmChange,
                    onVolumeChange, onUpgradeClick, changed
                )
            }
        }

        // Asks for Bluetooth permissions through an activity-result launcher. The launcher is
        // registered on a registry found through c.f_2.a or by unwrapping the context, and the
        // request runs in an effect.
        @JvmStatic
        fun RequestBluetoothPermissions(
            onPermissionGranted: r4.a_2,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(116253615)
            // Only changed is tested here. Example: SettingsScreen passes 6, and 6 and 3 = 2, so
            // the skip path depends on composer.A() alone.
            if ((changed and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                val localContext = N0.Q_2.b
                val context = composer.j(localContext) as Context
                // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist as runtime permissions from API 31;
                // below that, the code asks for ACCESS_FINE_LOCATION instead.
                val permissions = if (Build.VERSION.SDK_INT >= 31) {
                    e4.k_2.L(
                        arrayOf(
                            "android.permission.BLUETOOTH_SCAN",
                            "android.permission.BLUETOOTH_CONNECT"
                        )
                    )
                } else {
                    Z0.b_2.I("android.permission.ACCESS_FINE_LOCATION")
                }
                val contract = g.b_2(0)
                composer.W(-14248472)
                var resultCallback = composer.L()
                val empty = Y.l_2.a
                // resultCallback is built from onPermissionGranted only on the first pass, while
                // the stored value is Y.l_2.a; later passes reuse it.
                if (resultCallback === empty) {
                    resultCallback = Q2.i(0, onPermissionGranted)
                    composer.g0(resultCallback)
                }
                val onResult = resultCallback as r4.c_2
                composer.p(false)
                Y.r_2.x(contract, composer)
                val currentOnResult = Y.r_2.x(onResult, composer)
                val noInputs = arrayOf<Any>()
                var keyFactory = composer.L()
                if (keyFactory === empty) {
                    keyFactory = B.D_2(26)
                    composer.g0(keyFactory)
                }
                // With an empty input array, the key comes from keyFactory on the first pass and
                // is then reused for the launcher registration below.
                val launcherKey = j0.k_2.c(noInputs, keyFactory as r4.a_2, composer) as String
                var registryOwner = composer.j(c.f_2.a) as f.i?
                if (registryOwner == null) {
                    composer.W(1213380307)
                    // Walk the context wrappers up to the registry owner
                    var ownerContext: Context? = composer.j(localContext) as Context
                    // Follows baseContext until it reaches a context that is an f.i, which becomes
                    // the owner. If it reaches one that is not a ContextWrapper, the owner is null
                    // and the IllegalStateException below is thrown.
                    while (true) {
                        if (ownerContext is ContextWrapper) {
                            if (ownerContext !is f.i) {
                                ownerContext = ownerContext.baseContext
                                continue
                            }
                        } else {
                            ownerContext = null
                        }
                        registryOwner = ownerContext as f.i?
                        break
                    }
                } else {
                    composer.W(1213379439)
                }
                composer.p(false)
                if (registryOwner == null) {
                    throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
                }
                val activityResultRegistry: f.h_2 = registryOwner.activityResultRegistry
                var holderObj = composer.L()
                if (holderObj === empty) {
                    holderObj = c.a_2()
                    composer.g0(holderObj)
                }
                val launcherHolder = holderObj as c.a_2
                var launcherObj = composer.L()
                if (launcherObj === empty) {
                    launcherObj = c.h_2(launcherHolder)
                    composer.g0(launcherObj)
                }
                val launcher = launcherObj as c.h_2
                // A change to the holder, registry, key, contract or current callback rebuilds the
                // registration value; only registry, key and contract decide whether the Y.E_2
                // wrapper around it is rebuilt.
                val registerChanged = composer.h(launcherHolder) or composer.h(activityResultRegistry) or
                    composer.f(launcherKey) or composer.h(contract) or composer.f(currentOnResult)
                var registerObj = composer.L()
                if (registerChanged || registerObj === empty) {
                    registerObj = G.n0_2(launcherHolder, activityResultRegistry, launcherKey, contract, currentOnResult, 2)
                    composer.g0(registerObj)
                }
                val register = registerObj as r4.c_2
                val disposeChanged = composer.f(activityResultRegistry) or composer.f(launcherKey) or composer.f(contract)
                var disposableObj = composer.L()
                if (disposeChanged || disposableObj === empty) {
                    disposableObj = Y.E_2(register)
                    composer.g0(disposableObj)
                }
                val unit = d4.E_2.a
                composer.W(-14244110)
                // The request effect is rebuilt when permissions, context or launcher change, and
                // Y.r_2.e receives it with the fixed d4.E_2.a key.
                val requestChanged = composer.h(permissions) or composer.h(context) or composer.h(launcher)
                var requestObj = composer.L()
                if (requestChanged || requestObj === empty) {
                    val request = Q2.q_2(permissions, launcher, onPermissionGranted, context, null)
                    composer.g0(request)
                    requestObj = request
                }
                val requestEffect = requestObj as r4.e_2
                composer.p(false)
                Y.r_2.e(composer, unit, requestEffect)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = M2.k_2(onPermissionGranted, changed, 1)
            }
        }

        // Keeps a Y.W_2 created from Y.f0_2(null, Y.e_2.g) on the first pass and a holder for
        // L.k_2.a_3 from rememberContentHolder. It then passes local.a(holder) and content to
        // Y.r_2.a.
        @JvmStatic
        fun BluetoothDeviceList(
            modifier: m0.r_2,
            local: Y.A_2,
            content: g0.e_2,
            composer: Y.q_2,
            changed: Int,
        ) {
            val defaultContent = L.k_2.a_3
            composer.X(-714464401)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(local)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // defaultContent is fixed, but it still gets a pair in bits 7..8 because those
                // bits are forwarded to rememberContentHolder.
                dirty = dirty or (if (composer.h(defaultContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(content)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the low bits 1, 4, 7 and 10 of the four pairs; 1170 (0x492)
            // means all four pairs hold their lower value.
            if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
                var stateObj = composer.L()
                if (stateObj === Y.l_2.a) {
                    val policy = Y.e_2.g
                    val newState = Y.f0_2(null, policy)
                    composer.g0(newState)
                    stateObj = newState
                }
                val state = stateObj as Y.W_2
                // Shifting right by 6 and masking with 0xe moves the bits 7..9 pair down to bits
                // 1..3, where rememberContentHolder reads it. Example: 256 becomes 4, which forces
                // a new holder there.
                val holder = rememberContentHolder(defaultContent, composer, (dirty shr 6) and 0xe)
                Y.r_2.a(
                    local.a(holder),
                    g0.j_2.c(274270255, N.e_2(modifier, state, content, holder), composer),
                    composer, 56
                )
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = C.C_2(modifier, local, content, changed, 4)
            }
        }

        // Chooses between two alignments from the i1.j_2 value and the two booleans. It then nests
        // BorderedSection with content that captures the view configuration, the resolved color,
        // the alignment choice and a semantics modifier.
        @JvmStatic
        fun DirectionalIndicator(
            text: R.n_2,
            isItalic: Boolean,
            color: i1.j_2,
            isBold: Boolean,
            textColor: Long,
            fontSize: Float,
            modifier: m0.r_2,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(-466280168)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(text) else composer.h(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(isItalic)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(color.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(isBold)) 2048 else 1024)
            }
            // textColor's pair is set to 0x2000 without a check and is cleared again by the 0xe000
            // mask below, so it never affects invalid. fontSize gets no pair at all.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 1048576 else 524288)
            }
            var currentColor = textColor
            val resolvedColor: Long
            // 0x82493 keeps bit 0 and the low bits 1, 4, 7, 10, 13 and 19; 533650 (0x82492) means
            // each of those pairs holds its lower value.
            if (composer.O(dirty and 1, (0x82493 and dirty) != 533650)) {
                composer.T()
                val dirtyDefaults: Int
                // When bit 0 of changed is set and composer.y() is false, composer.R() runs and
                // the passed textColor is kept. Otherwise the fixed 9205357640488583168L replaces
                // it.
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.R()
                    dirtyDefaults = dirty and 0xe000.inv()
                } else {
                    dirtyDefaults = dirty and 0xe000.inv()
                    currentColor = 9205357640488583168L
                }
                composer.q()
                // startSide is true for Ltr without isBold or for Rtl with isBold. isItalic keeps
                // that result and false inverts it. Example: Ltr, not bold and italic gives
                // leftAligned true and m0.a_2.b, while the same but not italic gives m0.a_2.a.
                val startSide = (color == i1.j_2.Ltr && !isBold) || (color == i1.j_2.Rtl && isBold)
                val leftAligned = if (isItalic) startSide else !startSide
                val alignment = if (leftAligned) m0.a_2.b else m0.a_2.a
                val handleFlags = dirtyDefaults and 0xe
                // The R.b_2 semantics value is rebuilt when isItalic's pair reads 32, when text's
                // pair reads 4, when bit 3 is set and composer.h(text) is true, or when
                // composer.g(leftAligned) is true.
                val invalid = ((dirtyDefaults and 0x70) == 32) or
                    (handleFlags == 4 || (dirtyDefaults and 8) != 0 && composer.h(text)) or
                    composer.g(leftAligned)
                var semanticsObj = composer.L()
                if (invalid || semanticsObj === Y.l_2.a) {
                    semanticsObj = R.b_2(text, isItalic, leftAligned)
                    composer.g0(semanticsObj)
                }
                val semanticsModifier = U0.p_2.a(modifier, false, semanticsObj as r4.c_2)
                val viewConfiguration = composer.j(N0.s0_2.s) as N0.W0_2
                resolvedColor = currentColor
                // handleFlags or 0x180 passes text's pair into BorderedSection's first pair. It
                // also sets content's pair bits, so BorderedSection skips its own content check
                // but still checks alignment.
                BorderedSection(
                    text, alignment,
                    g0.j_2.c(1365123137, R.c_2(viewConfiguration, resolvedColor, leftAligned, semanticsModifier, text), composer),
                    composer, handleFlags or 0x180
                )
            } else {
                composer.R()
                resolvedColor = currentColor
            }
            val scope = composer.r()
            if (scope != null) {
                // resolvedColor, not textColor, is captured, so a rerun starts from the color
                // chosen on this pass.
                scope.d = R.d_2(text, isItalic, color, isBold, resolvedColor, fontSize, modifier, changed)
            }
        }

        // Combines modifier, the R.M_2 a and b values, and R.h_2(onClick, onLongClick) into one
        // modifier and hands it to z.c_2.e; no other content is emitted.
        @JvmStatic
        fun SelectableSurface(
            modifier: m0.r_2,
            onClick: r4.a_2,
            onLongClick: Boolean,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(2111672474)
            val dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
                (if (composer.h(onClick)) 32 else 16) or (if (composer.g(onLongClick)) 256 else 128)
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                z.c_2.e(composer, m0.a_2.a(z.h0_2.h(modifier, R.M_2.a, R.M_2.b), R.h_2(onClick, onLongClick)))
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = R.g_2(modifier, onClick, onLongClick, changed)
            }
        }

        // Reads ten viewModel fields through androidx.datastore.preferences.protobuf.d_2.g and
        // runs three effects: a start effect, one keyed on devices and connection, and one keyed
        // on the connection alone. It then lays out the screen with a top bar built from
        // onBackClick. The device dialog appears only while showDeviceDialog is true, and
        // RequestBluetoothPermissions is emitted on every pass that reaches this branch.
        @JvmStatic
        fun SettingsScreen(
            viewModel: Q2.V_2,
            onBackClick: r4.a_2,
            onRedoOnboarding: r4.a_2,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(435866592)
            // All three arguments get a fresh check. With changed 0, all false gives 2 or 16 or
            // 128 = 146 under 0x93.
            if (((changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(onBackClick)) 32 else 16) or
                    (if (composer.h(onRedoOnboarding)) 256 else 128)) and 0x93) == 146 && composer.A()
            ) {
                composer.R()
            } else {
                val empty = Y.l_2.a
                val kState = androidx.datastore.preferences.protobuf.d_2.g(viewModel.k, composer)
                val mState = androidx.datastore.preferences.protobuf.d_2.g(viewModel.m, composer)
                val nState = androidx.datastore.preferences.protobuf.d_2.g(viewModel.n, composer)
                val oState = androidx.datastore.preferences.protobuf.d_2.g(viewModel.o, composer)
                val connectionState = androidx.datastore.preferences.protobuf.d_2.g(viewModel.q, composer)
                val devicesState = androidx.datastore.preferences.protobuf.d_2.g(viewModel.p, composer)
                val hState = androidx.datastore.preferences.protobuf.d_2.g(viewModel.h, composer)
                val iState = androidx.datastore.preferences.protobuf.d_2.g(viewModel.i, composer)
                val jState = androidx.datastore.preferences.protobuf.d_2.g(viewModel.j, composer)
                val lState = androidx.datastore.preferences.protobuf.d_2.g(viewModel.l, composer)
                composer.W(1679665259)
                var dialogObj = composer.L()
                if (dialogObj === empty) {
                    dialogObj = Y.r_2.t(false)
                    composer.g0(dialogObj)
                }
                // Both showDeviceDialog and initialFlag are created once, from false and true, and
                // reused on later passes.
                val showDeviceDialog = dialogObj as Y.W_2
                var flagObj = C.t_2.k(composer, false, 1679667082)
                if (flagObj === empty) {
                    flagObj = Y.r_2.t(true)
                    composer.g0(flagObj)
                }
                val initialFlag = flagObj as Y.W_2
                composer.p(false)
                val unit = d4.E_2.a
                composer.W(1679671285)
                val viewModelChanged = composer.h(viewModel)
                var startObj = composer.L()
                // The start effect value is rebuilt only when viewModel changes; the fixed
                // d4.E_2.a key passed to Y.r_2.e does not change.
                if (viewModelChanged || startObj === empty) {
                    startObj = Q2.r_2(viewModel, null)
                    composer.g0(startObj)
                }
                val startEffect = startObj as r4.e_2
                composer.p(false)
                Y.r_2.e(composer, unit, startEffect)
                val devices = devicesState.value as List<*>
                val connection = connectionState.value as ConnectionState
                composer.W(1679680245)
                val devicesChanged = composer.f(devicesState) or composer.f(connectionState)
                var devicesObj = composer.L()
                if (devicesChanged || devicesObj === empty) {
                    // Captures both state values and showDeviceDialog, and is rebuilt when either
                    // state object changes; Y.r_2.f is keyed on the current devices list and
                    // connection value.
                    devicesObj = Q2.s_2(devicesState, connectionState, showDeviceDialog, null)
                    composer.g0(devicesObj)
                }
                val devicesEffect = devicesObj as r4.e_2
                composer.p(false)
                Y.r_2.f(devices, connection, devicesEffect, composer)
                val currentConnection = connectionState.value as ConnectionState
                composer.W(1679688900)
                val connectionChanged = composer.f(connectionState) or composer.h(viewModel)
                var connectionObj = composer.L()
                if (connectionChanged || connectionObj === empty) {
                    // Rebuilt when connectionState or viewModel changes; keyed on the connection
                    // value read just before.
                    connectionObj = Q2.t_2(viewModel, connectionState, showDeviceDialog, null)
                    composer.g0(connectionObj)
                }
                val connectionEffect = connectionObj as r4.e_2
                composer.p(false)
                Y.r_2.e(composer, currentConnection, connectionEffect)
                // The top bar content is built from onBackClick through I2.f_2 with 13.
                val topBar = g0.j_2.c(1812499356, I2.f_2(13, onBackClick), composer)
                V.g2_2.a(
                    null, topBar, null, null, null, 0, 0L, 0L, null,
                    g0.j_2.c(
                        1121184561,
                        Q2.A_2(
                            viewModel, connectionState, kState, lState, iState, hState, jState, mState, nState, oState,
                            initialFlag, onRedoOnboarding
                        ),
                        composer
                    ),
                    composer, 805306416, 509
                )
                composer.W(1679929410)
                // Reads showDeviceDialog on each pass, so the dialog's presence follows that
                // state's current value.
                if (showDeviceDialog.value as Boolean) {
                    val dialogDevices = devicesState.value as List<*>
                    composer.W(1679933091)
                    val selectChanged = composer.h(viewModel)
                    var selectObj = composer.L()
                    if (selectChanged || selectObj === empty) {
                        // onSelect captures viewModel and showDeviceDialog and is rebuilt when
                        // viewModel changes; onDismiss below is built once from showDeviceDialog.
                        selectObj = C.e_2(viewModel, 13, showDeviceDialog)
                        composer.g0(selectObj)
                    }
                    val onSelect = selectObj as r4.c_2
                    var dismissObj = C.t_2.k(composer, false, 1679940709)
                    if (dismissObj === empty) {
                        dismissObj = B.n_2(showDeviceDialog, 16)
                        composer.g0(dismissObj)
                    }
                    val onDismiss = dismissObj as r4.a_2
                    composer.p(false)
                    DeviceSelectionDialog(dialogDevices, onSelect, onDismiss, composer, 384)
                }
                var grantedObj = C.t_2.k(composer, false, 1679943691)
                if (grantedObj === empty) {
                    grantedObj = B.D_2(27)
                    composer.g0(grantedObj)
                }
                val onGranted = grantedObj as r4.a_2
                composer.p(false)
                RequestBluetoothPermissions(onGranted, composer, 6)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = G.u_2(viewModel, onBackClick, onRedoOnboarding, changed, 10)
            }
        }

        // Emits a column centred on the horizontal axis, holding value in bold with the palette's
        // d color and typography b, then label in typography k with a color derived from 0.7 and
        // the same d color.
        @JvmStatic
        fun LabeledValueText(
            value: String,
            label: String,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(1528764408)
            // value's pair is always computed, even if changed already carries bits for it;
            // label's pair is computed only when bits 4..5 of changed are zero.
            val withValue = changed or (if (composer.f(value)) 4 else 2)
            val dirty = if ((changed and 0x30) == 0) withValue or (if (composer.f(label)) 32 else 16) else withValue
            if ((dirty and 0x13) == 18 && composer.A()) {
                composer.R()
            } else {
                val centerHorizontally = m0.c_2.q
                val modifierCompanion = m0.o_2.a
                val measurePolicy = z.u_2.a(z.j_2.c, centerHorizontally, composer, 48)
                val compositeKey = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val materialized = m0.a_2.c(composer, modifierCompanion)
                val nodeFactory = M0.f_2.b
                // Opening the node needs composer.Z(), then k(nodeFactory) or j0() depending on
                // composer.S, before the Y.r_2 setter calls; composer.p(true) at the end of the
                // branch closes it.
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                Y.r_2.z(composer, measurePolicy, M0.f_2.f)
                Y.r_2.z(composer, locals, M0.f_2.e)
                Y.r_2.r(composer, compositeKey, M0.f_2.g)
                Y.r_2.v(composer, M0.f_2.h)
                Y.r_2.z(composer, materialized, M0.f_2.d)
                val typography = V.I3.a
                val valueStyle = (composer.j(typography) as V.H3_2).b
                val boldWeight = b1.k_2.i
                val colors = V.Y_2.a
                // (dirty and 0xe) passes value's pair to the text call, and 0x180000 is added to
                // it.
                V.x3.b(
                    value, null, (composer.j(colors) as V.X_2).d, 0L, boldWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    valueStyle, composer, (dirty and 0xe) or 0x180000, 0, 131002
                )
                val labelStyle = (composer.j(typography) as V.H3_2).k
                // Shifting right by 3 moves label's pair from bits 4..6 down to bits 1..3 for this
                // call.
                V.x3.b(
                    label, null, t0.s_2.b(0.7f, (composer.j(colors) as V.X_2).d), 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, labelStyle, composer, (dirty shr 3) and 0xe, 0, 131066
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = I2.g_2(value, label, changed, 3)
            }
        }

        // Bit 3 of defaults (value 8) marks onDelete as omitted. In that case its pair is set to
        // 0xc00 with no check, and a stored B.D_2(27) takes its place.
        @JvmStatic
        fun SessionSummaryDialog(
            summary: SessionSummary,
            showActions: Boolean,
            onClose: r4.a_2,
            onDelete: r4.a_2?,
            composer: Y.q_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.X(-1980385273)
            // summary's pair is always computed; showActions and onClose are checked only when
            // their pairs in changed are zero.
            var dirty = (if (composer.h(summary)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(showActions)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onClose)) 256 else 128)
            }
            val deleteDefaulted = defaults and 8
            var currentOnDelete = onDelete
            val dirtyAll = if (deleteDefaulted != 0) {
                dirty or 0xc00
            } else {
                dirty or (if (composer.h(onDelete)) 2048 else 1024)
            }
            // 1170 under mask 0x493 means all four pairs hold their lower value and bit 0 is
            // clear.
            if ((dirtyAll and 0x493) == 1170 && composer.A()) {
                composer.R()
            } else {
                val empty = Y.l_2.a
                if (deleteDefaulted != 0) {
                    composer.W(-594742821)
                    var defaultObj = composer.L()
                    if (defaultObj === empty) {
                        defaultObj = B.D_2(27)
                        composer.g0(defaultObj)
                    }
                    currentOnDelete = defaultObj as r4.a_2
                    composer.p(false)
                }
                composer.W(-594741957)
                var confirmObj = composer.L()
                // confirmState is created from false once and passed into the actions content,
                // along with showActions, the delete and close callbacks, summary and context.
                if (confirmObj === empty) {
                    confirmObj = Y.r_2.t(false)
                    composer.g0(confirmObj)
                }
                val confirmState = confirmObj as Y.W_2
                composer.p(false)
                val context = composer.j(N0.Q_2.b) as Context
                V.g2_2.a(
                    null, null,
                    g0.j_2.c(475789538, O2.q_2(showActions, currentOnDelete, onClose, confirmState, summary, context), composer),
                    null, null, 0, 0L, 0L, null, g0.j_2.c(-1295067304, R2.k_2(summary, 2), composer), composer,
                    805306752, 507
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // currentOnDelete is captured instead of onDelete, so a rerun gets the stored
                // replacement when one was made; defaults is passed again as well.
                scope.d = O2.m_2(summary, showActions, onClose, currentOnDelete, changed, defaults)
            }
        }

        // Draws a chart 120 high from each zone's share of total time, followed by a row of legend
        // items, each with a colored 20 by 20 swatch, a label and a percentage.
        @JvmStatic
        fun ZoneDistributionChart(
            summary: SessionSummary,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(346523735)
            if (((changed or (if (composer.h(summary)) 4 else 2)) and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                val durations = summary.zoneDurationsMs.values
                // Clamped to at least 1, so the division below cannot divide by zero and the
                // totalMs > 0 test always holds.
                var totalMs = e4.m_2.w0(durations)
                if (totalMs < 1L) {
                    totalMs = 1L
                }
                // Zone 0 ("Other") is only shown when it has recorded time
                val otherMs = summary.zoneDurationsMs[0]
                // The two w4.d_2 calls differ only in their start, 0 or 1; zoneCount below is 6
                // when zone 0 has positive time and 5 otherwise.
                val zones = if ((otherMs ?: 0L) > 0L) w4.d_2(0, 5, 1) else w4.d_2(1, 5, 1)
                val otherMsAgain = summary.zoneDurationsMs[0]
                val zoneCount = if ((otherMsAgain ?: 0L) > 0L) 6 else 5
                composer.W(1958599760)
                val entries = ArrayList<d4.p_2>(e4.n_2.c0(zones, 10))
                val iterator = zones.iterator() as w4.c_2
                while (iterator.f) {
                    val zone = iterator.a()
                    val zoneMs = summary.zoneDurationsMs[zone] ?: 0L
                    // Example: with totalMs 120000 and zone 2 at 90000, the fraction is 0.75 and
                    // the legend shows 75%; zones with no entry get 0.
                    val fraction = if (totalMs > 0L) zoneMs.toFloat() / totalMs else 0.0f
                    // Each zone maps to a color resource id; 5 and any value above 4 share the
                    // last id.
                    val colorRes = when (zone) {
                        0 -> 2131035086
                        1 -> 2131035081
                        2 -> 2131035082
                        3 -> 2131035083
                        4 -> 2131035084
                        else -> 2131035085
                    }
                    val zoneColor = getThemeColorLong(colorRes, composer)
                    entries.add(d4.p_2(zone, fraction, t0.s_2(zoneColor)))
                }
                composer.p(false)
                val modifierCompanion = m0.o_2.a
                val fillMaxWidth = z.h0_2.a
                val centerHorizontally = m0.c_2.q
                val columnPolicy = z.u_2.a(z.j_2.c, centerHorizontally, composer, 48)
                val columnKey = java.lang.Long.hashCode(composer.T)
                val columnLocals = composer.l()
                val columnModifier = m0.a_2.c(composer, fillMaxWidth)
                val nodeFactory = M0.f_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = M0.f_2.f
                Y.r_2.z(composer, columnPolicy, setMeasurePolicy)
                val setLocals = M0.f_2.e
                Y.r_2.z(composer, columnLocals, setLocals)
                val setCompositeKey = M0.f_2.g
                Y.r_2.r(composer, columnKey, setCompositeKey)
                val applyKeyUpdate = M0.f_2.h
                Y.r_2.v(composer, applyKeyUpdate)
                val setModifier = M0.f_2.d
                Y.r_2.z(composer, columnModifier, setModifier)
                val chartModifier = z.h0_2.c(fillMaxWidth, 120f)
                composer.W(1951070398)
                // The draw value from B.y_2 is rebuilt when zoneCount or the entries list changes.
                // entries is a new list on every pass, so composer.h decides here.
                val chartChanged = composer.d(zoneCount) or composer.h(entries)
                var drawObj = composer.L()
                if (chartChanged || drawObj === Y.l_2.a) {
                    drawObj = B.y_2(zoneCount, entries, 1)
                    composer.g0(drawObj)
                }
                val onDraw = drawObj as r4.c_2
                composer.p(false)
                t.w_2.b(chartModifier, onDraw, composer, 6)
                z.c_2.e(composer, z.h0_2.c(modifierCompanion, 12f))
                val rowPolicy = z.d0_2.a(z.j_2.f, m0.c_2.m, composer, 6)
                val rowKey = java.lang.Long.hashCode(composer.T)
                val rowLocals = composer.l()
                val rowModifier = m0.a_2.c(composer, fillMaxWidth)
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                Y.r_2.z(composer, rowPolicy, setMeasurePolicy)
                Y.r_2.z(composer, rowLocals, setLocals)
                q1.c_2.e(rowKey, composer, setCompositeKey, composer, applyKeyUpdate)
                Y.r_2.z(composer, rowModifier, setModifier)
                composer.W(126967186)
                val size = entries.size
                var index = 0
                while (index < size) {
                    val entry = entries[index]
                    index++
                    val zone = (entry.d as Number).toInt()
                    val fraction = (entry.e as Number).toFloat()
                    val zoneColor = (entry.f as t0.s_2).a
                    // Legend items are 45 wide when six zones are shown and 50 wide otherwise.
                    val itemModifier = z.h0_2.k(modifierCompanion, if (zoneCount > 5) 45f else 50f)
                    val itemPolicy = z.u_2.a(z.j_2.c, centerHorizontally, composer, 48)
                    val itemKey = java.lang.Long.hashCode(composer.T)
                    val itemLocals = composer.l()
                    val itemMaterialized = m0.a_2.c(composer, itemModifier)
                    val itemFactory = M0.f_2.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(itemFactory)
                    } else {
                        composer.j0()
                    }
                    Y.r_2.z(composer, itemPolicy, M0.f_2.f)
                    Y.r_2.z(composer, itemLocals, M0.f_2.e)
                    Y.r_2.r(composer, itemKey, M0.f_2.g)
                    Y.r_2.v(composer, M0.f_2.h)
                    Y.r_2.z(composer, itemMaterialized, M0.f_2.d)
                    val swatchSize = 20f
                    z.n_2.a(
                        t.w_2.e(
                            z.h0_2.c(z.h0_2.k(modifierCompanion, swatchSize), swatchSize), zoneColor,
                            (composer.j(V.o2_2.a) as V.n2_2).b
                        ),
                        composer, 0
                    )
                    z.c_2.e(composer, z.h0_2.c(modifierCompanion, 4f))
                    val zoneLabel = if (zone == 0) "Other" else "Z" + zone
                    val typography = V.I3.a
                    V.x3.b(
                        zoneLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as V.H3_2).o, composer, 0, 0, 131070
                    )
                    // toInt truncates, so a fraction of 0.666 shows 66% and the percentages shown
                    // can add up to less than 100.
                    val percentText = (100 * fraction).toInt().toString() + "%"
                    val percentStyle = (composer.j(typography) as V.H3_2).l
                    V.x3.b(
                        percentText, null, (composer.j(V.Y_2.a) as V.X_2).s, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, percentStyle, composer, 0, 0, 131066
                    )
                    composer.p(true)
                }
                // These three calls pair, innermost first, with the W(126967186) call, the row
                // opened by Z() and the column opened by Z() above.
                composer.p(false)
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = G.x_2(changed, 10, summary)
            }
        }

        // Emits a row with a "Z" label 50 wide and a weighted column holding the formatted time
        // with its percent and a progress bar colored for the zone.
        @JvmStatic
        fun ZoneTimeRow(
            zone: Int,
            time: Long,
            percent: Int,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(-843755933)
            // All three pairs are computed fresh, time's with composer.e. With changed 0, all
            // false gives 146 under 0x93.
            val dirty = changed or (if (composer.d(zone)) 4 else 2) or (if (composer.e(time)) 32 else 16) or
                (if (composer.d(percent)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.A()) {
                composer.R()
            } else {
                val centerVertically = m0.c_2.n
                val modifierCompanion = m0.o_2.a
                val paddedModifier = z.c_2.o(modifierCompanion, 0.0f, 8f, 1)
                val rowPolicy = z.d0_2.a(z.j_2.a, centerVertically, composer, 48)
                val rowKey = java.lang.Long.hashCode(composer.T)
                val rowLocals = composer.l()
                val rowModifier = m0.a_2.c(composer, paddedModifier)
                val nodeFactory = M0.f_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = M0.f_2.f
                Y.r_2.z(composer, rowPolicy, setMeasurePolicy)
                val setLocals = M0.f_2.e
                Y.r_2.z(composer, rowLocals, setLocals)
                val setCompositeKey = M0.f_2.g
                Y.r_2.r(composer, rowKey, setCompositeKey)
                val applyKeyUpdate = M0.f_2.h
                Y.r_2.v(composer, applyKeyUpdate)
                val setModifier = M0.f_2.d
                Y.r_2.z(composer, rowModifier, setModifier)
                val zoneLabel = "Z" + zone
                val labelModifier = z.h0_2.k(modifierCompanion, 50f)
                val typography = V.I3.a
                V.x3.b(
                    zoneLabel, labelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(typography) as V.H3_2).h, composer, 48, 0, 131068
                )
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = z.S(1.0f, true)
                val columnPolicy = z.u_2.a(z.j_2.c, m0.c_2.p, composer, 0)
                val columnKey = java.lang.Long.hashCode(composer.T)
                val columnLocals = composer.l()
                val columnModifier = m0.a_2.c(composer, weight)
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                Y.r_2.z(composer, columnPolicy, setMeasurePolicy)
                Y.r_2.z(composer, columnLocals, setLocals)
                q1.c_2.e(columnKey, composer, setCompositeKey, composer, applyKeyUpdate)
                Y.r_2.z(composer, columnModifier, setModifier)
                // Example: percent 42 gives the text from L2.L_2.n(time) followed by " (42%)".
                val timeText = L2.L_2.n(time) + " (" + percent + "%)"
                val timeStyle = (composer.j(typography) as V.H3_2).l
                val colors = V.Y_2.a
                V.x3.b(
                    timeText, null, (composer.j(colors) as V.X_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    timeStyle, composer, 0, 0, 131066
                )
                composer.W(1343901541)
                // The progress value from R2.g_2(percent) is rebuilt when percent's pair reads
                // 256, or on the first pass.
                val percentChanged = (dirty and 0x380) == 256
                var progressObj = composer.L()
                if (percentChanged || progressObj === Y.l_2.a) {
                    progressObj = R2.g_2(percent)
                    composer.g0(progressObj)
                }
                val progress = progressObj as r4.a_2
                composer.p(false)
                // Zone 0 and values above 4 take the last id here, while ZoneEditor falls back to
                // android.R.color.black for numbers outside 1..5.
                val colorRes = when (zone) {
                    1 -> 2131035081
                    2 -> 2131035082
                    3 -> 2131035083
                    4 -> 2131035084
                    else -> 2131035085
                }
                V.V1_2.b(
                    progress, z.h0_2.c(z.h0_2.a, 12f), getThemeColorLong(colorRes, composer),
                    (composer.j(colors) as V.X_2).H, 0, 0.0f, null, composer, 48, 112
                )
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = L.l_2(zone, percent, changed, time)
            }
        }

        // Picks a color from zoneNumber and passes it, zone, onMaxChange and zoneNumber into
        // content given to V.X1_2.c.
        @JvmStatic
        fun ZoneEditor(
            zoneNumber: Int,
            zone: HrZone,
            onMaxChange: r4.c_2,
            composer: Y.q_2,
            changed: Int,
        ) {
            composer.X(-804218662)
            if ((((if (composer.d(zoneNumber)) 4 else 2) or changed or (if (composer.f(zone)) 32 else 16) or
                    (if (composer.h(onMaxChange)) 256 else 128)) and 0x93) == 146 && composer.A()
            ) {
                composer.R()
            } else {
                val colorRes = when (zoneNumber) {
                    1 -> 2131035081
                    2 -> 2131035082
                    3 -> 2131035083
                    4 -> 2131035084
                    5 -> 2131035085
                    else -> android.R.color.black
                }
                val zoneColor = getThemeColorLong(colorRes, composer)
                V.X1_2.c(
                    z.h0_2.a, null, V.X1_2.p((composer.j(V.Y_2.a) as V.X_2).F, composer), null,
                    g0.j_2.c(1308493224, Q2.C_2(zoneColor, zone, onMaxChange, zoneNumber), composer), composer,
                    196614, 26
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = I2.g_2(zoneNumber, zone, onMaxChange, changed)
            }
        }

        // Uses the default time zone and locale, whose firstDayOfWeek decides the start day.
        // Example: with Monday as first day and a Thursday afternoon now, the result is that
        // week's Monday at 00:00:00.000.
        @JvmStatic
        fun getStartOfWeekMillis(): Long {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        // Returns all zeros for an empty list, which also avoids dividing by size. avgBpm is the
        // integer mean of the per-session averages, not weighted by duration: 120 and 131 give 251
        // / 2 = 125. Only zones 1 to 5 are totalled.
        @JvmStatic
        fun summarizeSessions(sessions: List<SessionEntity>): WeekSummary {
            if (sessions.isEmpty()) {
                return WeekSummary(0, 0L, 0, 0L, 0L, 0L, 0L, 0L)
            }

            val totalSessions = sessions.size
            val totalDurationMs = sessions.sumOf { it.totalDurationMs }
            val avgBpm = sessions.sumOf { it.avgBpm } / sessions.size
            val z1TotalMs = sessions.sumOf { it.z1Ms }
            val z2TotalMs = sessions.sumOf { it.z2Ms }
            val z3TotalMs = sessions.sumOf { it.z3Ms }
            val z4TotalMs = sessions.sumOf { it.z4Ms }
            val z5TotalMs = sessions.sumOf { it.z5Ms }

            return WeekSummary(
                totalSessions,
                totalDurationMs,
                avgBpm,
                z1TotalMs,
                z2TotalMs,
                z3TotalMs,
                z4TotalMs,
                z5TotalMs
            )
        }

        // Adds a pointer change and its history to the x and y trackers held in state.e, with each
        // position passed through s0.b_2.e with offset. tracker.c keeps the uptime of the previous
        // call and is used to detect a long gap.
        @JvmStatic
        fun trackPointerVelocity(state: A1.g_2, change: G0.w_2, offset: Long) {
            val tracker = state.e as H0.b_2
            val isDown = G0.v_2.b(change)
            val yTracker = tracker.b
            val xTracker = tracker.a
            // In the isDown case both trackers' sample arrays are cleared with e4.k_2.V and their
            // counts reset before any sample of this change is added.
            if (isDown) {
                val xSamples = xTracker.d
                e4.k_2.V(xSamples, null, 0, xSamples.size)
                xTracker.e = 0
                val ySamples = yTracker.d
                e4.k_2.V(ySamples, null, 0, ySamples.size)
                yTracker.e = 0
                tracker.c = 0L
            }
            val isUp = G0.v_2.d(change)
            val uptime = change.b
            if (!isUp) {
                // A null history is replaced by e4.t_2.d, so the loop still runs. Historical
                // samples go in first and the current position last, keeping the samples in time
                // order.
                var history: List<*>? = change.k
                if (history == null) {
                    history = e4.t_2.d
                }
                val size = history!!.size
                for (index in 0 until size) {
                    val historical = history[index] as G0.c_2
                    tracker.a(historical.a, s0.b_2.e(historical.c, offset))
                }
                tracker.a(uptime, s0.b_2.e(change.l, offset))
            }
            // Reset when the pointer was lifted after a long pause
            if (G0.v_2.d(change) && uptime - tracker.c > 40L) {
                val xSamples = xTracker.d
                e4.k_2.V(xSamples, null, 0, xSamples.size)
                xTracker.e = 0
                val ySamples = yTracker.d
                e4.k_2.V(ySamples, null, 0, ySamples.size)
                yTracker.e = 0
                tracker.c = 0L
            }
            // Stored last, after any reset, so the next call measures its gap from this change.
            tracker.c = uptime
        }

        // The holder is rebuilt when the content pair in bits 1..3 reads 4. composer.f(content) is
        // consulted when that pair reads 0 or bit 3 is set. Example: a pair of 0 gives 0 xor 6 = 6
        // > 4, while 2 gives 4 and 6 gives 0, so neither consults f.
        @JvmStatic
        fun rememberContentHolder(content: g0.e_2, composer: Y.q_2, changed: Int): N.d_2 {
            val invalid = ((changed and 0xe) xor 6) > 4 && composer.f(content) || (changed and 6) == 4
            var holderObj = composer.L()
            val empty = Y.l_2.a
            if (invalid || holderObj === empty) {
                holderObj = N.d_2(content)
                composer.g0(holderObj)
            }
            val holder = holderObj as N.d_2
            // The Y.r_2.d registration is rebuilt whenever the holder itself changes, so it always
            // refers to the holder returned.
            val holderChanged = composer.f(holder)
            var disposeObj = composer.L()
            if (holderChanged || disposeObj === empty) {
                disposeObj = B.x_2(13, holder)
                composer.g0(disposeObj)
            }
            Y.r_2.d(holder, disposeObj as r4.c_2, composer)
            return holder
        }

        // Finds the nearest ancestor node of the 0x80000 kind that is an R0.a_2 and hands the request to it
        @JvmStatic
        fun dispatchToAncestorParent(node: M0.i, boundsProvider: r4.a_2, continuation: j4.c_2): Any? {
            // Walks up from node through layout nodes, looking at modifier nodes with the 0x80000
            // bit, and stops at the first that is an R0.a_2. Its V gets the node's coordinates and
            // a G0.d_2 built from boundsProvider; if there is no such node, or the node is not
            // attached, the result is d4.E_2.a.
            val modifierNode = node as m0.q_2
            val attached = modifierNode.d.q_3
            val unit = d4.E_2.a
            if (attached) {
                if (!attached) {
                    J0.a_2.b("visitAncestors called on an unattached node")
                }
                var current: m0.q_2? = modifierNode.d.h
                var layoutNode: M0.G_2? = M0.k_2.v(node)
                var found: m0.q_2? = null
                search@ while (true) {
                    found = null
                    if (layoutNode == null) {
                        break
                    }
                    // The 0x80000 bit in the .g flags of layoutNode.I.g is checked before the
                    // current chain is scanned, so a layout node without that bit is passed over
                    // as a whole.
                    if (((layoutNode.I.g as m0.q_2).g and 0x80000) != 0) {
                        while (current != null) {
                            if ((current.f and 0x80000) != 0) {
                                found = current
                                var stack: a0.e_2? = null
                                while (found != null) {
                                    if (found is R0.a_2) {
                                        break@search
                                    }
                                    // An M0.j_2 with the bit is searched through its child chain
                                    // starting at s. When exactly one child matches, the loop
                                    // continues with that child as found without allocating a
                                    // stack.
                                    if ((found.f and 0x80000) != 0 && found is M0.j_2) {
                                        var child: m0.q_2? = found.s
                                        var count = 0
                                        while (child != null) {
                                            if ((child.f and 0x80000) != 0) {
                                                // The first matching child replaces found; from the
                                                // second match on, found and each further child go
                                                // onto the 16-slot a0.e_2 stack, and found is
                                                // cleared.
                                                if (++count == 1) {
                                                    found = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = a0.e_2(arrayOfNulls<m0.q_2>(16))
                                                    }
                                                    if (found != null) {
                                                        stack.c(found)
                                                        found = null
                                                    }
                                                    stack.c(child)
                                                }
                                            }
                                            child = child.i_2
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // When found is neither an R0.a_2 nor a single-match M0.j_2,
                                    // the next candidate comes from M0.k_2.e(stack).
                                    found = M0.k_2.e(stack)
                                }
                            }
                            current = current.h
                        }
                    }
                    // Moves to layoutNode.u() and restarts from its nodes.f. When there is no
                    // parent, current is cleared, and the next pass resets found and ends on the
                    // null layout node.
                    layoutNode = layoutNode.u()
                    if (layoutNode != null) {
                        val nodes = layoutNode.I
                        if (nodes != null) {
                            current = nodes.f as M0.B0_2
                            continue
                        }
                    }
                    current = null
                }
                val parent = found as R0.a_2?
                if (parent == null) {
                    return unit
                }
                val coordinates = M0.k_2.u(node)
                val result = parent.V(coordinates, G0.d_2(boundsProvider, 6, coordinates), continuation)
                // The suspension marker is passed straight back so the caller suspends; any
                // finished result is replaced by d4.E_2.a.
                if (result === i4.a_2.COROUTINE_SUSPENDED) {
                    return result
                }
                return unit
            }
            return unit
        }

        // Reading text[index] throws StringIndexOutOfBoundsException before the hyphen test when
        // index is outside the string; otherwise a mismatch throws IllegalArgumentException naming
        // both the index and the character found.
        @JvmStatic
        fun requireHyphenAt(index: Int, text: String) {
            if (text[index] != '-') {
                throw IllegalArgumentException("Expected '-' (hyphen) at index " + index + ", but was '" + text[index] + '\'')
            }
        }

        // The id goes to resources.getColor, so it must be a color resource id whatever the
        // parameter name says. It is resolved against the context's theme, and the int result is
        // passed through t0.y_2.c.
        @JvmStatic
        fun getThemeColorLong(colorAttributeRes: Int, composer: Y.q_2): Long {
            val context = composer.j(N0.Q_2.b) as Context
            val resources = composer.j(N0.Q_2.c) as Resources
            val theme = context.theme
            return t0.y_2.c(resources.getColor(colorAttributeRes, theme))
        }

        // From API 28, A2.t_2.a(looper) is used. Below that, the Handler(Looper, Callback,
        // boolean) constructor is called by reflection with a null callback and true.
        @JvmStatic
        fun createHandlerCompat(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return A2.t_2.a(looper)
            }
            try {
                val parameterTypes = arrayOf(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
                return Handler::class.java.getDeclaredConstructor(*parameterTypes).newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor is rethrown unwrapped when it is a
                // RuntimeException or Error, and wrapped in RuntimeException otherwise.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        // Draws into a shared, reused bitmap sized to twice the rounded-up radius
        @JvmStatic
        fun renderToCachedBitmap(density: q0.c_2, radius: Float): t0.f_2 {
            // Example: radius 10.2 rounds up to 11 and gives size 22; radius 10.0 gives 20.
            val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
            var image = androidx.room.M_2.d
            var canvas = androidx.room.M_2.e
            var drawScope = androidx.room.M_2.f
            var reusable = false
            // The image held in androidx.room.M_2.d is reused when both its sides are at least
            // size, so it can be larger than requested; width and height below come from the
            // bitmap, not from size.
            if (image != null && canvas != null) {
                val cachedBitmap = image.a
                if (size <= cachedBitmap.width && size <= cachedBitmap.height) {
                    reusable = true
                }
            }
            if (!reusable) {
                image = t0.y_2.f(size, size, 1)
                androidx.room.M_2.d = image
                canvas = t0.y_2.a(image)
                androidx.room.M_2.e = canvas
            }
            if (drawScope == null) {
                drawScope = v0.b_2()
                androidx.room.M_2.f = drawScope
            }
            val layoutDirection = density.d.getLayoutDirection()
            val bitmap = image!!.a
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            // Packs width into the high 32 bits and height into the low 32 bits as raw float bits;
            // the radius pairs below use the same layout.
            val packedSize = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
            val drawParams = drawScope.d
            // The four draw parameters are saved here and restored after drawing, so the shared
            // drawScope ends the call in the state it started in.
            val previousDensity = drawParams.a
            val previousDirection = drawParams.b
            val previousCanvas = drawParams.c
            val previousSize = drawParams.d
            drawParams.a = density
            drawParams.b = layoutDirection
            drawParams.c = canvas
            drawParams.d = packedSize
            // canvas.e() and canvas.b() bracket all three drawing calls below.
            canvas!!.e()
            // The first X call covers the full drawScope.d() size with t0.s_2.b and flag 58,
            // starting at 0L.
            v0.d_2.X(drawScope, t0.s_2.b, 0L, drawScope.d(), 58)
            val black = t0.y_2.d(4278190080L)
            val radiusBits = java.lang.Float.floatToRawIntBits(radius).toLong()
            // The second X call uses the fixed color with both packed halves equal to radius and
            // flag 120.
            v0.d_2.X(
                drawScope, black, 0L,
                (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xffffffffL) or (radiusBits shl 32), 120
            )
            // The J call takes the same color, radius itself, and a point packed as (radius,
            // radius).
            v0.d_2.J(
                drawScope, t0.y_2.d(4278190080L), radius,
                (java.lang.Float.floatToRawIntBits(radius).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xffffffffL),
                120
            )
            canvas.b()
            drawParams.a = previousDensity
            drawParams.b = previousDirection
            drawParams.c = previousCanvas
            drawParams.d = previousSize
            // Returns the shared image; a later call may draw into this same bitmap, so a caller
            // that keeps it will see later renders.
            return image
        }

        // Iterates over a's indices, so b must be at least as long. In solvePolynomialFit the
        // first argument always has length size, and y needs at least size entries.
        @JvmStatic
        fun dotProduct(a: FloatArray, b: FloatArray): Float {
            var sum = 0f
            for (i in a.indices) {
                sum += a[i] * b[i]
            }
            return sum
        }

        // Writes the selected bytes of value, most significant first, as two table bytes each
        @JvmStatic
        fun encodeLongBytes(
            value: Long,
            buffer: ByteArray,
            offset: Int,
            startByte: Int,
            endByte: Int,
        ) {
            // startByte and endByte count from the most significant byte, with endByte exclusive.
            // Example: startByte 0 and endByte 8 run byteIndex from 7 down to 0, writing 16 bytes
            // from offset; when lastIndex is above byteIndex, nothing is written.
            var byteIndex = 7 - startByte
            val lastIndex = 8 - endByte
            var position = offset
            if (lastIndex <= byteIndex) {
                while (true) {
                    val byteValue = ((value shr (byteIndex shl 3)) and 0xffL).toInt()
                    val encoded = z4.b_2.a[byteValue]
                    val next = position + 1
                    // Each source byte selects one table entry; its high byte goes to position and
                    // its low byte to position + 1, so buffer needs two bytes per selected byte.
                    buffer[position] = (encoded shr 8).toByte()
                    position += 2
                    buffer[next] = encoded.toByte()
                    if (byteIndex == lastIndex) {
                        return
                    }
                    byteIndex--
                }
            }
        }

        // Built on the first call and cached in bluetoothIcon; connectionStatusCard shows it for
        // ordinal 0, and the same commands reappear in its connected icon.
        @JvmStatic
        fun getBluetoothIcon(): z0.f_2 {
            bluetoothIcon?.let { return it }
            val builder = z0.e_2("Filled.Bluetooth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = t0.O_2(t0.s_2.b)
            val path = a2.k_2(1)
            path.i(17.71f, 7.71f)
            path.g(12.0f, 2.0f)
            path.f(-1.0f)
            path.l(7.59f)
            path.g(6.41f, 5.0f)
            path.g(5.0f, 6.41f)
            path.g(10.59f, 12.0f)
            path.g(5.0f, 17.59f)
            path.g(6.41f, 19.0f)
            path.g(11.0f, 14.41f)
            path.g(11.0f, 22.0f)
            path.f(1.0f)
            path.h(5.71f, -5.71f)
            path.h(-4.3f, -4.29f)
            path.h(4.3f, -4.29f)
            path.a()
            path.i(13.0f, 5.83f)
            path.h(1.88f, 1.88f)
            path.g(13.0f, 9.59f)
            path.g(13.0f, 5.83f)
            path.a()
            path.i(14.88f, 16.29f)
            path.g(13.0f, 18.17f)
            path.l(-3.76f)
            path.h(1.88f, 1.88f)
            path.a()
            z0.e_2.a(builder, path.a, fill)
            val newIcon = builder.b()
            bluetoothIcon = newIcon
            return newIcon
        }
    }
}
